/*
 * Holds spinner and CD counters as Gson reads them from JSON, with one field per key and accessors
 * that copy values through unchanged. Each kind has a total, a completed and a remaining count,
 * beside spinnerSec, tabId and the cdType string. The class computes none of them from the others,
 * so a remaining count is only what the reply says. All counters are boxed Integers and are null
 * when their keys are missing.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpinnerData {

    @Expose
    @SerializedName(value = "cd_type")
    private String cdType;
    @Expose
    @SerializedName(value = "completedCD")
    private Integer completedCD;
    @Expose
    @SerializedName(value = "completedSpinner")
    private Integer completedSpinner;
    /**
     * remainingCD and remainingSpinner are stored as received; for example, a reply with
     * totalSpinner 10 and completedSpinner 3 does not give remainingSpinner the value 7 unless the
     * JSON says so.
     */
    @Expose
    @SerializedName(value = "remainingCD")
    private Integer remainingCD;
    @Expose
    @SerializedName(value = "remainingSpinner")
    private Integer remainingSpinner;
    @Expose
    @SerializedName(value = "spinnerSec")
    private Integer spinnerSec;
    @Expose
    @SerializedName(value = "tab_id")
    private Integer tabId;
    @Expose
    @SerializedName(value = "totalCD")
    private Integer totalCD;
    @Expose
    @SerializedName(value = "totalSpinner")
    private Integer totalSpinner;

    public String getCdType() {
        return cdType;
    }

    public Integer getCompletedCD() {
        return completedCD;
    }

    public Integer getCompletedSpinner() {
        return completedSpinner;
    }

    public Integer getRemainingCD() {
        return remainingCD;
    }

    public Integer getRemainingSpinner() {
        return remainingSpinner;
    }

    public Integer getSpinnerSec() {
        return spinnerSec;
    }

    public Integer getTabId() {
        return tabId;
    }

    public Integer getTotalCD() {
        return totalCD;
    }

    public Integer getTotalSpinner() {
        return totalSpinner;
    }

    public void setCdType(String cdType) {
        this.cdType = cdType;
    }

    public void setCompletedCD(Integer completedCD) {
        this.completedCD = completedCD;
    }

    public void setCompletedSpinner(Integer completedSpinner) {
        this.completedSpinner = completedSpinner;
    }

    public void setRemainingCD(Integer remainingCD) {
        this.remainingCD = remainingCD;
    }

    public void setRemainingSpinner(Integer remainingSpinner) {
        this.remainingSpinner = remainingSpinner;
    }

    public void setSpinnerSec(Integer spinnerSec) {
        this.spinnerSec = spinnerSec;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public void setTotalCD(Integer totalCD) {
        this.totalCD = totalCD;
    }

    public void setTotalSpinner(Integer totalSpinner) {
        this.totalSpinner = totalSpinner;
    }

}
