/*
 * Embedded HTTP server whose start() launches a daemon listener thread and polls until it reports
 * ready or a failure. stop() closes the listening socket and every tracked connection pair, then
 * joins that thread. handleRequest tries three built-in endpoints first: device ping, content
 * notification and item status update. It then tries the handler list from config, and otherwise
 * replies not found. Replies are JSON made by the shared Gson and wrapped by newResponse, and item
 * work is launched as coroutines on the configured scope.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.dradabex.dto.SharedItem;
import com.dradabex.dto.SharedItemType;
import com.dradabex.dto.TransferStatus;
import com.dradabex.service.server.ServerService;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Embedded HTTP server that answers requests with built-in endpoints first and registered handlers after.
 */
public final class HttpServer {
	/**
	 * Case-insensitive; group 2 captures everything after the colon, and the class allows spaces,
	 * tabs and '|' before the name and the colon.
	 */
	public static final Pattern CONTENT_DISPOSITION_PATTERN = Pattern.compile("([ |\t]*Content-Disposition[ |\t]*:)(.*)",
			Pattern.CASE_INSENSITIVE);

	public static final Pattern CONTENT_TYPE_PATTERN = Pattern.compile("([ |\t]*content-type[ |\t]*:)(.*)",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Extracts name/value pairs, e.g. ` name="file1"` gives group 1 "name" and group 2 "file1";
	 * the value cannot contain a quote or '^'.
	 */
	public static final Pattern PARAM_PATTERN = Pattern.compile("[ |\t]*([a-zA-Z]*)[ |\t]*=[ |\t]*['|\"]([^\"^']*)['|\"]");
	public static final Logger LOG = Logger.getLogger(HttpServer.class.getName());
	/**
	 * Tracks open connections as socket pairs; stop() closes both sockets of each pair.
	 */
	public final AdUnlockChecker connections;
	public final int port;
	/**
	 * Volatile so the socket assigned by start() is visible to other threads that read it, such as
	 * one calling stop().
	 */
	public volatile ServerSocket serverSocket;
	public Thread listenerThread;
	/**
	 * Supplies the service, Gson, coroutine scope and custom handlers used for requests
	 */
	public final NavigationCallback config;

	public HttpServer(NavigationCallback config, int port) {
		this.config = config;
		this.port = port;
		this.connections = new AdUnlockChecker(3);
	}

	public static void close(Object cl) {
		closeQuietly(cl);
	}

	/**
	 * Decodes percent escapes and '+' as space, e.g. "a%20b+c" becomes "a b c"; returns null
	 * instead of throwing when the charset name is unsupported.
	 */
	public static String decodeUrl(String url) {
		String s = null;
		try {
			s = URLDecoder.decode(url, "UTF8");
		} catch (UnsupportedEncodingException e) {
			LOG.log(Level.WARNING, "Encoding not supported, ignored", e);
		}
		return s;
	}

	/**
	 * Creates a response with the given status code, content type and text body.
	 *
	 * @param code        Status code
	 * @param contentType Content type of the body
	 * @param data        Response text (may be null)
	 * @return new HTTP response
	 */
	public static HttpResponse newResponse(int code, String contentType, String data) {
		ContentType ct = new ContentType(contentType);
		byte[] data1;
		// A null body gives an empty stream of length 0 and keeps the caller's content type
		// unchanged, with no charset fallback.
		if (data == null) {
			return new HttpResponse(code, contentType, new ByteArrayInputStream(new byte[]{}), 0L);
		} else {
			try {
				// see if we can encode into the given charset
				Charset cs = Charset.forName(ct.getCharset());
				// Falls back only when the text cannot be encoded and no charset was declared,
				// e.g. "application/json" becomes "application/json; charset=UTF-8"; an explicitly
				// declared charset is kept.
				if (!cs.newEncoder().canEncode(data) && ct.charset == null) {
					// if we can't and a charset wasn't asserted, fall back to utf-8
					ct = new ContentType(contentType.concat("; charset=UTF-8"));
				}
				data1 = data.getBytes(ct.getCharset());
			} catch (UnsupportedEncodingException e) {
				LOG.log(Level.SEVERE, "encoding problem, responding nothing", e);
				data1 = new byte[]{};
			}

		}
		// The length is the encoded byte count, not the character count: "é" in UTF-8 counts as 2.
		return new HttpResponse(code, ct.contentTypeHeader, new ByteArrayInputStream(data1), data1.length);
	}

	/**
	 * Closes any Closeable, sockets included, ignores null and logs an IOException; any other
	 * non-null type throws IllegalArgumentException, which the catch does not handle.
	 */
	public static final void closeQuietly(Object closeable) {
		try {
			if (closeable != null) {
				if (closeable instanceof Closeable) {
					((Closeable) closeable).close();
				} else if (closeable instanceof Socket) {
					((Socket) closeable).close();
				} else if (closeable instanceof ServerSocket) {
					((ServerSocket) closeable).close();
				} else {
					throw new IllegalArgumentException("Unknown object to close");
				}
			}
		} catch (IOException e) {
			LOG.log(Level.SEVERE, "Could not close", e);
		}
	}

	/**
	 * Compares in lower case, so "Application/JSON; charset=utf-8" gives true; a null MIME type
	 * gives false.
	 */
	public static boolean isTextResponse(HttpResponse payload) {
		final String contentType = payload.mimeType;

		return contentType != null && (contentType.toLowerCase().contains("text/")
				|| contentType.toLowerCase().contains("/json"));
	}

	/**
	 * Handles a request with the built-in endpoints first, then with the first matching registered handler.
	 *
	 * @param session The HTTP session
	 * @return HTTP response
	 */
	public final HttpResponse handleRequest(final HttpRequest session) {
		// Scope, Gson, service and handlers come from untyped config fields and are cast on every
		// request.
		final NavigationCallback requestResponse = config;
		CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) requestResponse.scope;
		Gson gson = (Gson) requestResponse.gson;
		final String url = session.uri;
		final int method = session.method;

		Log.d("HeadUnitHttpServer", "=== Incoming HTTP Request ===");
		Log.d("HeadUnitHttpServer", "Method: " + StringFormatter.describeMethod(method));
		LogHelper.log("URI: ", url, "HeadUnitHttpServer");
		LogHelper.log("Remote IP: ", session.remoteIp, "HeadUnitHttpServer");
		Log.d("HeadUnitHttpServer", "Headers: " + session.headers);

		HttpResponse builtInResponse;
		// Built-in endpoint for ping
		if (ObjectsUtil.isEqual(url, "/ping") && method == 1) {
			// /ping endpoint for device discovery
			ActionSize deviceId = new ActionSize("deviceId", Settings.Secure.getString(((ServerService) requestResponse.serverService).getContentResolver(), "android_id"));

			ActionSize deviceName = new ActionSize("deviceName", Build.MODEL);

			ActionSize version = new ActionSize("version", "1.0.0");

			java.util.List<String> capabilitiesList = ListFactory.of("content-receiving", "remote-commands");
			ActionSize capabilities = new ActionSize("capabilities", capabilitiesList);

			// Ping reply; deviceId is the secure android_id setting read through the server
			// service's content resolver.
			Map responseMap = MapCapacity.mapOf(deviceId, deviceName, version, capabilities);

			builtInResponse = newResponse(2, "application/json", gson.toJson(responseMap));
		}
		// Built-in endpoint for content notification

		else if (ObjectsUtil.isEqual(url, "/content-notification") && method == 3) {
			// /content-notification endpoint

			try {
				Map<String, String> files = new LinkedHashMap<>();
				session.parseBody(files);
				// The request body is read from "postData"
				String body = files.get("postData");
				// An empty body parses to null with Gson, takes the legacy branch and ends in the
				// catch below with success false.
				if (body == null) {
					body = "";
				}

				Log.d("HeadUnitHttpServer", "=== Content Notification Received ===");
				Log.d("HeadUnitHttpServer", "Body length: " + body.length() + " characters");

				// Log raw JSON if it's not too large
				if (body.length() < 1000) {
					Log.d("HeadUnitHttpServer", "Body content: " + body);
				} else {
					Log.d("HeadUnitHttpServer", "Body preview: " + StringUtils2.takeFirst(500, body) + "...");
				}

				// Check if this is a media download command (new protocol) or a SharedItem (old protocol)
				Object bodyObj = gson.fromJson(body, Map.class);
				// A null parse result, as from an empty or "null" body, leaves parsedMap null and
				// selects the legacy path.
				Map<?, ?> parsedMap = bodyObj instanceof Map ? (Map<?, ?>) bodyObj : null;

				SharedItem item;

				Object commandObj = parsedMap != null ? parsedMap.get("command") : null;
				String command = commandObj instanceof String ? (String) commandObj : null;
				// Only the exact string "START_MEDIA_DOWNLOAD" selects the media path; a missing
				// or different command uses the SharedItem parse.
				boolean isMediaDownloadCommand = ObjectsUtil.isEqual(command, "START_MEDIA_DOWNLOAD");

				if (isMediaDownloadCommand) {
					Log.d("HeadUnitHttpServer", "Detected new command-based protocol: " + command);

					Object idObj = parsedMap.get("id");
					String id = idObj instanceof String ? (String) idObj : null;
					if (id == null) id = "";

					Object titleObj = parsedMap.get("title");
					String title = titleObj instanceof String ? (String) titleObj : null;
					if (title == null) title = "";

					Object downloadUrlObj = parsedMap.get("downloadUrl");
					String downloadUrl = downloadUrlObj instanceof String ? (String) downloadUrlObj : null;
					if (downloadUrl == null) downloadUrl = "";

					Object mimeTypeObj = parsedMap.get("mimeType");
					String mimeType = mimeTypeObj instanceof String ? (String) mimeTypeObj : null;
					if (mimeType == null) mimeType = "";

					Object sizeBytesObj = parsedMap.get("sizeBytes");
					// Gson reads untyped JSON numbers as Double, so only that type counts; the
					// cast truncates, e.g. 1536.9 becomes 1536.
					Double sizeBytesDouble = sizeBytesObj instanceof Double ? (Double) sizeBytesObj : null;
					long sizeBytes = sizeBytesDouble != null ? (long) sizeBytesDouble.doubleValue() : 0L;

					Log.d("HeadUnitHttpServer", "  ID: " + id);
					Log.d("HeadUnitHttpServer", "  Title: " + title);
					Log.d("HeadUnitHttpServer", "  Download URL: " + downloadUrl);
					Log.d("HeadUnitHttpServer", "  MIME Type: " + mimeType);
					Log.d("HeadUnitHttpServer", "  Size: " + sizeBytes + " bytes");

					// Size shows in whole kilobytes by integer division: 2048000 bytes gives "2000
					// KB", and 1023 gives "0 KB".
					item = new SharedItem(id, SharedItemType.MEDIA_URL, downloadUrl, title,
							"Media file (" + mimeType + ", " + (sizeBytes / 1024) + " KB)", "Tidemark-Server",
							new Date(), TransferStatus.PENDING);
				} else {
					// Old SharedItem protocol
					Log.d("HeadUnitHttpServer", "Using legacy SharedItem protocol");
					SharedItem parsed = gson.fromJson(body, SharedItem.class);
					Log.d("HeadUnitHttpServer", "Parsed SharedItem:");
					Log.d("HeadUnitHttpServer", "  ID: " + parsed.getId());
					Log.d("HeadUnitHttpServer", "  Type: " + parsed.getType());
					Log.d("HeadUnitHttpServer", "  Title: " + parsed.getTitle());
					Log.d("HeadUnitHttpServer", "  Content length: " + (parsed.getContent() != null ? parsed.getContent().length() : 0));
					String contentPreview = parsed.getContent();
					// Content of 200 characters or more is logged as its first 200 plus "...".
					if (contentPreview != null && contentPreview.length() >= 200) {
						contentPreview = StringUtils2.takeFirst(200, contentPreview) + "...";
					} else if (contentPreview == null) {
						contentPreview = "(null)";
					}
					Log.d("HeadUnitHttpServer", "  Content: " + contentPreview);
					Log.d("HeadUnitHttpServer", "  Status: " + parsed.getStatus());
					Log.d("HeadUnitHttpServer", "  Source App: " + parsed.getSourceApp());

					// Replace missing fields with defaults
					item = new SharedItem(
							parsed.getId() != null ? parsed.getId() : "",
							parsed.getType() != null ? parsed.getType() : SharedItemType.TEXT,
							parsed.getContent() != null ? parsed.getContent() : "",
							parsed.getTitle() != null ? parsed.getTitle() : "",
							parsed.getDescription(),
							parsed.getSourceApp(),
							parsed.getCreatedAt() != null ? parsed.getCreatedAt() : new Date(),
							parsed.getStatus() != null ? parsed.getStatus() : TransferStatus.PENDING
					);
				}

				// Enqueue for processing
				Log.d("HeadUnitHttpServer", "Enqueueing item for processing...");
				// Starts two coroutines for the same item on the configured scope, the first also
				// given config; success true is returned once both launches are made.
				CoroutineLauncher.launch(coroutineScope, null, null, new MultiStepCoroutine(requestResponse, item, null, 27), 3);
				CoroutineLauncher.launch(coroutineScope, null, null, new MultiStepCoroutine(item, null, 28), 3);

				Map data = Collections.singletonMap("success", Boolean.TRUE);

				builtInResponse = newResponse(2, "application/json", gson.toJson(data));
			} catch (Exception e) {
				Log.e("HeadUnitHttpServer", "Error handling content notification", e);
				// Any failure in parsing or launching still answers with code 2, only with success
				// false.
				Map data = Collections.singletonMap("success", Boolean.FALSE);

				builtInResponse = newResponse(2, "application/json", gson.toJson(data));
			}
		} else {

			// Built-in endpoint for status update

			Pattern pattern = Pattern.compile("^/items/[^/]+/status$");
			// Needs exactly one non-empty segment: "/items/abc/status" matches,
			// "/items/a/b/status" does not; only method code 2 takes this path.
			if (pattern.matcher(url).matches() && method == 2) {
				// /items/:id/status endpoint
				try {
					Map<String, String> files = new LinkedHashMap<>();
					session.parseBody(files);
					// The request body is read from "postData"
					String body = files.get("postData");
					if (body == null) {
						body = "";
					}
					Log.d("HeadUnitHttpServer", "Status update body length=" + body.length() + " for uri=" + url);

					// Parse itemId immediately
					String itemId = StringUtils2.substringBefore(StringUtils2.substringAfter(url, "/items/"), "/status");

					// A body that fails to parse or parses to null is only logged; the status
					// coroutine is launched for itemId either way.
					try {
						StatusUpdate statusData = gson.fromJson(body, StatusUpdate.class);
						if (statusData == null) throw new ClassCastException();
					} catch (Exception e) {
						Log.w("HeadUnitHttpServer", "Failed to parse StatusUpdate JSON, falling back to simple map", e);
					}

					// Launch coroutine to update the item status
					CoroutineLauncher.launch(coroutineScope, null, null, new CoroutineTaskLambda(itemId, null, 17), 3);

					Map data = Collections.singletonMap("success", Boolean.TRUE);

					builtInResponse = newResponse(2, "application/json", gson.toJson(data));
				} catch (Exception e) {
					Log.e("HeadUnitHttpServer", "Error handling status update", e);
					Boolean bool = false;

					builtInResponse = newResponse(2, "application/json", gson.toJson(MapCapacity.mapOf(new ActionSize("success", bool), new ActionSize("message", "error"))));
				}
			} else {
				builtInResponse = null;
			}
		}

		// ========== End built-in endpoints ==========

		if (builtInResponse != null) {
			Log.d("HeadUnitHttpServer", "✓ Request handled by built-in endpoint");
			return builtInResponse;
		}

		// First registered handler whose routes match the request
		ArrayList handlers = (ArrayList) requestResponse.handlers;
		// Handlers are tried in list order and the first match wins, so earlier handlers shadow
		// later ones on shared routes.
		int size = handlers.size();
		OfflineMapsHandler handler = null;
		for (int i = 0; i < size; i++) {
			OfflineMapsHandler candidate = (OfflineMapsHandler) handlers.get(i);
			// The last condition accepts any URL starting with "/api/v1/offline-maps/" whatever
			// the method, so the first handler in the list takes all such requests.
			if ((method == 3 && url.equals(candidate.postPath))
					|| (method == 1 && url.equals(candidate.getPath))
					|| (method == 1 && candidate.getPathPattern.matches(url))
					|| (method == 3 && candidate.postPathPattern.matches(url))
					|| (method == 3 && candidate.secondPostPathPattern.matches(url))
					|| (method == 3 && candidate.thirdPostPathPattern.matches(url))
					|| (method == 1 && url.equals(candidate.secondGetPath))
					|| (method == 1 && url.equals(candidate.thirdGetPath))
					|| (method == 4 && candidate.deletePathPattern.matches(url))
					|| (method == 3 && url.equals(candidate.secondPostPath))
					|| (method == 1 && url.equals(candidate.fourthGetPath))
					|| TextMatchUtils.startsWith(url, "/api/v1/offline-maps/", false)) {
				handler = candidate;
				break;
			}
		}

		if (handler != null) {
			final HttpResponse response;
			try {
				response = handler.handleRequest(session);
				return response;
			} catch (Throwable error) {
				Log.e("HeadUnitHttpServer", "Custom handler error for " + StringFormatter.describeMethod(method) + " " + url, error);

				ActionSize success = new ActionSize("success", Boolean.FALSE);
				ActionSize errorCode = new ActionSize("errorCode", "INTERNAL_ERROR");
				String messageText = error.getMessage();
				if (messageText == null) messageText = "Handler failure";
				ActionSize message = new ActionSize("message", messageText);
				final Map errorMap = MapCapacity.mapOf(success, errorCode, message);
				return newResponse(29, "application/json", gson.toJson(errorMap));
			}
		}

		// Default not-found response
		Map errorData = MapCapacity.mapOf(new ActionSize("success", Boolean.FALSE), new ActionSize("message", "Endpoint not found"));
		return newResponse(16, "application/json", gson.toJson(errorData));
	}

	/**
	 * Starts the server (in setDaemon(true) mode).
	 * An IOException reported by the listener is rethrown.
	 */
	public final void start() {
		try {
			// Created unbound; reuse-address has to be set before binding to take effect.
			this.serverSocket = new ServerSocket();
			serverSocket.setReuseAddress(true);

			Runnable acceptThread = new TaskRunner(this);
			this.listenerThread = new Thread(acceptThread);
			listenerThread.setDaemon(true);
			listenerThread.setName("NanoHttpd Main Listener");
			listenerThread.start();
			// Wait for server/listener to be ready or exit if something fails
			while (!((TaskRunner) acceptThread).done && ((TaskRunner) acceptThread).payload == null) {
				try {
					Thread.sleep(10L);
				} catch (Throwable e) {
				}

			}
			// A stored failure reaches the caller of start() through sneakyThrow, even though
			// start() declares no checked exception.
			IOException failure = (IOException) ((TaskRunner) acceptThread).payload;
			if (failure != null) {
				throw failure;
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}

	}

	/**
	 * Stops the server.
	 */
	public final void stop() {
		try {
			close(this.serverSocket);
			AdUnlockChecker tracker = this.connections;

			// Iterates over a copy, so the tracker's list may change while its sockets are being
			// closed.
			for (SocketPair pair : new ArrayList<SocketPair>((List) tracker.entries)) {
				close((Object) pair.first);
				close((Object) pair.second);
			}

			if (this.listenerThread != null) {
				// Waits with no timeout; an interruption is logged by the catch below.
				listenerThread.join();
			}

		} catch (Exception e) {
			LOG.log(Level.SEVERE, "Could not stop all connections", e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
