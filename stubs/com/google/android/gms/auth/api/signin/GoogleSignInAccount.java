// Stand-in for Google Sign-In (play-services-auth), which cannot be reached here:
// a plain account record, built by GoogleSignIn from a sign-in result intent.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String id, String idToken, String displayName, String email) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
