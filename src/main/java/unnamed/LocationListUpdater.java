/*
 * Coroutine body that refreshes a NavigationLogFragment's log screen in one of two modes. Mode 0
 * deletes stored .json log files older than the retention setting. It then rebuilds the adapters
 * and shows either the log views or the empty container. Mode 1 swaps the RecyclerView between a
 * linear and a grid layout as the view model reports, keeps the first visible position, resets the
 * spacing decorations and rebinds both adapters. Both modes work on the fragment's binding, its
 * layout manager fields and its view model, and both end with tertiaryFrame hidden.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import com.dradabex.extension.calendar.CalendarDate;

public final class LocationListUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    /**
     * Value 0 prunes old logs and refreshes the views; any other value rebuilds the layout.
     */
    public final int mode;
    public final NavigationLogFragment fragment;

    public LocationListUpdater(final NavigationLogFragment fragment, final kotlin.coroutines.Continuation $completion, final int mode)
    {
        // The 2 is the lambda's arity, matching the two-argument invoke.
        super(2, $completion);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Each call copies the fragment into a fresh instance; every non-zero mode becomes 1.
     */
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation $completion)
    {
        switch (this.mode)
        {
            case 0:
                return new LocationListUpdater(this.fragment, $completion, 0);
            default:
                return new LocationListUpdater(this.fragment, $completion, 1);
        }
    }

    /**
     * Each call makes a fresh instance through create and runs its body right away with Unit as
     * the result; it always returns Unit.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2)
    {
        switch (this.mode)
        {
            case 0:
                ((LocationListUpdater)this.create((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((LocationListUpdater)this.create((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result)
    {
        switch (this.mode)
        {
            case 0:
            {
                // Rethrows if the coroutine was resumed with a failure result before any work
                // starts.
                ResultKt.throwOnFailure($result);

                final LocationService locationService = LocationUtils.locationService;
                final MainActivity activity = (MainActivity)this.fragment.getActivity();
                SharedPreferences defaultPrefs;
                // If reading the default preferences throws, DefaultPreferences.fallback is used
                // so the retention check still runs.
                try
                {
                    defaultPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs((Context)activity);
                }
                catch (Exception e)
                {
                    defaultPrefs = DefaultPreferences.fallback;
                }
                // Retention setting: 0..5 map to an age in days, 6 keeps every log file
                final int limit = defaultPrefs.getInt("pref_user_config_logging_limit", 0);
                // A setting of 6 skips the whole walk; values outside 0..6 walk the files but
                // reach only the default branch, so nothing is deleted.
                if (limit != 6)
                {
                    final File dir = activity.getFilesDir();
                    // Walks the files directory top-down, including subdirectories, and keeps only
                    // paths ending in .json.
                    final Sequence<File> allFiles = FilesKt.walk(new File(dir, "/"), FileWalkDirection.TOP_DOWN);
                    final Sequence<File> jSON  = SequencesKt.filter(allFiles, f -> f.toString().endsWith(".json"));
                    final Iterator<File> iterator = jSON.iterator();
                    while (iterator.hasNext())
                    {
                        final File file = (File)iterator.next();
                        final Calendar c = Calendar.getInstance();
                        try
                        {
                            final String fileName = file.getName();
                            // The name without ".json" must parse as a long of milliseconds; for
                            // example, 12345.json sets the calendar to 12345 ms after the epoch,
                            // while a name that is not a number throws NumberFormatException.
                            c.setTimeInMillis(Long.parseLong(fileName.replace(".json", "")));
                            // Settings 0 to 5 map to 1, 7, 14, 30, 90 and 365 days; the file is
                            // deleted when deleteFilesPerLimit returns true for that day count and
                            // its calendar, and the result of delete is not checked.
                            switch (limit)
                            {
                                case 0:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(1, c))
                                    {
                                        file.delete();
                                    }
                                    continue;
                                }
                                case 1:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(7, c))
                                    {
                                        file.delete();
                                    }
                                    continue;
                                }
                                case 2:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(14, c))
                                    {
                                        file.delete();
                                    }
                                    continue;
                                }
                                case 3:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(30, c))
                                    {
                                        file.delete();
                                    }
                                    continue;
                                }
                                case 4:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(90, c))
                                    {
                                        file.delete();
                                    }
                                    continue;
                                }
                                case 5:
                                {
                                    if (CalendarDate.INSTANCE.deleteFilesPerLimit(365, c))
                                    {
                                        file.delete();
                                    }
                                }
                                default:
                                {
                                    continue;
                                }
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // Logs the name and moves on to the next file.
                            Log.w("LocationProvider", "File '" + file.getName() + "' does not have a valid timestamp format. Deleting it.", e);
                        }
                        catch (Exception e2)
                        {
                            // Any other failure is logged for that file only, and the walk goes
                            // on.
                            Log.e("LocationProvider", "Error processing JSON file: " + file.getName(), e2);
                        }
                    }
                }
                final LocationService locationService2 = LocationUtils.locationService;
                final MainActivity activity2 = (MainActivity)this.fragment.getActivity();
                // An adapter is built here only to count entries; a count above zero shows the log
                // views, otherwise the empty container.
                if ( LocationUtils.buildNavLogAdapter(activity2).getItemCount() > 0)
                {
                    final com.dradabex.service.location.log.LocationAdapter adapter = LocationUtils.buildNavLogAdapter((MainActivity)this.fragment.getActivity());
                    // The RecyclerView gets the log adapter and the ListView gets the section
                    // adapter, both built from the same activity.
                    this.fragment.binding.recyclerView.setAdapter(adapter);
                    final ContactIndex adapter2 = LocationUtils.createLogSections((MainActivity)this.fragment.getActivity());
                    this.fragment.binding.list.setAdapter(adapter2);
                    ((MainActivity)this.fragment.getActivity()).setStatusBarState(true, true);
                    // 0 is View.VISIBLE and 8 is View.GONE in the visibility calls below.
                    this.fragment.binding.recyclerView.setVisibility(0);
                    this.fragment.binding.list.setVisibility(0);
                    this.fragment.binding.imageCenter.setVisibility(0);
                    this.fragment.binding.imageLeft.setVisibility(0);
                    ((LinearLayout)this.fragment.binding.container).setVisibility(8);
                    this.fragment.binding.scrollView.setVisibility(0);
                    final View cardView = this.fragment.binding.cardView;
                    final RecyclerView.Adapter adapter3 = this.fragment.binding.recyclerView.getAdapter();
                    // Reads the count from the adapter just attached; more than one item enables
                    // the card at full alpha, while exactly one item dims it to 0.5 and disables
                    // it.
                    final Integer itemCount = (adapter3 == null) ? null : adapter3.getItemCount();
                    if (itemCount != null)
                    {
                        if (itemCount > 1)
                        {
                            cardView.setAlpha(1.0f);
                            cardView.setEnabled(true);
                        }
                        else
                        {
                            cardView.setAlpha(0.5f);
                            cardView.setEnabled(false);
                        }
                    }
                }
                else
                {
                    ((MainActivity)this.fragment.getActivity()).setStatusBarState(true, false);
                    this.fragment.binding.recyclerView.setVisibility(8);
                    this.fragment.binding.list.setVisibility(8);
                    this.fragment.binding.imageCenter.setVisibility(8);
                    this.fragment.binding.imageLeft.setVisibility(8);
                    ((LinearLayout)this.fragment.binding.container).setVisibility(0);
                    this.fragment.binding.scrollView.setVisibility(8);
                }
                // Runs in both branches, so the frame is always hidden when the refresh ends.
                this.fragment.binding.tertiaryFrame.setVisibility(8);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                ResultKt.throwOnFailure($result);
                // The frame stays visible and the list hidden while the layout is rebuilt, and
                // both are reversed at the end.
                this.fragment.binding.tertiaryFrame.setVisibility(0);
                this.fragment.binding.recyclerView.setVisibility(8);
                // The first visible position comes from the manager that matches the view model's
                // current mode, or 0 if that manager has not been created yet.
                final boolean linear = this.fragment.navLogViewModel.isLogViewLinear();
                int n;
                if (linear)
                {
                    if (this.fragment.linearLayoutManager != null)
                    {
                        final LinearLayoutManager linearLayoutManager = this.fragment.linearLayoutManager;
                        n = linearLayoutManager.findFirstVisibleItemPosition();
                    }
                    else
                    {
                        n = 0;
                    }
                }
                else
                {
                    if (linear)
                    {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    if (this.fragment.gridLayoutManager != null)
                    {
                        n = this.fragment.gridLayoutManager.findFirstVisibleItemPosition();
                    }
                    else
                    {
                        n = 0;
                    }
                }
                // Removes every decoration so that the spacing added below is not stacked on top
                // of earlier ones after each switch.
                while ( this.fragment.binding.recyclerView.getItemDecorationCount() > 0)
                {
                    this.fragment.binding.recyclerView.removeItemDecorationAt(0);
                }
                final boolean linearLayout = this.fragment.navLogViewModel.isLogViewLinear();
                if (linearLayout)
                {
                    // Orientation 1 is vertical, not reversed.
                    this.fragment.linearLayoutManager = new LinearLayoutManager(this.fragment.getContext(), 1, false);
                    this.fragment.binding.recyclerView.setLayoutManager(this.fragment.linearLayoutManager);
                }
                else
                {
                    if (linearLayout)
                    {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Starts with 2 spans, and updateSpanCount then adjusts the count for the
                    // fragment.
                    this.fragment.gridLayoutManager = new GridLayoutManager(this.fragment.getContext(), 2);
                    this.fragment.binding.recyclerView.setLayoutManager(this.fragment.gridLayoutManager);
                    this.fragment.updateSpanCount();
                }
                // Adds a spacing of 12 to the freshly reset RecyclerView.
                LayoutProvider2.addSpacingDecoration((MainActivity)this.fragment.getActivity(), this.fragment.binding.recyclerView, 12);
                // The icon follows the view mode the view model reports after the switch.
                LayoutProvider2.setViewModeIcon((MainActivity)this.fragment.getActivity(), this.fragment.binding.imageRight, this.fragment.navLogViewModel.isLogViewLinear());
                final RecyclerView recyclerView = this.fragment.binding.recyclerView;
                final LocationService locationService10 = LocationUtils.locationService;
                final com.dradabex.service.location.log.LocationAdapter buildNavLogAdapter = LocationUtils.buildNavLogAdapter((MainActivity)this.fragment.getActivity());
                recyclerView.setAdapter(buildNavLogAdapter);
                final ListView list = this.fragment.binding.list;
                final ContactIndex logSections = LocationUtils.createLogSections((MainActivity)this.fragment.getActivity());
                list.setAdapter(logSections);
                // Scrolls to the position saved before the manager was replaced, so the same item
                // stays in view after the switch.
                this.fragment.binding.recyclerView.scrollToPosition(n);
                this.fragment.binding.recyclerView.setVisibility(0);
                this.fragment.binding.imageCenter.setVisibility(0);
                this.fragment.binding.imageLeft.setVisibility(0);
                this.fragment.binding.tertiaryFrame.setVisibility(8);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
