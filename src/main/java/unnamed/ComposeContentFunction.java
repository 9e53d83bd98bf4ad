/*
 * Function3 used as a composable lambda body: invoke receives a first argument (a Dp size for kind
 * 0, a layout scope otherwise), the Composer and the changed bitmask. Each kind follows the same
 * skipping rule: work out from the bitmask whether inputs changed, and call skipToGroupEnd when
 * nothing did and the composer is skipping. Kind 0 draws a recorder icon over a permission message
 * or a play/stop icon. Kind 1 lays out a row with an icon, a spacer and a label. Kind 2 draws a
 * title above a divider, and kind 3 a column showing the entered text or a fallback.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.dradabex.R;

/**
 * Holds four composable bodies selected by kind; first and second
 * are the captured values, and each branch casts them to the types it expects.
 */
public final class ComposeContentFunction implements kotlin.jvm.functions.Function3 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ComposeContentFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      Object empty = Composer.Companion.getEmpty();
      Modifier modifier = Modifier.Companion;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            MutableState hasPermission = (MutableState) this.first;
            MutableState recording = (MutableState) this.second;
            Dp size = (Dp) arg1;
            Composer composer = (Composer) arg2;
            int changed = (Integer) arg3;
            // Bits 1 and 2 both clear means the caller gave no stability information for the size,
            // so the composer is asked whether the Dp value changed, and 4 (changed) or 2 (same)
            // is OR-ed in.
            if ((changed & 6) == 0) {
               float sizeValue = size.getValue();
               changed |= composer.changed(sizeValue) ? 4 : 2;
            }

            // Mask 0x13 keeps the force bit, the "same" bit and bit 16. With an unchanged size,
            // changed = 2|16 = 18, so the body may be skipped; with a changed size, 4|16 = 20 and
            // 20 & 0x13 = 16, so it recomposes.
            boolean dirty = (changed & 0x13) != 18;
            int forceFlag = changed & 1;
            Composer state = composer;
            if (dirty || !state.getSkipping()) {
               ComposeInterop.icon(PainterResources_androidKt.painterResource(R.drawable.ic_watermark_recorder, state, 0), null,
                     ComposeInterop.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16.0F), AppTheme.resolveColorAttribute(state, R.attr.color_focus), state);
               TextStyle style;
               // An exact 64 dp size picks bodyMedium, and any other size picks labelMedium. The
               // distinct replace-group keys keep the two branches in separate slot-table groups,
               // so switching between them stays consistent.
               if (Float.compare(size.getValue(), 64.0F) == 0) {
                  state.startReplaceGroup(884016334);
                  style = ComposeInterop.typography(state).getBodyMedium();
                  state.endReplaceGroup();
               } else {
                  state.startReplaceGroup(884018318);
                  style = ComposeInterop.typography(state).getLabelMedium();
                  state.endReplaceGroup();
               }

               // Without permission the message text replaces the control; with permission the
               // icon shows stop while recording and play otherwise.
               if (!(Boolean) hasPermission.getValue()) {
                  state.startReplaceGroup(1634932755);
                  ComposeInterop.text(StringResources_androidKt.stringResource(R.string.inline_no_permission, state, 0), null,
                        AppTheme.resolveColorAttribute(state, R.attr.color_emphasis), 0, style, state);
                  state.endReplaceGroup();
               } else {
                  state.startReplaceGroup(1635231192);
                  ComposeInterop.icon(PainterResources_androidKt.painterResource(((Boolean) recording.getValue()).booleanValue()
                        ? R.drawable.ic_fixture_record_stop
                        : R.drawable.ic_fixture_record_play, state, 0), StringResources_androidKt.stringResource(R.string.fixture_recorder, state, 0),
                        ComposeInterop.size(modifier, size.getValue()), AppTheme.resolveColorAttribute(state, R.attr.color_emphasis), state);
                  state.endReplaceGroup();
               }
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ImageVector icon = (ImageVector) this.first;
            LabeledItem item = (LabeledItem) this.second;
            Object scope = arg1;
            Composer composer = (Composer) arg2;
            int changed = (Integer) arg3;
            // Only the force bit and bit 16 are checked because the scope argument is never read.
            // For example, changed = 17 gives 17 & 0x11 = 17, not 16, so the forced call
            // recomposes.
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            Composer state = composer;
            if (dirty || !state.getSkipping()) {
               Modifier padded = ComposeInterop.padding(modifier, 16.0F, 12.0F);
               Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
               androidx.compose.ui.layout.MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, state, 48);
               // Emit the layout node, creating it on first composition
               ComposeInterop.startLayout(state, policy, padded);
               ComposeInterop.icon(icon, null, ComposeInterop.size(modifier, 22.0F), AppTheme.resolveColorAttribute(state, R.attr.color_emphasis), state);
               SpacerKt.Spacer(ComposeInterop.width(modifier, 16.0F), state, 0);
               String label = StringResources_androidKt.stringResource(item.labelRes, state, 0);
               TextStyle style = ComposeInterop.typography(state).getTitleMedium();
               ComposeInterop.text(label, null, AppTheme.resolveColorAttribute(state, R.attr.color_emphasis), 0, style, state);
               // endNode closes the node opened by startLayout, so the two must stay paired or the
               // layout tree nesting breaks.
               state.endNode();
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            String title = (String) this.first;
            Context context = (Context) this.second;
            Object scope = arg1;
            Composer composer = (Composer) arg2;
            int changed = (Integer) arg3;
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            Composer state = composer;
            if (dirty || !state.getSkipping()) {
               TextStyle style = ComposeInterop.typography(state).getLabelMedium();
               Context themeContext = (Context) state.consume(AndroidCompositionLocals_androidKt.getLocalContext());
               // The TypedValue is remembered so each recomposition reuses one instance; on first
               // composition the slot still holds the Empty sentinel, and a new one is stored.
               Object remembered = state.rememberedValue();
               TypedValue value;
               if (remembered == empty) {
                  value = new TypedValue();
                  state.updateRememberedValue(value);
               } else {
                  value = (TypedValue) remembered;
               }
               // resolveAttribute returns false when the theme lacks the attribute, and the text
               // then falls back to an unspecified color instead of reading stale data.
               long color = themeContext.getTheme().resolveAttribute(R.attr.color_emphasis, value, true)
                     ? ColorKt.Color(value.data) : ComposeInterop.unspecifiedColor();
               ComposeInterop.text(title, ComposeInterop.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 6.0F), color, 0, style, state);
               // The divider thickness comes from a dimension resource, and its color comes from
               // LayoutProvider2 using the captured context, not the composition-local one.
               ComposeInterop.horizontalDivider(PrimitiveResources_androidKt.dimensionResource(R.dimen.width_border, state, 0),
                     ColorKt.Color(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, context, 6)), state);
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            MutableState entered = (MutableState) this.first;
            String fallback = (String) this.second;
            Object scope = arg1;
            Composer composer = (Composer) arg2;
            int changed = (Integer) arg3;
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            Composer state = composer;
            if (dirty || !state.getSkipping()) {
               Modifier padded = ComposeInterop.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 8.0F);
               androidx.compose.ui.layout.MeasurePolicy policy = ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(2.0F), Alignment.Companion.getStart(), state, 6);
               // Emit the layout node, creating it on first composition
               ComposeInterop.startLayout(state, policy, padded);
               String current = (String) entered.getValue();
               // An empty entered value, such as "", shows the fallback string, and any other
               // value is shown as is.
               String shown = current.length() == 0 ? fallback : current;
               TextStyle style = ComposeInterop.typography(state).getBodyMedium();
               Context themeContext = (Context) state.consume(AndroidCompositionLocals_androidKt.getLocalContext());
               Object remembered = state.rememberedValue();
               TypedValue value;
               if (remembered == empty) {
                  value = new TypedValue();
                  state.updateRememberedValue(value);
               } else {
                  value = (TypedValue) remembered;
               }
               ComposeInterop.text(shown, null,
                     themeContext.getTheme().resolveAttribute(R.attr.color_emphasis, value, true)
                     ? ColorKt.Color(value.data) : ComposeInterop.unspecifiedColor(), 0, style, state);
               state.endNode();
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         default:
            // Any kind outside 0 to 3 fails at first invocation rather than at construction.
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
