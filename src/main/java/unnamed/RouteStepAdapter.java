/*
 * List adapter that builds one row per route step for a turn-by-turn list. Each getView call
 * inflates a fresh row and ignores convertView. It binds the icon, description and distance views
 * into a holder stored in the stepViewHolder field, and the next call overwrites that holder. The
 * row's position picks the layout: the first row shows a marker and no distance, middle rows show
 * parsed HTML, distance and a maneuver icon, and the last row shows a destination icon.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.RouteStepEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class RouteStepAdapter extends BaseAdapter {
    public final MainActivity activity;
    public final Context context;
    public final List steps;
    /**
     * Holds the bindings of the row built most recently, not of every row.
     */
    public LayoutBindings stepViewHolder;

    public RouteStepAdapter(Context context, MainActivity mainActivity, ArrayList arrayList) {
        this.context = context;
        this.activity = mainActivity;
        // The adapter keeps whatever copyList returns, not the caller's list reference.
        this.steps = CollectionUtils.copyList(arrayList);
    }

    @Override
    public final int getCount() {
        return this.steps.size();
    }

    @Override
    public final Object getItem(int i) {
        return (RouteStepEntity) CollectionUtils.safeGet(i, this.steps);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports the same id of 0.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        // Each position gets its own view type, so the list never recycles a row for another
        // position; the value is kept at least 1 for an empty list.
        return Math.max(this.steps.size(), 1);
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutBindings holder;
        Context context = this.context;
        Object systemService = context.getSystemService("layout_inflater");
        // Used as a null check: getClass throws if the service is missing.
        systemService.getClass();
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        // Inflated with no parent and not attached; the row is attached when it is returned.
        View itemView = layoutInflater.inflate(R.layout.item_list_step, null, false);
        // missingId is updated before each lookup, so a failure reports the first view that is
        // missing.
        int missingId = R.id.img_view_item_maneuver;
        ImageView maneuverView = (ImageView) ViewFinder.findView(itemView, R.id.img_view_item_maneuver);
        if (maneuverView != null) {
            LinearLayout linearLayout = (LinearLayout) itemView;
            missingId = R.id.text_step_desc;
            TextView descView = (TextView) ViewFinder.findView(itemView, R.id.text_step_desc);
            if (descView != null) {
                missingId = R.id.text_step_distance;
                TextView distanceView = (TextView) ViewFinder.findView(itemView, R.id.text_step_distance);
                if (distanceView != null) {
                    this.stepViewHolder = new LayoutBindings(linearLayout, maneuverView, descView, distanceView, 11);
                    boolean isNightMode = MapHelper.isNightMode(context);
                    List steps = this.steps;
                    RouteStepEntity routeStepEntity = (RouteStepEntity) CollectionUtils.safeGet(i, steps);
                    // When safeGet gives null, the row is returned with nothing bound.
                    if (routeStepEntity == null) {
                        holder = this.stepViewHolder;
                        holder.getClass();
                        LinearLayout rootView = (LinearLayout) holder.rootView;
                        rootView.getClass();
                        return rootView;
                    }
                    String instructions = routeStepEntity.getInstructions();
                    String distanceText = "";
                    if (instructions == null) {
                        instructions = "";
                    }
                    Maneuver maneuver = routeStepEntity.getManeuver();
                    if (maneuver == null) {
                        maneuver = Maneuver.none;
                    }
                    MainActivity mainActivity = this.activity;
                    // Position 0 is tested first, so a list with one step shows the first-row
                    // layout. This row shows the raw instructions without HTML parsing.
                    if (i == 0) {
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ((TextView) holder.secondView).setText(routeStepEntity.getInstructions());
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ((TextView) holder.fourthView).setVisibility(8);
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ImageView imageView = (ImageView) holder.thirdView;
                        mainActivity.getClass();
                        imageView.setImageBitmap(MapHelper.createMapMarkerBitmap(mainActivity));
                    } else if (i != steps.size() - 1) {
                        Spanned spanned;
                        // Flag 63 is used on API 24 and later; older versions use the one-argument
                        // overload.
                        if (Build.VERSION.SDK_INT >= 24) {
                            spanned = Html.fromHtml(instructions, 63);
                        } else {
                            spanned = Html.fromHtml(instructions);
                        }
                        spanned.getClass();
                        CharSequence trimmed = MapHelper.trimSpanned(spanned);
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ((TextView) holder.secondView).setText(trimmed);
                        MainActivity activity = null;
                        // Walks the chain of base contexts until it finds a MainActivity. If the
                        // chain ends first, activity stays null and the distance stays "".
                        while (context instanceof ContextWrapper) {
                            if (context instanceof MainActivity) {
                                activity = (MainActivity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (activity != null) {
                            LocationService locationService = LocationUtils.locationService;
                            distanceText = LocationUtils.formatDistanceSpeech(activity, routeStepEntity.getDistanceValue(), false);
                        }
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ((TextView) holder.fourthView).setText(distanceText);
                        // When there is no maneuver, the icon is not set for this row.
                        if (maneuver != Maneuver.none) {
                            holder = this.stepViewHolder;
                            holder.getClass();
                            MapHelper.setManeuverIconBackground(maneuver, (ImageView) holder.thirdView, false, isNightMode);
                        }
                    } else {
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ((TextView) holder.secondView)
                                .setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(instructions, 63)
                                : Html.fromHtml(instructions));
                        // A distance of -1 hides the distance view instead of formatting it.
                        if (routeStepEntity.getDistanceValue() == -1) {
                            holder = this.stepViewHolder;
                            holder.getClass();
                            ((TextView) holder.fourthView).setVisibility(8);
                        } else {
                            LocationService locationService2 = LocationUtils.locationService;
                            String formatDistanceSpeech = LocationUtils.formatDistanceSpeech(mainActivity, routeStepEntity.getDistanceValue(), false);
                            holder = this.stepViewHolder;
                            holder.getClass();
                            ((TextView) holder.fourthView).setText(formatDistanceSpeech);
                        }
                        holder = this.stepViewHolder;
                        holder.getClass();
                        ImageView imageView = (ImageView) holder.thirdView;
                        // The background drawable is chosen from the night-mode flag read earlier.
                        if (isNightMode) {
                            imageView.setBackgroundResource(R.drawable.m_destination_day);
                        } else {
                            imageView.setBackgroundResource(R.drawable.m_destination_night);
                        }
                    }
                    holder = this.stepViewHolder;
                    holder.getClass();
                    LinearLayout linearLayout2 = (LinearLayout) holder.rootView;
                    linearLayout2.getClass();
                    return linearLayout2;
                }
            }
        }
        // Reports the resource name of the first missing view and returns null instead of a row.
        ErrorReporter.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        return null;
    }
}
