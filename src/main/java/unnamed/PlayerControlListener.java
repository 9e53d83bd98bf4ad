/*
 * Handles clicks for the media record fragment, with the action code given at construction
 * choosing what a click does. Action 0 calls the media provider with the activity and then shows
 * the player, 1 flips the stored linear-layout setting and refreshes the list, 2 flips the stored
 * sort order and sets a new adapter, and 3 and any other value pass a position from the active
 * layout manager, moved by one, to the recycler view. Most actions read the host's settings or
 * binding, so a click is only handled correctly while the host's view exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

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
              MediaPlayerService playerService = MediaProvider.playerService;
              // The activity is cast to MainActivity, so the host must be attached to one.
              MediaProvider.playRecordingByPosition((MainActivity)recordFragment.getActivity(),null);
              MainActivity  listener2 = (MainActivity)recordFragment.getActivity();
              listener2.showMediaPlayer();

              return;
           }
           case 1: {
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              if(isLinear) {
                 MediaPreferences settings = recordFragment.settings;
                 settings.setRecordViewIsLinear(false);
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     Assertions2.unreachable();
                     return;
                 }

                 MediaPreferences settings = recordFragment.settings;
                 settings.setRecordViewIsLinear(true);
              }

              CoroutineScopeHolder scope = recordFragment.scope;
              MainDispatcher mainDispatcher = DispatcherRegistry.main;
              // The refresh is launched only after the new value is stored, on the host's scope
              // and the default dispatcher.
              CoroutineLauncher.launch(scope, DefaultDispatchers.dispatcher, null, new RecordListRefresher(recordFragment, (Continuation3)null, 1), 2);
              return;
           }
           case 2: {
              Boolean descending = null;
              ContentLayoutBinding binding = recordFragment.binding;
              binding.getClass();
              Integer itemCount = binding.recyclerView.getAdapter().getItemCount();
              itemCount.getClass();
              // Zero or one item can't change order, so the flag and adapter are left alone.
              if(itemCount.intValue() > 1) {
                 MediaPreferences settings = recordFragment.settings;
                 if (settings != null) {
                    // Read the sort order from the stored preferences, falling back to the defaults
                    Context context = settings.context;
                    // A missing context or an exception while opening leaves the fallback
                    // preferences in use; the exception is dropped silently.
                    SharedPreferences preferences = PreferenceDefaults.fallback;
                    if (context != null) {
                       try {
                          SharedPreferences opened = PrefsProvider.open(context);
                          preferences = opened;
                       } catch (Exception e) {}
                    }
                    // An unset preference reads as false.
                    descending = preferences.getBoolean("pref_user_media_record_desc", false);
                 }

                  // With null settings descending stays null, so neither branch below matches and
                  // nothing changes; true stores false and builds an adapter with false, and false
                  // does the reverse.
                  if (EqualityUtils.areEqual(descending, true)) {
                     MediaPreferences helper = recordFragment.settings;
                     if (helper != null) {
                        helper.setUserMediaRecordDesc(false);
                     }

                     ContentLayoutBinding recordBinding = recordFragment.binding;
                     recordBinding.getClass();
                     RecyclerView recyclerView = recordBinding.recyclerView;
                     MediaPlayerService playerService = MediaProvider.playerService;
                     // The adapter flag matches the value just stored, so the list and the
                     // preference agree.
                     recyclerView.setAdapter(MediaProvider.createRecordAdapter((MainActivity)recordFragment.getActivity(), false));
                     return;
                  }

                  if (EqualityUtils.areEqual(descending, false)) {
                     MediaPreferences helper = recordFragment.settings;
                     if (helper != null) {
                        helper.setUserMediaRecordDesc(true);
                     }

                       contentBinding = recordFragment.binding;
                       contentBinding.getClass();
                       MediaPlayerService playerService = MediaProvider.playerService;
                       contentBinding.recyclerView.setAdapter(MediaProvider
                           .createRecordAdapter((MainActivity)recordFragment.getActivity(), true));
                     return;
                  }
              }

              return;
           }
           case 3: {
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              int pos;
              if(isLinear) {
                 pos = recordFragment.linearLayoutManager.K0();
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     Assertions2.unreachable();
                     return;
                 }

                 pos = recordFragment.gridLayoutManager.K0();
              }

              // Clamping keeps the passed value at least 0: a position of 0 or below becomes 1, so
              // 0 is passed, while 5 passes 4.
              if(pos < 1) {
                 pos = 1;
              }

              contentBinding = recordFragment.binding;
              contentBinding.getClass();
              contentBinding.recyclerView.c0(pos - 1);
              return;
           }
           default: {
              boolean isLinear = recordFragment.settings.getRecordViewIsLinear();
              int lastPos;
              if(isLinear) {
                 lastPos = recordFragment.linearLayoutManager.L0();
              } else {
                 // Never taken; isLinear is already known to be false here
                 if(isLinear) {
                     Assertions2.unreachable();
                     return;
                 }

                 lastPos = recordFragment.gridLayoutManager.L0();
              }

              contentBinding = recordFragment.binding;
              contentBinding.getClass();
              BaseAdapter2 adapter = contentBinding.recyclerView.getAdapter();
              adapter.getClass();
              // The value is only advanced while below the item count; with 10 items, 9 passes 10
              // and 10 passes nothing.
              if (lastPos < adapter.getItemCount()) {
                 contentBinding = recordFragment.binding;
                 contentBinding.getClass();
                 contentBinding.recyclerView.c0(lastPos + 1);

              }
              return;
           }
       }

   }
}
