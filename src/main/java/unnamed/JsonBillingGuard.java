/*
 * Groups static helpers for four jobs. The first converts between org.json values and plain
 * HashMap/ArrayList trees; jsonToMap and unwrapJsonValue recurse into each other for parsing, and
 * toJsonString and writeJsonValue do the same for writing. The second flags ProxyBillingActivity
 * launches that carry no PendingIntent. The third is a composable gauge that draws an animated
 * ring with a value label and a unit label. The fourth starts an ad-debug-logging update when a
 * flag and the developer-settings value allow it. The class itself holds only the volatile
 * proxyBlocked flag.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.provider.Settings;
import android.util.Log;

import com.dradabex.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonBillingGuard {

    /**
     * Parses a JSON object string into nested maps and lists. Malformed input surfaces as an
     * IOException wrapping the JSONException.
     */
    public static HashMap parseJsonObject(String jsonString) throws IOException {
        try {
            JSONObject json = new JSONObject(jsonString);
            return jsonToMap(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static String toJsonString(Object obj) throws IOException {
        // Scalars are written directly: null becomes the literal null, strings are quoted and
        // escaped, and numbers go through numberToString, which throws for NaN or infinite values.
        if (obj == null) {
            return "null";
        } else if (obj instanceof String) {
            return JSONObject.quote((String) obj);
        } else if (obj instanceof Number) {
            try {
                return JSONObject.numberToString((Number) obj);
            } catch (JSONException e) {
                throw new IOException("Could not serialize number", e);
            }
        } else if (obj instanceof Boolean) {
            return (Boolean) obj ? "true" : "false";
        }
        // Anything else goes through a JSONStringer, which tracks the nesting of objects and
        // arrays.
        try {
            JSONStringer json = new JSONStringer();
            writeJsonValue(obj, json);
            return json.toString();
        } catch (JSONException e) {
            throw new IOException("Failed to serialize JSON", e);
        }
    }

    public static void writeJsonValue(Object obj, JSONStringer json) throws JSONException {
        // Recurses into map values and collection elements. Any other value, including a nested
        // null, is handed to JSONStringer.value.
        if (obj instanceof Map) {
            json.object();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) obj).entrySet()) {
                json.key(entry.getKey());
                writeJsonValue(entry.getValue(), json);
            }
            json.endObject();
        } else if (obj instanceof Collection) {
            json.array();
            for (Object element : (Collection<?>) obj) {
                writeJsonValue(element, json);
            }
            json.endArray();
        } else {
            json.value(obj);
        }
    }

    public static HashMap jsonToMap(JSONObject json) throws JSONException {
        // Sized to the key count. Each value is unwrapped recursively, so nested objects also
        // become HashMaps.
        HashMap map = new HashMap(json.length());
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrapJsonValue(json.get(key)));
        }
        return map;
    }

    public static Object unwrapJsonValue(Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            return jsonToMap((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            ArrayList list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrapJsonValue(array.get(i)));
            }
            return list;
        } else {
            // JSONObject.NULL becomes Java null. Strings, numbers and booleans pass through as
            // org.json returned them.
            return obj.equals(JSONObject.NULL) ? null : obj;
        }
    }


    /**
     * Set when a launch is blocked and never reset in this class; volatile so other threads see
     * the change.
     */
    public static volatile boolean proxyBlocked = false;

    /**
     * Returns true and records the block when a ProxyBillingActivity launch
     * carries no PendingIntent in its extras.
     */
    public static boolean isProxyLaunchBlocked(Intent intent) {
        // Only an exact ProxyBillingActivity component is inspected. A null component or any other
        // class passes.
        ComponentName component = intent.getComponent();
        String className = (component != null) ? component.getClassName() : null;
        if (!qi3.a(className, "com.android.billingclient.api.ProxyBillingActivity")) {
            return false;
        }
        BaseBundle extras = intent.getExtras();
        // Any PendingIntent among the extras allows the launch, and a failure while reading the
        // extras also allows it, with a logged warning. Missing extras count as blocked.
        if (extras != null) {
            try {
                for (String key : extras.keySet()) {
                    if (extras.get(key) instanceof PendingIntent) {
                        return false;
                    }
                }
            } catch (Exception e) {
                Log.w("BillingProxyGuard", "Unable to inspect billing proxy extras", e);
                return false;
            }
        }
        Log.e("BillingProxyGuard", "Blocked ProxyBillingActivity launch: no PendingIntent supplied by Play");
        proxyBlocked = true;
        return true;
    }

    public static final void drawObd2Gauge(
            float value,
            float maxValue,
            long ringColor,
            String valueLabel,
            String unitLabel,
            hq4 modifier,
            b01 composer,
            int i,
            int i2) {
        // The getClass() calls make null labels throw immediately.
        valueLabel.getClass();
        unitLabel.getClass();
        sr2 composerImpl = (sr2) composer;
        composerImpl.Z(-74949960);
        // Builds the change mask: each parameter sets one of a pair of bits depending on whether
        // the composer reports it changed. The modifier is compared only when bit 32 of i2 does
        // not mark it as defaulted and i does not already carry its bits.
        int changed = i
                | (composerImpl.c(value) ? 4 : 2)
                | (composerImpl.e(ringColor) ? 256 : 128)
                | (composerImpl.f(valueLabel) ? 2048 : 1024)
                | (composerImpl.f(unitLabel) ? 16384 : 8192);
        hq4 currentModifier = modifier;
        if ((i2 & 32) != 0) {
            changed |= 196608;
        } else if ((i & 196608) == 0) {
            changed |= composerImpl.f(currentModifier) ? 131072 : 65536;
        }
        // The body runs only when N accepts the mask test (74899 & changed) != 74898; otherwise
        // Q() is called.
        if (composerImpl.N(changed & 1, (74899 & changed) != 74898)) {
            currentModifier = ((i2 & 32) != 0) ? eq4.a : currentModifier;
            long accentColor = iu0.b(0.25f, ComposeHelper.resolveColorAttribute(composerImpl, R.attr.color_hover));
            float gaugeSizeDp = ru2.a(composerImpl, R.dimen.gauge_max_size);
            float strokeWidth = ru2.a(composerImpl, R.dimen.gauge_main_stroke);
            // Ring fraction is value / maxValue clamped to 0..1, or 0 when maxValue is not
            // positive. For example, 45 of 60 gives 0.75 and 90 of 60 gives 1.
            float progress = maxValue <= 0.0f ? 0.0f : ip6.f(value / maxValue, 0.0f, 1.0f);
            // Progress and colour animate toward their targets with the same 600 duration spec.
            x27 progressAnim = fj.a(progress, lq6.n(600, null, 6), "obd2RingFraction", composerImpl, 3120, 20);
            x27 colorAnim = fw6.a(ringColor, lq6.n(600, null, 6), "obd2RingColor", composerImpl, (changed >> 6) & 14 | 432);
            // The text scale state is reset whenever the value text length changes.
            boolean lengthChanged = composerImpl.d(valueLabel.length());
            Object K = composerImpl.K();
            if (lengthChanged || K == a01.a) {
                K = new xh5(1.0f);
                composerImpl.i0(K);
            }
            xh5 textScale = (xh5) K;

            // The box is gaugeSizeDp square, followed by the caller's modifier and ww6.c.
            hq4 sized = ww6.e(eq4.a, gaugeSizeDp, gaugeSizeDp).a(currentModifier);
            hq4 gaugeBox = sized.a(ww6.c);
            de4 boxPolicy = nb0.d(ss2.f, false);
            long boxKey = composerImpl.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            ul5 locals = composerImpl.l();
            hq4 materialized = xjd.e(composerImpl, gaugeBox);
            vz0.l.getClass();
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(es3.w0);
            } else {
                composerImpl.l0();
            }
            rb4.i(composerImpl, w5a.x, boxPolicy);
            rb4.i(composerImpl, w5a.i, locals);
            rb4.i(composerImpl, w5a.y, Integer.valueOf(boxHash));
            rb4.h(composerImpl);
            rb4.i(composerImpl, w5a.f, materialized);
            hq4 canvasModifier = bad.g(ww6.c, 8.0f);
            boolean dirty = false;
            dirty = composerImpl.c(strokeWidth) | composerImpl.e(accentColor) | dirty;
            dirty |= composerImpl.f(colorAnim);
            dirty |= composerImpl.f(progressAnim);
            Object K2 = composerImpl.K();
            // The drawer is rebuilt when the stroke width, the accent colour or either animation
            // state changes; otherwise the remembered one is reused.
            if (dirty || K2 == a01.a) {
                K2 = new GaugeDrawer(
                                strokeWidth,
                                accentColor,
                                colorAnim,
                                progressAnim,
                                0);
                composerImpl.i0(K2);
            }
            hdd.a(canvasModifier, (ym2) K2, composerImpl, 6);

            c80 horizontalAlignment = ss2.R;
            hq4 labelsModifier = bad.i(eq4.a, 28.0f, 0.0f, 2);
            gv0 columnPolicy = ev0.a(su2.b, horizontalAlignment, composerImpl, 48);
            long columnKey = composerImpl.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            ul5 locals2 = composerImpl.l();
            hq4 materialized2 = xjd.e(composerImpl, labelsModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(es3.w0);
            } else {
                composerImpl.l0();
            }
            rb4.i(composerImpl, w5a.x, columnPolicy);
            rb4.i(composerImpl, w5a.i, locals2);
            vr5.v(columnHash, composerImpl, w5a.y, composerImpl);
            rb4.i(composerImpl, w5a.f, materialized2);
            me7 displayStyle = ((jn7) composerImpl.j(kn7.a)).c;
            long baseFontSize = ((jn7) composerImpl.j(kn7.a)).c.a.b;
            float scale = textScale.h();
            edd.b(baseFontSize);
            // The value label's font size is the theme size times textScale, keeping the bits
            // selected by the mask. For example, 40 at scale 0.8 gives 32.
            long scaledFontSize = edd.f(oe7.c(baseFontSize) * scale, 0xff00000000L & baseFontSize);
            long emphasisColor = ComposeHelper.resolveColorAttribute(composerImpl, R.attr.color_emphasis);
            kc7 textAlign = new kc7(3);
            boolean scaleChanged = composerImpl.f(textScale);
            Object K3 = composerImpl.K();
            // The layout callback is handed the textScale state and is rebuilt whenever that state
            // object changes.
            if (scaleChanged || K3 == a01.a) {
                K3 = new TextLayoutCallback(textScale, 1);
                composerImpl.i0(K3);
            }
            qd7.b(
                    valueLabel,
                    null,
                    emphasisColor,
                    scaledFontSize,
                    null, 0L, textAlign, 0L, 2, false, 1, 0, (ym2) K3,
                    displayStyle, composerImpl, (changed >> 9) & 14, 28032, 35818);
            me7 bodyStyle = ((jn7) composerImpl.j(kn7.a)).l;
            qd7.b(
                    unitLabel,
                    null,
                    ComposeHelper.resolveColorAttribute(composerImpl, R.attr.color_low_emphasis),
                    0L,
                    null, 0L, new kc7(3), 0L, 0, false, 2,
                    0, null, bodyStyle,
                    composerImpl, (changed >> 12) & 14, 24576, 113658);
            // The two p(true) calls close the column and then the box, in the reverse order of
            // opening.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        m46 r = composerImpl.r();
        if (r == null) {
            return;
        }
        // The restart block captures every argument, including the modifier after the default
        // substitution, so the gauge can rerun with the same inputs.
        r.d = new GaugeRecomposeBlock(value, maxValue, ringColor, valueLabel, unitLabel, currentModifier, i, i2);
    }

    public static void updateAdDebugLogging(Context context) {
        Object lock = z8d.b;
        // Returns at once unless the pr9.a flag reads true.
        if (!((Boolean) pr9.a.R()).booleanValue()) {
            return;
        }
        int devSettingsEnabled = 0;
        try {
            // Reads the developer-options global setting; on error it logs and keeps 0, which
            // skips the update.
            devSettingsEnabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception e) {
            dd3.u("Fail to determine debug setting.", e);
        }
        if (devSettingsEnabled != 0) {
            boolean alreadyEnabled;
            // z8d.c is read under the z8d.b lock. The update starts only when that flag is not yet
            // set, and its future goes to a8d.h with a label.
            synchronized (z8d.b) {
                alreadyEnabled = z8d.c;
            }
            if (!alreadyEnabled) {
                ListenableFuture fut = new zba(context).Q();
                dd3.s("Updating ad debug logging enablement.");
                a8d.h(fut, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }
}
