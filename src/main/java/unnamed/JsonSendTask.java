/*
 * Deferred task that sends ad settings as JSON. run serializes the settings' JSON object and
 * passes it to the global sender together with the context, the slot's id and the overlay value.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonSendTask implements AdLoadListener {
    public final int kind;
    public final Context context;
    public final AdSlotHandle request;
    public final AdSettings adSettings;
    public final OverlayConfig settings;

    public JsonSendTask(
            Context context,
            AdSlotHandle request,
            AdSettings adSettings,
            OverlayConfig settings,
            int i
    ) {
        // kind picks the branch that run takes.
        kind = i;
        this.context = context;
        this.request = request;
        this.adSettings = adSettings;
        this.settings = settings;
    }

    @Override
    public final void run() {
        int index = kind;
        Context lContext = context;
        AdSlotHandle lRequest = request;
        AdSettings lAdSettings = adSettings;
        OverlayConfig lSettings = settings;
        switch (index) {
            case 0: {
                // The json field is read when run executes, not when the task is built, so the
                // data sent is whatever adSettings holds at that moment.
                JSONObject object = lAdSettings.json;
                AdsGlobals.instance.sender.send(lContext, lRequest.id, object.toString(), lSettings.value);
                return;
            }
            default: {
                JSONObject object = lAdSettings.json;
                AdsGlobals.instance.sender.send(lContext, lRequest.id, object.toString(), lSettings.value);
                return;
            }
        }
    }
}
