/*
 * Coroutine body that sends a region transfer request over HTTP to every connected device and
 * returns how many sends succeeded and failed. It reads the port from the optional config and
 * finds this device's first non-loopback IPv4 address to build a head unit URL. It serializes the
 * region list and that URL into one JSON payload, then POSTs the same payload to each device in
 * turn, counting outcomes. Address lookup errors and per-device errors are logged rather than
 * propagated.
 */
package unnamed;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransferRequestSender extends SuspendLambda implements TwoArgCallback {
   public final ArrayList regions;
   public final NavigationCallback portConfig;

   public TransferRequestSender(ArrayList regions, NavigationCallback portConfig, Continuation2 completion) {
      super(2, completion);
      this.regions = regions;
      this.portConfig = portConfig;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Returns a fresh instance bound to the new completion that shares the same regions list and
      // config; the value argument is not used.
      return new TransferRequestSender(this.regions, this.portConfig, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invocation runs invokeSuspend on a newly created instance, starting it with Unit as
      // the result.
      return ((TransferRequestSender)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.e(result);

         ArrayList candidates = this.regions;
         LogLines.logWithNumber("sendTransferRequest called with ", " candidates", candidates.size(), "OfflineMapsControlChannel");

         List devices = CollectionUtils.toList(DeviceRegistry.connected);
         Log.d("OfflineMapsControlChannel", "Found " + devices.size() + " connected devices");

         // With no connected devices it returns a 0/0 outcome before any address lookup or payload
         // building.
         if (devices.isEmpty()) {
            Log.w("OfflineMapsControlChannel", "No devices to send transfer request to");
            return new TransferOutcome(0, 0);
         }

         NavigationCallback portConfig = this.portConfig;
         // Without a config the port defaults to 8081.
         int port = portConfig != null ? portConfig.getPort().intValue() : 8081;
         LogLines.logNumber(port, "Head unit port: ", "OfflineMapsControlChannel");
         MediaType mediaType = TransferHttp.mediaType;

         // first non-loopback IPv4 address of this device
         String headUnitIp = null;
         // Any exception while listing interfaces or addresses is logged and leaves headUnitIp
         // null.
         try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            ArrayList interfaces = Collections.list(networkInterfaces);
            ArrayList allAddresses = new ArrayList();
            Iterator interfaceIterator = interfaces.iterator();

            // Addresses from all interfaces are flattened in enumeration order, so the first
            // qualifying address wins.
            while(interfaceIterator.hasNext()) {
               Enumeration inetAddresses = ((NetworkInterface)interfaceIterator.next()).getInetAddresses();
               ArrayList interfaceAddresses = Collections.list(inetAddresses);
               CollectionAppender.addAll(allAddresses, interfaceAddresses);
            }

            Iterator addressIterator = allAddresses.iterator();

            InetAddress address;
            // Scans until an address is neither loopback nor contains a colon in its text form,
            // which excludes IPv6; when the list runs out, address is null and headUnitIp stays
            // unset.
            while(true) {
               if (addressIterator.hasNext()) {
                  address = (InetAddress)addressIterator.next();
                  if (!address.isLoopbackAddress()) {
                     String candidateHost = address.getHostAddress();
                     if (candidateHost == null || CharUtils2.contains(candidateHost, ':')) {
                        continue;
                     }
                  } else {
                     continue;
                  }
               } else {
                  address = null;
               }

               if (address != null) {
                  headUnitIp = address.getHostAddress();
               }
               break;
            }
         } catch (Exception ex) {
            Log.e("OfflineMapsControlChannel", "Failed to get head unit IP address", ex);
         }

         String headUnitUrl = null;
         if (headUnitIp != null) {
            // Built only from an address found above, with the configured port or 8081.
            headUnitUrl = "http://" + headUnitIp + ":" + port;
         } else {
            Log.w("OfflineMapsControlChannel", "Could not determine head unit IP address, phone will need to derive it");
         }

         Log.d("OfflineMapsControlChannel", "Head unit URL: " + headUnitUrl);

         JSONObject payload = new JSONObject();
         JSONArray regionsArray = new JSONArray();
         Iterator regionIterator = candidates.iterator();

         while(regionIterator.hasNext()) {
            OptionItem region = (OptionItem)regionIterator.next();
            // Each region becomes an object with regionId, regionVersion and sizeBytes, in list
            // order.
            JSONObject regionJson = new JSONObject();
            regionJson.put("regionId", region.regionId);
            regionJson.put("regionVersion", region.regionVersion);
            regionJson.put("sizeBytes", region.sizeBytes);
            regionsArray.put(regionJson);
         }

         payload.put("regions", regionsArray);

         // When no URL was found, the key is left out entirely rather than set to null.
         if (headUnitUrl != null) {
            payload.put("headUnitUrl", headUnitUrl);
            Log.d("OfflineMapsControlChannel", "Added headUnitUrl to payload: ".concat(headUnitUrl));
         } else {
            Log.w("OfflineMapsControlChannel", "headUnitUrl is null - not added to payload");
         }

         String payloadStr = payload.toString();
         Log.d("OfflineMapsControlChannel", "Request payload: ".concat(payloadStr));
         LogLines.logWithNumber("Payload length: ", " bytes", payloadStr.length(), "OfflineMapsControlChannel");

         try {
            // Parses the serialized payload again only to log its headUnitUrl; a parse failure is
            // logged and does not stop sending.
            Log.d("OfflineMapsControlChannel", "Verification - headUnitUrl in payload: " + new JSONObject(payloadStr).optString("headUnitUrl", "NOT_PRESENT"));
         } catch (Exception verifyError) {
            Log.e("OfflineMapsControlChannel", "Failed to verify payload JSON", verifyError);
         }

         int successes = 0;
         int failures = 0;
         Iterator deviceIterator = devices.iterator();

         // One POST per device, and each device's error is caught inside the loop so the remaining
         // devices are still tried.
         while(deviceIterator.hasNext()) {
            RequestParams device = (RequestParams)deviceIterator.next();
            String host = device.host;
            String deviceId = device.deviceId;
            // Every device receives the same serialized payload at its own host and port.
            String url = "http://" + host + ":" + device.port + "/api/v1/offline-maps/transfer-request";
            Log.d("OfflineMapsControlChannel", "Sending transfer request to device " + deviceId + " at " + url);

            Request.Builder builder = new Request.Builder();
            builder.c(url);
            builder.c.a("x-auth-token", "REPLACE_WITH_AUTH_TOKEN");
            int requestBodyState = RequestBody.a;
            MediaType bodyType = TransferHttp.mediaType;
            Charset charset = DefaultCharsets.utf8;
            // a media type without charset gets utf-8 appended
            if (bodyType != null) {
               // A charset declared in the media type is used for encoding; otherwise utf-8 is
               // used and appended to the type, and a type that fails to parse becomes null.
               Charset declaredCharset = MediaType.a(bodyType);
               if (declaredCharset == null) {
                  String typeWithCharset = bodyType + "; charset=utf-8";
                  bodyType = null;
                  try {
                     bodyType = MediaType.Companion.a(typeWithCharset);
                  } catch (IllegalArgumentException ignored) {
                  }
               } else {
                  charset = declaredCharset;
               }
            }
            // The body length is the encoded byte count, which can exceed the string length for
            // non-ASCII text.
            byte[] bytes = payloadStr.getBytes(charset);
            builder.b("POST", RequestBody.Companion.a(bytes.length, bodyType, bytes));
            Request request = new Request(builder);

            try {
               OkHttpClient client = TransferHttp.client;
               Response response = (new RealCall(client, request, false)).f();

               try {
                  Log.d("OfflineMapsControlChannel", "Device " + deviceId + " response code: " + response.d);
                  // Counts a success when response.U is set and a failure otherwise, logging the
                  // code and body in both cases.
                  if (response.U) {
                     ++successes;
                     Log.d("OfflineMapsControlChannel", "\u2713 Transfer request successful for device " + deviceId);
                     ResponseBody body = response.i;
                     Log.d("OfflineMapsControlChannel", "Response body: " + (body != null ? body.o() : null));
                  } else {
                     ++failures;
                     ResponseBody body = response.i;
                     String respBody = body != null ? body.o() : null;
                     Log.w("OfflineMapsControlChannel", "\u2717 Device " + deviceId + " responded " + response.d + ", body: " + respBody);
                  }
               } catch (Throwable error) {
                  // Closes the response with the error attached, then rethrows to the outer catch,
                  // which counts a failure; if this happens after ++successes, the device is
                  // counted in both totals.
                  CloseUtils.closeWithCause(response, error);
                  throw error;
               }

               // Closed here only on the normal path, because the error path has already closed
               // it.
               response.close();
            } catch (Exception sendError) {
               ++failures;
               Log.e("OfflineMapsControlChannel", TextJoin.join("\u2717 Failed sending transfer request to ", deviceId, " at ", url), sendError);
            }
         }

         Log.d("OfflineMapsControlChannel", "sendTransferRequest completed: successes=" + successes + ", failures=" + failures);
         // Successes plus failures is at least the device count, and exceeds it only in the
         // double-count case above.
         return new TransferOutcome(successes, failures);
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, leaves through rethrow unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is; the declared return
      // type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
