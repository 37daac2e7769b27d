/*
 * Holds one question-and-answer record as Gson reads it from JSON: each field is bound to its key
 * through @SerializedName, and the getters and setters read and write those fields directly with
 * no checks. The two date values, ansDate and reqDate, are kept as raw strings, so any parsing or
 * formatting is left to the caller.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerData {
    @Expose
    @SerializedName(value = "ans_date")
    private String ansDate;
    @Expose
    @SerializedName(value = "answer_img")
    private String answerImg;
    @Expose
    @SerializedName(value = "answer_text")
    private String answerText;
    @Expose
    @SerializedName(value = "img1")
    private String img1;
    @Expose
    @SerializedName(value = "img2")
    private String img2;
    @Expose
    @SerializedName(value = "question")
    private String question;
    /**
     * The field keeps the JSON key's underscore name, while its accessors are named
     * getQuestionType and setQuestionType.
     */
    @Expose
    @SerializedName(value = "question_type")
    private String question_type;
    @Expose
    @SerializedName(value = "req_date")
    private String reqDate;
    /**
     * Starts at 0 because Gson builds the object through the implicit no-arg constructor, so the
     * value stays 0 when the JSON has no "status" key; a value present in the JSON replaces it.
     */
    @Expose
    @SerializedName(value = "status")
    private Integer status = 0;

    public String getAnsDate() {
        return ansDate;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getQuestion() {
        return question;
    }
    public String getQuestionType() {
        return question_type;
    }

    public String getReqDate() {
        return reqDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAnsDate(String ansDate) {
        this.ansDate = ansDate;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionType(String question_type) {
        this.question_type = question_type;
    }
    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
