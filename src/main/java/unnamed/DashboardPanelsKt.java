package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.dradabex.R;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class DashboardPanelsKt {
   /**
    * Draws the dashboard panels on the theme background colour. Theme colours, layout and panel
    * order are worked out once per remembered slot and reused on later recompositions.
    */
   public static final void DashboardPanels(PanelList firstList, PanelList secondList, PanelList thirdList, ActionCallback onAction, TwoArgCallback onEvent, ComposeScope scope, int changed) {
      firstList.getClass();
      secondList.getClass();
      thirdList.getClass();
      onAction.getClass();
      onEvent.getClass();
      ComposeScopeImpl composer = (ComposeScopeImpl) scope;
      composer.startRestartGroup(1369758901);
      // Each argument gets its own bit group: the higher bit marks it as changed, the lower bit as
      // unchanged. The caller's own flags in `changed` are kept.
      int dirty = changed | (composer.changed(firstList) ? 4 : 2) | (composer.changed(secondList) ? 32 : 16) | (composer.changed(thirdList) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024)
              | (composer.changedInstance(onEvent) ? 16384 : 8192);
      // 0x2493 masks bit 0 plus the five low "unchanged" bits, and 9362 is 0x2492. The second
      // argument is false only when bit 0 is clear and every argument reports unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         Context context = (Context) composer.consume(AndroidLocals.localContext);
         ScreenInfo screenInfo = (ScreenInfo) composer.consume(UiLocals.screenInfo);
         // Remembered slots are matched by call order. Adding, removing or reordering any of these
         // reads shifts which stored value each one receives.
         Object backgroundSlot = composer.rememberedValue();
         EmptyMarker empty = ComposerDefaults.EMPTY;
         if (backgroundSlot == empty) {
            // Colours are resolved only while the slot is empty. A later theme change is not
            // picked up by an already filled slot.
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
            layoutSlot = PanelLayouts.forContext(context);
            composer.updateRememberedValue(layoutSlot);
         }
         PanelLayout layout = (PanelLayout) layoutSlot;
         Object orderSlot = composer.rememberedValue();
         if (orderSlot == empty) {
            // Stays on the fallback preferences when there is no context or when the default
            // preferences lookup throws.
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (context != null) {
               try {
                  SharedPreferences defaultPreferences = PreferenceHelper.getDefaultPreferences(context);
                  defaultPreferences.getClass();
                  preferences = defaultPreferences;
               } catch (Exception e) {}
            }
            String savedOrder = preferences.getString("pref_dashboard_panel_order", null);
            ArrayList list;
            if (savedOrder != null) {
               // The saved order is comma-separated panel enum names. Names that match no entry
               // are dropped.
               Iterable names = StringSplitter.split(savedOrder, new String[]{","});
               list = new ArrayList<>();
               for (String name : (Iterable<String>) names) {
                  EnumEntryList entries = DashboardPanel.entries;
                  entries.getClass();
                  EntryIterator iterator = new EntryIterator(entries, 0);
                  Object match;
                  do {
                     if (!iterator.hasNext()) {
                        match = null;
                        break;
                     }
                     match = iterator.next();
                  } while (!CommonFunctions.areEqual(((DashboardPanel) match).name(), name));
                  DashboardPanel panel = (DashboardPanel) match;
                  if (panel != null) {
                     list.add(panel);
                  }
               }
            } else {
               list = null;
            }
            PanelList defaultOrder;
            // The saved order is used only if the number of recognised names equals the layout's
            // panel count. Otherwise the default order applies.
            if (list != null && list.size() == layout.panelCount) {
               DashboardPanel[] panels = (DashboardPanel[]) list.toArray(new DashboardPanel[0]);
               Object[] copy = Arrays.copyOf(panels, panels.length);
               defaultOrder = new PanelList();
               defaultOrder.addAll(ArrayHelpers.asList(copy));
            } else {
               DashboardPanel.Companion.getClass();
               layout.getClass();
               int panelCount = layout.panelCount;
               DashboardPanel endPanel = DashboardPanel.PANEL_END;
               DashboardPanel startPanel = DashboardPanel.PANEL_START;
               // A three-panel layout defaults to start, center, end. Any other count gets start,
               // end.
               if (panelCount == 3) {
                  DashboardPanel[] panels = {startPanel, DashboardPanel.PANEL_CENTER, endPanel};
                  defaultOrder = new PanelList();
                  defaultOrder.addAll(ArrayHelpers.asList(panels));
               } else {
                  DashboardPanel[] panels = {startPanel, endPanel};
                  defaultOrder = new PanelList();
                  defaultOrder.addAll(ArrayHelpers.asList(panels));
               }
            }
            orderSlot = defaultOrder;
            composer.updateRememberedValue(orderSlot);
         }
         // This list is the remembered instance that onPanelDragged reorders in place.
         PanelList panelOrder = (PanelList) orderSlot;
         boolean useStackedLayout = layout instanceof StackedPanelLayout || layout instanceof CompactPanelLayout;
         Object activePanelSlot = composer.rememberedValue();
         if (activePanelSlot == empty) {
            activePanelSlot = SnapshotStates.mutableStateOf(null);
            composer.updateRememberedValue(activePanelSlot);
         }
         MutableStateHolder activePanel = (MutableStateHolder) activePanelSlot;
         Object dragOffsetSlot = composer.rememberedValue();
         if (dragOffsetSlot == empty) {
            dragOffsetSlot = new FloatStateHolder(0.0F);
            composer.updateRememberedValue(dragOffsetSlot);
         }
         FloatStateHolder dragOffset = (FloatStateHolder) dragOffsetSlot;
         Containers.box(CommonFunctions.background(ModifierChain.EMPTY, backgroundColor, Shapes.rectangle), null,
                 ComposableLambdas.remember(-1232852961,
                 new PanelsContentLambda(screenInfo, layout, useStackedLayout, firstList, secondList, thirdList, context, onEvent, onAction, panelOrder, surfaceColor, surfaceColorAlt, boundaryColor, emphasisColor, lowEmphasisColor, activePanel, dragOffset), composer), composer, 3078,
                 6);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // On restart, the composable is called again with the same arguments and the caller's
         // original `changed` flags.
         restartScope.block = new RestartLambda(firstList, secondList, thirdList, onAction, onEvent, changed, 7);
      }
   }

   /**
    * The radius packs float bits: x in the high 32 bits, y in the low 32 bits. The same packed
    * radius is given to all four corners.
    */
   public static final CornerRadii cornerRadii(float left, float top, float right, float bottom, long radius) {
      float radiusX = Float.intBitsToFloat((int)(radius >> 32));
      float radiusY = Float.intBitsToFloat((int)(radius & 0xFFFFFFFFL));
      long packed = (long)Float.floatToRawIntBits(radiusX) << 32
              | 0xFFFFFFFFL & Float.floatToRawIntBits(radiusY);
      return new CornerRadii(left, top, right, bottom, packed, packed, packed, packed);
   }

   /**
    * Adds the drag delta and swaps the panel with its neighbour once the offset passes half the
    * panel size. With panelSize 200 the threshold is 100, so an offset of 120 swaps with the next
    * panel and resets the offset to 0. At either end of the list no swap happens and the offset
    * keeps growing. The panel is expected to be in the list.
    */
   public static final void onPanelDragged(float panelSize, PanelList panels, Context context, FloatStateHolder dragOffset, DashboardPanel panel, float delta) {
      dragOffset.setValue(dragOffset.getValue() + delta);
      float threshold = panelSize * 0.5F;
      int index = panels.indexOf(panel);
      int target;
      if (dragOffset.getValue() > threshold && index < panels.size() - 1) {
         target = index + 1;
      } else if (dragOffset.getValue() < -threshold && index > 0) {
         target = index - 1;
      } else {
         target = -1;
      }

      if (target != -1) {
         panels.set(index, (DashboardPanel)panels.get(target));
         panels.set(target, panel);
         dragOffset.setValue(0.0F);
         // Writes the same comma-separated form under the same key that DashboardPanels parses
         // when it restores the order.
         String order = CollectionUtils.joinToString(panels, ",", null, null, new MultiLambda(10), 30);
         SharedPreferences preferences = DefaultPreferences.fallback;
         if (context != null) {
            try {
               SharedPreferences defaultPreferences = PreferenceHelper.getDefaultPreferences(context);
               defaultPreferences.getClass();
               preferences = defaultPreferences;
            } catch (Exception e) {}
         }

         PreferenceWriter.putString(preferences, "pref_dashboard_panel_order", order);
      }

   }

   /**
    * True only when top-left has equal x and y halves and all four corners hold exactly the same
    * packed value.
    */
   public static final boolean isUniform(CornerRadii radii) {
      long radius = radii.topLeftRadius;
      return radius >>> 32 == (0xFFFFFFFFL & radius) && radius == radii.topRightRadius && radius == radii.bottomRightRadius && radius == radii.bottomLeftRadius;
   }

   /**
    * Multiplying, rotating left by 15 and multiplying again spreads the input bits, so nearby
    * inputs give distant results.
    */
   public static int mixHash(int value) {
      return (int)(Integer.rotateLeft((int)(value * -862048943L), 15) * 461845907L);
   }

   public static int hashOf(Object value) {
      // A null value hashes as if its hashCode were 0.
      return mixHash(value == null ? 0 : value.hashCode());
   }

   public static final long resolveThemeColor(Context context, int attr) {
      TypedValue value = new TypedValue();
      // Passing true follows attribute references to the final value. `data` is then read as an
      // ARGB int.
      context.getTheme().resolveAttribute(attr, value, true);
      return ColorConverter.fromArgb(value.data);
   }

   /**
    * Always throws. The message depends on whether a serial name was given. The scope must be a
    * PolymorphicSerializerBase or the cast fails.
    */
   public static final void throwMissingSubclass(String serialName, CombinedScope scope) {
      scope.getClass();
      PolymorphicSerializerBase serializer = (PolymorphicSerializerBase)scope;
      String scopeText = "in the polymorphic scope of '" + serializer.baseClass() + "'";
      String message;
      if (serialName == null) {
         message = PreferenceBinder.concatWithChar('.', "Class discriminator was missing and no default serializers were registered ", scopeText);
      } else {
         StringBuilder builder = LogHelper.builderOf("Serializer for subclass '", serialName, "' is not found ", scopeText, ".\nCheck if class with serial name '");
         Hashing.appendFourStrings(builder, serialName, "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '", serialName, "' has to be '@Serializable', and the base class '");
         message = builder.append(serializer.baseClass()).append("' has to be sealed and '@Serializable'.").toString();
      }

      throw new InvalidArgumentException(message);
   }

   /**
    * Returns normally for any non-null value. For null, the failure message is "<name> must not be
    * null".
    */
   public static void checkNotNull(Object value, String name) {
      if (value != null) {
         return;
      }
      NullChecks.fail(name.concat(" must not be null"));
   }
}
