/*
 * Gson-mapped redeem entry with six values read from JSON keys of the same names. All six, count
 * and plan_id included, are Strings, so any numeric use needs parsing by the caller, and a missing
 * key leaves its field null. The getters and setters pass values through unchanged and keep the
 * underscore in getPlan_id and setPlan_id.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemData {


    @Expose
    @SerializedName(value = "amount")
    private String amount;
    @Expose
    @SerializedName(value = "coin")
    private String coin;
    @Expose
    @SerializedName(value = "count")
    private String count;
    @Expose
    @SerializedName(value = "country")
    private String country;
    /**
     * Same JSON key as plan_id in NotificationData, but typed String here rather than Integer.
     */
    @Expose
    @SerializedName(value = "plan_id")
    private String plan_id;
    @Expose
    @SerializedName(value = "type")
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public String getCount() {
        return count;
    }

    public String getCountry() {
        return country;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
