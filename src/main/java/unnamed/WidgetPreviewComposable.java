package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class WidgetPreviewComposable implements TernaryFunction {
    public final MainActivity activity;
    public final Context context;
    public final WidgetFixtureFragment fragment;

    public WidgetPreviewComposable(Context context, WidgetFixtureFragment widgetFixtureFragment, MainActivity mainActivity) {
        this.context = context;
        this.fragment = widgetFixtureFragment;
        this.activity = mainActivity;
    }

    @Override // unnamed.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DpValue dp = (DpValue) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = (Integer) obj3;
        if ((intValue & 6) == 0) {
            intValue |= ((ComposeContextImpl) composer).changed(dp.value) ? 4 : 2;
        }
        boolean mustRun = (intValue & 19) != 18;
        int forceFlag = intValue & 1;
        ComposeContextImpl composer2 = (ComposeContextImpl) composer;
        if (composer2.shouldRecompose(forceFlag, mustRun)) {
            Context context = this.context;
            boolean changed = composer2.changed(context);
            Object value = composer2.rememberedValue();
            EmptyMarker empty = RememberDefaults.EMPTY;
            if (changed || value == empty) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_widget, typedValue, true);
                value = typedValue.resourceId;
                composer2.updateRememberedValue(value);
            }
            int intValue2 = ((Number) value).intValue();
            UiModifier modifier = LayoutModifiers.fillBoth;
            LayoutPolicy create = BoxPolicies.create(MapHelper.boxAlignment, false);
            long j = composer2.compositeKeyHash;
            int i2 = (int) (j ^ (j >>> 32));
            LocalsMap l = composer2.getCurrentCompositionLocalMap();
            TransformedValue materializeModifier = MathUtils2.materializeModifier(composer2, modifier);
            composer2.endReplaceableGroup();
            boolean inserting = composer2.inserting;
            NodeFactory nodeFactory = ValueCallbackHolder.nodeFactory;
            if (inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.skipCurrentGroup();
            }
            ComposeSetter setMeasurePolicy = DispatcherHolder.setMeasurePolicy;
            MapCapacity.set(composer2, setMeasurePolicy, create);
            ComposeSetter setLocals = DispatcherHolder.setLocals;
            MapCapacity.set(composer2, setLocals, l);
            Integer keyHash = i2;
            ComposeSetter setKeyHash = DispatcherHolder.setCompositeKeyHash;
            MapCapacity.set(composer2, setKeyHash, keyHash);
            MapCapacity.finishKeyHash(composer2);
            ModifierSetter setModifier = DispatcherHolder.setModifier;
            MapCapacity.set(composer2, setModifier, materializeModifier);
            WidgetFixtureFragment widgetFixtureFragment = this.fragment;
            StateHolder mutableState = widgetFixtureFragment.iconState;
            Object iconValue = mutableState.getValue();
            AlignmentDefaults alignmentDefaults = AlignmentDefaults.INSTANCE;
            if (iconValue != null) {
                composer2.startReplaceableGroup(750954823);
                boolean changed2 = composer2.changed((Drawable) mutableState.getValue());
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    Object value2 = mutableState.getValue();
                    value2.getClass();
                    Bitmap bitmap = BitmapConverter.convert((Drawable) value2, 0, 0, 7);
                    rememberedValue2 = new BitmapWrapper(bitmap);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                AudioServiceLocator.imageContent((BitmapWrapper) rememberedValue2, null, LayoutModifiers.paddingAll(alignmentDefaults, dp.value), null, composer2, 48, 248);
                composer2.endGroup(false);
            } else if (((Boolean) widgetFixtureFragment.loadingState.getValue()).booleanValue()) {
                composer2.startReplaceableGroup(751433804);
                ColumnPolicy columnPolicy = ProgressIndicatorOffsetComposable.rememberCircularProgressIndicatorMeasurePolicy(ProgressAnimationConstants.arrangement, MapHelper.columnAlignment, composer2, 48);
                long j2 = composer2.compositeKeyHash;
                int i4 = (int) (j2 ^ (j2 >>> 32));
                LocalsMap l2 = composer2.getCurrentCompositionLocalMap();
                TransformedValue materializeModifier2 = MathUtils2.materializeModifier(composer2, alignmentDefaults);
                composer2.endReplaceableGroup();
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.skipCurrentGroup();
                }
                MapCapacity.set(composer2, setMeasurePolicy, columnPolicy);
                MapCapacity.set(composer2, setLocals, l2);
                CommonHelpers.applyLayoutConstraints(i4, composer2, setKeyHash, composer2);
                MapCapacity.set(composer2, setModifier, materializeModifier2);
                IconPainter painter = IconResources.painterResource(intValue2, composer2, 0);
                long emphasisColor = ThemeColors.resolveColorAttribute(composer2, R.attr.color_emphasis);
                IconHost.render(painter, null, LayoutModifiers.paddingAll(alignmentDefaults, dp.value), emphasisColor, composer2, 56, 0);
                CoroutineJoinKt.writeNodeState(composer2, LayoutModifiers.paddingVertical(alignmentDefaults, 4.0f));
                String stringResource = StringResources.stringResource(composer2, R.string.frame_external_widget);
                TypeStyle textStyle = ((TypographySet) composer2.consume(TypographyLocals.current)).labelSmall;
                TextComposable.text(stringResource, null, ThemeColors.resolveColorAttribute(composer2, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 131066);
                composer2.endGroup(true);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceableGroup(752485448);
                IconComposable.draw(LayoutModifiers.paddingAll(alignmentDefaults, dp.value), ColorConverter.toComposeColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.activity, 6)), 2.0f, 0L, 0, 0.0f, composer2, 384);
                composer2.endGroup(false);
            }
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
