/*
 * Gson model for a response carrying a session token, package and user objects, per-format ad unit
 * lists and an app id. Each @SerializedName maps a JSON key to a field, and @Expose marks the
 * field for Gson setups that skip unmarked fields. Getters and setters hand back and store the
 * exact objects held.
 */
package com.lorrora.onlineearn.luckycash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData {

    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The field carries a leading underscore because package is a Java keyword; the JSON key stays
     * "package".
     */
    @SerializedName("package")
    @Expose
    private Package _package;
    @SerializedName("user")
    @Expose
    private User user;

    /**
     * The key "g_interstitial" is read into G_Fullscreen elements, so the names differ on purpose.
     */
    @SerializedName("g_interstitial")
    @Expose
    private List<G_Fullscreen> gInterstitial = null;

    @SerializedName("g_video")
    @Expose
    private List<G_Video> gVideo = null;

    @SerializedName("g_native")
    @Expose
    private List<G_Native> gNative = null;

    @SerializedName("g_banner")
    @Expose
    private List<G_Banner> gBanner = null;

    @SerializedName("google_app_id")
    @Expose
    private String google_app_id;

    /**
     * Returns the held list itself, so changes made by a caller alter this object's data.
     */
    public List<G_Banner> getGBanner() {
        return gBanner;
    }

    public List<G_Fullscreen> getGInterstitial() {
        return gInterstitial;
    }

    public List<G_Native> getGNative() {
        return gNative;
    }

    public List<G_Video> getGVideo() {
        return gVideo;
    }

    public String getGoogleAppId() {
        return google_app_id;
    }

    public Package getPackage() {
        return _package;
    }


    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public void setGBanner(List<G_Banner> gBanner) {
        this.gBanner = gBanner;
    }

    public void setGInterstitial(List<G_Fullscreen> gInterstitial) {
        this.gInterstitial = gInterstitial;
    }

    public void setGNative(List<G_Native> gNative) {
        this.gNative = gNative;
    }

    public void setGVideo(List<G_Video> gVideo) {
        this.gVideo = gVideo;
    }

    public void setGoogleAppId(String google_app_id) {
        this.google_app_id = google_app_id;
    }

    public void setPackage(Package _package) {
        this._package = _package;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
