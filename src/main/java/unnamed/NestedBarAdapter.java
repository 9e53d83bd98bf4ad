/*
 * Supplies RecyclerView rows for a nested bar of page buttons, one for each PageType in items.
 * Binding resolves a themed icon attribute, using the active variant for the page equal to
 * selectedPage, and a label string. It then sets the label, divider and badge, hands the views to
 * LayoutProvider2 for styling and attaches a click handler. The attached RecyclerView is tracked
 * between attach and detach. On detach, the layout manager's saved state goes into a static map
 * keyed by page, so it outlives the adapter instance.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.activity.content.PageType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class NestedBarAdapter extends RecyclerAdapter {

    /**
     * Static, so every adapter instance shares it. Keys are pages and values are layout manager
     * states, which may be null. Entries keep insertion order and are replaced when a page is
     * saved again.
     */
    public static final LinkedHashMap<PageType, Parcelable> savedLayoutStates = new LinkedHashMap<>();
    public final Context context;
    public final boolean landscape;
    public final SwitchLambda listener;
    /**
     * Created from the context; its label mode decides whether row labels are shown.
     */
    public final UnitPreferences navState;
    /**
     * Starts true. While it is true, dividers are fully opaque; otherwise their alpha comes from
     * MapHelper.applyNightAlpha.
     */
    public boolean highlightEnabled;
    /**
     * Set by onAttachedToRecyclerView and cleared to null on detach.
     */
    public RecyclerView recyclerView;
    /**
     * Compared by identity during binding; the matching row gets the active icon and the active
     * flag for styling. Null matches no bound row.
     */
    public PageType selectedPage;
    /**
     * Starts as EmptyLists.EMPTY rather than null, so getItemCount can call size() before any
     * pages are assigned. Elements must not be null, because binding switches on them.
     */
    public List<? extends PageType> items = EmptyLists.EMPTY;

    public NestedBarAdapter(Context context, boolean landscape, SwitchLambda listener) {
        this.context = context;
        this.landscape = landscape;
        this.listener = listener;
        navState = new UnitPreferences(context);
        highlightEnabled = true;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The key is whatever CollectionUtils.elementOrNull returns for items; when that is null
        // nothing is stored. A missing layout manager stores a null state under the page.
        PageType activePage = (PageType) CollectionUtils.elementOrNull(items);
        if (activePage != null) {
            RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            Parcelable state = layoutManager != null ? layoutManager.saveState() : null;
            savedLayoutStates.put(activePage, state);
        }
        // Cleared after saving, so the adapter no longer refers to the detached view.
        this.recyclerView = null;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the layout for the orientation given at construction, whatever viewType
        // is.
        int layoutResId = landscape ? R.layout.item_nested_bar_landscape : R.layout.item_nested_bar_portrait;
        View itemView = Utils.inflate(parent, layoutResId, parent, false);
        // requireNonNull turns a null inflation result into a NullPointerException here rather
        // than inside the holder.
        return new NestedBarViewHolder(this, Objects.requireNonNull(itemView));
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        NestedBarViewHolder holder = (NestedBarViewHolder) viewHolder;
        PageType page = items.get(position);
        // Enum pages compare by identity, so at most one row is active unless items repeats a
        // page.
        boolean isActive = page == selectedPage;
        // Only the final position shows the badge; with a single item, position 0 is both first
        // and last.
        boolean isLast = position == items.size() - 1;
        
        TextView label = holder.label;
        // holder.adapter is this adapter, because onCreateViewHolder passes this, so these reads
        // see this adapter's own settings.
        NestedBarAdapter adapter = holder.adapter;
        Context ctx = adapter.context;
        
        int iconAttr;
        // Pages without a case here, such as DASHBOARD, RECAP and NAVIGATION_PREVIEW, use
        // ic_navbar_home. That icon has no active variant, so selecting those pages does not
        // change their icon.
        switch (page) {
            case NAVIGATION_ROUTE: iconAttr = isActive ? R.attr.ic_nav_bar_route_on : R.attr.ic_nav_bar_route; break;
            case NAVIGATION_MAP: iconAttr = isActive ? R.attr.ic_nav_bar_map_on : R.attr.ic_nav_bar_map; break;
            case NAVIGATION_PLACES: iconAttr = isActive ? R.attr.ic_nav_bar_places_on : R.attr.ic_nav_bar_places; break;
            case NAVIGATION_QUESTS: iconAttr = isActive ? R.attr.ic_nav_bar_quests_on : R.attr.ic_nav_bar_quests; break;
            case NAVIGATION_LEAGUE: iconAttr = isActive ? R.attr.ic_nav_bar_league_on : R.attr.ic_nav_bar_league; break;
            case NAVIGATION_STATS: iconAttr = isActive ? R.attr.ic_nav_bar_stats_on : R.attr.ic_nav_bar_stats; break;
            case NAVIGATION_TRIPS: iconAttr = isActive ? R.attr.ic_nav_bar_trips_on : R.attr.ic_nav_bar_trips; break;
            case MEDIA_PLAYER: iconAttr = isActive ? R.attr.ic_media_bar_player_on : R.attr.ic_media_bar_player; break;
            case MEDIA_AUDIO: iconAttr = isActive ? R.attr.ic_media_bar_audio_on : R.attr.ic_media_bar_audio; break;
            case MEDIA_VIDEO: iconAttr = isActive ? R.attr.ic_media_bar_video_on : R.attr.ic_media_bar_video; break;
            case MEDIA_MIC: iconAttr = isActive ? R.attr.ic_media_bar_mic_on : R.attr.ic_media_bar_mic; break;
            case MEDIA_SOURCES: iconAttr = isActive ? R.attr.ic_media_bar_sources_on : R.attr.ic_media_bar_sources; break;
            case MEDIA_NEWS: iconAttr = isActive ? R.attr.ic_media_bar_news_on : R.attr.ic_media_bar_news; break;
            case MEDIA_RADIO: iconAttr = isActive ? R.attr.ic_media_bar_radio_on : R.attr.ic_media_bar_radio; break;
            case PHONE_CONTACTS: iconAttr = isActive ? R.attr.ic_phone_bar_contacts_on : R.attr.ic_phone_bar_contacts; break;
            case PHONE_CALLS: iconAttr = isActive ? R.attr.ic_phone_bar_calls_on : R.attr.ic_phone_bar_calls; break;
            case PHONE_KEYPAD: iconAttr = isActive ? R.attr.ic_phone_bar_keypad_on : R.attr.ic_phone_bar_keypad; break;
            case PHONE_FILES: iconAttr = isActive ? R.attr.ic_phone_bar_files_on : R.attr.ic_phone_bar_files; break;
            case PHONE_STATUS: iconAttr = isActive ? R.attr.ic_phone_bar_status_on : R.attr.ic_phone_bar_status; break;
            case CAR_DISPLAY: iconAttr = isActive ? R.attr.ic_car_bar_display_on : R.attr.ic_car_bar_display; break;
            case CAR_USER: iconAttr = isActive ? R.attr.ic_car_bar_user_on : R.attr.ic_car_bar_user; break;
            case CAR_ENGINE: iconAttr = isActive ? R.attr.ic_car_bar_engine_on : R.attr.ic_car_bar_engine; break;
            case CAR_GAUGE: iconAttr = isActive ? R.attr.ic_car_bar_gauge_on : R.attr.ic_car_bar_gauge; break;
            case CAR_UNIT: iconAttr = isActive ? R.attr.ic_car_bar_unit_on : R.attr.ic_car_bar_unit; break;
            case CAR_LOGS: iconAttr = isActive ? R.attr.ic_car_bar_logs_on : R.attr.ic_car_bar_logs; break;
            case SERVICE_UPDATE: iconAttr = isActive ? R.attr.ic_service_bar_notification_on : R.attr.ic_service_bar_notification; break;
            case SERVICE_TEMP: iconAttr = isActive ? R.attr.ic_service_bar_temp_on : R.attr.ic_service_bar_temp; break;
            case SERVICE_BUBBLE: iconAttr = isActive ? R.attr.ic_service_bar_bubble_on : R.attr.ic_service_bar_bubble; break;
            case SERVICE_GUIDE: iconAttr = isActive ? R.attr.ic_service_bar_guide_on : R.attr.ic_service_bar_guide; break;
            case APP_TOOLS: iconAttr = isActive ? R.attr.ic_app_bar_tools_on : R.attr.ic_app_bar_tools; break;
            case APP_RECENT: iconAttr = isActive ? R.attr.ic_app_bar_recent_on : R.attr.ic_app_bar_recent; break;
            case APP_GRID: iconAttr = isActive ? R.attr.ic_app_bar_grid_on : R.attr.ic_app_bar_grid; break;
            case APP_AGENDA: iconAttr = isActive ? R.attr.ic_app_bar_agenda_on : R.attr.ic_app_bar_agenda; break;
            case APP_CLOCK: iconAttr = isActive ? R.attr.ic_app_bar_clock_on : R.attr.ic_app_bar_clock; break;
            case SETTING_GENERAL: iconAttr = isActive ? R.attr.ic_setting_bar_general_on : R.attr.ic_setting_bar_general; break;
            case SETTING_SYSTEM: iconAttr = isActive ? R.attr.ic_setting_bar_system_on : R.attr.ic_setting_bar_system; break;
            case SETTING_LAYOUT: iconAttr = isActive ? R.attr.ic_setting_bar_layout_on : R.attr.ic_setting_bar_layout; break;
            case SETTING_DATA: iconAttr = isActive ? R.attr.ic_setting_bar_data_on : R.attr.ic_setting_bar_data; break;
            case SETTING_PREMIUM: iconAttr = isActive ? R.attr.ic_setting_bar_premium_on : R.attr.ic_setting_bar_premium; break;
            case SETTING_DEVELOPER: iconAttr = isActive ? R.attr.ic_setting_bar_developer_on : R.attr.ic_setting_bar_developer; break;
            case SETTING_ABOUT: iconAttr = isActive ? R.attr.ic_setting_bar_about_on : R.attr.ic_setting_bar_about; break;
            default: iconAttr = R.attr.ic_navbar_home; break;
        }
        
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a reference attribute resolves through to the drawable's
        // resource id. The boolean result is not checked.
        ctx.getTheme().resolveAttribute(iconAttr, typedValue, true);
        int iconRes = typedValue.resourceId;
        
        int labelRes;
        switch (page) {
            case DASHBOARD: labelRes = R.string.home_bar_dashboard; break;
            case RECAP: labelRes = R.string.home_bar_recap; break;
            
            case NAVIGATION_ROUTE: labelRes = R.string.nav_bar_route; break;
            case NAVIGATION_MAP: labelRes = R.string.nav_bar_map; break;
            case NAVIGATION_PLACES: labelRes = R.string.nav_bar_places; break;
            case NAVIGATION_QUESTS: labelRes = R.string.nav_bar_quests; break;
            case NAVIGATION_LEAGUE: labelRes = R.string.nav_bar_league; break;
            case NAVIGATION_STATS: labelRes = R.string.nav_bar_stats; break;
            case NAVIGATION_TRIPS: labelRes = R.string.nav_bar_trips; break;
            case NAVIGATION_PREVIEW: labelRes = R.string.nav_bar_preview; break;
            
            case MEDIA_PLAYER: labelRes = R.string.media_bar_player; break;
            case MEDIA_AUDIO: labelRes = R.string.media_bar_audio; break;
            case MEDIA_VIDEO: labelRes = R.string.media_bar_video; break;
            case MEDIA_MIC: labelRes = R.string.media_bar_mic; break;
            case MEDIA_SOURCES: labelRes = R.string.media_bar_sources; break;
            case MEDIA_NEWS: labelRes = R.string.media_bar_news; break;
            case MEDIA_RADIO: labelRes = R.string.media_bar_radio; break;
            
            case PHONE_CONTACTS: labelRes = R.string.phone_bar_contacts; break;
            case PHONE_CALLS: labelRes = R.string.phone_bar_calls; break;
            case PHONE_KEYPAD: labelRes = R.string.phone_bar_keypad; break;
            case PHONE_FILES: labelRes = R.string.phone_bar_files; break;
            case PHONE_STATUS: labelRes = R.string.phone_bar_status; break;
            
            case CAR_DISPLAY: labelRes = R.string.car_bar_display; break;
            case CAR_USER: labelRes = R.string.car_bar_user; break;
            case CAR_ENGINE: labelRes = R.string.car_bar_engine; break;
            case CAR_GAUGE: labelRes = R.string.car_bar_gauge; break;
            case CAR_UNIT: labelRes = R.string.car_bar_unit; break;
            case CAR_LOGS: labelRes = R.string.car_bar_logs; break;
            
            case SERVICE_TEMP: labelRes = R.string.service_bar_weather; break;
            case SERVICE_BUBBLE: labelRes = R.string.service_bar_bubble; break;
            case SERVICE_UPDATE: labelRes = R.string.service_bar_update; break;
            case SERVICE_GUIDE: labelRes = R.string.service_bar_guide; break;
            
            case APP_TOOLS: labelRes = R.string.apps_bar_tools; break;
            case APP_RECENT: labelRes = R.string.apps_bar_recent; break;
            case APP_GRID: labelRes = R.string.apps_bar_grid; break;
            case APP_AGENDA: labelRes = R.string.apps_bar_agenda; break;
            case APP_CLOCK: labelRes = R.string.apps_bar_clock; break;
            
            case SETTING_GENERAL: labelRes = R.string.settings_bar_general; break;
            case SETTING_SYSTEM: labelRes = R.string.settings_bar_system; break;
            case SETTING_LAYOUT: labelRes = R.string.settings_bar_layout; break;
            case SETTING_DATA: labelRes = R.string.settings_bar_data; break;
            case SETTING_PREMIUM: labelRes = R.string.settings_bar_premium; break;
            case SETTING_DEVELOPER: labelRes = R.string.settings_bar_developer; break;
            case SETTING_ABOUT: labelRes = R.string.settings_bar_about; break;
            
            // Pages without a label case show R.string.empty.
            default: labelRes = R.string.empty; break;
        }
        
        label.setText(labelRes);
        // Label mode 0 shows labels; any other mode uses GONE, which removes them from layout
        // instead of leaving blank space.
        label.setVisibility(adapter.navState.getLabelMode() == 0 ? View.VISIBLE : View.GONE);

        View divider = holder.divider;
        if (adapter.highlightEnabled) {
            if (divider != null) divider.setAlpha(1.0f);
        } else if (adapter.highlightEnabled) {
            Assertions2.fail();
            return;
        } else {
            MapHelper.applyNightAlpha(ctx, divider);
        }

        ImageView badge = holder.badge;
        // The holder's badge may be null, so it is only changed when present.
        if (badge != null) {
            badge.setVisibility(isLast ? View.VISIBLE : View.GONE);
        }

        ctx = adapter.context;
        FrameLayout container = holder.container;
        label = holder.label;
        ImageView icon = holder.icon;
        ImageView mask = holder.highlightView;
        // The resolved icon id and the active flag are applied here together with the container,
        // label, icon and highlight mask views.
        LayoutProvider2.INSTANCE.applyButtonStyle(ctx, BarPlacement.NESTED, container, label, icon, iconRes, mask, isActive);
        // A new ClickHandler is set on every bind. setOnClickListener replaces the handler from
        // the holder's previous binding, so a recycled row never keeps an old one.
        holder.container.setOnClickListener(new ClickHandler(16, holder, adapter));
    }
}
