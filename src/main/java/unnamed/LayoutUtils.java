/*
 * Static helpers for layout and continuations. One keeps a list position pointing at an item after
 * the list changes. One wraps a continuation in a handle, reusing a valid handle it already
 * carries. One fills the unset text and paragraph values of a style with defaults, resolving
 * paragraph direction against a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutUtils {
   public static Dispatcher cache;

   /**
    * A null item or empty list returns index unchanged. If index is in range and already holds an
    * equal item, it is kept; otherwise indexOf finds the new position, and an absent item returns
    * the old index. Example: list [a, b, c], index 0, item c: slot 0 holds a and indexOf gives 2,
    * so 2 is returned; item d would return 0.
    */
   public static final int findIndexOrDefault(int index, ListAccessor list, Object item) {
      if (item != null && list.size() != 0) {
         if (index < list.size() && item.equals(list.get(index))) {
            return index;
         } else {
            int found = list.indexOf(item);
            if (found != -1) {
               index = found;
            }

            return index;
         }
      } else {
         return index;
      }
   }

   /**
    * Returns the handle the continuation already carries when it is non-null and valid. Otherwise
    * it wraps the continuation in a new handle, with code 2 when it implements
    * ContinuationWithHandle and code 1 when it does not.
    */
   public static final ContinuationHandle asResultOrError(Continuation2 continuation) {
      if (continuation instanceof ContinuationWithHandle) {
         ContinuationWithHandle withHandle = (ContinuationWithHandle)continuation;
         ContinuationHandle handle = withHandle.handle();
         if (handle != null) {
            ContinuationHandle valid;
            if (handle.isValid()) {
               valid = handle;
            } else {
               valid = null;
            }

            if (valid != null) {
               return valid;
            }
         }

         return new ContinuationHandle(2, continuation);
      } else {
         return new ContinuationHandle(1, continuation);
      }
   }

   // Returns a copy of the style in which every unset value is replaced by its default.
   public static final FontFamily resolveDefaults(FontFamily font, LayoutDirection layoutDirection) {
      Object companion = FontFamily.companion;
      TextStyle style = font.textStyle;
      FontFamilyRef defaultForeground = ConstantsHolder.defaultForeground;
      // An unset foreground is replaced through takeOrElse with a ProviderFactory fallback.
      FontFamilyRef foreground = style.foreground.takeOrElse(new ProviderFactory(7));
      long fontSizeValue = style.fontSize;
      PlatformArray[] platformArrays = PlatformArrays.all;
      long fontSize;
      // A packed size whose bits 32 to 39 are all zero counts as unset and gets the default size;
      // any other value, such as one with 0x100000000 set, is kept.
      if ((fontSizeValue & 0xff00000000L) == 0L) {
         fontSize = ConstantsHolder.defaultFontSize;
      } else {
         fontSize = fontSizeValue;
      }

      FontWeight weightValue = style.fontWeight;
      FontWeight weight = weightValue;
      if (weightValue == null) {
         weight = FontWeight.normal;
      }

      FontStyleValue fontStyleValue = style.fontStyle;
      int fontStyleCode;
      if (fontStyleValue != null) {
         fontStyleCode = fontStyleValue.value;
      } else {
         fontStyleCode = 0;
      }

      // A missing font style becomes code 0 and a missing synthesis becomes code 65535; both are
      // always wrapped in new value objects.
      FontStyleValue fontStyle = new FontStyleValue(fontStyleCode);
      FontSynthesisValue synthesisValue = style.fontSynthesis;
      int synthesisCode;
      if (synthesisValue != null) {
         synthesisCode = synthesisValue.value;
      } else {
         synthesisCode = 65535;
      }

      FontSynthesisValue synthesis = new FontSynthesisValue(synthesisCode);
      FontSource sourceValue = style.fontSource;
      FontSource source = sourceValue;
      if (sourceValue == null) {
         source = FontSource.defaultSource;
      }

      String settingsValue = style.featureSettings;
      String settings = settingsValue;
      if (settingsValue == null) {
         // Missing feature settings become an empty string.
         settings = "";
      }

      long spacingValue = style.spacing;
      long spacing;
      // Spacing uses the same bits 32 to 39 test as font size.
      if ((spacingValue & 0xff00000000L) == 0L) {
         spacing = ConstantsHolder.defaultLetterSpacing;
      } else {
         spacing = spacingValue;
      }

      LetterSpacing letterSpacingValue = style.letterSpacing;
      float fallback = 0.0F;
      float rawSpacing;
      if (letterSpacingValue != null) {
         rawSpacing = letterSpacingValue.value;
      } else {
         rawSpacing = 0.0F;
      }

      float resolvedSpacing;
      // Letter spacing falls back to 0 both when absent and when its value is NaN.
      if (!Float.isNaN(rawSpacing)) {
         resolvedSpacing = rawSpacing;
      } else {
         resolvedSpacing = fallback;
      }

      LetterSpacing letterSpacing = new LetterSpacing(resolvedSpacing);
      TextGeometricTransform transformValue = style.geometricTransform;
      TextGeometricTransform transform = transformValue;
      if (transformValue == null) {
         transform = TextGeometricTransform.none;
      }

      CurrentValue current = style.currentValue;
      // Without its own value, the style takes the one currently supplied by
      // CurrentValueProvider's delegate.
      if (current == null) {
         CurrentValue currentCompanion = CurrentValue.companion;
         current = CurrentValueProvider.delegate.getCurrent();
      }

      long backgroundValue = style.background;
      long background;
      // A background of exactly 16 counts as unset and is replaced by the default.
      if (backgroundValue == 16L) {
         background = ConstantsHolder.defaultBackground;
      } else {
         background = backgroundValue;
      }

      TextIndent indentValue = style.textIndent;
      TextIndent indent = indentValue;
      if (indentValue == null) {
         indent = TextIndent.none;
      }

      LineHeightStyle lineHeightStyleValue = style.lineHeightStyle;
      LineHeightStyle lineHeightStyle = lineHeightStyleValue;
      if (lineHeightStyleValue == null) {
         lineHeightStyle = LineHeightStyle.none;
      }

      TextDirectionValue textDirectionValue = style.textDirection;
      TextDirectionValue textDirection = textDirectionValue;
      if (textDirectionValue == null) {
         textDirection = DefaultTextDirection.instance;
      }

      TextStyle resolvedStyle = new TextStyle(
         foreground,
         fontSize,
         weight,
         fontStyle,
         synthesis,
         source,
         settings,
         spacing,
         letterSpacing,
         transform,
         current,
         background,
         indent,
         lineHeightStyle,
         textDirection
      );
      ParagraphStyle paragraph = font.paragraphStyle;
      int defaultsFlags = ParagraphDefaults.flags;
      int alignmentValue = paragraph.alignment;
      // Starts at 5, which stays the result for direction code 3 under layout ordinal 1.
      int resolvedDirection = 5;
      int alignment;
      // Alignment 0 means unset and becomes 5.
      if (alignmentValue == 0) {
         alignment = 5;
      } else {
         alignment = alignmentValue;
      }

      int paragraphDirection = paragraph.direction;
      // Direction codes 3 and 0 depend on the layout direction. Code 3 gives 4 for ordinal 0 and 5
      // for ordinal 1, and code 0 gives 1 for ordinal 0 and 2 for ordinal 1. Any other ordinal
      // fails the assertion and returns null, and other codes pass through, so 2 stays 2.
      if (paragraphDirection == 3) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               Assertions2.fail();
               return null;
            }
         } else {
            resolvedDirection = 4;
         }
      } else if (paragraphDirection == 0) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               Assertions2.fail();
               return null;
            }

            resolvedDirection = 2;
         } else {
            resolvedDirection = 1;
         }
      } else {
         resolvedDirection = paragraphDirection;
      }

      long lineHeightValue = paragraph.lineHeight;
      long lineHeight;
      // Line height is unset under the same bits 32 to 39 test.
      if ((lineHeightValue & 0xff00000000L) == 0L) {
         lineHeight = ParagraphDefaults.defaultLineHeight;
      } else {
         lineHeight = lineHeightValue;
      }

      TextIndentData indentDataValue = paragraph.indent;
      TextIndentData indentData = indentDataValue;
      if (indentDataValue == null) {
         indentData = TextIndentData.none;
      }

      // Paragraph data and line spacing are copied without defaults, so null values stay null.
      ParagraphData data = paragraph.data;
      LineSpacingStyle lineSpacing = paragraph.lineSpacing;
      int lineBreakValue = paragraph.lineBreak;
      int lineBreak;
      // Line break 0 becomes LineBreaks.defaultValue, and hyphenation 0 below becomes 1.
      if (lineBreakValue == 0) {
         lineBreak = LineBreaks.defaultValue;
      } else {
         lineBreak = lineBreakValue;
      }

      int hyphenationValue = paragraph.hyphenation;
      int hyphenation;
      if (hyphenationValue == 0) {
         hyphenation = 1;
      } else {
         hyphenation = hyphenationValue;
      }

      TextRangeData rangeValue = paragraph.range;
      TextRangeData range = rangeValue;
      if (rangeValue == null) {
         range = TextRangeData.none;
      }

      ParagraphStyle resolvedParagraph = new ParagraphStyle(alignment, resolvedDirection, lineHeight, indentData, data, lineSpacing, lineBreak, hyphenation, range);
      // The platform style is carried over without resolution.
      PlatformStyle platformStyle = font.platformStyle;
      return new FontFamily(resolvedStyle, resolvedParagraph, platformStyle);
   }
}
