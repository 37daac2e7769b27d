package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One native ad unit key from the user data.
 */
public class G_Native {
    @Expose
    @SerializedName(value = "key")
    private String key;

    /**
     * Null when the JSON object has no "key" field.
     */
    public String getKey() {
        return key;
    }
}
