// Stand-in for Google Sign-In (play-services-auth), which cannot be reached here:
// getSignInIntent gives an Intent with action GoogleSignIn.ACTION_SIGN_IN (nothing on the
// device answers it; the caller of startActivityForResult must hand a result back itself);
// signOut does nothing and gives a completed Task.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
