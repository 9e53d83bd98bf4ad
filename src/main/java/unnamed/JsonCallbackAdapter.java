/*
 * Bridges a JSON response callback to an AdContext. A response is parsed by the factory's parser
 * and completed, and a failure becomes an ExceptionFactory with code 13. request is released in
 * both paths.
 */
package unnamed;

import j$.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonResponseCallback {

   public final JsonParserFactory parserFactory;
   public final AdContext callback;
   public final PendingRequest request;

   public JsonCallbackAdapter(JsonParserFactory parserFactory, PendingRequest request, AdContext callback) {
      Objects.requireNonNull(parserFactory);
      this.parserFactory = parserFactory;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void onFailure(String message) {
      PendingRequest request = this.request;
      AdContext callback = this.callback;

      try {
         // A null message selects the ExceptionFactory constructor that takes no message.
         if (message == null) {
            callback.fail(new ExceptionFactory(13));
         } else {
            callback.fail(new ExceptionFactory(message, 13));
         }
      } catch (IllegalStateException e) {
      } finally {
         // Runs even when fail throws or an IllegalStateException is dropped, so each callback
         // invocation releases the request.
         request.release();
      }

   }

   @Override
   public final void onResponse(JSONObject object) {
      PendingRequest request = this.request;
      AdContext callback = this.callback;

      try {
         // keeps the JSONException handler valid for the compiler
         if (false) {
            throw (JSONException) null;
         }

         // parserFactory.parser must be a JsonParser, or the cast throws ClassCastException, which
         // is not caught here.
         callback.complete(((JsonParser) this.parserFactory.parser).parse(object));
      } catch (IllegalStateException e) {
      } catch (JSONException e) {
         callback.fail(e);
      } finally {
         request.release();
      }

   }
}
