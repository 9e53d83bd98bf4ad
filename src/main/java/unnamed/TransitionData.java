/*
 * Immutable value holding optional fade, slide and change-size specs, a hold flag and a map of
 * effects. equals and hashCode cover all five fields, so two instances match exactly when every
 * field matches. The second constructor fills defaults from a bit mask before delegating to the
 * first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {

   public final FadeSpec fade;

   public final SlideSpec slide;

   public final ChangeSizeSpec changeSize;

   public final boolean hold;

   public final Map effectsMap;

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof TransitionData)) {
         return false;
      }
      TransitionData transitionData = (TransitionData) obj;
      return ObjectsUtil.equal(this.fade, transitionData.fade)
         && ObjectsUtil.equal(this.slide, transitionData.slide)
         && ObjectsUtil.equal(this.changeSize, transitionData.changeSize)
         && this.hold == transitionData.hold
         && ObjectsUtil.equal(this.effectsMap, transitionData.effectsMap);
   }

   @Override
   public int hashCode() {
      FadeSpec fadeSpec = this.fade;
      // Null specs contribute 0 to the hash.
      int hash = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 31;
      SlideSpec slideSpec = this.slide;
      int hash2 = (hash + (slideSpec == null ? 0 : slideSpec.hashCode())) * 31;
      ChangeSizeSpec changeSizeSpec = this.changeSize;
      // 29791 is 31 cubed, which folds in two zero positions matching the scale and veil entries
      // that toString prints as null. With every spec null, hold false and a map whose hashCode is
      // 0, the result is 1237 * 31 = 38347; with hold true it is 1231 * 31 = 38161. effectsMap
      // must be non-null here.
      return this.effectsMap.hashCode()
         + ((((hash2 + (changeSizeSpec != null ? changeSizeSpec.hashCode() : 0)) * 29791)
            + (this.hold ? 1231 : 1237))
            * 31);
   }

   public TransitionData(
      FadeSpec fade,
      SlideSpec slide,
      ChangeSizeSpec changeSize,
      boolean hold,
      Map effectsMap) {
      this.fade = fade;
      this.slide = slide;
      this.changeSize = changeSize;
      this.hold = hold;
      this.effectsMap = effectsMap;
   }

   public String toString() {
      return "TransitionData(fade="
         + this.fade
         + ", slide="
         + this.slide
         + ", changeSize="
         + this.changeSize
         + ", scale="
         + ((Object) null)
         + ", veil="
         + ((Object) null)
         + ", hold="
         + this.hold
         + ", effectsMap="
         + this.effectsMap
         + ")";
   }

   /**
    * Bits set in {@code i} replace arguments with defaults: 1, 2 and 4 drop fade, slide and changeSize,
    * 0x20 turns hold off and 0x40 uses an empty effects map.
    */
   public TransitionData(
      FadeSpec fade,
      SlideSpec slide,
      ChangeSizeSpec changeSize, LinkedHashMap map, int i) {
      // hold cannot be passed in, so it is true unless bit 0x20 is set, and other bits such as 8
      // and 16 have no effect. For example, i = 0x41 drops fade, keeps slide and changeSize, sets
      // hold true and uses EmptyMap.INSTANCE; i = 0 keeps every argument.
      this((i & 1) != 0 ? null : fade,
            (i & 2) != 0 ? null : slide,
            (i & 4) != 0 ? null : changeSize,
            (i & 32) == 0,
            (i & 64) != 0 ? EmptyMap.INSTANCE : map);
   }
}
