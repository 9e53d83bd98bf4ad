/*
 * Client for a remote sign-in Binder service that builds its final GoogleSignInOptions once, in
 * the constructor. Any caller-supplied options are copied into a SignInOptionsBuilder. The log
 * session id is then replaced, the scopes from the client settings are merged in and the scope set
 * is normalized before everything is frozen into signInOptions. The overrides give the base class
 * the minimum APK version, the interface descriptor, the start action and a way to wrap the
 * IBinder it receives.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInService extends ServiceClientBase {
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInService(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions googleSignInOptions, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener, 0);
        // The settings' scopes come in as a raw Set, and the loop below treats every element as a
        // Scope.
        Set set = (Set) clientSettings.scopes;
        SignInOptionsBuilder builder;
        if (googleSignInOptions != null) {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extras = new HashMap<>();
            // A new HashSet is built from the supplied scopes, so the add and remove calls below
            // change only the builder's copy.
            builder.scopes = new HashSet<>(googleSignInOptions.b);
            builder.serverAuthCodeRequested = googleSignInOptions.e;
            builder.forceCodeForRefreshToken = googleSignInOptions.f;
            builder.idTokenRequested = googleSignInOptions.d;
            builder.serverClientId = googleSignInOptions.i;
            builder.account = googleSignInOptions.c;
            builder.hostedDomain = googleSignInOptions.x;
            builder.extras = GoogleSignInOptions.y(googleSignInOptions.y);
            builder.logSessionId = googleSignInOptions.D;
        } else {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extras = new HashMap<>();
        }
        // Runs on both branches, so a logSessionId copied from the supplied options is always
        // replaced by a new IdGenerator value.
        builder.logSessionId = IdGenerator.newId();
        if (!set.isEmpty()) {
            for (Scope scope : (Set<Scope>) set) {
                // extraScopes is always empty, so each pass adds only the one settings scope. A
                // scope that is already present is not duplicated because scopes is a set.
                Scope[] extraScopes = new Scope[0];
                HashSet scopes = builder.scopes;
                scopes.add(scope);
                scopes.addAll(Arrays.asList(extraScopes));
            }
        }
        HashSet set2 = builder.scopes;
        // Q is removed only when R is also present. A set holding Q without R keeps it.
        if (set2.contains(GoogleSignInOptions.R)) {
            Scope scope2 = GoogleSignInOptions.Q;
            if (set2.contains(scope2)) {
                set2.remove(scope2);
            }
        }
        // P is added only when an ID token is requested and either no account is set or the scope
        // set is non-empty. With an account and no scopes, P stays out.
        if (builder.idTokenRequested && (builder.account == null || !set2.isEmpty())) {
            set2.add(GoogleSignInOptions.P);
        }
        // The scope set is copied into a new ArrayList, so later changes to the builder's set do
        // not reach signInOptions.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList<>(set2), builder.account, builder.idTokenRequested, builder.serverAuthCodeRequested, builder.forceCodeForRefreshToken, builder.serverClientId, builder.hostedDomain, builder.extras, builder.logSessionId);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder living in this process that already exposes a SignInServiceProxy is reused as
        // is. Any other binder is wrapped in a new proxy under the same descriptor.
        IInterface iInterfacequeryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        return iInterfacequeryLocalInterface instanceof SignInServiceProxy ? (SignInServiceProxy) iInterfacequeryLocalInterface : new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 2);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the string queried in createServiceInterface, since both name the
        // same Binder interface.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
