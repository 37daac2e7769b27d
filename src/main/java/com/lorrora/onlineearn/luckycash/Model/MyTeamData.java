/*
 * One team member entry as Gson reads it: six fields bound to snake_case JSON keys, with plain
 * getters and setters that copy values in and out unchanged. It is the element type of the data
 * list in MyTeamResponse, so each item of that reply's array becomes one of these objects.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyTeamData {

    @Expose
    @SerializedName(value = "email_id")
    private String emailId;
    /**
     * finalBalance and totalJoining are boxed Integers, so they are null when their keys are
     * missing and must be checked before unboxing into int arithmetic.
     */
    @Expose
    @SerializedName(value = "final_balance")
    private Integer finalBalance;
    @Expose
    @SerializedName(value = "mobile_no")
    private String mobileNo;
    @Expose
    @SerializedName(value = "total_joining")
    private Integer totalJoining;
    @Expose
    @SerializedName(value = "unique_id")
    private String uniqueId;
    @Expose
    @SerializedName(value = "user_name")
    private String userName;

    public String getEmailId() {
        return emailId;
    }

    public Integer getFinalBalance() {
        return finalBalance;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public Integer getTotalJoining() {
        return totalJoining;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserName() {
        return userName;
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

    public void setTotalJoining(Integer totalJoining) {
        this.totalJoining = totalJoining;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
