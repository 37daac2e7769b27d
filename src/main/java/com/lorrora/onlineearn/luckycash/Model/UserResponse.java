package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of GetUserData and Android_Login: the common flag/message envelope, "code" (2 when
 * the profile must be completed) and the user object in "data".
 */
public class UserResponse {
    @Expose
    @SerializedName(value = "flag")
    private Boolean flag;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Null when the key is absent, so check for null before unboxing it to compare with 2.
     */
    @Expose
    @SerializedName(value = "code")
    private Integer code;
    @Expose
    @SerializedName(value = "data")
    private UserData data;

    public UserData getData() {
        return data;
    }
}
