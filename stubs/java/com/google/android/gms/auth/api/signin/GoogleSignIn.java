// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth sign-in is not rebuilt
// here). A plain stand-in written from this app's callers, keeping the calls a(Activity, options),
// a(Context) and a(Intent) as the app makes them. The sign-in result intent carries the account's
// fields as String extras named by the EXTRA_* constants; the last signed-in account is kept in the
// application's SharedPreferences. GoogleSignInOptions and GoogleSignInAccount are the real classes
// from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_GIVEN_NAME = "givenName";
    public static final String EXTRA_FAMILY_NAME = "familyName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    public static final String EXTRA_EMAIL = "email";

    // Sign-in cancelled: the result carried no account.
    public static final int SIGN_IN_CANCELLED = 12501;

    static final String PREFS = "google_sign_in_stand_in";

    private static final String[] FIELDS = {EXTRA_ID, EXTRA_DISPLAY_NAME, EXTRA_GIVEN_NAME,
            EXTRA_FAMILY_NAME, EXTRA_PHOTO_URL, EXTRA_EMAIL};

    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount a(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(EXTRA_ID, null) == null)
            return null;
        return new Account(prefs.getString(EXTRA_ID, null), prefs.getString(EXTRA_DISPLAY_NAME, null),
                prefs.getString(EXTRA_GIVEN_NAME, null), prefs.getString(EXTRA_FAMILY_NAME, null),
                prefs.getString(EXTRA_PHOTO_URL, null), prefs.getString(EXTRA_EMAIL, null));
    }

    public static Task<GoogleSignInAccount> a(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null)
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        SharedPreferences.Editor editor = prefs(ActivityThread.currentApplication()).edit();
        for (String field : FIELDS)
            editor.putString(field, data.getStringExtra(field));
        editor.commit();
        return Tasks.forResult((GoogleSignInAccount) new Account(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_GIVEN_NAME),
                data.getStringExtra(EXTRA_FAMILY_NAME), data.getStringExtra(EXTRA_PHOTO_URL),
                data.getStringExtra(EXTRA_EMAIL)));
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // The signed-in account: the real GoogleSignInAccount type, answering the getters the app calls
    // from the fields the sign-in result carried.
    private static class Account extends GoogleSignInAccount {

        private final String id, displayName, givenName, familyName, photoUrl, email;

        Account(String id, String displayName, String givenName, String familyName, String photoUrl,
                String email) {
            super(0, "", "", "", "", null, "", 0L, "", new ArrayList<Scope>(), "", "");
            this.id = id;
            this.displayName = displayName;
            this.givenName = givenName;
            this.familyName = familyName;
            this.photoUrl = photoUrl;
            this.email = email;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getGivenName() {
            return givenName;
        }

        @Override
        public String getFamilyName() {
            return familyName;
        }

        @Override
        public Uri getPhotoUrl() {
            return photoUrl == null ? null : Uri.parse(photoUrl);
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
