/*
 * Gson-mapped entry with amount, coin, country, plan id and type read from JSON, plus one flag
 * that is set in code. The accessors copy values through unchanged, and getPlanId and setPlanId
 * reach the underscore-named plan_id field.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @Expose
    @SerializedName(value = "amount")
    private String amount;
    @Expose
    @SerializedName(value = "coin")
    private String coin;
    @Expose
    @SerializedName(value = "country")
    private String country;
    @Expose
    @SerializedName(value = "plan_id")
    private Integer plan_id;
    @Expose
    @SerializedName(value = "type")
    private String type;
    public boolean IsAd=false;

    public String getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public boolean getIsAd() {
        return IsAd;
    }

    public Integer getPlanId() {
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

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsAd(boolean isAd) {
        IsAd = isAd;
    }

    public void setPlanId(Integer plan_id) {
        this.plan_id = plan_id;
    }

    public void setType(String type) {
        this.type = type;
    }

}
