package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help-and-support query type. The id is a primitive int, so a new instance has id 0, which
 * the query screen treats as "nothing chosen".
 */
public class QueryTypeData {
    /**
     * A response without "id" also leaves 0, which reads as nothing chosen.
     */
    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
