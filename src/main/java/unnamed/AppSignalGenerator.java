/*
 * Gathers app details into a JSON object once and can pass them to web content in a WebView. The
 * first initialize call records the package version and name, the configured keys also present in
 * allowedKeys, and the generator's value, then replaces each value with Base64 text. When a flag
 * and document-start script support allow it, the signals are formatted into a script that runs on
 * every origin. getSignals initializes without a WebView if needed, so calling it first means a
 * later initialize(webView) injects nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignalGenerator {
	public final Context context;
	public final ArrayList allowedKeys;
	public final JSONObject signals;
	public final gu7 generator;
	public final AtomicBoolean initialized;
	public final ApplicationInfo applicationInfo;

	public AppSignalGenerator(Context context, ArrayList allowedKeys, gu7 generator) {
		this.signals = new JSONObject();
		this.initialized = new AtomicBoolean(false);
		this.context = context;
		this.applicationInfo = context.getApplicationInfo();
		this.allowedKeys = allowedKeys;
		this.generator = generator;
	}

	public final void initialize(WebView webView) {
		// getAndSet lets only the first caller run this body, even under a race; every later call
		// returns at once.
		if (!this.initialized.getAndSet(true)) {
			PackageInfo packageInfo = null;

			if (this.applicationInfo != null) {
				try {
					// lets the catch below compile when the lookup declares no checked exception
					if (false) {
						throw (PackageManager.NameNotFoundException) null;
					}
					packageInfo = v48.a(this.context).b(0, this.applicationInfo.packageName);
				} catch (PackageManager.NameNotFoundException ignored) {}
			}

			JSONObject signals = this.signals;

			try {
				if (packageInfo != null) {
					signals.put("", packageInfo.versionCode);
					signals.put("", packageInfo.versionName);
				}

				if (this.applicationInfo != null) {
					signals.put("", this.applicationInfo.packageName);
				}

				ArrayList list0 = this.allowedKeys;
				// The configured string is split on commas with limit -1, so trailing empty
				// entries are kept; only entries also in allowedKeys survive, in config order,
				// e.g. "a,b,c" with allowedKeys [b, d] gives [b].
				List list = Arrays.asList(((String) hj9.e.c.a(op9.ab)).split(",", -1));
				ArrayList list2 = new ArrayList();

				Iterator iterator0 = list.iterator();
				while (iterator0.hasNext()) {
					Object obj = iterator0.next();
					if (list0.contains(obj)) {
						list2.add(obj);
					}
				}

				signals.put("", list2);
				signals.put("", this.generator.a);

				Iterator iterator = signals.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					Object value = signals.get(key);

					if (value != null) {
						// Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
						signals.put(key, Base64.encodeToString(value.toString().getBytes(), 2));
					}
				}

			} catch (JSONException e) {
				// A JSON failure is logged, keeping whatever was put so far, and the script step
				// below still runs.
				qud.C.h.f("PawAppSignalGenerator.initialize", e);
			}

			if ((Boolean) cs9.b.R()) {
				if (!smd.d("DOCUMENT_START_SCRIPT")) {
					return;
				}

				if (webView != null) {
					String s = String.format(Locale.getDefault(), (String) hj9.e.c.a(op9.Za), this.getSignals());
					int setClassValue = k7c.c;
					// The single rule "*" matches every origin.
					z6c s1 = new l7c("*");
					int compatValue = oz7.a;
					if (!rz7.e.b()) {
						throw rz7.a();
					}
					si8 provider = oz7.b(webView);
					String[] origins = (String[]) s1.toArray(new String[0]);
					ScriptHandlerBoundaryInterface handler = (ScriptHandlerBoundaryInterface) fb0.a(ScriptHandlerBoundaryInterface.class,
							((WebViewProviderBoundaryInterface) provider.b).addDocumentStartJavaScript(s, origins));
					return;
				}
			}

		}

	}

	public final JSONObject getSignals() {

		if (!this.initialized.get()) {
			this.initialize(null);
		}

		return this.signals;
	}
}
