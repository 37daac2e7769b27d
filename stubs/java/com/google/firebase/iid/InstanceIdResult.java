// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid is not served here).
// A plain stand-in written from this app's callers: it carries the token.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
