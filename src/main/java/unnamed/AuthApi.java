/*
 * Declares the HTTP calls for Play Store registration, login and Play purchase verification; each
 * sends its request object as the body, and verification also sends an Authorization header.
 */
package unnamed;

public interface AuthApi {
   @Endpoint("api/v1/auth/register-playstore.php")
   Object registerPlayStore(@BodyParam RegisterRequest request, Continuation2<? super ApiResult<Object>> continuation);

   @Endpoint("api/v1/auth/login.php")
   Object login(@BodyParam LoginRequest request, Continuation2<? super ApiResult<PlayLoginResponse>> continuation);

   @Endpoint("api/v1/billing/verify-play-purchase.php")
   Object verifyPlayPurchase(@HeaderParam("Authorization") String authorization, @BodyParam VerifyRequest request, Continuation2<? super ApiResult<VerifyResponse>> continuation);
}
