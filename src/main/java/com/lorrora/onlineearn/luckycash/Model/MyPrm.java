/*
 * Gson wrapper for a JSON object whose "MyPrm" key holds a list of strings; the list stays null
 * until it is set or found in the JSON.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPrm {
    @Expose
    @SerializedName(value = "MyPrm")
    private List<String> myprm = null;

    public List<String> getMyPrm() {
        return myprm;
    }

    public void setMyPrm(List<String> MyPrm) {
        this.myprm = MyPrm;
    }

}
