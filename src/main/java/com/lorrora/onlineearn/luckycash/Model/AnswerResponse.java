package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AnswerHelpSupport answer: the flag/message envelope and the user's questions in "data"
 * (null when the key is absent).
 */
public class AnswerResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "data")
    private List<AnswerData> data = null;

    public List<AnswerData> getData() {
        return data;
    }
}
