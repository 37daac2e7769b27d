/*
 * Gson envelope for a redeem history reply: flag and message sit at the top level, and each
 * element of the "data" array becomes a RedeemHistoryData.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemHistoryResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Null until set or until the JSON has a "data" key, so a reply without it yields no list
     * rather than an empty one.
     */
    @Expose
    @SerializedName(value = "data")
    private List<RedeemHistoryData> data = null;

    public List<RedeemHistoryData> getData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<RedeemHistoryData> data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
