// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid is not served here).
// A plain stand-in written from this app's callers: the token is made once per install (a random UUID
// kept in the application's SharedPreferences) and handed back as a completed play-services Task.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    static final String PREFS = "firebase_stand_in";
    static final String TOKEN = "token";

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Completes at once and never fails here; the real task waits on the network.
     */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences(PREFS, 0);
        String token = prefs.getString(TOKEN, "");
        if (token.equals("")) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).commit();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
