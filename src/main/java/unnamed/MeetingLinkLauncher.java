/*
 * Function object whose caseId selects what to do with the stored text. Case 0 opens the text as a
 * link from a Context, preferring an installed app mapped to the link's host and falling back to a
 * plain view intent. It returns an hc6 that wraps either vo7.a or a dc6 carrying the error. Cases
 * 1 to 3 and the default pass the text to a builder, and cases 4 to 7 combine it with an id
 * through qi3.a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.ai.type.Content;

import java.util.Iterator;
import java.util.Map;

public final class MeetingLinkLauncher implements ym2 {
    public final int caseId;
    public final String text;

    public MeetingLinkLauncher(String str, int i) {
        this.caseId = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        vo7 unit = vo7.a;
        String value = this.text;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                context.getClass();
                Object outcome = unit;
                Uri parse;
                try {
                    // A parse failure returns at once, wrapped the same way as a launch failure.
                    parse = Uri.parse(value);
                    parse.getClass();
                } catch (Exception e) {
                    return new hc6(new dc6(e));
                }
                String host = parse.getHost();
                // A link without a host uses an empty host for the table lookup.
                if (host == null) {
                    host = "";
                }
                String packageName = null;
                // Takes the first entry, in the map's iteration order, whose key passes z57.y
                // against the host with true as the third argument. With no match, no package is
                // chosen.
                Iterator it = MeetingApps.packagesByHost.entrySet().iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    } else {
                        match = it.next();
                        if (z57.y(host, (String) ((Map.Entry) match).getKey(), true)) {
                            break;
                        }
                    }
                }
                Map.Entry entry = (Map.Entry) match;
                if (entry != null) {
                    String candidate = (String) entry.getValue();
                    if (candidate != null) {
                        try {
                            // getPackageInfo throws when the package is not installed, which
                            // leaves packageName null.
                            context.getPackageManager().getPackageInfo(candidate, 0);
                            packageName = candidate;
                        } catch (PackageManager.NameNotFoundException unused) {
                            // App not installed on this device; open the link without a target package
                        }
                    }
                }
                // On any launch error the same link is retried once, with a new intent that has no
                // target package. Only if that also fails is the error logged and returned.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(268435456);
                    if (packageName != null) {
                        intent.setPackage(packageName);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW", parse);
                        fallbackIntent.addFlags(268435456);
                        context.startActivity(fallbackIntent);
                    } catch (Exception retryError) {
                        Log.e("CalendarActionResolver", "Failed to launch meeting url", retryError);
                        outcome = new dc6(retryError);
                    }
                }
                return new hc6(outcome);
            case 1:
                ((Content.Builder) obj).addText(value);
                return unit;
            // Cases 2 and 3 run the same steps; the default case leaves out the wl6.a call.
            case 2:
                ((yl6) obj).b(vl6.a, du0.p(value));
                wl6.a((yl6) obj, 5);
                return unit;
            case 3:
                ((yl6) obj).b(vl6.a, du0.p(value));
                wl6.a((yl6) obj, 5);
                return unit;
            case 4:
                DeviceConnectionInfo connectionInfo = (DeviceConnectionInfo) obj;
                connectionInfo.getClass();
                // Cases 4 to 7 take the id from either a DeviceConnectionInfo or a RequestParams
                // and pass it with the text to qi3.a.
                return qi3.a(connectionInfo.id, value);
            case 5:
                RequestParams requestParams = (RequestParams) obj;
                requestParams.getClass();
                return qi3.a(requestParams.id, value);
            case 6:
                DeviceConnectionInfo connection = (DeviceConnectionInfo) obj;
                connection.getClass();
                return qi3.a(connection.id, value);
            case 7:
                RequestParams params = (RequestParams) obj;
                params.getClass();
                return qi3.a(params.id, value);
            default:
                ((yl6) obj).b(vl6.a, du0.p(value));
                return unit;
        }
    }
}
