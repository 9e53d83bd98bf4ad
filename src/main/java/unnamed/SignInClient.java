/*
 * Builds the sign-in API descriptor once in a static initializer and passes it to ClientBase for
 * every client; each client also gets its own generated instanceId. getSignInCredentialFromIntent
 * decodes a result Intent. It checks the parcelled status first and decodes the credential only
 * after that, throwing ApiException at each failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Client for the sign-in API.
 */
public final class SignInClient extends ClientBase
{
    public static final ResponseHandler SIGN_IN_API;
    public final String instanceId = InstanceIdSource.generate();

    static
    {
        ModeConstant mode = new ModeConstant(18);
        ResultParser parser = new ResultParser(6);
        SIGN_IN_API = new ResponseHandler("Auth.Api.Identity.SignIn.API", parser, mode);
    }

    public SignInClient(Context context, ClientSettings clientSettings)
    {
        super(context, SIGN_IN_API, clientSettings, ClientDefaults.DEFAULT_SETTINGS);
    }


    public static ProfileData getSignInCredentialFromIntent(Intent data) throws ApiException
    {
        Status status = Status.i;
        if (data == null)
        {
            throw new ApiException(status);
        }
        byte[] statusBytes = data.getByteArrayExtra("status");
        // A missing status extra, or one that deserialize turns into null, throws with Status.y.
        status = (Status) (statusBytes == null ? null : OpResult.deserialize(statusBytes, Status.CREATOR));
        if (status == null)
        {
            throw new ApiException(Status.y);
        }
        // A decoded status for which i() is false is thrown as it is, so the caller sees that
        // exact status.
        if (!status.i())
        {
            throw new ApiException(status);
        }
        byte[] credentialBytes = data.getByteArrayExtra("sign_in_credential");
        ProfileData profileData = (ProfileData) (credentialBytes == null
                ? null
                : OpResult.deserialize(credentialBytes, ProfileData.CREATOR));
        if (profileData == null)
        {
            throw new ApiException(Status.i);
        } else
        {
            return profileData;
        }
    }
}
