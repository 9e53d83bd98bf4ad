/*
 * One adapter implements several callback interfaces and uses kind to decide how to treat target
 * in each callback. A camera move started by the user marks the map as being interacted with. A
 * fragment result either adds a new fixture to a dashboard slot (kind 7) or restores the navbar
 * toggle icon and drops its one-shot listener (any other kind). Task failures are logged and
 * passed to a function, and task successes are forwarded to a function. A success continuation
 * turns a nonce source into an integrity token request. The caller must pair each target type with
 * the kind and interface it registers for, or the cast fails when the callback fires.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import androidx.fragment.app.FragmentResultListener;
import com.dradabex.ui.activity.content.FixtureType;
import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.ImageView;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.GoogleMapAdapter;
import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.service.location.navigation.incident.IncidentRepository;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.navbar.NavbarFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.gson.Gson;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class MultiCallbackAdapter implements com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener, OnSuccessListener, OnFailureListener, FragmentResultListener, SuccessContinuation {
    /**
     * The runtime type expected here depends on the interface method called and, for two of the
     * methods, on kind.
     */
    public final Object target;
    /**
     * Only onFragmentResult and onSuccess read this. The camera, failure and continuation
     * callbacks ignore it.
     */
    public final int kind;
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCameraMoveStarted(int state) {
        // In the Maps API, 1 is REASON_GESTURE, so only user gestures set the flag. Animations and
        // programmatic moves leave it unchanged.
        if (state == 1) {
            ((ImmersiveMapFragment) target).isMapInteracting.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Object temp = null;
        switch (this.kind) {
            case 7:
                HomeDashboardFragment homepageTileGridFragment = (HomeDashboardFragment) target;
                // A result missing "slot" or "type" is dropped without any change.
                String section = result.getString("slot");
                if (section == null) {
                    return;
                }
                String fixtureTypeName = result.getString("type");
                if (fixtureTypeName == null) {
                    return;
                }
                // When "instance_id" is absent, the fixture gets -1 as its id.
                int fixtureId = result.getInt("instance_id", -1);

                // Linear search of the FixtureType entries for one whose name() equals the
                // received string exactly. If no entry matches, temp is null and the result is
                // dropped.
                Iterator typeIterator = FixtureType.getEntries().iterator();
                do {
                    if (!typeIterator.hasNext()) {
                        temp = null;
                        break;
                    }
                    Object currentType = typeIterator.next();
                    String currentTypeName = ((FixtureType) currentType).name();
                    if (Intrinsics.areEqual(currentTypeName, fixtureTypeName)) {
                        temp = currentType;
                        break;
                    }
                } while (true);
                FixtureType selectedType = (FixtureType) temp;
                if (selectedType == null) {
                    return;
                }

                // Same exact-name search over PanelType values using the "slot" string. An unknown
                // slot also drops the result.
                Iterator locationIterator = kotlin.collections.ArraysKt.asList(PanelType.values()).iterator();
                do {
                    if (!locationIterator.hasNext()) {
                        temp = null;
                        break;
                    }
                    Object currentLocation = locationIterator.next();
                    String slotName = ((PanelType) currentLocation).name();
                    if (Intrinsics.areEqual(slotName, section)) {
                        temp = currentLocation;
                        break;
                    }
                } while (true);
                PanelType targetSlot = (PanelType) temp;
                if (targetSlot == null) {
                    return;
                }
                // Each accepted result gets a fresh random UUID, so two identical results create
                // two separate fixtures.
                CacheKeyParts newFixture = new CacheKeyParts(Objects.requireNonNull(UUID.randomUUID().toString()), selectedType, fixtureId);

                List activeFixtures = homepageTileGridFragment.getSlotFixtures(targetSlot);
                // The new fixture is added before saveSlotFixtures is called for the same slot.
                activeFixtures.add(newFixture);
                homepageTileGridFragment.saveSlotFixtures(targetSlot);
                return;
            default:
                // Every kind other than 7 takes this branch and treats target as a NavbarFragment.
                NavbarFragment navbarFragment = (NavbarFragment) this.target;
                NavbarFragment.NavbarBinding binding = navbarFragment.binding;
                // Throws a NullPointerException right away if binding is null.
                binding.getClass();
                ImageView imgRepeat = binding.btnToggle;
                if (imgRepeat != null) {
                    imgRepeat.setImageResource(R.drawable.ic_toggle_drawer);
                }
                // Removing the "drawer_dismissed" listener after the first result makes it
                // one-shot. A later dismissal needs the listener to be registered again.
                navbarFragment.getParentFragmentManager().clearFragmentResultListener("drawer_dismissed");
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind is not consulted, so every failure is logged under the same tag and passed to the
        // target function as the exception.
        Exception exc3 = exc;
        kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) this.target;
        Log.e("HandwritingRecognizer", "Recognition failed", exc3);
        resultCallback.invoke(exc3);
    }

    @Override
    public void onSuccess(Object object) {
        // Every branch casts target and invokes it with the task result unchanged. Kind 27 expects
        // a ConfigBlockFunction, and all other kinds expect a Function1.
        switch (this.kind) {
            case 2:
                kotlin.jvm.functions.Function1 tvMsg = (kotlin.jvm.functions.Function1) this.target;
                tvMsg.invoke(object);
                return;
            case 4:
                kotlin.jvm.functions.Function1 isRecognized = (kotlin.jvm.functions.Function1) this.target;
                isRecognized.invoke(object);
                return;
            case 14: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                int i = LocationService.NO_STATE;
                callback.invoke(object);
                return;
            }
            case 15: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                int i = LocationService.NO_STATE;
                callback.invoke(object);
                return;
            }
            case 16: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                int i = LocationService.NO_STATE;
                callback.invoke(object);
                return;
            }
            case 23:
                kotlin.jvm.functions.Function1 tmp0_3 = (kotlin.jvm.functions.Function1) this.target;
                tmp0_3.invoke(object);
                return;
            case 25:
                kotlin.jvm.functions.Function1 tmp0_4 = (kotlin.jvm.functions.Function1) this.target;
                tmp0_4.invoke(object);
                return;
            case 27:
                ConfigBlockFunction tmp0_5 = (ConfigBlockFunction) this.target;
                tmp0_5.invoke(object);
                return;
            default:
                kotlin.jvm.functions.Function1 onSuccessListener = (kotlin.jvm.functions.Function1) this.target;
                onSuccessListener.invoke(object);
                return;
        }
    }


    @Override
    public Task then(Object object) {
        // The target must be an IntegrityClient, and the continued task's result must be a
        // StandardTimeZoneRules whose label becomes the nonce.
        IntegrityClient integrityClient = (IntegrityClient) this.target;
        StandardTimeZoneRules standardTimeZoneRules = (StandardTimeZoneRules) object;
        // Long.parseLong throws NumberFormatException if projectNumber is not a plain decimal
        // number, so the continuation fails before any request is made.
        IntegrityTokenRequest standardIntegrityTokenRequest = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(Long.parseLong(integrityClient.projectNumber))
                .setNonce(standardTimeZoneRules.label)
                .build();
        Task task = integrityClient.manager.requestIntegrityToken(standardIntegrityTokenRequest);
        // Returning the token task lets the chain continue with the integrity token request's
        // outcome.
        return task;
    }
}
