/*
 * Bundles six captured values and a kind number into one UnaryFunction. invoke switches on kind to
 * choose how those values are cast and used. Kind 0 places each child of a layout, and any other
 * kind refreshes five category toggles on a MainActivity. Both paths return vo7.a.
 */
package unnamed;

import android.content.Intent;

import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class ActionLambda2 implements UnaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   /**
    * kind fixes which branch of invoke runs, so the six values must have the types that branch
    * casts to, or invoke throws ClassCastException.
    */
   public ActionLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Object result = vo7.a;
      Object sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            vo5[] placeables = (vo5[])first;
            List measurables = (List)second;
            mi3 scope = (fe4)third;
            i66 widthRef = (i66)fourth;
            i66 heightRef = (i66)fifth;
            StackLayoutPolicy policy = (StackLayoutPolicy)sixth;
            ScrollableLayout layout = (ScrollableLayout)arg;
            int index = 0;

            // Placeables and measurables are paired by position, so measurables needs at least as
            // many entries as placeables; for example, the placeable at index 2 goes with
            // measurables.get(2).
            for (vo5 placeable : placeables) {
               // A null placeable throws NullPointerException here, before placeChild sees it.
               placeable.getClass();
               StackLayout.placeChild(layout, placeable, (yd4) measurables.get(index), scope.getLayoutDirection(), widthRef.a, heightRef.a, policy.alignment);
               ++index;
            }

            return result;
         default:
            MainActivity activity = (MainActivity)first;
            CategoryToggle firstToggle = (CategoryToggle)second;
            CategoryToggle secondToggle = (CategoryToggle)third;
            CategoryToggle thirdToggle = (CategoryToggle)fourth;
            CategoryToggle fourthToggle = (CategoryToggle)fifth;
            CategoryToggle fifthToggle = (CategoryToggle)sixth;
            ((Intent)arg).getClass();
            MainActivityHelper.updateToggles(activity, firstToggle, secondToggle, thirdToggle, fourthToggle, fifthToggle);
            return result;
      }
   }
}
