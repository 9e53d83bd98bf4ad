/*
 * Flow collector bound to a quests fragment, where functionId picks one of two jobs. With 0 it
 * renders a QuestsUiState into the fragment's views and quest adapter; with any other value it
 * reacts to an AwardState event with a tone and a snackbar. get() builds a method reference to the
 * matching fragment method, render or handleEvent, and equals and hashCode both delegate to that
 * reference.
 */
package unnamed;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class QuestsStateCollector implements FlowSource, FlowSourceLike {
   public final int functionId;
   public final NavigationQuestsFragment fragment;

   public QuestsStateCollector(NavigationQuestsFragment fragment, int functionId) {
      this.functionId = functionId;
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      int functionId = this.functionId;
      Object result = null;
      NavigationQuestsFragment fragment = this.fragment;
      // Any non-zero id takes the award path; result stays null until a branch sets it to Unit.
      if(functionId != 0) {
         AwardState event = (AwardState)value;
         Context context = fragment.getContext();
         // Without a context the event is dropped, but Unit is still returned.
         if(context != null) {
            if(event instanceof Awarded) {
               try {
                  // The tone plays for 250 ms, and a runnable holding the generator is posted to
                  // the main looper 500 ms later. A RuntimeException from creating or starting the
                  // generator skips only the sound.
                  ToneGenerator generator = new ToneGenerator(5, 60);
                  generator.startTone(25, 250);
                  (new Handler(Looper.getMainLooper())).postDelayed(new ToneStopRunnable(generator, 0), 500L);
               } catch (RuntimeException ignored) {
                  // the award sound is optional
               }

               StringBuilder message = new StringBuilder();
               PointsInfo award = ((Awarded)event).award;
               int basePoints = award.getBasePoints();
               int bonus = award.getBonus();
               // The points shown are base plus bonus; for example, 40 base and 10 bonus show 50.
               Object[] pointsArgs = new Object[]{Integer.valueOf(bonus + basePoints)};
               message.append(fragment.formatString(pointsArgs, R.string.gam_award_points));
               // A level-up adds a second line with the new level.
               if(award.hasLevelUp()) {
                  message.append("\n");
                  Object[] levelArgs = new Object[]{Integer.valueOf(award.getLevel())};
                  message.append(fragment.formatString(levelArgs, R.string.gam_award_level_up));
               }

               AppNotifyHelper.showInfoSnackbar(context, message.toString());
            } else {
               // An event that is neither Awarded nor ErrorEvent calls Assertions2.fail and, if
               // that returns, ends with null instead of Unit.
               if(!(event instanceof ErrorEvent)) {
                  Assertions2.fail();
                  return result;
               }

               AppNotifyHelper.showInfoSnackbar(context, context.getString(((ErrorEvent)event).messageRes));
            }
         }

         result = Unit.INSTANCE;
      } else {
         QuestsUiState state = (QuestsUiState)value;
         // The reward container is updated for every state, before the visibility pass.
         fragment.updateRewardContainer();
         MapLayoutBinding binding = fragment.binding;
         ((FrameLayout)binding.quaternaryView).setVisibility(state instanceof NullDispatcher ? 0 : 8);
         boolean hasContent = state instanceof QuestContent;
         ((LinearLayout)binding.extraView).setVisibility(hasContent ? 0 : 8);
         Integer messageRes = null;
         // EmptyState uses the fixed non-owner text and MessageState uses its own resource; the
         // tertiary view and the title change only when one of them was chosen.
         if(state instanceof EmptyState) {
            messageRes = R.string.gam_non_owner;
         } else if(state instanceof MessageState) {
            messageRes = ((MessageState)state).messageRes;
         }

         ((FrameLayout)binding.tertiaryView).setVisibility(messageRes != null ? 0 : 8);
         if(messageRes != null) {
            ((TextView)binding.titleView).setText(messageRes.intValue());
         }

         ((MaterialButton)binding.secondView).setVisibility(state instanceof MessageState ? 0 : 8);
         if(hasContent) {
            QuestContent content = (QuestContent)state;
            boolean unclaimed = content.unclaimed;
            ((CardView)binding.footerView).setVisibility(unclaimed ? 0 : 8);
            QuestAdapter adapter = fragment.questAdapter;
            // If the adapter does not exist yet, the list update is skipped, but the view changes
            // above still apply.
            if(adapter != null) {
               List quests = content.quests;
               String busyCode = content.busyCode;
               // getClass() throws for a null quest list before the adapter is touched.
               quests.getClass();
               adapter.quests = quests;
               adapter.premiumEnabled = !unclaimed;
               adapter.activeFilter = busyCode;
               // refresh runs after all three adapter fields are set, so it sees the new list,
               // flag and filter together.
               adapter.refresh();
            }
         }

         result = Unit.INSTANCE;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      int functionId = this.functionId;
      boolean same = false;
      // Both branches compare the same way. The other object must be both a FlowSource and a
      // FlowSourceLike, and equality depends on the references each one's get() builds.
      if(functionId != 0) {
         if(other instanceof FlowSource && other instanceof FlowSourceLike) {
            same = this.get().equals(((FlowSourceLike)other).get());
         }

         return same;
      } else {
         if(other instanceof FlowSource && other instanceof FlowSourceLike) {
            same = this.get().equals(((FlowSourceLike)other).get());
         }

         return same;
      }
   }

   @Override
   public final ListenerBase get() {
      ListenerBase function;
      if(this.functionId != 0) {
         // Each call builds a new reference object, so equals and hashCode rely on that object's
         // own equality, not on identity.
         function = new MethodReference(2, 4, NavigationQuestsFragment.class, this.fragment, "handleEvent", "handleEvent(Lcom/dradabex/ui/page/navigation/QuestsEvent;)V");
      } else {
         function = new MethodReference(2, 4, NavigationQuestsFragment.class, this.fragment, "render", "render(Lcom/dradabex/ui/page/navigation/QuestsUiState;)V");
      }

      return function;
   }

   @Override
   public final int hashCode() {
      int hash;
      // The hash comes from the same reference that equals compares, which keeps the two
      // consistent.
      if(this.functionId != 0) {
         hash = this.get().hashCode();
      } else {
         hash = this.get().hashCode();
      }

      return hash;
   }
}
