package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The GetQueryType answer: the flag/message envelope and the query types in "data" (null when the
 * key is absent).
 */
public class QueryTypeResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "data")
    private List<QueryTypeData> data = null;

    public List<QueryTypeData> getData() {
        return data;
    }
}
