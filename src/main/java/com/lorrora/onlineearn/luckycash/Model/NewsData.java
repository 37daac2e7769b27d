package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification row. "type" is text, image or Video; "data" holds the text, the image path
 * under the base URL, or the video id.
 */
public class NewsData {
    @Expose
    @SerializedName(value = "type")
    private String type;
    @Expose
    @SerializedName(value = "title")
    private String title;
    @Expose
    @SerializedName(value = "data")
    private String data;
    @Expose
    @SerializedName(value = "date")
    private String date;

    public String getData() {
        return data;
    }

    /**
     * Returned as sent; nothing here parses it.
     */
    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compare with these exact spellings: "Video" starts with a capital, "text" and "image" do
     * not.
     */
    public String getType() {
        return type;
    }
}
