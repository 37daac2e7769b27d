/*
 * Gson envelope for a team reply: flag and message come from the top level, and each element of
 * the "data" array is parsed into a MyTeamData.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTeamResponse {

    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Stays null when the JSON has no "data" key, so callers check it before iterating.
     */
    @Expose
    @SerializedName(value = "data")
    private List<MyTeamData> data = null;

    public List<MyTeamData> getData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<MyTeamData> data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
