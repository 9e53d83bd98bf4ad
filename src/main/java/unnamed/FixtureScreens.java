/*
 * Three functions draw a fixture card, a pager page of panel items, and a tab that hosts a view
 * inside a container. Each takes a composer plus bitmask flags, compares its arguments against the
 * composer, and packs the results into dirty masks. When every slot reports no change, it skips
 * its body through Q. On a run, handlers, stores, effects and derived values are cached in
 * composer slots with K and i0, and are rebuilt only when their inputs changed. Each function ends
 * by storing a lambda holding its arguments in the scope returned by r, so the call can be
 * replayed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.R;

public abstract class FixtureScreens {
    /**
     * Key passed to composer2.j in ShowFixtureTab to read the FragmentManagerHost; built once from
     * LocalDefaultFactory(1).
     */
    public static final LazyStateFactory stateFactory = new LazyStateFactory(new LocalDefaultFactory(1));
    /**
     * Sixty-four container view ids in row-major order, four rows of sixteen; the clamping in
     * ShowFixtureTab depends on the length staying a multiple of 16.
     */
    public static final int[] containerIds = {
            R.id.fixture_container_0, R.id.fixture_container_1, R.id.fixture_container_2, R.id.fixture_container_3,
            R.id.fixture_container_4, R.id.fixture_container_5, R.id.fixture_container_6, R.id.fixture_container_7,
            R.id.fixture_container_8, R.id.fixture_container_9, R.id.fixture_container_10, R.id.fixture_container_11,
            R.id.fixture_container_12, R.id.fixture_container_13, R.id.fixture_container_14, R.id.fixture_container_15,
            R.id.fixture_container_16, R.id.fixture_container_17, R.id.fixture_container_18, R.id.fixture_container_19,
            R.id.fixture_container_20, R.id.fixture_container_21, R.id.fixture_container_22, R.id.fixture_container_23,
            R.id.fixture_container_24, R.id.fixture_container_25, R.id.fixture_container_26, R.id.fixture_container_27,
            R.id.fixture_container_28, R.id.fixture_container_29, R.id.fixture_container_30, R.id.fixture_container_31,
            R.id.fixture_container_32, R.id.fixture_container_33, R.id.fixture_container_34, R.id.fixture_container_35,
            R.id.fixture_container_36, R.id.fixture_container_37, R.id.fixture_container_38, R.id.fixture_container_39,
            R.id.fixture_container_40, R.id.fixture_container_41, R.id.fixture_container_42, R.id.fixture_container_43,
            R.id.fixture_container_44, R.id.fixture_container_45, R.id.fixture_container_46, R.id.fixture_container_47,
            R.id.fixture_container_48, R.id.fixture_container_49, R.id.fixture_container_50, R.id.fixture_container_51,
            R.id.fixture_container_52, R.id.fixture_container_53, R.id.fixture_container_54, R.id.fixture_container_55,
            R.id.fixture_container_56, R.id.fixture_container_57, R.id.fixture_container_58, R.id.fixture_container_59,
            R.id.fixture_container_60, R.id.fixture_container_61, R.id.fixture_container_62, R.id.fixture_container_63
    };

    /**
     * Draws a 56-unit clickable element inside a box centered by BoxPolicies, with content built
     * by yb from iconColor; modifier is applied to the outer box.
     */
    public static final void ShowFixtureCard(wm2 onClick, long iconColor, TransformedValue modifier, b01 composer, int changed) {
        sr2 composer2 = (sr2) composer;
        composer2.Z(1106614280);
        // Packs change flags: onClick's check adds 4 or 2, iconColor's adds 32 or 16, choosing the
        // larger value when the composer's check returns true, and any bits the caller set in
        // changed are merged in.
        int dirty = (composer2.h(onClick) ? 4 : 2) | changed | (composer2.e(iconColor) ? 32 : 16);
        // The body runs unless dirty & 147 equals 146, that is, bit 1 is clear and bits 2, 16 and
        // 128 are set (2+16+128=146); in that case Q skips the body.
        if (composer2.N(dirty & 1, (dirty & 147) != 146)) {
            LayoutPolicy policy = BoxPolicies.policyFor(MapHelper.anchorCenter, false);
            long key = composer2.T;
            // Folds the 64-bit key into an int by XORing its high and low halves; for example, key
            // 0x100000002 gives 1 ^ 2 = 3.
            int identity = (int) (key ^ (key >>> 32));
            ul5 providerValues = composer2.l();
            TransformedValue materialized = MathUtils2.materialize(composer2, modifier);
            composer2.b0();
            // When composer2.S is set, a node is made through nodeFactory; otherwise l0 is called,
            // and the setters below run in either case.
            if (composer2.S) {
                composer2.k(ValueCallbackHolder.nodeFactory);
            } else {
                composer2.l0();
            }
            MapCapacity.set(composer2, DispatcherHolder.policySetter, policy);
            MapCapacity.set(composer2, DispatcherHolder.localsSetter, providerValues);
            // The folded key is stored and committed through commitKey before the modifier is set.
            MapCapacity.set(composer2, DispatcherHolder.keySetter, Integer.valueOf(identity));
            MapCapacity.commitKey(composer2);
            MapCapacity.set(composer2, DispatcherHolder.modifierSetter, materialized);
            // dirty & 14 forwards onClick's flag bits in the first slot of this call's mask, and
            // the content lambda created with a fixed key carries iconColor into yb.
            RecaptchaCallback.show(onClick, SizeModifiers.size(ModifierRoot.INSTANCE, 56.0f), false, null, null, ComposableLambdaCreator.create(-917424724, new yb(iconColor, 1), composer2), composer2, dirty & 14 | 1572912, 60);
            composer2.p(true);
        } else {
            composer2.Q();
        }
        // When the composer returns a scope, its d field gets cc holding the same four arguments
        // so the call can be replayed; a null scope stores nothing.
        m46 scope = composer2.r();
        if (scope != null) {
            scope.d = new cc(onClick, iconColor, modifier, changed);
        }
    }

    /**
     * Renders one page of pageItems on a card whose elevation and scale animate with lifted,
     * starting at a page index read from preferences for pageType. The bits 1024, 2048, 4096, 8192
     * and 16384 of defaults mark lifted, translation, onClick, onPageAction and onItemLongClick as
     * omitted.
     */
    public static final void ShowPanelPage(PanelType pageType, PanelItems pageItems, boolean active, long containerColor, long color1, long color2, long color3, long color4, TransformedValue modifier, boolean enabled, boolean lifted, float translation, wm2 onClick, ym2 onPageAction, wm2 onItemLongClick, ym2 onItemMove, ym2 onMoveEnd, b01 composer, int changed, int changed1, int defaults) {
        // pageItems, onItemMove and onMoveEnd must not be null: getClass throws
        // NullPointerException before the composer is touched.
        pageItems.getClass();
        onItemMove.getClass();
        onMoveEnd.getClass();
        sr2 composer2 = (sr2) composer;
        composer2.Z(-1453239245);
        int dirty;
        // Each parameter owns a 3-bit slot; when the caller already set bits in a slot, those bits
        // are kept and no comparison is made. pageType is compared by its ordinal.
        if ((changed & 6) == 0) {
            dirty = (composer2.d(pageType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.f(pageItems) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.g(active) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.e(containerColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer2.e(color1) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer2.e(color2) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer2.e(color3) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer2.e(color4) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer2.f(modifier) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer2.g(enabled) ? 536870912 : 268435456;
        }
        // An omitted parameter gets its whole slot set (6, 48, 384 and so on). Masked below, that
        // gives the same value as an unchanged argument, so an omitted parameter never forces the
        // body to run on its own.
        int liftedDefault = defaults & 1024;
        int dirty1;
        if (liftedDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer2.g(lifted) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int translationDefault = defaults & 2048;
        if (translationDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composer2.c(translation) ? 32 : 16;
        }
        int clickDefault = defaults & 4096;
        if (clickDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= composer2.h(onClick) ? 256 : 128;
        }
        int pageActionDefault = defaults & 8192;
        if (pageActionDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer2.h(onPageAction) ? 2048 : 1024;
        }
        int longClickDefault = defaults & 16384;
        if (longClickDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer2.h(onItemLongClick) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= composer2.h(onItemMove) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= composer2.h(onMoveEnd) ? 1048576 : 524288;
        }
        wm2 clickHandler;
        ym2 pageActionHandler;
        wm2 longClickHandler;
        float resolvedTranslation;
        // dirty has 10 slots and dirty1 has 7. 306783378 and 599186 are the sums of each slot's
        // middle bit (2, 16, 128 and so on), and the body is skipped only when both masks match
        // exactly with bit 1 clear.
        if (composer2.N(dirty & 1, (306783379 & dirty) != 306783378 || (599187 & dirty1) != 599186)) {
            // Omitted lifted and translation fall back to false and 0.
            if (liftedDefault != 0) {
                lifted = false;
            }
            float translationValue = translationDefault != 0 ? 0.0f : translation;
            EmptyValue empty = EmptyMarker.EMPTY;
            // Each omitted handler is created once and cached in its slot, so later passes reuse
            // the same instance.
            if (clickDefault != 0) {
                Object defaultClick = composer2.K();
                if (defaultClick == empty) {
                    defaultClick = new LocalDefaultFactory(2);
                    composer2.i0(defaultClick);
                }
                clickHandler = (wm2) defaultClick;
            } else {
                clickHandler = onClick;
            }
            if (pageActionDefault != 0) {
                Object defaultPageAction = composer2.K();
                if (defaultPageAction == empty) {
                    defaultPageAction = new k(5);
                    composer2.i0(defaultPageAction);
                }
                pageActionHandler = (ym2) defaultPageAction;
            } else {
                pageActionHandler = onPageAction;
            }
            if (longClickDefault != 0) {
                Object defaultLongClick = composer2.K();
                if (defaultLongClick == empty) {
                    defaultLongClick = new LocalDefaultFactory(2);
                    composer2.i0(defaultLongClick);
                }
                longClickHandler = (wm2) defaultLongClick;
            } else {
                longClickHandler = onItemLongClick;
            }
            Context applicationContext = (Context) composer2.j(AndroidLocals.localContext);
            Object storeHolder = composer2.K();
            if (storeHolder == empty) {
                // The store wraps the context read through AndroidLocals.localContext and is built
                // only on the first pass.
                storeHolder = new PanelPageStore(applicationContext);
                composer2.i0(storeHolder);
            }
            PanelPageStore pageStore = (PanelPageStore) storeHolder;
            // Lifting moves the target elevation from 0 to 16 and the target scale from 1.0 to
            // 0.97; the animation labels are elevation_ and scale_ followed by pageType's name.
            float targetElevation = lifted ? 16.0f : 0.0f;
            String elevationLabel = StringPairs.concat("elevation_", pageType.name());
            AnimSpec spec = AnimatedValues.defaultSpec;
            ToggleValue elevation = AnimatedValues.animateDp(new DpValue(targetElevation), DpConverters.converter, spec, null, elevationLabel, composer2, 0, 8);
            float targetScale = lifted ? 0.97f : 1.0f;
            ToggleValue animatedScale = AnimatedValues.animateFloat(targetScale, null, StringPairs.concat("scale_", pageType.name()), composer2, 0, 22);
            // The starting page is read once, under the key pref_panel_page_index_ plus pageType's
            // name, with default 0. A null context or a throwing provider leaves
            // DefaultPreferences.fallback in use, and later passes reuse the cached Integer even
            // if pageType changes.
            Object savedIndex = composer2.K();
            if (savedIndex == empty) {
                String key = pageType.name();
                pageStore.getClass();
                key.getClass();
                Context context = pageStore.context;
                SharedPreferences preferences = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        SharedPreferences provided = PreferencesProvider.get(context);
                        provided.getClass();
                        preferences = provided;
                    } catch (Exception e) {
                        // keep the fallback preferences
                    }
                }
                savedIndex = preferences.getInt("pref_panel_page_index_".concat(key), 0);
                composer2.i0(savedIndex);
            }
            int intValue = ((Number) savedIndex).intValue();
            // Equals 32 only when pageItems' slot reports a change (4 << 3 = 32); it is used as a
            // rebuild condition below.
            int itemsChanged = dirty & 112;
            Object countHolder = composer2.K();
            // q5 wraps pageItems as the page-count supplier and is rebuilt whenever pageItems
            // changed.
            if (itemsChanged == 32 || countHolder == empty) {
                countHolder = new q5(pageItems, 1);
                composer2.i0(countHolder);
            }
            wm2 countSupplier = (wm2) countHolder;
            PagerConfig config = PagerConfigs.DEFAULT;
            Object[] inputs = new Object[0];
            ObjectProvider saver = PanelPagerState.saver;
            boolean initChanged = composer2.c(0.0f) | composer2.f(countSupplier);
            Object initializer = composer2.K();
            // The initializer captures the saved index and the supplier, and
            // SaveableStates.remember with PanelPagerState.saver builds the pager state through
            // it.
            if (initChanged || initializer == empty) {
                initializer = new j94(intValue, countSupplier, 1);
                composer2.i0(initializer);
            }
            PanelPagerState pagerState = (PanelPagerState) SaveableStates.remember(inputs, saver, (wm2) initializer, composer2, 0);
            // The latest supplier is handed to the pager state on each pass, so its count follows
            // the current pageItems.
            pagerState.pageCount.setValue(countSupplier);
            // pageIndex starts at the saved index and is shared with kc, mc and nc.
            Object indexHolder = composer2.K();
            if (indexHolder == empty) {
                indexHolder = new MutableIntValue(intValue);
                composer2.i0(indexHolder);
            }
            MutableIntValue pageIndex = (MutableIntValue) indexHolder;
            Integer num = pagerState.currentPage();
            int typeChanged = dirty & 14;
            // kc is rebuilt when the pager state, pageItems, pageStore or pageType changed;
            // typeChanged == 4 means pageType's slot reported a change.
            boolean pageChanged = composer2.f(pagerState) | (itemsChanged == 32) | composer2.h(pageStore) | (typeChanged == 4);
            Object pageEffect = composer2.K();
            if (pageChanged || pageEffect == empty) {
                pageEffect = new kc(pagerState, pageItems, pageStore, pageType, pageIndex, null, 0);
                composer2.i0(pageEffect);
            }
            // Launched with the current page as its key value.
            RecomposeScope2.launch(composer2, (mn2) pageEffect, num);
            boolean itemsEffectChanged = composer2.f(pagerState) | (itemsChanged == 32);
            Object itemsEffect = composer2.K();
            if (itemsEffectChanged || itemsEffect == empty) {
                itemsEffect = new lc(pageItems, intValue, pagerState, null, 0);
                composer2.i0(itemsEffect);
            }
            // Unlike the other effects, this one gets the constant vo7.a as its key and captures
            // the initial index intValue.
            RecomposeScope2.launch(composer2, (mn2) itemsEffect, vo7.a);
            Object toggleHolder = composer2.K();
            if (toggleHolder == empty) {
                // categoryToggle starts false and selectedItemIndex starts at 0; both are shared
                // with the pointer handler z.
                toggleHolder = StateFactory.mutable(Boolean.FALSE);
                composer2.i0(toggleHolder);
            }
            CategoryToggle categoryToggle = (CategoryToggle) toggleHolder;
            Object selectedHolder = composer2.K();
            if (selectedHolder == empty) {
                selectedHolder = new MutableIntValue(0);
                composer2.i0(selectedHolder);
            }
            MutableIntValue selectedItemIndex = (MutableIntValue) selectedHolder;
            Integer num2 = selectedItemIndex.current();
            boolean selectionChanged = (itemsChanged == 32) | composer2.f(pagerState);
            Object selectionEffect = composer2.K();
            if (selectionChanged || selectionEffect == empty) {
                selectionEffect = new mc(pageItems, pagerState, selectedItemIndex, pageIndex, null, 0);
                composer2.i0(selectionEffect);
            }
            // Keyed on the selected item index; mc also receives pageIndex.
            RecomposeScope2.launch(composer2, (mn2) selectionEffect, num2);
            Integer num3 = pageItems.size();
            boolean sizeChanged = (itemsChanged == 32) | composer2.h(pageStore) | (typeChanged == 4) | composer2.f(pagerState);
            Object sizeEffect = composer2.K();
            if (sizeChanged || sizeEffect == empty) {
                sizeEffect = new nc(pageItems, pageStore, pageType, pagerState, pageIndex, null, 0);
                composer2.i0(sizeEffect);
            }
            // Keyed on pageItems.size(); nc gets the store and pageType together with the pager
            // state.
            RecomposeScope2.launch(composer2, (mn2) sizeEffect, num3);
            boolean forwardChanged = composer2.f(pagerState) | (itemsChanged == 32);
            Object forwardHolder = composer2.K();
            if (forwardChanged || forwardHolder == empty) {
                // Derived states are rebuilt when pagerState or pageItems changes, so they read
                // the current instances.
                forwardHolder = StateFactory.derived(new ec(pagerState, pageItems));
                composer2.i0(forwardHolder);
            }
            ToggleValue canScrollForward = (ToggleValue) forwardHolder;
            boolean backwardChanged = composer2.f(pagerState) | (itemsChanged == 32);
            Object backwardHolder = composer2.K();
            if (backwardChanged || backwardHolder == empty) {
                // Built from the same class ec as canScrollForward, with the two arguments
                // swapped; that order is all that separates the two derived values.
                backwardHolder = StateFactory.derived(new ec(pageItems, pagerState));
                composer2.i0(backwardHolder);
            }
            ToggleValue canScrollBackward = (ToggleValue) backwardHolder;
            // Padding of 4 goes in first, then the pointer handler, and the layer block wraps
            // both.
            TransformedValue padded = Spacing.padding(modifier, 4.0f);
            Object pointerHandler = composer2.K();
            if (pointerHandler == empty) {
                pointerHandler = new z(2, categoryToggle, selectedItemIndex);
                composer2.i0(pointerHandler);
            }
            TransformedValue modifier2 = BaseOverlay.onPointer(padded, (ym2) pointerHandler);
            // (dirty & 896) == 256 means active changed and (dirty1 & 112) == 32 means translation
            // changed; together with animatedScale, these decide when fc is rebuilt.
            boolean layerChanged = ((dirty & 896) == 256) | ((dirty1 & 112) == 32) | composer2.f(animatedScale);
            Object layerBlock = composer2.K();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new fc(active, translationValue, animatedScale);
                composer2.i0(layerBlock);
            }
            // Keeps the translation actually used, 0 when omitted, for the replay lambda at the
            // end.
            resolvedTranslation = translationValue;
            float elevationDp = ((DpValue) elevation.getValue()).value;
            // (dirty >> 9) & 14 moves containerColor's slot from the 1024/2048 bits down to the
            // first slot; for example, 2048 >> 9 = 4. The shape radius is 12, the elevation comes
            // from the animated value, and gc receives the colors, pager state, handlers and
            // scroll flags for the page content.
            CardSurface.render(LayerModifiers.layer(modifier2, (ym2) layerBlock), RoundedShapes.of(12.0f), CardStyles.colors(containerColor, composer2, (dirty >> 9) & 14), CardStyles.elevation(62, elevationDp), ComposableLambdaCreator.create(1363192357, new gc(color1, color2, pageItems, pagerState, enabled, pageType, clickHandler, longClickHandler, pageActionHandler, active, color4, color3, onItemMove, canScrollForward, canScrollBackward, onMoveEnd), composer2), composer2, 196608);
        } else {
            // On a skip, the caller's handlers and translation are kept, so the replay lambda
            // passes the same arguments.
            composer2.Q();
            clickHandler = onClick;
            pageActionHandler = onPageAction;
            longClickHandler = onItemLongClick;
            resolvedTranslation = translation;
        }
        m46 scope = composer2.r();
        if (scope != null) {
            // hc captures every argument, with the resolved translation and handlers, plus the
            // original three masks.
            scope.d = new hc(pageType, pageItems, active, containerColor, color1, color2, color3, color4, modifier, enabled, lifted, resolvedTranslation, clickHandler, pageActionHandler, longClickHandler, onItemMove, onMoveEnd, changed, changed1, defaults);
        }
    }

    /**
     * Hosts a view through AndroidViews.host in one of the 64 containers chosen by row and column,
     * tagged from device and tabState.id, using the FragmentManagerHost read through stateFactory.
     */
    public static final void ShowFixtureTab(FixtureTabState tabState, String device, int row, int column, TransformedValue modifier, b01 composer, int changed) {
        sr2 composer2 = (sr2) composer;
        composer2.Z(-249146446);
        int dirty;
        // Slots: tabState 4/2, device 32/16, row 256/128, column 2048/1024 and modifier
        // 16384/8192; 9362 is the sum of the lower value of each pair.
        if ((changed & 6) == 0) {
            dirty = (composer2.f(tabState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.f(device) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.d(row) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.d(column) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer2.f(modifier) ? 16384 : 8192;
        }
        if (composer2.N(dirty & 1, (dirty & 9363) != 9362)) {
            FragmentManagerHost host = (FragmentManagerHost) composer2.j(stateFactory);
            String tag = Strings.join(device, "_", tabState.id);
            // The container id is recomputed only when row or column reported a change.
            boolean positionChanged = ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            Object obj = composer2.K();
            EmptyValue empty = EmptyMarker.EMPTY;
            // Row is clamped to 0..3 (64 / 16 - 1) and column to 0..15. For example, row 2, column
            // 5 picks index 37, and row 9, column -1 clamps to row 3, column 0, which is index 48.
            if (positionChanged || obj == empty) {
                // 16 container ids per row
                obj = containerIds[MathUtils.clamp(row, 0, (containerIds.length / 16) - 1) * 16 + MathUtils.clamp(column, 0, 15)];
                composer2.i0(obj);
            }
            int intValue = ((Number) obj).intValue();
            // ac is rebuilt when the container id, host, tag or tabState (slot value 4) changed.
            boolean factoryChanged = composer2.d(intValue) | composer2.h(host) | composer2.f(tag) | ((dirty & 14) == 4);
            Object obj3 = composer2.K();
            if (factoryChanged || obj3 == empty) {
                obj3 = new ac(intValue, host, tag, tabState);
                composer2.i0(obj3);
            }
            ym2 viewFactory = (ym2) obj3;
            boolean releaseChanged = composer2.h(host) | composer2.f(tag);
            Object obj4 = composer2.K();
            if (releaseChanged || obj4 == empty) {
                // The release callback captures host and tag and is rebuilt when either one
                // changes.
                obj4 = new z(1, host, tag);
                composer2.i0(obj4);
            }
            ym2 onRelease = (ym2) obj4;
            Object factory = composer2.K();
            if (factory == empty) {
                factory = new k(4);
                composer2.i0(factory);
            }
            // (dirty >> 9) & 112 moves modifier's slot (8192/16384) into the second slot; for
            // example, 16384 >> 9 = 32.
            AndroidViews.host(viewFactory, modifier, null, onRelease, (ym2) factory, composer2, (dirty >> 9) & 112 | 24576, 4);
        } else {
            composer2.Q();
        }
        m46 scope = composer2.r();
        if (scope != null) {
            scope.d = new bc(tabState, device, row, column, modifier, changed);
        }
    }
}
