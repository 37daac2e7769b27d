/*
 * One entry of a redeem history reply as Gson reads it: eleven String fields, each bound to a JSON
 * key, with plain accessors that copy values through unchanged. Flags and states such as isRedeem
 * and status are kept as raw strings, so any check against them is a string comparison made by the
 * caller. It is the element type of the data list in RedeemHistoryResponse.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemHistoryData {
    @Expose
    @SerializedName(value = "amount")
    private String amount;
    @Expose
    @SerializedName(value = "coin")
    private String coin;
    @Expose
    @SerializedName(value = "country")
    private String country;
    /**
     * date and req_date are separate keys and separate fields; nothing here links them or parses
     * either one.
     */
    @Expose
    @SerializedName(value = "date")
    private String date;
    @Expose
    @SerializedName(value = "email_id")
    private String emailId;
    @Expose
    @SerializedName(value = "isRedeem")
    private String isRedeem;
    @Expose
    @SerializedName(value = "mobile_no")
    private String mobileNo;
    @Expose
    @SerializedName(value = "plan_type")
    private String planType;
    @Expose
    @SerializedName(value = "remark")
    private String remark;
    /**
     * The field keeps the key's underscore name, and two accessor pairs reach it:
     * getReqDate/setReqDate and getReq_date/setReq_date read and write this same field, so a value
     * set through either pair is seen through both.
     */
    @Expose
    @SerializedName(value = "req_date")
    private String req_date;
    @Expose
    @SerializedName(value = "status")
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public String getDate() {
        return date;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPlanType() {
        return planType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the same req_date field as getReq_date below.
     */
    public String getReqDate() {
        return req_date;
    }

    public String getReq_date() {
        return req_date;
    }

    public String getStatus() {
        return status;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes the same field as setReq_date, so whichever setter runs last wins.
     */
    public void setReqDate(String reqDate) {
        this.req_date = reqDate;
    }

    public void setReq_date(String req_date) {
        this.req_date = req_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
