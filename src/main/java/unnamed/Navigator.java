/*
 * Shows, for one drawer instance, up to six installed apps whose package names are kept as a JSON
 * list in preferences under a key ending in the instance id. onViewCreated wires the grid, adapter
 * and long-click handling, then loads once, and between onStart and onStop a broadcast receiver
 * reloads on each drawer-update broadcast. loadApps and selectFixture both take the id from the
 * arguments, falling back to the constructor value. The view fields are nulled in onDestroyView,
 * so loadApps checks each one before use.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.fixture.drawer.AdaptiveGridLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Navigator extends ActionViewFragment {
   public SharedContentAdapter adapter;
   public RecyclerView recyclerView;
   public android.content.BroadcastReceiver fixtureReceiver;
   public View emptyView;
   /**
    * Fallback instance id, used only when the arguments lack arg_instance_id; the no-argument
    * constructor sets -1.
    */
   public final int instanceId;

   public Navigator(int instanceNumber) {
      this.instanceId = instanceNumber;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(com.dradabex.R.layout.fixture_app_drawer, container, false);
   }

   @Override
   public void onDestroyView() {
      // Nulling these makes loadApps, which is public, skip its UI updates once the view is gone.
      this.recyclerView = null;
      this.emptyView = null;
      this.adapter = null;
      super.onDestroyView();
   }

   @Override
   public void onStart() {
      super.onStart();
      IntentFilter filter = new IntentFilter("com.dradabex.fixture.DRAWER_UPDATE");
      // A drawer update reloads the stored apps.
      android.content.BroadcastReceiver receiverDispatcher = new android.content.BroadcastReceiver() {
         @Override
         public void onReceive(Context context, android.content.Intent intent) {
            loadApps();
         }
      };
      this.fixtureReceiver = receiverDispatcher;
      com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(this.requireContext(), receiverDispatcher, filter);
   }

   @Override
   public void onStop() {
      android.content.BroadcastReceiver receiver = this.fixtureReceiver;
      if (receiver != null) {
         try {
            // Unregistering a receiver that is not registered throws; any exception is swallowed
            // and the field is cleared either way.
            this.requireContext().unregisterReceiver(receiver);
         } catch (Exception ignored) {
         }
      }
      this.fixtureReceiver = null;
      super.onStop();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.emptyView = view.findViewById(com.dradabex.R.id.layout_empty_state);
      RecyclerView recyclerView = (RecyclerView) view.findViewById(com.dradabex.R.id.recycler_app_drawer);
      this.recyclerView = recyclerView;

      SharedContentAdapter sharedContentAdapter = new SharedContentAdapter(new KindCallback(this, 5));
      this.adapter = sharedContentAdapter;
      recyclerView.setLayoutManager(new AdaptiveGridLayoutManager(requireContext(), new SwitchTask(7, recyclerView, this)));
      recyclerView.setAdapter(sharedContentAdapter);

      // One listener instance serves the root, the grid and the empty view, so a long press
      // anywhere in the fragment gets the same handling.
      OptionLongClickListener longClick = new OptionLongClickListener(this, 1);
      view.setOnLongClickListener(longClick);
      recyclerView.setOnLongClickListener(longClick);
      View emptyView = this.emptyView;
      if (emptyView != null) {
         emptyView.setOnLongClickListener(longClick);
      }

      this.loadApps();
   }

   public final void loadApps() {
      // getContext is null when the fragment is detached, so the load does nothing then.
      Context context = this.getContext();
      if (context == null) return;
      PackageManager pm = context.getPackageManager();
      // Arguments win over the field; with no arguments and instanceId 3 the key read below is
      // pref_app_drawer_fixture_3.
      int id = (this.getArguments() != null) ? this.getArguments().getInt("arg_instance_id", this.instanceId) : this.instanceId;

      SharedPreferences prefs;
      try {
         prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
         // If the default preferences cannot be opened, the fallback preferences are read instead.
         prefs = DefaultPreferences.fallback;
      }
      String json = prefs.getString("pref_app_drawer_fixture_" + id, null);
      // A missing key, a null parse result or a parse error all leave this list empty, which ends
      // with the empty view shown.
      Iterable<String> pkgNames = kotlin.collections.CollectionsKt.emptyList();

      if (json != null) {
         Type type = new com.google.gson.reflect.TypeToken<List<String>>() {}.getType();
         try {
            List<String> list = (List<String>) JsonHelper.fromJson(json, type);
            if (list != null) pkgNames = list;
         } catch (Exception e) {
         }
      }

      ArrayList<AppLaunchInfo> items = new ArrayList<>();
      Iterator iterator = pkgNames.iterator();

      while(iterator.hasNext()) {
         String pkg = (String) iterator.next();
         AppLaunchInfo info = null;
         try {
            // A package that is no longer installed makes getApplicationInfo throw; such entries
            // are dropped instead of failing the load.
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            info = new AppLaunchInfo(pkg, pm.getApplicationLabel(ai).toString(), Objects.requireNonNull(pm.getApplicationIcon(ai)));
         } catch (Exception ignored) {}

         if (info != null) {
            items.add(info);
         }
      }

      // Only the first six resolved apps are kept, in stored order; with eight stored names of
      // which one is uninstalled, seven resolve and six are shown.
      List<AppLaunchInfo> finalItems = kotlin.collections.CollectionsKt.take(items, 6);
      SharedContentAdapter adapter = this.adapter;
      if (adapter != null) {
         adapter.items = finalItems;
         adapter.notifyDataSetChanged();
      }

      boolean isEmpty = finalItems.isEmpty();
      View emptyView = this.emptyView;
      if (emptyView != null) {
         emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
      }

      RecyclerView recycler = this.recyclerView;
      if (recycler != null) {
         recycler.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
      }
   }

   public final void selectFixture() {
      // The host activity must be MainActivity, or the cast throws.
      MainActivity activity = (MainActivity) this.requireActivity();
      int id = (this.getArguments() != null) ? this.getArguments().getInt("arg_instance_id", this.instanceId) : this.instanceId;

      SharedPreferences prefs;
      try {
         prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
      } catch (Exception e) {
         prefs = DefaultPreferences.fallback;
      }
      // Both the chosen instance id and the selection type are stored before the activity is asked
      // to load the selection.
      com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_select_fixture_id", id);
      new com.dradabex.extension.preference.AppPrefs(activity).storeSelectAppType(4);
      activity.loadSelectApp();
   }

   public Navigator() {
      // With -1 only as the fallback, a fragment built this way relies on arg_instance_id in its
      // arguments for a real id.
      this(-1);
   }
}
