// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth sign-in is not rebuilt here).
// A plain stand-in written from this app's callers: it makes the sign-in intent and forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context.getApplicationContext();
    }

    // No activity in this app handles the action: whoever runs the app answers the request with a
    // result intent carrying the account's fields (see GoogleSignIn.EXTRA_*).
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public void revokeAccess() {
        GoogleSignIn.prefs(context).edit().clear().commit();
    }
}
