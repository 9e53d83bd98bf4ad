/*
 * Composable content that finds the hosting MainActivity and keeps car-display preferences plus
 * three state objects: a show-logo flag, an image and a description. It renders them through
 * ContractInput with WeatherCardContent as the body. A launched task and a handler for the
 * car-update broadcast receive the same state objects. updateCarDisplay fills the image and
 * description from the flag, using either a stored Base64 logo with description 1 or a photo with
 * description 2.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dradabex.ui.activity.MainActivity;

public final class CarDisplayComposable extends BaseFragment2 {
    /**
     * mapStateFlow must hold a non-null Boolean, mapStateFlow2 receives a Bitmap or null, and
     * mapStateFlow3 receives the description.
     */
    public static final void updateCarDisplay(CarDisplayPrefs carDisplayPrefs, MapStateFlow mapStateFlow, MapStateFlow mapStateFlow2, MapStateFlow mapStateFlow3, MainActivity mainActivity) {
        if (((Boolean) mapStateFlow.getValue()).booleanValue()) {
            Bitmap bitmap = null;
            SharedPreferences preferences = null;
            // A provider that throws is treated like one that returns null, and both cases use
            // DefaultPreferences.FALLBACK.
            try {
                preferences = PreferencesProvider.get(mainActivity);
            } catch (Exception unused) {
            }
            if (preferences == null) {
                preferences = DefaultPreferences.FALLBACK;
            }
            String string2 = preferences.getString("pref_user_car_display_logo", null);
            if (string2 != null) {
                // An empty stored string is treated like an absent one, which leaves the image
                // null.
                if (string2.length() == 0) {
                    string2 = null;
                }
                if (string2 != null) {
                    // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
                    // IllegalArgumentException, while bytes that are not an image make
                    // decodeByteArray return null.
                    byte[] bytes = Base64.decode(string2, 0);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            }
            // Set even when no logo is stored, so a null replaces any earlier image.
            mapStateFlow2.setValue(bitmap);
            mapStateFlow3.setValue(carDisplayPrefs.getDisplayDesc1());
            return;
        }
        // With the flag off, the car display photo is preferred and the model bitmap is the
        // fallback; either may still be null.
        Bitmap photo = LayoutProvider2.loadCarDisplayPhoto(mainActivity);
        if (photo == null) {
            photo = LayoutProvider2.loadModelBitmap(mainActivity);
        }
        mapStateFlow2.setValue(photo);
        mapStateFlow3.setValue(carDisplayPrefs.getDisplayDesc2());
    }

    @Override // unnamed.BaseFragment2
    public final void content(b01 composeNode, int i) {
        sr2 f = (sr2) composeNode;
        f.Z(1819518933);
        int i1 = i & 1;
        if (f.N(i1, i1 != 0)) {
            // walk the context wrappers up to the hosting activity
            Object obj = (Context) f.j(AndroidLocals.context);
            Object found;
            while (true) {
                // The MainActivity test sits inside the wrapper branch because activities are
                // ContextWrappers. A context that is not a wrapper ends the walk with null.
                if (obj instanceof ContextWrapper) {
                    if (obj instanceof MainActivity) {
                        found = obj;
                        break;
                    }
                    obj = ((ContextWrapper) obj).getBaseContext();
                } else {
                    found = null;
                    break;
                }
            }
            MainActivity mainActivity = found instanceof MainActivity ? (MainActivity) found : null;
            // Without a MainActivity nothing is rendered. A CarDisplayRestart with 0 as its last
            // argument is stored on the scope, and the method returns before the trailing
            // registration.
            if (mainActivity == null) {
                m46 scope = f.r();
                if (scope != null) {
                    scope.d = new CarDisplayRestart(this, i, 0);
                    return;
                }
                return;
            }
            // Each slot below is built only when the value read equals EmptyMarker.EMPTY, and is
            // then handed to f.i0; otherwise the value read is used as is.
            Object prefsSlot = f.K();
            ModeConstant modeConstant = EmptyMarker.EMPTY;
            if (prefsSlot == modeConstant) {
                prefsSlot = new CarDisplayPrefs(mainActivity);
                f.i0(prefsSlot);
            }
            CarDisplayPrefs carDisplayPrefs = (CarDisplayPrefs) prefsSlot;
            Object showLogoSlot = f.K();
            if (showLogoSlot == modeConstant) {
                SharedPreferences preferences = null;
                try {
                    preferences = PreferencesProvider.get(carDisplayPrefs.activity);
                } catch (Exception unused) {
                }
                if (preferences == null) {
                    preferences = DefaultPreferences.FALLBACK;
                }
                // The flag starts from the stored preference, defaulting to false, with the same
                // fallback as updateCarDisplay.
                showLogoSlot = StateFactory.create(Boolean.valueOf(preferences.getBoolean("pref_user_car_display_show_logo", false)));
                f.i0(showLogoSlot);
            }
            MapStateFlow mapStateFlow = (MapStateFlow) showLogoSlot;
            Object logoSlot = f.K();
            if (logoSlot == modeConstant) {
                logoSlot = StateFactory.create(null);
                f.i0(logoSlot);
            }
            MapStateFlow mapStateFlow2 = (MapStateFlow) logoSlot;
            Object descSlot = f.K();
            if (descSlot == modeConstant) {
                descSlot = StateFactory.create(null);
                f.i0(descSlot);
            }
            MapStateFlow mapStateFlow3 = (MapStateFlow) descSlot;
            boolean changed = f.h(mainActivity) | f.h(carDisplayPrefs);
            Object loadEffect = f.K();
            // The task is rebuilt when either f.h check is true or its slot is empty.
            if (changed || loadEffect == modeConstant) {
                loadEffect = new LaunchedTask(mainActivity, carDisplayPrefs, mapStateFlow, mapStateFlow2, mapStateFlow3, null, 2);
                f.i0(loadEffect);
            }
            r9a.c(f, (TwoArgCallback) loadEffect, vo7.a);
            Object filterSlot = f.K();
            if (filterSlot == modeConstant) {
                filterSlot = new IntentFilter("com.dradabex.fixture.CAR_UPDATE");
                f.i0(filterSlot);
            }
            IntentFilter intentFilter = (IntentFilter) filterSlot;
            boolean changed2 = f.h(carDisplayPrefs) | f.h(mainActivity);
            Object receiverSlot = f.K();
            // Shares the flag, image and description state objects with the task and with
            // WeatherCardContent.
            if (changed2 || receiverSlot == modeConstant) {
                receiverSlot = new CarUpdateHandler(carDisplayPrefs, mapStateFlow, mapStateFlow2, mapStateFlow3, mainActivity);
                f.i0(receiverSlot);
            }
            ReceiverEffects.register(intentFilter, (UnaryFunction) receiverSlot, f, 0);
            boolean changed3 = f.h(mainActivity);
            Object firstAction = f.K();
            if (changed3 || firstAction == modeConstant) {
                // The two ActivityActions differ only in their first argument, and both are
                // rebuilt only on their own f.h check of mainActivity.
                firstAction = new ActivityAction(0, mainActivity);
                f.i0(firstAction);
            }
            boolean changed4 = f.h(mainActivity);
            Object secondAction = f.K();
            if (changed4 || secondAction == modeConstant) {
                secondAction = new ActivityAction(1, mainActivity);
                f.i0(secondAction);
            }
            ContractInput.render((wm2) firstAction, (wm2) secondAction, null, ComposableLambdaCreator.create(-758346547, new WeatherCardContent(carDisplayPrefs, mapStateFlow2, mapStateFlow, mapStateFlow3, mainActivity), f), f, 3072);
        } else {
            f.Q();
        }
        // Reached after a normal pass or when f.N is false, and stores a CarDisplayRestart with 1
        // as its last argument.
        m46 scope2 = f.r();
        if (scope2 != null) {
            scope2.d = new CarDisplayRestart(this, i, 1);
        }
    }
}
