package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/** Test helper: the account that Google's sign-in screen hands back (its constructor is package-private). */
public final class SignedInAccounts {

    public static GoogleSignInAccount account(String id, String displayName, String email) {
        // Works only because this class lives in the SDK's own package.
        return new GoogleSignInAccount(3, id, null, email, displayName, null, null, 0L, id, new ArrayList<Scope>(), null, null);
    }
}
