package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.ui.shared.navbar.NavbarFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.maps.android.collections.MapObjectManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.views.MapView;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

/**
 * Runnable that dispatches on type to one deferred action on target; target's runtime class must
 * match the type or the cast throws.
 */
public final class DeferredAction2 implements Runnable {
    public final int type;
    public final Object target;

    public DeferredAction2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Clears the pending store and writes out the marked attributes, if any.
    private final void persistPendingAttributes() {
        SharedStateHolder state = (SharedStateHolder) this.target;
        AtomicReference store = (AtomicReference) state.store;
        Map attributes = null;
        store.set(null);
        synchronized (state) {
            if (((AtomicMarkableReference) state.delegate).isMarked()) {
                attributes = ((AttributeMap) ((AtomicMarkableReference) state.delegate).getReference()).toMap();
                AtomicMarkableReference marked = (AtomicMarkableReference) state.delegate;
                marked.set((AttributeMap) marked.getReference(), false);
            }
        }
        // Writing happens outside the lock to avoid holding it during the store write.
        if (attributes != null) {
            StoreBinding binding = (StoreBinding) state.holder;
            ((MapStore) binding.store).write((String) binding.name, attributes, state.identifier);
        }
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                BaseFragment3 fragment = (BaseFragment3) this.target;
                fragment.controller.childManager.restoreSavedState(fragment.savedState);
                // Saved state is restored once and then dropped so it is not applied again.
                fragment.savedState = null;
                break;
            }
            case 1:
                ((ObjectHolder) this.target).finishBatch();
                break;
            case 2:
                ((ScrollView) this.target).fullScroll(130);
                break;
            case 3:
                StreamUtil.closeQuietly((ByteArrayInputStream) this.target);
                break;
            case 4:
                ((DelayedTask) this.target).execute();
                break;
            case 5:
                MapObjectManager.a((MapObjectManager) this.target);
                break;
            case 6:
                MaterialButton.b((MaterialButton) this.target);
                break;
            case 7: {
                MediaPlayerFragment fragment = (MediaPlayerFragment) this.target;
                // Skips updates once the fragment no longer has a context.
                if (fragment.l() != null) {
                    fragment.isBuffering = false;
                    fragment.updatePlaybackViews();
                }
                break;
            }
            case 8: {
                RouteMenuBinding binding = ((NavbarFragment) this.target).binding;
                if (binding != null) {
                    ViewPropertyAnimator animator = binding.dividerVertical.animate();
                    if (animator != null) {
                        animator = animator.scaleX(1.0F);
                        if (animator != null) {
                            animator = animator.scaleY(1.0F);
                            if (animator != null) {
                                // Each builder step is null-checked; the divider returns to full
                                // scale over 220 ms.
                                animator = animator.setDuration(220L);
                                if (animator != null) {
                                    animator.start();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9:
                ((CardView) this.target).setVisibility(8);
                break;
            case 10: {
                ConditionalAction action = (ConditionalAction) this.target;
                // Cleared before running so the action can schedule itself again.
                action.scheduled = false;
                if ((Boolean) ((Invokable) action.condition).invoke()) {
                    ((Invokable) action.action).invoke();
                    return;
                }
                break;
            }
            case 11: {
                NetworkListenerRef ref = (NetworkListenerRef) this.target;
                BandwidthListener listener = (BandwidthListener) ref.listenerRef.get();
                if (listener != null) {
                    int networkType = ref.monitor.getNetworkType();
                    BandwidthMeter meter = listener.meter;
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // Resets only if no type was known or reset-on-change is enabled, and the
                        // type changed or no country is set yet.
                        if ((previousType == 0 || meter.resetOnNetworkChange) && (previousType != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType;
                            // Types 0, 1 and 8 skip the reset and keep the previous estimate; only
                            // the stored type changes.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // Prefers the network country, then the default locale's
                                    // country, both upper-cased.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = StringUtil.toUpperInvariant(networkCountryIso);
                                    } else {
                                        countryCode = StringUtil.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = countryCode;
                                }

                                meter.bitrateEstimate = meter.getInitialEstimate(networkType);
                                long now = SystemClock.elapsedRealtime();
                                // Elapsed time is reported only while transfers are active;
                                // otherwise 0 ms.
                                int sampleElapsedMs = meter.activeTransfers > 0 ? (int) (now - meter.sampleStartTimeMs) : 0;
                                meter.notifySample(meter.sampleBytes, meter.bitrateEstimate, sampleElapsedMs);
                                // Starts a fresh sample window so older samples do not skew the
                                // new network's estimate.
                                meter.sampleStartTimeMs = now;
                                meter.sampleBytes = 0L;
                                meter.totalElapsedMs = 0L;
                                meter.totalBytes = 0L;
                                FontCache window = meter.sampleWindow;
                                ((ArrayList) window.samples).clear();
                                window.sortOrder = -1;
                                window.nextIndex = 0;
                                window.totalWeight = 0;
                            }
                        }
                    }
                }

                return;
            }
            case 12: {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.target;
                if (fragment.x()) {
                    // Only when nothing media-related is active or pending and the category is not
                    // NEWS does it switch or broadcast and keep refreshPending set.
                    if (!NotificationMediaState.active && TimeState.category != ContentCategory.NEWS && NotificationMediaState.pendingSession == null) {
                        if (!MediaProvider.stopPending) {
                            if (PlaybackRouting.isRemote()) {
                                Context context = fragment.l();
                                if (context != null) {
                                    context.sendBroadcast(new Intent("com.dradabex.fixture.MEDIA_UPDATE"));
                                }
                                return;
                            }

                            MediaProvider.switchToLocalMedia(fragment.W());
                            return;
                        }
                    }

                    fragment.refreshPending = false;
                }
                break;
            }
            case 13:
                OsmMapAdapter.onLongPressTimeout((OsmMapAdapter) this.target);
                break;
            case 14: {
                View mapView = ((OsmMapFragment) this.target).mapView;
                if (mapView == null) {
                    return;
                }

                // 0 is View.VISIBLE; a second invalidate follows 100 ms later once layout has run.
                mapView.setVisibility(0);
                mapView.requestLayout();
                mapView.invalidate();
                mapView.postDelayed(new DeferredAction2(mapView, 15), 100L);
                break;
            }
            case 15: {
                MapView mapView = (MapView) this.target;
                Log.d("OSM", "Delayed refresh - MapView size: " + mapView.getWidth() + "x" + mapView.getHeight());
                mapView.invalidate();
                break;
            }
            case 16:
                ((MutableDoubleState) this.target).select(0);
                break;
            case 17:
                ((wm2) ((MutableState) this.target).getValue()).invoke();
                break;
            case 18:
                ((PendingCounter) this.target).pending--;
                break;
            case 19: {
                PremiumUnlockFragment fragment = (PremiumUnlockFragment) this.target;
                fragment.submitRequest(fragment.requestId, false);
                break;
            }
            case 20: {
                ProcessLifecycle lifecycle = (ProcessLifecycle) this.target;
                LifecycleDispatcher dispatcher = lifecycle.registry;
                // Pause is sent only when nothing is resumed, and stop only after a pause has been
                // sent and nothing is started.
                if (lifecycle.resumedCount == 0) {
                    lifecycle.pauseSent = true;
                    dispatcher.dispatch(LifecycleEvent.ON_PAUSE);
                }

                if (lifecycle.startedCount == 0 && lifecycle.pauseSent) {
                    dispatcher.dispatch(LifecycleEvent.ON_STOP);
                    lifecycle.stopSent = true;
                }
                break;
            }
            case 21:
                ((DispatchTask) this.target).invoke();
                break;
            case 22:
                ScheduledUpdate.runUpdate((ScheduledUpdate) this.target);
                break;
            case 23:
                ((PremiumSettingsFragment) this.target).updateTrialProgress();
                break;
            case 24: {
                SettleTask task = (SettleTask) this.target;
                // Cleared first so settle can post this task again while dragging continues.
                task.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) task.behavior;
                DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    task.settle(task.targetState);
                    return;
                }

                // If settling ended while in state 2, moves to the target state.
                if (behavior.h == 2) {
                    behavior.w(task.targetState);
                    return;
                }
                break;
            }
            case 25: {
                View view = ((DetachableView) this.target).view;
                ViewParent parent = view.getParent();
                // Only detaches when the parent is a ViewGroup; other parents are left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                break;
            }
            case 26:
                ((TextInputLayout) this.target).e.requestLayout();
                break;
            case 27:
                persistPendingAttributes();
                break;
            case 28:
                DisplayVsyncCallback.unregister((DisplayVsyncCallback) this.target);
                break;
            default: {
                SortedSetFactory factory = (SortedSetFactory) this.target;
                ((TaskQueue) factory.queue).enqueue(new MultiListener(factory, 12));
            }
        }

    }
}
