/*
 * Runs one of two token calls against an auth REST client, chosen by mode: mode 0 exchanges a
 * refresh token at "/token", and any other mode posts to "/signupNewUser". execute installs an
 * AdapterHolder callback around the TaskCompletionSource and sends the request. complete reads the
 * inherited tokenRequest, listener and session fields, notifies the listener and finishes with a
 * result.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthRequestTask extends AuthOperationBase {
    /**
     * 0 selects the refresh-token exchange; every other value takes the sign-up path in execute
     * and complete.
     */
    public final int mode;
    public final String refreshToken;

    public AuthRequestTask(String refreshToken, int mode) {
        // The superclass gets 2 for mode 1 and 1 for all other modes.
        super(mode == 1 ? 2 : 1);
        this.mode = mode;
        switch (mode) {
            // Only mode 1 stores its token without the argument check.
            case 1:
                this.refreshToken = refreshToken;
                return;
            default:
                Preconditions4.checkArgument(refreshToken, "refresh token cannot be null");
                this.refreshToken = refreshToken;
        }
    }

    @Override
    public final String getOperationName() {
        // Mode 0 is named getAccessToken; every other mode, including 1, reports
        // signInAnonymously.
        switch (mode) {
            case 0:
                return "getAccessToken";
            default:
                return "signInAnonymously";
        }
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthContext authContext) {
        switch (mode) {
            case 0: {
                this.callback = new AdapterHolder(this, taskCompletionSource);
                authContext.getClass();
                Preconditions4.checkNotNull(refreshToken);
                // Both branches pass the inherited request through checkInitialized before
                // building the client call.
                Preconditions4.checkInitialized(this.request);
                ViewInitializer authProviderRestClient = authContext.holder;
                // RequestHelper pairs the request with the shared AuthContext clock and is handed
                // to the response listener.
                RequestHelper timeSource = new RequestHelper(this.request, AuthContext.clock);
                authProviderRestClient.getClass();
                Preconditions4.checkNotNull(refreshToken);
                TokenBody request2 = new TokenBody(refreshToken);
                NavigationCallback apiService = (NavigationCallback) authProviderRestClient.navigation;
                FlagInitializer unsafeUtil =
                        new FlagInitializer(authProviderRestClient, timeSource);
                ServiceClient cachedResponseDecoder = (ServiceApi) apiService.secondary;
                // Posts the refresh-token body to the secondary service's /token URL, decoding the
                // response into a fresh TokenRequest.
                RequestSender.send(cachedResponseDecoder.buildUrl("/token", (String) apiService.baseUrl), request2,
                        unsafeUtil, new TokenRequest(),
                        (RequestConfig) cachedResponseDecoder.config);
                return;
            }
            default:
                this.callback = new AdapterHolder(this, taskCompletionSource);
                authContext.getClass();
                Preconditions4.checkInitialized(this.request);
                ViewInitializer authProviderRestClient = authContext.holder;
                RequestHelper timeSource = new RequestHelper(this.request, AuthContext.clock);
                authProviderRestClient.getClass();
                // The stored token travels in the sign-up request body, which is sent through the
                // primary service.
                SignupRequest request2 = new SignupRequest();
                request2.token = refreshToken;
                NavigationCallback apiService = (NavigationCallback) authProviderRestClient.navigation;
                SignupListener unsafeUtil =
                        new SignupListener(authProviderRestClient, timeSource, 1);
                ServiceClient cachedResponseDecoder = (ServiceApi) apiService.primary;
                RequestSender.send(cachedResponseDecoder.buildUrl("/signupNewUser", (String) apiService.baseUrl),
                        request2, unsafeUtil, new TokenResponse(),
                        (RequestConfig) cachedResponseDecoder.config);
        }
    }

    @Override
    public final void complete() {
        switch (mode) {
            case 0:
                // When the response carries no refresh token, the one this task was built with is
                // copied in, so the listener sees the original token rather than an empty one.
                if (TextUtils.isEmpty(this.tokenRequest.refreshToken)) {
                    TokenRequest token2 = this.tokenRequest;
                    token2.getClass();
                    String refreshToken = this.refreshToken;
                    Preconditions4.checkNotNull(refreshToken);
                    token2.refreshToken = refreshToken;
                }
                ((PairListener) this.listener).onChanged(this.tokenRequest, this.value);
                // Mode 0 finishes with the access token; other modes finish with an AuthResult
                // resolved from session and requestId.
                this.finish(ResultFactory.ofToken(this.tokenRequest.accessToken));
                return;
            default:
                AuthResult token = DispatchHolder.resolve(this.session, this.requestId);
                ((PairListener) this.listener).onChanged(this.tokenRequest, token);
                this.finish(new ResultWrapper(token));
        }
    }
}
