/*
 * Gson-mapped country record: the "country_code", "country_name" and "id" keys fill the three
 * fields, and the accessors keep the underscore names of the fields.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @Expose
    @SerializedName(value = "country_code")
    private String country_code;
    @Expose
    @SerializedName(value = "country_name")
    private String country_name;
    /**
     * Boxed Integer, so it is null rather than 0 when the JSON has no "id" key or the object is
     * built without one.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public Integer getId() {
        return id;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
