/*
 * When a reCAPTCHA token arrives, sends an email-link sign-in call for the stored credential and
 * returns its Task. With reauthenticate set, the call is bound to the given user. Otherwise it is
 * a fresh sign-in whose result goes to SignInResultCallback.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class RecaptchaLoginCallback extends RecaptchaCallback {
    public final boolean reauthenticate;
    public final AuthUser user;
    public final EmailLinkCredential credential;
    public final FirebaseAuth auth;

    public RecaptchaLoginCallback(FirebaseAuth firebaseAuth, boolean z, AuthUser authUser, EmailLinkCredential emailLinkCredential) {
        this.reauthenticate = z;
        this.user = authUser;
        this.credential = emailLinkCredential;
        this.auth = firebaseAuth;
    }

    @Override
    public final Task onRecaptchaToken(String str) {
        // An empty token is only logged; the request is sent in both cases.
        if (TextUtils.isEmpty(str)) {
            Log.i("FirebaseAuth", "Email link login/reauth with empty reCAPTCHA token");
        } else {
            Log.i("FirebaseAuth", "Got reCAPTCHA token for login/reauth with email link");
        }
        boolean z = this.reauthenticate;
        EmailLinkCredential emailLinkCredential = this.credential;
        FirebaseAuth firebaseAuth = this.auth;
        if (z) {
            DispatchHolder dispatchHolder = firebaseAuth.e;
            FirebaseAppOptions options = firebaseAuth.a;
            AuthUser authUser = this.user;
            // Reauthentication needs a user; a null one fails here, before any call is queued.
            Preconditions4.checkNotNull(authUser);
            AuthCallbackAdapter adapter = new AuthCallbackAdapter(firebaseAuth, 0);
            dispatchHolder.getClass();
            AuthApiCall call = new EmailLinkSignInCall(emailLinkCredential, str, 0);
            call.bindApp(options);
            call.user = authUser;
            // The same adapter receives both success and failure, so its handling covers both
            // outcomes.
            call.resultCallback = adapter;
            call.failureCallback = adapter;
            return dispatchHolder.enqueue(call);
        }
        DispatchHolder dispatchHolder2 = firebaseAuth.e;
        FirebaseAppOptions options2 = firebaseAuth.a;
        SignInResultCallback callback = new SignInResultCallback(firebaseAuth);
        dispatchHolder2.getClass();
        AuthApiCall call2 = new EmailLinkSignInCall(emailLinkCredential, str, 1);
        call2.bindApp(options2);
        // The sign-in branch attaches no user and sets no failure callback.
        call2.resultCallback = callback;
        return dispatchHolder2.enqueue(call2);
    }
}
