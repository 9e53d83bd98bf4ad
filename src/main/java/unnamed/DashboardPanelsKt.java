/*
 * Renders a dashboard of reorderable panels as a Compose function and saves the panel order the
 * user drags into place. DashboardPanels resolves the theme colors, the panel layout and the saved
 * order once per composition through remembered slots. It adds an active-panel state and a
 * drag-offset state, then passes these, the three input lists and both callbacks to
 * PanelsContentLambda inside a box painted with the background color. onPanelDragged moves a panel
 * one place when its drag offset crosses half a panel size. It writes the new order back, as
 * comma-joined enum names, under the same preference key that DashboardPanels reads.
 * resolveThemeColor turns a theme attribute into a Compose color value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dradabex.R;
import com.dradabex.extension.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class DashboardPanelsKt {
   /**
    * Compose-style entry point in which scope is the Composer and changed carries the caller's
    * change bits. Every call opens one restart group and closes it, so the runtime can re-invoke
    * this method on its own.
    */
   public static final void DashboardPanels(SnapshotStateList firstList, SnapshotStateList secondList, SnapshotStateList thirdList, ActionCallback onAction, Function2 onEvent, Composer scope, int changed) {
      // getClass on each argument acts as a null check, so a null argument throws
      // NullPointerException before any composition work starts.
      firstList.getClass();
      secondList.getClass();
      thirdList.getClass();
      onAction.getClass();
      onEvent.getClass();
      Composer composer = scope;
      // Opens the restart group that endRestartGroup closes below; both run on every call, whether
      // the body runs or is skipped.
      composer.startRestartGroup(1369758901);
      // Each argument adds one of two bit values, the higher when the composer reports it changed
      // and the lower when not, e.g. firstList adds 4 or 2. With changed 0 and no argument
      // changed, the result is 2|16|128|1024|8192 = 9362.
      int dirty = changed | (composer.changed(firstList) ? 4 : 2) | (composer.changed(secondList) ? 32 : 16) | (composer.changed(thirdList) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024)
              | (composer.changedInstance(onEvent) ? 16384 : 8192);
      // 0x2493 masks bit 0 plus the five low "unchanged" bits, and 9362 is 0x2492. The body is
      // skipped only when bit 0 is clear and every argument reports unchanged.
      if ((dirty & 0x2493) != 9362 || !composer.getSkipping()) {
         Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
         android.content.res.Configuration screenInfo = (android.content.res.Configuration) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration());
         // Each rememberedValue and updateRememberedValue pair claims the next slot in call order.
         // The remember blocks below must keep their number and order across compositions, or a
         // read gets another block's value.
         Object backgroundSlot = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (backgroundSlot == empty) {
            // A color is resolved only while its slot is empty, so the value from the first run is
            // reused on every later recomposition.
            long color = resolveThemeColor(context, R.attr.color_background);
            backgroundSlot = new ColorValue(color);
            composer.updateRememberedValue(backgroundSlot);
         }
         long backgroundColor = ((ColorValue) backgroundSlot).value;
         Object surfaceSlot = composer.rememberedValue();
         if (surfaceSlot == empty) {
            long color = resolveThemeColor(context, R.attr.color_surface);
            ColorValue colorValue = new ColorValue(color);
            composer.updateRememberedValue(colorValue);
            surfaceSlot = colorValue;
         }
         long surfaceColor = ((ColorValue) surfaceSlot).value;
         Object surfaceAltSlot = composer.rememberedValue();
         if (surfaceAltSlot == empty) {
            long color = resolveThemeColor(context, R.attr.color_surface);
            ColorValue colorValue = new ColorValue(color);
            composer.updateRememberedValue(colorValue);
            surfaceAltSlot = colorValue;
         }
         long surfaceColorAlt = ((ColorValue) surfaceAltSlot).value;
         Object boundarySlot = composer.rememberedValue();
         if (boundarySlot == empty) {
            long color = resolveThemeColor(context, R.attr.color_boundary);
            boundarySlot = new ColorValue(color);
            composer.updateRememberedValue(boundarySlot);
         }
         long boundaryColor = ((ColorValue) boundarySlot).value;
         Object emphasisSlot = composer.rememberedValue();
         if (emphasisSlot == empty) {
            long color = resolveThemeColor(context, R.attr.color_emphasis);
            emphasisSlot = new ColorValue(color);
            composer.updateRememberedValue(emphasisSlot);
         }
         long emphasisColor = ((ColorValue) emphasisSlot).value;
         Object lowEmphasisSlot = composer.rememberedValue();
         if (lowEmphasisSlot == empty) {
            long color = resolveThemeColor(context, R.attr.color_low_emphasis);
            lowEmphasisSlot = new ColorValue(color);
            composer.updateRememberedValue(lowEmphasisSlot);
         }
         long lowEmphasisColor = ((ColorValue) lowEmphasisSlot).value;
         Object layoutSlot = composer.rememberedValue();
         if (layoutSlot == empty) {
            // The layout is picked from the context once and then reused; its panelCount drives
            // both the saved-order check and the default order.
            layoutSlot = PanelLayouts.forContext(context);
            composer.updateRememberedValue(layoutSlot);
         }
         PanelLayout layout = (PanelLayout) layoutSlot;
         Object orderSlot = composer.rememberedValue();
         if (orderSlot == empty) {
            // Starts from DefaultPreferences.fallback and switches to the default preferences only
            // when context is non-null and the lookup does not throw; any exception is swallowed.
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (context != null) {
               try {
                  SharedPreferences defaultPreferences = PreferenceHelper.INSTANCE.defaultPrefs(context);
                  defaultPreferences.getClass();
                  preferences = defaultPreferences;
               } catch (Exception e) {}
            }
            // Null when no order has been saved, which leads straight to the default order.
            String savedOrder = preferences.getString("pref_dashboard_panel_order", null);
            ArrayList list;
            if (savedOrder != null) {
               // Splits on commas and matches each part to a PanelType by exact name(); names with
               // no matching constant are dropped, e.g. "PANEL_START,OLD,PANEL_END" yields
               // PANEL_START, then PANEL_END.
               Iterable names = kotlin.text.StringsKt.split(savedOrder, new String[]{","}, false, 0);
               list = new ArrayList<>();
               for (String name : (Iterable<String>) names) {
                  java.util.Iterator iterator = Arrays.asList(PanelType.values()).iterator();
                  Object match;
                  do {
                     if (!iterator.hasNext()) {
                        match = null;
                        break;
                     }
                     match = iterator.next();
                  } while (!kotlin.jvm.internal.Intrinsics.areEqual(((PanelType) match).name(), name));
                  PanelType panel = (PanelType) match;
                  if (panel != null) {
                     list.add(panel);
                  }
               }
            } else {
               list = null;
            }
            SnapshotStateList defaultOrder;
            // The saved order is used only when its surviving entries number exactly
            // layout.panelCount; two saved panels under a three-panel layout fall back to the
            // default.
            if (list != null && list.size() == layout.panelCount) {
               PanelType[] panels = (PanelType[]) list.toArray(new PanelType[0]);
               Object[] copy = Arrays.copyOf(panels, panels.length);
               defaultOrder = new SnapshotStateList();
               defaultOrder.addAll(Arrays.asList(copy));
            } else {
               layout.getClass();
               int panelCount = layout.panelCount;
               PanelType endPanel = PanelType.PANEL_END;
               PanelType startPanel = PanelType.PANEL_START;
               // A count of three gives the default start, center, end; any other count gets only
               // start and end.
               if (panelCount == 3) {
                  PanelType[] panels = {startPanel, PanelType.PANEL_CENTER, endPanel};
                  defaultOrder = new SnapshotStateList();
                  defaultOrder.addAll(Arrays.asList(panels));
               } else {
                  PanelType[] panels = {startPanel, endPanel};
                  defaultOrder = new SnapshotStateList();
                  defaultOrder.addAll(Arrays.asList(panels));
               }
            }
            orderSlot = defaultOrder;
            composer.updateRememberedValue(orderSlot);
         }
         SnapshotStateList panelOrder = (SnapshotStateList) orderSlot;
         // True for stacked or compact layouts; the flag goes to the content lambda along with the
         // layout itself.
         boolean useStackedLayout = layout instanceof StackedPanelLayout || layout instanceof CompactPanelLayout;
         Object activePanelSlot = composer.rememberedValue();
         if (activePanelSlot == empty) {
            // The active panel starts as null; the structural equality policy means that assigning
            // an equal value does not count as a change.
            activePanelSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(activePanelSlot);
         }
         MutableState activePanel = (MutableState) activePanelSlot;
         Object dragOffsetSlot = composer.rememberedValue();
         if (dragOffsetSlot == empty) {
            // The drag offset starts at zero and survives recomposition; onPanelDragged
            // accumulates and resets a state of this type.
            dragOffsetSlot = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
            composer.updateRememberedValue(dragOffsetSlot);
         }
         MutableFloatState dragOffset = (MutableFloatState) dragOffsetSlot;
         // Every value computed above is captured in PanelsContentLambda, wrapped by
         // rememberComposableLambda, and drawn inside a box with the background color and a
         // rectangle shape.
         PanelsContentLambda.box(ComposeInterop.background(androidx.compose.ui.Modifier.Companion, backgroundColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                 androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1232852961, true,
                 new PanelsContentLambda(screenInfo, layout, useStackedLayout, firstList, secondList, thirdList, context, onEvent, onAction, panelOrder, surfaceColor, surfaceColorAlt, boundaryColor, emphasisColor, lowEmphasisColor, activePanel, dragOffset), composer, 54), composer);
      } else {
         // Skipping path, in which the composer keeps this group's previous output.
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // On restart the method is called again with the same arguments and with bit 0 of changed
         // set before updateChangedFlags; by the mask check above, a set bit 0 prevents skipping.
         restartScope.updateScope((c, f) -> { DashboardPanels(firstList, secondList, thirdList, onAction, onEvent, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
      }
   }

   /**
    * Called with each drag delta for one panel, where panels is the live order. A move happens
    * only when the accumulated offset passes half of panelSize toward a side that has a neighbour.
    */
   public static final void onPanelDragged(float panelSize, SnapshotStateList panels, Context context, MutableFloatState dragOffset, PanelType panel, float delta) {
      dragOffset.setFloatValue(dragOffset.getFloatValue() + delta);
      float threshold = panelSize * 0.5F;
      int index = panels.indexOf(panel);
      int target;
      // Example: panelSize 200 gives a threshold of 100, and an offset of 60 plus a delta of 50 is
      // 110, so a panel at index 0 of 3 targets index 1. At the last index, a positive offset
      // keeps growing without a move.
      if (dragOffset.getFloatValue() > threshold && index < panels.size() - 1) {
         target = index + 1;
      } else if (dragOffset.getFloatValue() < -threshold && index > 0) {
         target = index - 1;
      } else {
         target = -1;
      }

      if (target != -1) {
         // Swaps the panel with its neighbour; panel is written second because the first set
         // overwrites its old index.
         panels.set(index, (PanelType)panels.get(target));
         panels.set(target, panel);
         // The offset resets, so the next move needs another half panel of drag.
         dragOffset.setFloatValue(0.0F);
         // Comma-joined names in the format DashboardPanels parses, e.g. "PANEL_END,PANEL_START".
         String order = kotlin.collections.CollectionsKt.joinToString(panels, ",", "", "", -1, "...", p -> ((PanelType) p).name());
         // Same rule as in DashboardPanels: the default preferences when context is non-null and
         // the lookup succeeds, else DefaultPreferences.fallback.
         SharedPreferences preferences = DefaultPreferences.fallback;
         if (context != null) {
            try {
               SharedPreferences defaultPreferences = PreferenceHelper.INSTANCE.defaultPrefs(context);
               defaultPreferences.getClass();
               preferences = defaultPreferences;
            } catch (Exception e) {}
         }

         // Saved only after a swap, so dragging below the threshold writes nothing.
         PreferenceHelper.INSTANCE.set(preferences, "pref_dashboard_panel_order", order);
      }

   }

   /**
    * Resolves attr against the context's theme, following references, then builds a Compose color
    * from the resulting data int.
    */
   public static final long resolveThemeColor(Context context, int attr) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      return androidx.compose.ui.graphics.ColorKt.Color(value.data);
   }

}
