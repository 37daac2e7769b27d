package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The GetRedeemPlan answer: the flag/message envelope and the plan list in "data" (null when the
 * key is absent).
 */
public class RedeemResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "data")
    private List<RedeemData> data = null;

    public List<RedeemData> getData() {
        return data;
    }
}
