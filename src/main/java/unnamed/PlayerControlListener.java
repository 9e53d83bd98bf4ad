package unnamed;

import com.dradabex.provider.MediaProvider;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

/**
 * One click listener serves several record-list controls; action picks which one.
 */
public final class PlayerControlListener implements View.OnClickListener {
    public final int action;
    public final MediaRecordFragment host;

   public PlayerControlListener(MediaRecordFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      MediaRecordFragment recordFragment = this.host;
       ContentLayoutBinding contentBinding;
       switch(action) {
           case 0: {
              MediaProvider playerService = MediaProvider.INSTANCE;
              // Playback starts before the player UI is shown.
              MediaProvider.INSTANCE.playlistRecords((MainActivity)recordFragment.getActivity(),null);
              MainActivity  listener2 = (MainActivity)recordFragment.getActivity();
              listener2.navigateToMediaPlayer();

              return;
           }
           case 1: {
              // Toggles between linear and grid layout, then refreshes the list on the default
              // dispatcher.
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              if(isLinear) {
                 PreferenceHelper4 settings = recordFragment.settings;
                 settings.setRecordViewIsLinear(false);
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     throw new kotlin.NoWhenBranchMatchedException();
                 }

                 PreferenceHelper4 settings = recordFragment.settings;
                 settings.setRecordViewIsLinear(true);
              }

              kotlinx.coroutines.CoroutineScope scope = recordFragment.scope;
              kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
              kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaRecordLoadTask(recordFragment, (Continuation)null, 1));
              return;
           }
           case 2: {
              // descending stays null when settings is null, and then neither branch below runs.
              Boolean descending = null;
              ContentLayoutBinding binding = recordFragment.binding;
              binding.getClass();
              Integer itemCount = binding.recyclerView.getAdapter().getItemCount();
              itemCount.getClass();
              // Reordering is skipped for lists with zero or one item.
              if(itemCount.intValue() > 1) {
                 PreferenceHelper4 settings = recordFragment.settings;
                 if (settings != null) {
                    // Read the sort order from the stored preferences, falling back to the defaults
                    Context context = settings.context;
                    // If the context is null or opening the preferences fails, the fallback
                    // preferences are read instead.
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    if (context != null) {
                       try {
                          SharedPreferences opened = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                          preferences = opened;
                       } catch (Exception e) {}
                    }
                    descending = preferences.getBoolean("pref_user_media_record_desc", false);
                 }

                  // The stored order is flipped and a new adapter in the new order replaces the
                  // current one.
                  if (kotlin.jvm.internal.Intrinsics.areEqual(descending, true)) {
                     PreferenceHelper4 helper = recordFragment.settings;
                     if (helper != null) {
                        helper.setUserMediaRecordDesc(false);
                     }

                     ContentLayoutBinding recordBinding = recordFragment.binding;
                     recordBinding.getClass();
                     RecyclerView recyclerView = recordBinding.recyclerView;
                     MediaProvider playerService = MediaProvider.INSTANCE;
                     recyclerView.setAdapter(MediaProvider.INSTANCE.getRecordAdapter((MainActivity)recordFragment.getActivity()));
                     return;
                  }

                  if (kotlin.jvm.internal.Intrinsics.areEqual(descending, false)) {
                     PreferenceHelper4 helper = recordFragment.settings;
                     if (helper != null) {
                        helper.setUserMediaRecordDesc(true);
                     }

                       contentBinding = recordFragment.binding;
                       contentBinding.getClass();
                       MediaProvider playerService = MediaProvider.INSTANCE;
                       contentBinding.recyclerView.setAdapter(MediaProvider.INSTANCE
                           .getRecordAdapter((MainActivity)recordFragment.getActivity()));
                     return;
                  }
              }

              return;
           }
           case 3: {
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              int pos;
              if(isLinear) {
                 pos = recordFragment.linearLayoutManager.findFirstVisibleItemPosition();
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     throw new kotlin.NoWhenBranchMatchedException();
                 }

                 pos = recordFragment.gridLayoutManager.findFirstVisibleItemPosition();
              }

              // Values below 1 are raised to 1, so the scroll target pos - 1 is never negative.
              if(pos < 1) {
                 pos = 1;
              }

              contentBinding = recordFragment.binding;
              contentBinding.getClass();
              contentBinding.recyclerView.smoothScrollToPosition(pos - 1);
              return;
           }
           default: {
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              int lastPos;
              if(isLinear) {
                 lastPos = recordFragment.linearLayoutManager.findLastVisibleItemPosition();
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     throw new kotlin.NoWhenBranchMatchedException();
                 }

                 lastPos = recordFragment.gridLayoutManager.findLastVisibleItemPosition();
              }

              contentBinding = recordFragment.binding;
              contentBinding.getClass();
              androidx.recyclerview.widget.RecyclerView.Adapter adapter = contentBinding.recyclerView.getAdapter();
              adapter.getClass();
              // Scrolls one item past lastPos only while lastPos is below the item count.
              if (lastPos < adapter.getItemCount()) {
                 contentBinding = recordFragment.binding;
                 contentBinding.getClass();
                 contentBinding.recyclerView.smoothScrollToPosition(lastPos + 1);

              }
              return;
           }
       }

   }
}
