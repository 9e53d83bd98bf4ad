/*
 * Immutable value describing one styled path element of an icon: its name, node list, fill and
 * stroke paints, stroke geometry, trim range and fill rule. equals compares every field but only
 * against the exact same class. hashCode folds the same fields in a fixed order with multiplier
 * 31.
 */
package unnamed;

import java.util.List;

public final class IconStyle extends IconElement {
   public final String name;
   public final List nodes;
   public final int fillRule;
   public final PaintSpec fill;
   public final float fillAlpha;
   public final PaintSpec stroke;
   public final float strokeAlpha;
   public final float strokeWidth;
   public final int strokeCap;
   public final int strokeJoin;
   public final float strokeMiter;
   public final float trimStart;
   public final float trimEnd;
   public final float trimOffset;

   public IconStyle(String name, List nodes, int fillRule, PaintSpec fill, float fillAlpha, PaintSpec stroke, float strokeAlpha, float strokeWidth, int strokeCap, int strokeJoin, float strokeMiter, float trimStart, float trimEnd, float trimOffset) {
      this.name = name;
      this.nodes = nodes;
      this.fillRule = fillRule;
      this.fill = fill;
      this.fillAlpha = fillAlpha;
      this.stroke = stroke;
      this.strokeAlpha = strokeAlpha;
      this.strokeWidth = strokeWidth;
      this.strokeCap = strokeCap;
      this.strokeJoin = strokeJoin;
      this.strokeMiter = strokeMiter;
      this.trimStart = trimStart;
      this.trimEnd = trimEnd;
      this.trimOffset = trimOffset;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other != null) {
            Class otherClass = other.getClass();
            // The getClass comparison rejects any other IconElement type, even one with matching
            // content.
            if(IconStyle.class == otherClass) {
               IconStyle style = (IconStyle)other;
               // The float fields are compared with ==, so a NaN value makes a style unequal to a
               // field-for-field copy. fill, stroke and nodes go through ObjectsUtil.equal, but
               // name is called directly and must be non-null.
               if(this.name.equals(style.name) && ObjectsUtil.equal(this.fill, style.fill) && this.fillAlpha == style.fillAlpha && ObjectsUtil.equal(this.stroke, style.stroke) && this.strokeAlpha == style.strokeAlpha && this.strokeWidth == style.strokeWidth && this.strokeCap == style.strokeCap && this.strokeJoin == style.strokeJoin && this.strokeMiter == style.strokeMiter && this.trimStart == style.trimStart && this.trimEnd == style.trimEnd && this.trimOffset == style.trimOffset && this.fillRule == style.fillRule && ObjectsUtil.equal(this.nodes, style.nodes)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode() * 31;
      int withNodes = HashUtil.addHash(this.nodes, result, 31);
      PaintSpec fill = this.fill;
      // A null fill, like a null stroke below, contributes 0 before the multiply.
      int withFill = (withNodes + (fill != null ? fill.hashCode() : 0)) * 31;
      int withFillAlpha = LogHelper.hashFloat(this.fillAlpha, withFill, 31);
      PaintSpec stroke = this.stroke;
      int withStroke = (withFillAlpha + (stroke != null ? stroke.hashCode() : 0)) * 31;
      int withStrokeAlpha = LogHelper.hashFloat(this.strokeAlpha, withStroke, 31);
      // strokeCap and strokeJoin are ints, so they are added directly between the multiplications
      // by 31.
      int withJoin = ((LogHelper.hashFloat(this.strokeWidth, withStrokeAlpha, 31) + this.strokeCap) * 31 + this.strokeJoin) * 31;
      int withMiter = LogHelper.hashFloat(this.strokeMiter, withJoin, 31);
      int withTrimStart = LogHelper.hashFloat(this.trimStart, withMiter, 31);
      int withTrimEnd = LogHelper.hashFloat(this.trimEnd, withTrimStart, 31);
      // fillRule is added last with no trailing multiply. Every field that equals compares also
      // feeds into this hash.
      return LogHelper.hashFloat(this.trimOffset, withTrimEnd, 31) + this.fillRule;
   }
}
