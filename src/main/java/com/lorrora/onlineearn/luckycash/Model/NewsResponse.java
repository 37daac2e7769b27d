/*
 * Gson envelope with the same flag, message and data layout as the other reply classes here, where
 * each element of the "data" array is parsed into a NewsData.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Null until set or until the JSON carries a "data" key, so callers need a null check before
     * looping.
     */
    @Expose
    @SerializedName(value = "data")
    private List<NewsData> data = null;

    public List<NewsData> getData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<NewsData> data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
