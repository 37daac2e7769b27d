/*
 * Receives a date-and-time reply parsed by Gson, with one field per JSON key, named the same as
 * the key; the getters and setters pass values through unchanged. Every field is boxed or a
 * String, so any key missing from the JSON leaves its field null, and callers reading
 * daylightSavingTime or timestamp must check for null before unboxing.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateResponse {

    @Expose
    @SerializedName(value = "daylightSavingTime")
    private Boolean daylightSavingTime;
    @Expose
    @SerializedName(value = "format")
    private String format;
    /**
     * localDate and utcDate stay raw strings; nothing in this class parses them or ties them to
     * the format or timezone fields.
     */
    @Expose
    @SerializedName(value = "localDate")
    private String localDate;
    @Expose
    @SerializedName(value = "returnType")
    private String returnType;
    /**
     * Held as a 32-bit Integer, so Gson can only read numbers in the int range into it.
     */
    @Expose
    @SerializedName(value = "timestamp")
    private Integer timestamp;
    @Expose
    @SerializedName(value = "timezone")
    private String timezone;
    @Expose
    @SerializedName(value = "url")
    private String url;
    @Expose
    @SerializedName(value = "utcDate")
    private String utcDate;

    public Boolean getDaylightSavingTime() {
        return daylightSavingTime;
    }

    public String getFormat() {
        return format;
    }

    public String getLocalDate() {
        return localDate;
    }

    public String getReturnType() {
        return returnType;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public void setDaylightSavingTime(Boolean daylightSavingTime) {
        this.daylightSavingTime = daylightSavingTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }
}
