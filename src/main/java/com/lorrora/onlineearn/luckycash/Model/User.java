/*
 * Holds a user record as Gson reads it from JSON: contact fields, a referral code, a balance, a
 * verify flag and coin and URL string pairs for two services, each bound to its key through
 * @SerializedName. The getters and setters copy values through unchanged, with camelCase names
 * such as getTelegramCoin reaching underscore-named fields such as telegram_coin. Only
 * finalBalance and verifyStatus are not Strings; both are boxed, so they are null when their keys
 * are missing.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    /**
     * doller and rs are kept as Strings under keys of the same names; nothing here converts them
     * to numbers or relates them to finalBalance.
     */
    @Expose
    @SerializedName(value = "doller")
    private String doller;
    @Expose
    @SerializedName(value = "email_id")
    private String emailId;
    @Expose
    @SerializedName(value = "final_balance")
    private Integer finalBalance;
    @Expose
    @SerializedName(value = "mobile_no")
    private String mobileNo;
    @Expose
    @SerializedName(value = "referral_code")
    private String referralCode;
    @Expose
    @SerializedName(value = "rs")
    private String rs;
    /**
     * The coin values arrive as Strings, so a caller adding them to finalBalance must parse them
     * first, and parsing fails on null or non-numeric text.
     */
    @Expose
    @SerializedName(value = "telegram_coin")
    private String telegram_coin;
    @Expose
    @SerializedName(value = "telegram_url")
    private String telegram_url;
    @Expose
    @SerializedName(value = "unique_id")
    private String uniqueId;
    @Expose
    @SerializedName(value = "user_name")
    private String userName;
    /**
     * Boxed Boolean: testing it with if (getVerifyStatus()) throws a NullPointerException when the
     * key was absent, while Boolean.TRUE.equals(getVerifyStatus()) treats null as false.
     */
    @Expose
    @SerializedName(value = "verify_status")
    private Boolean verifyStatus;
    @Expose
    @SerializedName(value = "youtube_coin")
    private String youtube_coin;
    @Expose
    @SerializedName(value = "youtube_url")
    private String youtube_url;

    public String getDoller() {
        return doller;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getFinalBalance() {
        return finalBalance;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRs() {
        return rs;
    }

    public String getTelegramCoin() {
        return telegram_coin;
    }

    public String getTelegramUrl() {
        return telegram_url;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserName() {
        return userName;
    }

    public Boolean getVerifyStatus() {
        return verifyStatus;
    }

    public String getYoutubeCoin() {
        return youtube_coin;
    }

    public String getYoutubeUrl() {
        return youtube_url;
    }

    public void setDoller(String doller) {
        this.doller = doller;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFinalBalance(Integer finalBalance) {
        this.finalBalance = finalBalance;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setTelegramCoin(String telegram_coin) {
        this.telegram_coin = telegram_coin;
    }

    public void setTelegramUrl(String telegram_url) {
        this.telegram_url = telegram_url;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifyStatus(Boolean verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setYoutubeCoin(String youtube_coin) {
        this.youtube_coin = youtube_coin;
    }

    public void setYoutubeUrl(String youtube_url) {
        this.youtube_url = youtube_url;
    }
}
