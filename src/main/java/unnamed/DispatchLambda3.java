package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.dradabex.R;
import com.dradabex.network.GamDriver;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableDoubleState;

/**
 * One-argument callback whose behavior is picked by caseId; first and second are the captured
 * values for that case, and their types depend on caseId.
 */
public final class DispatchLambda3 implements ym2 {

    public final int caseId;
    public final Object first;
    public final Object second;

    public DispatchLambda3(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseId) {
            case 0:
                ((FlowCollector3) this.first).release((FlowEmitter) this.second);
                return Unit.INSTANCE;
            case 1:
                FragmentManagerHost fragmentManagerHost = (FragmentManagerHost) this.first;
                String tag = (String) this.second;
                try {
                    FragmentHost storedFragment = fragmentManagerHost.findFragmentByTag(tag);
                    // Removal is skipped once state is saved or the manager is destroyed, since
                    // committing a transaction then is not allowed.
                    if (storedFragment != null && !fragmentManagerHost.isStateSaved() && !fragmentManagerHost.destroyed) {
                        k30 transaction = new k30(fragmentManagerHost);
                        transaction.j(storedFragment);
                        transaction.f();
                    }
                } catch (Exception e) {
                    // Failures are logged and swallowed so a removal that cannot run never crashes
                    // the caller.
                    Log.e("AgnosticPanel", "Failed to remove fragment for tag ".concat(tag), e);
                }
                return Unit.INSTANCE;
            case 2:
                uu4 mutableState = (uu4) this.first;
                MutableDoubleState dimensionSource = (MutableDoubleState) this.second;
                long packedValue = ((PackedSize) input).packedValue;
                // The packed long holds width in the high 32 bits and height in the low 32; e.g.
                // 0x0000006400000032 is 100 by 50. Only a size with both parts nonzero counts as
                // laid out.
                if (((int) (packedValue >> 32)) != 0 && ((int) (packedValue & 4294967295L)) != 0) {
                    // The index advances once per transition from a zero size to a nonzero size,
                    // because the flag is cleared here and set again only by a zero-sized report.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(false);
                        dimensionSource.setIndex(dimensionSource.getIndex() + 1);
                    }
                    break;
                } else {
                    // A zero width or height arms the flag so the next nonzero size bumps the
                    // index.
                    mutableState.setValue(true);
                    break;
                }
            case 3:
                FragmentHost fragmentHost = (FragmentHost) this.first;
                nn2 inflateBinding = (nn2) this.second;
                Context context = (Context) input;
                LayoutInflater layoutInflater;
                if (fragmentHost != null) {
                    layoutInflater = fragmentHost.cachedLayoutInflater;
                    // The inflater is created once per host and cached; the context-based inflater
                    // is used only when the host cannot supply one.
                    if (layoutInflater == null) {
                        layoutInflater = fragmentHost.createLayoutInflater(null);
                        fragmentHost.cachedLayoutInflater = layoutInflater;
                    }
                    if (layoutInflater == null) {
                        layoutInflater = LayoutInflater.from(context);
                    }
                } else {
                    layoutInflater = LayoutInflater.from(context);
                }
                // The binding is inflated against a throwaway FrameLayout with attach false, so
                // layout params resolve without adding the view to any parent.
                kv7 viewBinding = (kv7) inflateBinding.invoke(layoutInflater, new FrameLayout(context), Boolean.FALSE);
                View root = viewBinding.getRoot();
                // The binding is stored on the root view so it can be read back from the view
                // later.
                root.setTag(R.id.binding_reference, viewBinding);
                return root;
            case 4:
                SampleData sampleData = (SampleData) this.first;
                hq4 extra = (hq4) this.second;
                sampleData.update(((hq4) input).a(extra));
                return Unit.INSTANCE;
            case 5:
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.first;
                List labels = (List) this.second;
                int selectedIndex = ((Integer) input).intValue();
                viewModelHolder.stateFlow.setValue(Boolean.FALSE);
                UnitPreferences unitPreferences = viewModelHolder.presenter;
                if (unitPreferences != null) {
                    Context context2 = unitPreferences.context;
                    // The default preferences are used when there is no context or resolving the
                    // real ones throws.
                    SharedPreferences preferences = DefaultPrefs.defaults;
                    if (context2 != null) {
                        try {
                            SharedPreferences resolved = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context2);
                            resolved.getClass();
                            preferences = resolved;
                        } catch (Exception ignored) {
                        }
                    }
                    // The index is persisted before the label is updated, even if it falls outside
                    // the labels list.
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_calendar_time", selectedIndex);
                }
                CalendarPickerBinding calendarPickerBinding = viewModelHolder.binding;
                calendarPickerBinding.getClass();
                // An index outside the list shows an empty label instead of throwing.
                calendarPickerBinding.dateText.setText(selectedIndex >= 0 && selectedIndex < labels.size() ? (CharSequence) labels.get(selectedIndex) : "");
                int previousIndex = viewModelHolder.selectedColumn;
                UnitPreferences unitPreferences2 = viewModelHolder.presenter;
                unitPreferences2.getClass();
                // Dirty means the column captured earlier differs from the stored index, so
                // picking the original value again clears it.
                viewModelHolder.dirty = previousIndex != unitPreferences2.getSelectedIndex();
                return Unit.INSTANCE;
            case 6:
                AppDefaultPanel panel = (AppDefaultPanel) this.first;
                List labels2 = (List) this.second;
                int selectedIndex2 = ((Integer) input).intValue();
                panel.stateFlow.setValue(Boolean.FALSE);
                AccountDatabase accountDatabase = panel.presenter;
                if (accountDatabase != null) {
                    Context context3 = accountDatabase.context;
                    SharedPreferences preferences2 = DefaultPrefs.defaults;
                    if (context3 != null) {
                        try {
                            SharedPreferences resolved2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context3);
                            resolved2.getClass();
                            preferences2 = resolved2;
                        } catch (Exception ignored) {
                        }
                    }
                    // Same flow as the calendar picker, writing the all-app default key instead.
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences2, "pref_user_all_app_default", selectedIndex2);
                }
                RouteHeaderBinding routeHeaderBinding = panel.binding;
                routeHeaderBinding.getClass();
                ((TextView) routeHeaderBinding.stepCounterText).setText(selectedIndex2 >= 0 && selectedIndex2 < labels2.size() ? (CharSequence) labels2.get(selectedIndex2) : "");
                int previousIndex2 = panel.selectedColumn;
                AccountDatabase accountDatabase2 = panel.presenter;
                accountDatabase2.getClass();
                // Dirty compares against the stored all-app default rather than the label.
                panel.dirty = previousIndex2 != accountDatabase2.getAllAppDefault();
                return Unit.INSTANCE;
            case 7:
                UsernameAvailabilityViewModel usernameAvailabilityViewModel = (UsernameAvailabilityViewModel) this.first;
                IconPickerFragment sheet = (IconPickerFragment) this.second;
                Integer avatarInteger = (Integer) input;
                int avatarIndex = avatarInteger.intValue();
                GamDriver driver = (GamDriver) usernameAvailabilityViewModel.stateHolder.flow.getValue();
                if (driver != null) {
                    int lifetimePoints = driver.getLifetimePoints();
                    // Avatars from index 10 on are unlocked at 3000 lifetime points
                    if ((avatarIndex < 10 || lifetimePoints >= 3000) && driver.getResolvedAvatarId() != avatarIndex) {
                        // The previous avatar id is captured before the repository is updated, so
                        // the launched action still has the old value.
                        Integer avatarId = driver.getAvatarId();
                        usernameAvailabilityViewModel.repository.updateAvatar(avatarInteger);
                        BlockingRunner.launch(mid.b(usernameAvailabilityViewModel), null, null, new AvatarUpdateAction(usernameAvailabilityViewModel, avatarIndex, avatarId, null, 2), 3);
                    }
                }
                // The sheet closes whether or not the avatar changed.
                sheet.close(false, false);
                return Unit.INSTANCE;
            case 8:
                ResultHolder resultHolder = (ResultHolder) this.first;
                ResultSink2 resultSink2 = (ResultSink2) this.second;
                Unit unit = Unit.INSTANCE;
                ze7 handle = resultHolder.handle;
                // The handle is released and cleared, and any pending job completes with unit, so
                // a second call does nothing.
                if (handle != null) {
                    handle.b();
                }
                resultHolder.handle = null;
                Job2 job2 = resultSink2.pendingJob;
                if (job2 != null) {
                    job2.complete(unit);
                }
                resultSink2.pendingJob = null;
                return unit;
            case 9:
                UiNode uiNode = (UiNode) this.first;
                LinearStyle linearStyle = (LinearStyle) this.second;
                ScrollableLayout.moveToStart((ScrollableLayout) input, uiNode, linearStyle.start);
                return Unit.INSTANCE;
            case 10:
                DrawableSource drawableSource = (DrawableSource) this.first;
                DrawableColor drawableColor = (DrawableColor) this.second;
                gs3 drawScope = (gs3) input;
                drawScope.b();
                FormatHelper.drawPaint$default(drawScope, drawableSource, drawableColor, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 11:
                SourceScopeProvider sourceScopeProvider = (SourceScopeProvider) this.first;
                DrawableColor drawableColor3 = (DrawableColor) this.second;
                gs3 drawScope2 = (gs3) input;
                drawScope2.b();
                FormatHelper.drawPaint$default(drawScope2, sourceScopeProvider.source, drawableColor3, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 12:
                StateInitializer stateInitializer = (StateInitializer) this.first;
                ListenerSubscription listenerSubscription = (ListenerSubscription) this.second;
                ((ObjectArrayList2) stateInitializer.listeners).remove(listenerSubscription);
                return Unit.INSTANCE;
            case 13:
                GridState gridState = (GridState) this.first;
                ym2 onTap = (ym2) this.second;
                SlotBuilder slotBuilder = (SlotBuilder) input;
                slotBuilder.getClass();
                List beats = gridState.beats;
                BooleanItemSerializer2 booleanItemSerializer2 = new BooleanItemSerializer2(22);
                int beatCount = beats.size();
                SortKeySelector sortKeySelector = new SortKeySelector(2, booleanItemSerializer2, beats);
                KeyFunction keyFunction = new KeyFunction(1, beats);
                ComposeLambdaWrapper composeLambdaWrapper = new ComposeLambdaWrapper(beats, gridState, onTap, 1);
                slotBuilder.addSlot(beatCount, sortKeySelector, keyFunction, new az0(2039820996, true, composeLambdaWrapper));
                return Unit.INSTANCE;
            case 14:
                AccountDatabase accountDatabase3 = (AccountDatabase) this.first;
                uu4 mutableState2 = (uu4) this.second;
                Context context4 = accountDatabase3.context;
                SharedPreferences preferences3 = DefaultPrefs.defaults;
                if (context4 != null) {
                    try {
                        SharedPreferences resolved3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context4);
                        resolved3.getClass();
                        preferences3 = resolved3;
                    } catch (Exception ignored) {
                    }
                }
                // A missing key stores null in the state.
                mutableState2.setValue(preferences3.getString("pref_app_connect_app", null));
                return Unit.INSTANCE;
            case 15:
                CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                CredentialRequest2 credentialRequest2 = (CredentialRequest2) this.second;
                Context context5 = credentialRequest2.context;
                CredentialResult credentialResult = (CredentialResult) input;
                // Nothing is started once the request is cancelled; a failed launch reports back
                // through the executor only if still not cancelled.
                if (!CredentialCancellation.isCanceled(cancellationSignal)) {
                    Intent intent = new Intent(context5, (Class<?>) HiddenActivity.class);
                    CredentialIntentHelper.addPendingAction(credentialRequest2.resultReceiver, intent, "BEGIN_SIGN_IN");
                    // The pending intent from the result travels to the hidden activity together
                    // with the receiver registered for BEGIN_SIGN_IN.
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", credentialResult.pendingIntent);
                    try {
                        context5.startActivity(intent);
                    } catch (Exception ignored) {
                        if (!CredentialCancellation.isCanceled(cancellationSignal)) {
                            credentialRequest2.getExecutor().execute(new RefreshTask(credentialRequest2, 19));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ((FlowCollector3) this.first).release((FlowState) this.second);
                return Unit.INSTANCE;
            case 17:
                FontLoader fontLoader = (FontLoader) this.first;
                TypefaceRequestKey typefaceRequestKey = (TypefaceRequestKey) this.second;
                ym2 onFontLoaded = (ym2) input;
                ScopeHolder2 scopeHolder2 = fontLoader.asyncLoader;
                AppSettings appSettings = fontLoader.settings;
                Lambda2 fallback = fontLoader.fallback;
                scopeHolder2.getClass();
                FontSource family = typefaceRequestKey.family;
                Object fontResult;
                // Only font lists are matched here; any other family falls through to the platform
                // resolver below.
                if (!(family instanceof FontSourceList)) {
                    fontResult = null;
                } else {
                    List fonts = ((FontSourceList) family).fonts;
                    hh2 requestedWeight = typefaceRequestKey.weight;
                    int requestedStyle = typefaceRequestKey.style;
                    ArrayList matches = new ArrayList<>(fonts.size());
                    int fontCount = fonts.size();
                    for (int i = 0; i < fontCount; i++) {
                        Object font = fonts.get(i);
                        // An exact match needs an equal weight and style 0, so a nonzero style
                        // never matches exactly.
                        if (Intrinsics.areEqual(((jb6) font).b, requestedWeight) && requestedStyle == 0) {
                            matches.add(font);
                        }
                    }
                    if (matches.isEmpty()) {
                        // No exact match: pick the nearest available weight
                        ArrayList styleMatches = new ArrayList<>(fonts.size());
                        int styleCount = fonts.size();
                        for (int i = 0; i < styleCount; i++) {
                            Object font = fonts.get(i);
                            if (requestedStyle == 0) {
                                styleMatches.add(font);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // Weights below normal prefer the nearest lighter weight, above bold the
                        // nearest heavier, and in between the nearest heavier up to bold.
                        int normalComparison = requestedWeight.a(hh2.b);
                        int weightValue = requestedWeight.a;
                        // Light request: take the closest weight below, else the closest above;
                        // e.g. asking 300 from 200 and 500 yields 200.
                        if (normalComparison < 0) {
                            int candidateCount = fonts.size();
                            hh2 closestBelow = null;
                            hh2 closestAbove = null;
                            for (int i = 0; i < candidateCount; i++) {
                                hh2 candidate = ((jb6) fonts.get(i)).b;
                                int candidateValue = candidate.a;
                                if (Intrinsics.compare(candidateValue, weightValue) < 0) {
                                    if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.a) > 0) {
                                        closestBelow = candidate;
                                    }
                                } else {
                                    if (Intrinsics.compare(candidateValue, weightValue) <= 0) {
                                        closestBelow = candidate;
                                        // An equal weight ends the search and serves as both
                                        // neighbours.
                                        closestAbove = closestBelow;
                                        break;
                                    }
                                    if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.a) < 0) {
                                        closestAbove = candidate;
                                    }
                                }
                            }
                            if (closestBelow == null) {
                                closestBelow = closestAbove;
                            }
                            matches = new ArrayList<>(fonts.size());
                            int filterCount = fonts.size();
                            for (int i = 0; i < filterCount; i++) {
                                Object font = fonts.get(i);
                                if (Intrinsics.areEqual(((jb6) font).b, closestBelow)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            hh2 boldWeight = hh2.c;
                            // Heavy request: take the closest above, else the closest below; e.g.
                            // asking 800 from 700 and 900 yields 900.
                            if (requestedWeight.a(boldWeight) > 0) {
                                int candidateCount = fonts.size();
                                hh2 closestBelow = null;
                                hh2 closestAbove = null;
                                for (int i = 0; i < candidateCount; i++) {
                                    hh2 candidate = ((jb6) fonts.get(i)).b;
                                    int candidateValue = candidate.a;
                                    if (Intrinsics.compare(candidateValue, weightValue) < 0) {
                                        if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.a) > 0) {
                                            closestBelow = candidate;
                                        }
                                    } else {
                                        if (Intrinsics.compare(candidateValue, weightValue) <= 0) {
                                            closestBelow = candidate;
                                            closestAbove = closestBelow;
                                            break;
                                        }
                                        if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.a) < 0) {
                                            closestAbove = candidate;
                                        }
                                    }
                                }
                                if (closestAbove != null) {
                                    closestBelow = closestAbove;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int filterCount = fonts.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object font = fonts.get(i);
                                    if (Intrinsics.areEqual(((jb6) font).b, closestBelow)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                int candidateCount = fonts.size();
                                hh2 closestBelow = null;
                                hh2 closestAbove = null;
                                for (int i = 0; i < candidateCount; i++) {
                                    hh2 candidate = ((jb6) fonts.get(i)).b;
                                    // Only weights up to bold are considered in this pass.
                                    if (Intrinsics.compare(candidate.a, boldWeight.a) <= 0) {
                                        int candidateValue = candidate.a;
                                        if (Intrinsics.compare(candidateValue, weightValue) < 0) {
                                            if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.a) > 0) {
                                                closestBelow = candidate;
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidateValue, weightValue) <= 0) {
                                                closestBelow = candidate;
                                                closestAbove = closestBelow;
                                                break;
                                            }
                                            if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.a) < 0) {
                                                closestAbove = candidate;
                                            }
                                        }
                                    }
                                }
                                if (closestAbove != null) {
                                    closestBelow = closestAbove;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int filterCount = fonts.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object font = fonts.get(i);
                                    if (Intrinsics.areEqual(((jb6) font).b, closestBelow)) {
                                        matches.add(font);
                                    }
                                }
                                // If nothing up to bold fits, weights at bold or heavier are
                                // searched instead.
                                if (matches.isEmpty()) {
                                    hh2 lowerBound = hh2.c;
                                    int heavyCount = fonts.size();
                                    hh2 heavyBelow = null;
                                    hh2 heavyAbove = null;
                                    for (int i = 0; i < heavyCount; i++) {
                                        hh2 candidate = ((jb6) fonts.get(i)).b;
                                        if (lowerBound == null || Intrinsics.compare(candidate.a, lowerBound.a) >= 0) {
                                            int candidateValue = candidate.a;
                                            if (Intrinsics.compare(candidateValue, weightValue) < 0) {
                                                if (heavyBelow == null || Intrinsics.compare(candidateValue, heavyBelow.a) > 0) {
                                                    heavyBelow = candidate;
                                                }
                                            } else {
                                                if (Intrinsics.compare(candidateValue, weightValue) <= 0) {
                                                    heavyBelow = candidate;
                                                    heavyAbove = heavyBelow;
                                                    break;
                                                }
                                                if (heavyAbove == null || Intrinsics.compare(candidateValue, heavyAbove.a) < 0) {
                                                    heavyAbove = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (heavyAbove != null) {
                                        heavyBelow = heavyAbove;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int heavyFilterCount = fonts.size();
                                    for (int i = 0; i < heavyFilterCount; i++) {
                                        Object font = fonts.get(i);
                                        if (Intrinsics.areEqual(((jb6) font).b, heavyBelow)) {
                                            matches.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The first match wins; when there is none, the fallback typeface is used.
                    BundledAsset cache = scopeHolder2.repository;
                    sg5 resolved;
                    if (matches.size() > 0) {
                        jb6 chosenFont = (jb6) matches.get(0);
                        Object lock = cache.lock;
                        Object loaded;
                        lookup: {
                            // The lock covers only the cache lookup, so font loading runs outside
                            // it and two callers may load the same font.
                            synchronized (lock) {
                                FontCacheKey key = new FontCacheKey(chosenFont);
                                CachedTypeface cached = (CachedTypeface) ((LruStore) cache.resultCache).get(key);
                                if (cached == null) {
                                    cached = (CachedTypeface) ((EntryMap) cache.permanentCache).get(key);
                                }
                                if (cached != null) {
                                    loaded = cached.value;
                                    break lookup;
                                }
                            }
                            try {
                                Context fontContext = appSettings.context;
                                if (chosenFont instanceof jb6) {
                                    Typeface typeface = FontResources.loadFont(fontContext, chosenFont.a);
                                    typeface.getClass();
                                    FontVariations variations = chosenFont.c;
                                    // Font variations are applied only on API 26 and up; older
                                    // devices get the plain typeface.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        loaded = VariationApplier.apply(typeface, variations, fontContext);
                                    } else {
                                        loaded = typeface;
                                    }
                                } else {
                                    loaded = null;
                                }
                            } catch (Exception e) {
                                // A load failure stores the fallback typeface in the cache.
                                loaded = fallback.invoke(typefaceRequestKey);
                            }
                            BundledAsset.store(cache, chosenFont, appSettings, loaded);
                        }
                        // A null load, which is what gets cached for non-matching font types, is
                        // replaced by the fallback each time.
                        Object finalTypeface = loaded == null ? fallback.invoke(typefaceRequestKey) : loaded;
                        Object built = FontResultBuilder.build(typefaceRequestKey.synthesis, finalTypeface, chosenFont, typefaceRequestKey.weight, typefaceRequestKey.style);
                        resolved = new sg5(null, built);
                    } else {
                        Object fallbackTypeface = fallback.invoke(typefaceRequestKey);
                        resolved = new sg5(null, fallbackTypeface);
                    }
                    List pendingFonts = (List) resolved.a;
                    Object immediate = resolved.b;
                    // This code always builds the pair with a null list, so the async branch is
                    // reached only if that changes.
                    if (pendingFonts == null) {
                        fontResult = new FontLoadSuccess(immediate, true);
                    } else {
                        BundledAsset asyncCache = scopeHolder2.repository;
                        FlowValueHolder holder = new FlowValueHolder(pendingFonts, immediate, typefaceRequestKey, asyncCache, onFontLoaded, appSettings);
                        // Launched undispatched, so the loader starts on the calling thread before
                        // suspending.
                        BlockingRunner.launch(scopeHolder2.scope, null, k81.UNDISPATCHED, new SuspendBlock(holder, null, 12), 1);
                        fontResult = new FontLoadPending(holder);
                    }
                }
                if (fontResult == null) {
                    PlatformResolver resolver = (PlatformResolver) fontLoader.platformHolder.resolver;
                    FontSource requestFamily = typefaceRequestKey.family;
                    int platformStyle = typefaceRequestKey.style;
                    hh2 platformWeight = typefaceRequestKey.weight;
                    FontLoadSuccess platformResult;
                    platform: {
                        Typeface platformTypeface;
                        // A null or system default family goes to the default typeface; a named
                        // family is built by name; anything else cannot be resolved.
                        if (requestFamily != null && !(requestFamily instanceof SystemDefaultFamily)) {
                            if (!(requestFamily instanceof NamedFamily)) {
                                platformResult = null;
                                break platform;
                            }
                            platformTypeface = resolver.createNamed((NamedFamily) requestFamily, platformWeight, platformStyle);
                        } else {
                            platformTypeface = resolver.createDefault(platformStyle, platformWeight);
                        }
                        platformResult = new FontLoadSuccess(platformTypeface, true);
                    }
                    if (platformResult != null) {
                        fontResult = platformResult;
                    } else {
                        // The error is reported when neither the font list nor the platform can
                        // supply a typeface.
                        throw new NullPointerException("Could not load font");
                        fontResult = null;
                    }
                }
                return fontResult;
            case 18:
                RowModel rowModel = (RowModel) this.first;
                wm2 onClick = (wm2) this.second;
                RowViewHolder rowViewHolder = (RowViewHolder) input;
                rowViewHolder.getClass();
                rowViewHolder.icon.setImageResource(rowModel.iconRes);
                rowViewHolder.title.setText(rowModel.title);
                rowViewHolder.subtitle.setText(rowModel.subtitle);
                MaterialButton materialButton = rowViewHolder.button;
                materialButton.setText(rowModel.buttonText);
                // The listener is replaced on every bind, so reused holders never keep a stale
                // click target.
                materialButton.setOnClickListener(new ClickActionListener2(onClick, 1));
                return Unit.INSTANCE;
            case 19:
                List items = (List) this.first;
                ym2 itemContent = (ym2) this.second;
                SlotBuilder slotBuilder2 = (SlotBuilder) input;
                slotBuilder2.getClass();
                MultiLambda multiLambda = new MultiLambda(20);
                int itemCount = items.size();
                SortKeySelector sortKeySelector2 = new SortKeySelector(6, multiLambda, items);
                KeyFunction keyFunction2 = new KeyFunction(4, items);
                ItemBinder itemBinder = new ItemBinder(items, itemContent);
                slotBuilder2.addSlot(itemCount, sortKeySelector2, keyFunction2, new az0(802480018, true, itemBinder));
                return Unit.INSTANCE;
            case 20:
                ((DefaultDispatcher) this.first).handler.removeCallbacks((Runnable) this.second);
                return Unit.INSTANCE;
            case 21:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.second;
                Boolean checked = (Boolean) input;
                checked.getClass();
                Unit unit2 = Unit.INSTANCE;
                // The state is updated even when no item is selected; the selection set changes
                // only for a selected item.
                settingsViewModel.enabled.setValue(checked);
                TransferItem transferItem = settingsViewModel.selectedItem;
                if (transferItem != null) {
                    String itemId = transferItem.id;
                    LinkedHashSet selection = (LinkedHashSet) multiViewAdapter.extra;
                    if (checked.booleanValue()) {
                        selection.add(itemId);
                    } else {
                        selection.remove(itemId);
                    }
                    // Counts are reported after every toggle, including adding an id already
                    // present.
                    multiViewAdapter.reportSelectionCounts();
                }
                return unit2;
            case 22:
                ConnectController connectController = (ConnectController) this.first;
                ConnectRequest connectRequest = (ConnectRequest) this.second;
                connectController.service.submit(connectRequest);
                // The in-progress flag is set after submitting, so a submit that throws leaves it
                // unchanged.
                connectController.inProgress.setValue(Boolean.TRUE);
                return new ContinuationHolder(1, connectController, connectRequest);
            case 23:
                Context context6 = (Context) this.first;
                ImageView imageView = (ImageView) this.second;
                try {
                    ((ca6) com.bumptech.glide.a.e(context6).l().c()).M(input).J(imageView);
                } catch (Exception e) {
                    LogUtils.error("Error loading profile image: ", e.getMessage(), "LayoutProvider", e);
                }
                return Unit.INSTANCE;
            case 24:
                FragmentHost fragmentHost2 = (FragmentHost) this.first;
                ImageView imageView2 = (ImageView) this.second;
                // Loads into a detached or removing fragment are skipped, since Glide rejects such
                // a fragment.
                if (!fragmentHost2.isAdded() || fragmentHost2.getContext() == null || fragmentHost2.removing) {
                    Log.w("LayoutProvider", "Fragment is not attached, skipping image load");
                } else {
                    try {
                        ((ca6) com.bumptech.glide.a.b(fragmentHost2.getContext()).c(fragmentHost2).l().c()).M(input).J(imageView2);
                    } catch (IllegalArgumentException e2) {
                        // If the fragment check still throws, the load is retried bound to the
                        // context rather than the fragment lifecycle.
                        Log.w("LayoutProvider", "Fragment not attached, using context instead: " + e2.getMessage());
                        Context fallbackContext = fragmentHost2.getContext();
                        if (fallbackContext != null) {
                            ((ca6) com.bumptech.glide.a.b(fallbackContext).e(fallbackContext).l().c()).M(input).J(imageView2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 25:
                MapSubscriber mapSubscriber = (MapSubscriber) this.first;
                Object emitted = this.second;
                mapSubscriber.collector.emit(emitted);
                return new ContinuationHolder(2, mapSubscriber, emitted);
            case 26:
                MapViewModel mapViewModel = (MapViewModel) this.first;
                MapSource mapSource = (MapSource) this.second;
                Map map = (Map) input;
                return new MapSubscriber(mapViewModel, map, mapSource);
            case 27:
                List nodes = (List) this.first;
                ChannelSpec channelSpec = (ChannelSpec) this.second;
                ScrollableLayout scrollableLayout = (ScrollableLayout) input;
                ArrayList matched = ListMatcher.match(nodes, channelSpec.entries);
                if (matched != null) {
                    int matchCount = matched.size();
                    for (int i = 0; i < matchCount; i++) {
                        sg5 entry = (sg5) matched.get(i);
                        UiNode node = (UiNode) entry.a;
                        wm2 offsetProvider = (wm2) entry.b;
                        // Nodes without an offset provider are placed at offset 0.
                        ScrollableLayout.moveToPacked(scrollableLayout, node, offsetProvider != null ? ((fh3) offsetProvider.invoke()).a : 0L);
                    }
                }
                return Unit.INSTANCE;
            case 28:
                pp1 keySerializer = (ElementSerializer) this.first;
                pp1 valueSerializer = (ElementSerializer) this.second;
                FieldWriter descriptorBuilder = (FieldWriter) input;
                descriptorBuilder.getClass();
                descriptorBuilder.write("key", keySerializer.getDescriptor());
                descriptorBuilder.write("value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
            default:
                uu4 mutableState3 = (uu4) this.first;
                PlaybackState5 playbackState5 = (PlaybackState5) this.second;
                Intent intent2 = (Intent) input;
                intent2.getClass();
                boolean isMediaUpdate = Intrinsics.areEqual(intent2.getAction(), "com.dradabex.fixture.MEDIA_UPDATE");
                FixtureType nextType = FixtureTypeResolver.resolve(playbackState5, (FixtureType) mutableState3.getValue(), isMediaUpdate);
                // A media update always writes the state, even with the same type, so observers
                // see it; other intents write only on a change.
                if (isMediaUpdate || nextType != ((FixtureType) mutableState3.getValue())) {
                    mutableState3.setValue(nextType);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
