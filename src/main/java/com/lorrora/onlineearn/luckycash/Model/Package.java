package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The published app version: where to get it, its version code and whether updating is required.
 */
public class Package {
    @Expose
    @SerializedName(value = "url")
    private String url;
    @Expose
    @SerializedName(value = "hard_update")
    private Boolean hardUpdate;
    @Expose
    @SerializedName(value = "version_code")
    private Integer versionCode;

    /**
     * Null when "hard_update" is absent, so unboxing it in a condition then throws
     * NullPointerException. getVersionCode behaves the same way.
     */
    public Boolean getHardUpdate() {
        return hardUpdate;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVersionCode() {
        return versionCode;
    }
}
