/*
 * Holds one mutable text plus an integer kind, and serves several unrelated roles: named constants
 * whose toString returns their text, static helpers that add request headers and build report
 * parameters from SettingsRequestData, and instance methods that parse responses or emit the text.
 * The text is the shared state. parseError overwrites it, while parseSettingsResponse, logError,
 * writeJson and toString read it. The kind only changes toString.
 */
package unnamed;

import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a parsed API message containing an optional error description.
 * <p>
 * Provides utility constants for message format prefixes (such as TINK or CRUNCHY) and key types,
 * and implements parsing and serialization behavior used in API response processing.
 */
public final class ApiMessage implements TokenParser, LifecycleListener, ConfigProvider {
    /**
     * Kinds 0 to 3 group these constants. The text is repeated across groups, as with TINK here
     * and at kind 3. equals is not overridden, so those remain different objects.
     */
    public static final ApiMessage TINK_PREFIX = new ApiMessage("TINK", 0);
    public static final ApiMessage CRUNCHY_PREFIX = new ApiMessage("CRUNCHY", 0);
    public static final ApiMessage NO_PREFIX_KEY = new ApiMessage("NO_PREFIX", 0);
    public static final ApiMessage UNKNOWN_KEY_MATERIAL = new ApiMessage("UNKNOWN_KEYMATERIAL", 1);
    public static final ApiMessage SYMMETRIC_KEY = new ApiMessage("SYMMETRIC", 1);
    public static final ApiMessage ASYMMETRIC_PRIVATE_KEY = new ApiMessage("ASYMMETRIC_PRIVATE", 1);
    public static final ApiMessage ASYMMETRIC_PUBLIC_KEY = new ApiMessage("ASYMMETRIC_PUBLIC", 1);
    public static final ApiMessage REMOTE_KEY = new ApiMessage("REMOTE", 1);
    public static final ApiMessage ASSUME_AES_GCM_MODE = new ApiMessage("ASSUME_AES_GCM", 2);
    public static final ApiMessage ASSUME_XCHACHA20POLY1305_MODE = new ApiMessage("ASSUME_XCHACHA20POLY1305", 2);
    public static final ApiMessage ASSUME_CHACHA20POLY1305_MODE = new ApiMessage("ASSUME_CHACHA20POLY1305", 2);
    public static final ApiMessage ASSUME_AES_CTR_HMAC_MODE = new ApiMessage("ASSUME_AES_CTR_HMAC", 2);
    public static final ApiMessage ASSUME_AES_EAX_MODE = new ApiMessage("ASSUME_AES_EAX", 2);
    public static final ApiMessage ASSUME_AES_GCM_SIV_MODE = new ApiMessage("ASSUME_AES_GCM_SIV", 2);
    public static final ApiMessage TINK_PREFIX_ALT = new ApiMessage("TINK", 3);
    public static final ApiMessage CRUNCHY_PREFIX_ALT = new ApiMessage("CRUNCHY", 3);
    public static final ApiMessage NO_PREFIX_KEY_ALT = new ApiMessage("NO_PREFIX", 3);
    /**
     * Values 0 to 3 make toString return text. Any other value, such as 4 or 5 from the other
     * constructors, falls back to Object.toString.
     */
    public final int kind;
    /**
     * Not final: parseError replaces it with the parsed error message.
     */
    public String text;

    public ApiMessage(String errorDescription, AppServices appServices) {
        // Kind 4 marks an error-description message, which writeJson emits under params.
        kind = 4;
        this.text = errorDescription;
    }

    public ApiMessage() {
        // Kind 5 leaves text null, so writeJson writes an empty params object.
        this.kind = 5;
    }

    public ApiMessage(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /*
     * Add standard Crashlytics headers
     */
    public static void addCrashlyticsHeaders(HttpRequest request, SettingsRequestData appData) {
        // The casts assume these SettingsRequestData fields hold Strings; any other type throws
        // ClassCastException.
        String apiKey = (String) appData.googleAppId;
        if (apiKey != null) {
            request.header("X-CRASHLYTICS-GOOGLE-APP-ID", apiKey);
        }
        // These three headers are sent on every call, whatever appData holds.
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.1.1");
        request.header("Accept", "application/json");
        request.header("X-CRASHLYTICS-DEVICE-MODEL", (String) appData.deviceModel);
        String osVersion = (String) appData.osBuildVersion;
        if (osVersion != null) {
            request.header("X-CRASHLYTICS-OS-BUILD-VERSION", osVersion);
        }
        String osRelease = (String) appData.osDisplayVersion;
        if (osRelease != null) {
            request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osRelease);
        }
        // The installation id is fetched from the provider on each call. The header is added only
        // when the id is non-null.
        String installId = ((InstallIdProvider) appData.installIdProvider).getInstallIds().installationId;
        if (installId != null) {
            request.header("X-CRASHLYTICS-INSTALLATION-ID", installId);
        }
    }

    /*
     * Build the report HTTP parameters
     */
    public static HashMap buildReportParams(SettingsRequestData appData) {
        HashMap reportData = new HashMap();
        reportData.put("build_version", (String) appData.buildVersion);
        reportData.put("display_version", (String) appData.displayVersion);
        // The int source becomes its decimal string, for example 3 becomes "3".
        reportData.put("source", Integer.toString(appData.source));
        String instance = (String) appData.instanceId;
        // TextUtils.isEmpty treats both null and "" as empty, so the instance key appears only
        // with real content.
        if (!TextUtils.isEmpty(instance)) {
            reportData.put("instance", instance);
        }

        return reportData;
    }

    /*
     * Parse the response from a settings request, returns null if the
     * response failed.
     */
    public JSONObject parseSettingsResponse(HttpResponse response) {
        // The text serves as the request identifier in every log line below.
        String responseId = this.text;
        ModeConstant logger = ModeConstant.MODE_7;
        int code = response.code;
        StringBuilder codeMessage = new StringBuilder();
        codeMessage.append("Settings response code was: ");
        codeMessage.append(code);
        logger.logVerbose(codeMessage.toString());
        // Only 200 to 203 continue. For example, 404 fails both checks, logs the failure and
        // returns null.
        if (code != 200 && code != 201 && code != 202) {
            if (code != 203) {
                boolean isLoggable;
                String message = LogHelper.join("Settings request failed; (status: ", ") from ", code, responseId);
                // Level 6 is Android's ERROR priority. The log is skipped when the logger reports
                // that level as not loggable.
                isLoggable = logger.isLoggable(6);
                if (isLoggable) {
                    Log.e("FirebaseCrashlytics", message, null);
                }

                return null;
            }
        }

        String body = response.body;

        JSONObject settingsJson;
        // Catching Exception means any failure to build the JSONObject, including a null body,
        // logs the body and returns null instead of throwing.
        try {
            settingsJson = new JSONObject(body);
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Failed to parse settings JSON from ");
            errorMessage.append(responseId);
            logger.logError(errorMessage.toString(), e);
            logger.logError("Settings response " + body, null);
            return null;
        }

        return settingsJson;
    }

    @Override
    public void logError(Throwable throwable) {
        // The current text, possibly set by parseError, is reported together with the throwable.
        String text = this.text;
        AdsGlobals.instance.errorReporter.report(text, throwable);
    }


    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        Object params = JsonParams.defaultValue;
        // Calling name first requires the writer to be inside an open object. For example, text
        // "bad key" yields "params":{"error_description":"bad key"}.
        writer.name("params").beginObject();
        String description = text;
        if (description != null) {
            writer.name("error_description").value(description);
        }

        writer.endObject();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                return this.text;

            }
            case 1: {
                return this.text;

            }
            case 2: {
                return this.text;

            }
            case 3: {
                return this.text;

            }
            // Kinds 4 and 5 reach this branch and print the default class-name-and-hash form.
            default: {
                return super.toString();

            }
        }
    }

    @Override
    public TokenParser parseError(String response) throws ResponseParseException {
        try {
            // The error value is read as a string and parsed again. For example,
            // {"error":"{\"code\":401,\"message\":\"denied\"}"} sets text to "denied".
            JSONObject errorObj = new JSONObject(response);

            JSONObject contentObj = new JSONObject(errorObj.getString("error"));
            // The result is discarded, but a missing or non-integer code still throws
            // JSONException and fails the parse.
            contentObj.getInt("code");
            String message = contentObj.getString("message");
            // Parsing changes this object and returns it, rather than creating a new parser.
            this.text = message;
            return this;
        } catch (JSONException | NullPointerException e) {
            Throwable cause = e;
            Log.e("wa", "Failed to parse error for string [" + response + "] with exception: " + cause.getMessage());
            throw new ResponseParseException(StringFormatter.join("Failed to parse error for string [", response, "]"), cause);
        }
    }

    @Override
    public void onResponse(Object response) {
    }
}
