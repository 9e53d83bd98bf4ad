/*
 * Runs one of three authentication calls chosen by mode through the API client and turns the
 * response into a user result. dispatch installs a result handler tied to the task source, then
 * sends either the phone credential or an email link request. onResponse builds the user from the
 * response, notifies the listener and completes the operation. The mode fixes the operation name,
 * the request sent and how the response is checked.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.Objects;

/**
 * Mode 0 reauthenticates and mode 1 signs in with a phone credential; mode 2 links an email credential.
 */
public final class PhoneAuthOperation extends AuthOperationBase {
    public final int mode;
    public final AuthCredentialBase credential;
    public final String value;

    /**
     * Every mode except 1 disables the credential before storing it; mode 2 must come through the
     * EmailCredential constructor, since dispatch casts the credential to EmailCredential.
     */
    public PhoneAuthOperation(PhoneCredential credential, String value, int mode) {
        super(2);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.credential = credential;
                this.value = value;
                break;
            default:
                credential.enabled = false;
                this.credential = credential;
                this.value = value;
                break;
        }
    }

    @Override
    public final String getOperationName() {
        // Any mode other than 0 or 1 reports the email link name.
        switch (this.mode) {
            case 0:
                return "reauthenticateWithPhoneCredentialWithData";
            case 1:
                return "signInWithPhoneNumber";
            default:
                return "linkEmailAuthCredential";
        }
    }

    @Override
    public final void dispatch(TaskCompletionSource taskCompletionSource, AuthApiClient apiClient) {
        int mode = this.mode;
        AuthCallbacks callbacks = this.callbacks;
        String value = this.value;
        AuthCredentialBase credential = this.credential;
        switch (mode) {
            case 0:
                // The handler is set before sending, so it is in place when the response comes
                // back; modes 0 and 1 send the same request and differ only in onResponse.
                this.resultHandler = new AdapterHolder(this, taskCompletionSource);
                apiClient.sendPhoneCredential((PhoneCredential) credential, value, callbacks);
                return;
            case 1:
                this.resultHandler = new AdapterHolder(this, taskCompletionSource);
                apiClient.sendPhoneCredential((PhoneCredential) credential, value, callbacks);
                return;
            default:
                this.resultHandler = new AdapterHolder(this, taskCompletionSource);
                EmailCredential emailCredential = (EmailCredential) credential;
                String email = emailCredential.email;
                String password = emailCredential.password;
                Preconditions4.checkNotEmpty(password);
                // The link request needs the access token from the user's token data; email,
                // password and token pass through checkNotEmpty before the request is built.
                String token = user.tokenData.getAccessToken();
                String sessionInfo = user.getSessionInfo();
                Preconditions4.checkNotEmpty(email);
                Preconditions4.checkNotEmpty(password);
                Preconditions4.checkNotEmpty(token);
                Preconditions4.checkNotNull(callbacks);
                ViewInitializer viewInitializer = apiClient.api;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, AuthApiClient.logger);
                Preconditions4.checkNotEmpty(email);
                Preconditions4.checkNotEmpty(password);
                Preconditions4.checkNotEmpty(token);
                // The request carries the email, password, session info and value, with the
                // callbacks wrapped together with the client logger, and is sent with the token.
                LinkEmailRequest request = new LinkEmailRequest();
                request.email = email;
                request.password = password;
                request.sessionInfo = sessionInfo;
                request.value = value;
                request.callback = callbackWrapper;
                Objects.requireNonNull(viewInitializer);
                request.client = viewInitializer;
                viewInitializer.sendLinkRequest(token, request);
                return;
        }
    }

    @Override
    public final void onResponse() {
        switch (this.mode) {
            case 0:
                {
                    // Profile ids are compared ignoring case; a mismatch fails with status 17024
                    // and the listener is not called.
                    AuthUser responseUser = DispatchHolder.createUser(this.app, this.response);
                    // Reauthentication must return the same user.
                    if (user.profile.id.equalsIgnoreCase(responseUser.profile.id)) {
                        ((PairListener) this.listener).onResult(this.tokenResponse, responseUser);
                        setResult(new UserResult(responseUser));
                        return;
                    }
                    setFailure(new Status(17024, null, null, null));
                    return;
                }
            case 1:
                {
                    // The listener receives the token response and the new user before the result
                    // completes the operation.
                    AuthUser responseUser = DispatchHolder.createUser(this.app, this.response);
                    ((PairListener) this.listener).onResult(this.tokenResponse, responseUser);
                    setResult(new UserResult(responseUser));
                    return;
                }
            default:
                {
                    AuthUser responseUser = DispatchHolder.createUser(this.app, this.response);
                    ((PairListener) this.listener).onResult(this.tokenResponse, responseUser);
                    setResult(new UserResult(responseUser));
                    return;
                }
        }
    }

    public PhoneAuthOperation(EmailCredential emailCredential, String value) {
        super(2);
        this.mode = 2;
        // The credential is checked before its email and password are read; unlike the other
        // constructor, this one leaves the credential's enabled flag unchanged.
        Preconditions4.checkNotNullWithMessage(emailCredential, "credential cannot be null");
        this.credential = emailCredential;
        Preconditions4.checkNotEmptyWithMessage(emailCredential.email, "email cannot be null");
        Preconditions4.checkNotEmptyWithMessage(emailCredential.password, "password cannot be null");
        this.value = value;
    }
}
