/*
 * Packs several small callbacks behind a single Function1, with the kind value given at
 * construction choosing which one runs against the captured target. Each invoke casts the target
 * and the argument to the types its kind expects: a settings fragment given a switch state, a
 * topic whose action runs with a context, or a radio station compared with another by stream URL.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.dradabex.dto.SharedItem;
import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.service.insight.TopicEntity;
import com.dradabex.dto.SharedItemType;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;

public final class SwitchLambda implements Function1 {
   // selects which body invoke runs for the captured target
   public final int kind;
   public final Object target;

   @Override
   public final Object invoke(Object arg) {
      boolean flag = true;
      float zero = 0.0F;
      Unit result = null;
      switch(kind) {
         case 0:
            ((SwitchSettingFragment)this.target).onSwitchChanged((Boolean)arg);
            return Unit.INSTANCE;
         case 16: {
            TopicEntity action = (TopicEntity)this.target;
            Context context = (Context)arg;
            // getClass throws on a null context before the provider is reached.
            context.getClass();
            // The topic's action runs; the result is null when it was done, else its error.
            return com.dradabex.provider.InsightProvider.INSTANCE.performTopicAction(context, action);
         }
         case 18: {
            RadioStationEntity station = (RadioStationEntity)this.target;
            RadioStationEntity entity = (RadioStationEntity)arg;
            entity.getClass();
            // Intrinsics.areEqual is null-safe, so two stations that both have null stream URLs
            // count as a match.
            return kotlin.jvm.internal.Intrinsics.areEqual(entity.getStreamUrl(), station.getStreamUrl());
         }
         default:
            // Any kind other than 0, 16 or 18 fails here, so each new kind needs its own case.
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   public SwitchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
