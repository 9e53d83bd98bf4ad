/*
 * Composes a calendar widget. It first looks for the hosting MainActivity by walking the context
 * wrappers, and ends early with only a restart hook if none is found. Otherwise it remembers a
 * boolean state, a string state and a formatted date, launches an EventLoader with the context and
 * two localized strings, and emits a box layout node holding a tinted watermark icon and a
 * WidgetActions row. Both activity callbacks share the boolean state, while the label and the
 * action lambda read the string state. Every path ends the restart group opened at the start and
 * sets a ConditionalInvoker so the content can run again with the same argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CalendarWidgetComposable extends BaseFragment2 {
    @Override
    public final void content(ComposeScope composeScope, int i) {
        UiComposer composer = (UiComposer) composeScope;
        composer.startRestartGroup(1707141765);
        // Only bit 0 of the incoming flags is passed on; when shouldExecute returns false the
        // whole body is skipped.
        int i4 = i & 1;
        if (composer.shouldExecute(i4, i4 != 0)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // Walk the context wrappers to find the hosting MainActivity
            MainActivity findActivity = null;
            if (context != null) {
                for (Context current = context; current instanceof ContextWrapper; current = ((ContextWrapper) current)
                        .getBaseContext()) {
                    if (current instanceof MainActivity) {
                        findActivity = (MainActivity) current;
                        break;
                    }
                }
            }
            // With no MainActivity in the wrapper chain there is nothing for the actions to
            // target, so the group is closed at once and the restart block uses ConditionalInvoker
            // kind 0.
            if (findActivity == null) {
                RestartScope r = composer.endRestartGroup();
                if (r != null) {
                    r.updateBlock = new ConditionalInvoker(this, i, 0);
                }
                return;
            }
            String b = StringResources.get(composer, com.dradabex.R.string.frame_calendar_no_event);
            String b2 = StringResources.get(composer, com.dradabex.R.string.inline_no_permission);
            // Each remembered value is created only when its slot still holds the EMPTY marker, so
            // the states and the date string keep their values on later runs instead of being
            // rebuilt.
            Object i5 = composer.rememberedValue();
            ModeConstant modeConstant = EmptyMarker.EMPTY;
            if (i5 == modeConstant) {
                i5 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(i5);
            }
            MapStateFlow mapStateFlow = (MapStateFlow) i5;
            Object i6 = composer.rememberedValue();
            if (i6 == modeConstant) {
                i6 = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(i6);
            }
            MapStateFlow mapStateFlow2 = (MapStateFlow) i6;
            Object i7 = composer.rememberedValue();
            if (i7 == modeConstant) {
                i7 = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
                composer.updateRememberedValue(i7);
            }
            String str = (String) i7;
            // The bitwise OR makes every changed call run, not just the first true one; the loader
            // is rebuilt whenever the context instance or either localized string changes.
            boolean f2 = composer.changedInstance(context) | composer.changed(b2) | composer.changed(b);
            Object i8 = composer.rememberedValue();
            if (f2 || i8 == modeConstant) {
                i8 = new EventLoader(context, b2, b, mapStateFlow, mapStateFlow2, null);
                composer.updateRememberedValue(i8);
            }
            // The loader runs as an effect keyed on the constant unit value.
            Effects.launch(composer, (Lambda2) i8, UnitValue.INSTANCE);
            BaseModifier c3 = Modifiers.COMPANION;
            LayoutPolicy layoutPolicy = BoxLayout.measurePolicy(Alignments.DEFAULT, false);
            // The 64-bit key hash is folded into an int by XOR-ing its high and low halves; for
            // example 0x0000000100000002 gives 1 ^ 2 = 3.
            long keyHash = composer.compoundKeyHash;
            int b3 = (int) (keyHash ^ keyHash >>> 32);
            LocalValueMap l3 = composer.currentLocalMap();
            UiModifier a4 = ModifierMaterializer.materialize(composer, c3);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            // While inserting, a new layout node is created; on later runs the existing node is
            // reused, and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, layoutPolicy);
            NodeUpdater.set(composer, NodeSetters.SET_LOCAL_MAP, l3);
            Integer keyHashValue = b3;
            NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, a4);
            ImagePainter q = PainterResources.load(com.dradabex.R.drawable.ic_watermark_agenda, composer, 0);
            UiModifier x = PaddingModifiers.padding(c3, 16.0F);
            Context context2 = (Context) composer.consume(AndroidLocals.localContext);
            Object i9 = composer.rememberedValue();
            // The remembered TypedValue is reused when present; otherwise one is obtained through
            // ComposerExt.rememberTypedValue.
            TypedValue typedValue = (TypedValue) (i9 == modeConstant ? ComposerExt.rememberTypedValue(composer) : i9);
            // The icon tint is the theme's color_focus attribute when it resolves into the
            // TypedValue, and ColorDefaults.FALLBACK when it does not.
            IconViews.icon(q, null, x,
                    context2.getTheme().resolveAttribute(com.dradabex.R.attr.color_focus, typedValue, true)
                    ? ChannelManager.color(typedValue.data) : ColorDefaults.FALLBACK, composer, 440, 0);
            // Both ActivityAction lambdas, kinds 0 and 1, share the boolean state and are rebuilt
            // only when the activity instance changes.
            boolean s = composer.changedInstance(findActivity);
            Object i10 = composer.rememberedValue();
            if (s || i10 == modeConstant) {
                i10 = new ActivityAction(findActivity, mapStateFlow, 0);
                composer.updateRememberedValue(i10);
            }
            Lambda0 function0 = (Lambda0) i10;
            boolean s2 = composer.changedInstance(findActivity);
            Object i11 = composer.rememberedValue();
            if (s2 || i11 == modeConstant) {
                i11 = new ActivityAction(findActivity, mapStateFlow, 1);
                composer.updateRememberedValue(i11);
            }
            Lambda0 function02 = (Lambda0) i11;
            ComposableContent labelContent = ComposableLambdas.remember(-289518061, new ContentLambda(5, mapStateFlow2, b), composer);
            // The action lambda captures the remembered date string, so a changed date alone does
            // not rebuild it; only a new context or a new no-event string does.
            boolean z1 = composer.changedInstance(context) | composer.changed(b);
            Object i12 = composer.rememberedValue();
            if (z1 || i12 == modeConstant) {
                i12 = new ActionLambda(str, context, mapStateFlow2, b, 2);
                composer.updateRememberedValue(i12);
            }
            WidgetActions.render(function0, null, function02, labelContent, (Lambda1) i12, composer, 3072);
            // Closes the reusable layout node started before createNode or useNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Runs on both the executed path and the skipped path; the restart block uses
        // ConditionalInvoker kind 1.
        RestartScope s3 = composer.endRestartGroup();
        if (s3 != null) {
            s3.updateBlock = new ConditionalInvoker(this, i, 1);
        }
    }
}
