/*
 * Adapts a list of quest entries to card views. onCreateViewHolder inflates the quest item and
 * verifies its eleven child views. onBindViewHolder fills in the title and description (preferring
 * string resources named by keys), the points, a "category · period" line and an icon from
 * QUEST_ICONS. When premiumEnabled is set, it also shows progress and one action button chosen by
 * the entry's status. Button clicks go to StatsClickListener with the adapter, the entry and an
 * action code. activeFilter disables the buttons of the entry whose icon key matches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class QuestAdapter extends BaseAdapter2 {
    /**
     * Starts as the shared empty list; getItemCount and onBindViewHolder read it by position, so
     * it must always hold a list.
     */
    public List quests;
    /**
     * These three callbacks are set once in the constructor. The buttons built in onBindViewHolder
     * pass the adapter to StatsClickListener with code 2 for claim, 0 for start and 1 for abandon.
     */
    public final Loader onQuestClaim;
    public final Loader onQuestStart;
    public final Loader onQuestAbandon;
    /**
     * Compared with each entry's icon key; when they are equal, both action buttons are disabled.
     */
    public String activeFilter;
    /**
     * Gates both the progress section and the action buttons; when false, neither is shown.
     */
    public boolean premiumEnabled;
    
    /**
     * Maps lower-case icon keys to drawable resources. A key that is absent here falls back to the
     * smooth operator drawable in onBindViewHolder.
     */
    public static final Map QUEST_ICONS;
    
    static {
        QUEST_ICONS = MapCapacity.of(new ActionSize("night_owl", R.drawable.placeholder_quest_night_owl), new ActionSize("soundtrack_explorer", R.drawable.placeholder_quest_soundtrack_explorer), new ActionSize("morning_commute_zen", R.drawable.placeholder_quest_morning_commute), new ActionSize("smooth_operator", R.drawable.placeholder_quest_smooth_operator), new ActionSize("heritage_tour", R.drawable.placeholder_quest_heritage_tour), new ActionSize("road_guardian", R.drawable.placeholder_quest_road_guardian), new ActionSize("eco_glide", R.drawable.placeholder_quest_eco_glide), new ActionSize("terra_incognita", R.drawable.placeholder_quest_terra_incognita), new ActionSize("dashboard_copilot", R.drawable.placeholder_quest_dashboard_copilot), new ActionSize("century_club", R.drawable.placeholder_quest_century_club), new ActionSize("speed_whisperer", R.drawable.placeholder_quest_speed_whisperer), new ActionSize("weekend_wanderer", R.drawable.placeholder_quest_weekend_wanderer));
    }
    
    public QuestAdapter(final Loader onQuestClaim, final Loader onQuestStart, final Loader onQuestAbandon) {
        this.onQuestClaim = onQuestClaim;
        this.onQuestStart = onQuestStart;
        this.onQuestAbandon = onQuestAbandon;
        this.quests = EmptyList.INSTANCE;
    }
    
    /**
     * Treats s as the name of a string resource in the app package. It returns s2 when s is null
     * or blank, or when getIdentifier returns 0 because no resource has that name.
     */
    public static final String resolveString(final QuestAdapter questAdapter, final Context context, final String s, final String s2) {
        if (s != null && !StringUtils2.isBlank((CharSequence)s)) {
            final int identifier = context.getResources().getIdentifier(s, "string", context.getPackageName());
            if (identifier != 0) {
                final String string = context.getString(identifier);
                return string;
            }
        }
        return s2;
    }
    
    /**
     * Whole values print with no decimals and others with one decimal in the default locale: 12.0
     * gives "12" and 3.14 gives "3.1", or "3,1" where the locale uses a decimal comma.
     */
    public static final String formatNumber(final QuestAdapter questAdapter, final double n) {
        if (n % 1.0 == 0.0) {
            return String.valueOf((long)n);
        }
        final String format = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[] { n }, 1));
        return format;
    }

    @Override
    public final int getItemCount() {
        return this.quests.size();
    }

    @Override
    public final void onBindViewHolder(final ViewHolderBase viewHolderBase, final int position) {
        // Entries must be ProfileEntry instances. The holder's adapter supplies the helpers and
        // flags used below.
        final QuestViewHolder questViewHolder = (QuestViewHolder)viewHolderBase;
        final ProfileEntry profileEntry = (ProfileEntry)this.quests.get(position);
        final MapPanelBinding binding = questViewHolder.binding;
        final Context context = ((CardView)binding.root).getContext();
        ((TextView)binding.panelView).setText((CharSequence)resolveString(questViewHolder.adapter, context, profileEntry.getTitleKey(), profileEntry.getTitle()));
        binding.titleView.setText((CharSequence)resolveString(questViewHolder.adapter, context, profileEntry.getDescriptionKey(), profileEntry.getDescription()));
        ((TextView)binding.headerView).setText((CharSequence)context.getString(R.string.gam_quest_points, new Object[] { profileEntry.getPoints() }));
        final TextView detailView = (TextView)binding.detailView;
        final String category = profileEntry.getCategory();
        String categoryLabel = null;
        // The category must be non-null, because a String switch dereferences it. Categories
        // outside these four are shown as their raw value.
        switch (category) {
            case "safety": {
                categoryLabel = context.getString(R.string.gam_category_safety);
                break;
            }
            case "ecosystem": {
                categoryLabel = context.getString(R.string.gam_category_ecosystem);
                break;
            }
            case "habit": {
                categoryLabel = context.getString(R.string.gam_category_habit);
                break;
            }
            case "exploration": {
                categoryLabel = context.getString(R.string.gam_category_exploration);
                break;
            }
            default: {
                categoryLabel = category;
                break;
            }
        }
        final String period = profileEntry.getPeriod();
        // Only "weekly" and "monthly" get their own labels; any other period gets the none label.
        final String periodLabel = ObjectsUtil.equal(period, "weekly") ? context.getString(R.string.gam_period_weekly) : (ObjectsUtil.equal(period, "monthly") ? context.getString(R.string.gam_period_monthly) : context.getString(R.string.gam_period_none));
        // Joined with a middle dot, for example the safety label, then " · ", then the weekly
        // label.
        detailView.setText((CharSequence)(categoryLabel + " \u00b7 " + periodLabel));
        final String iconKey = profileEntry.getIconKey();
        // Default icon, used when the key is null or not found in QUEST_ICONS.
        int intValue = R.drawable.placeholder_quest_smooth_operator;
        if (iconKey != null) {
            // The key is trimmed and lower-cased with Locale.ROOT, so " Night_Owl " matches
            // night_owl whatever the device locale.
            final String key = StringUtils2.trim((CharSequence)iconKey).toString();
            if (key != null) {
                final Locale root = Locale.ROOT;
                final String lowerCase = key.toLowerCase(root);
                final Integer iconRes = (Integer) QUEST_ICONS.get((Object)lowerCase);
                if (iconRes != null) {
                    intValue = iconRes;
                }
            }
        }
        final Drawable load = DrawableLoader.load(context, intValue);
        if (load != null) {
            // mutate() gives this item its own drawable state, so changes made through the wrapper
            // do not leak to other users of the same resource.
            binding.iconView.setBackground(new BackgroundDrawable(Objects.requireNonNull(load.mutate()), 1));
        }
        // Progress is shown only when premiumEnabled is set and the status is anything other than
        // "available".
        final boolean showProgress = questViewHolder.adapter.premiumEnabled && !ObjectsUtil.equal(profileEntry.getStatus(), "available");
        final View layout = binding.actionsLayout;
        final ProgressBar progressBar = (ProgressBar)binding.contentView;
        // 0 is View.VISIBLE and 8 is View.GONE.
        layout.setVisibility(showProgress ? 0 : 8);
        if (showProgress) {
            // A goal of zero or less is treated as 1, which avoids dividing by zero. The ratio is
            // clamped to 0..1: progress 30 and goal 120 with a bar max of 100 gives (int)(0.25 *
            // 100) = 25.
            final double goal = (profileEntry.getGoal() > 0.0) ? profileEntry.getGoal() : 1.0;
            final double progress = profileEntry.getProgress();
            final double ratio = MathUtils.clamp(progress / goal, 0.0, 1.0);
            ProgressBarStyler.INSTANCE.applyTheme(context, progressBar);
            progressBar.setProgress((int)(ratio * progressBar.getMax()));
            String string;
            // Claimed and completed statuses show a fixed message instead of the numeric progress.
            if (ObjectsUtil.equal(profileEntry.getStatus(), "claimed")) {
                string = context.getString(R.string.gam_quest_claimed);
            }
            else if (ObjectsUtil.equal(profileEntry.getStatus(), "completed")) {
                string = context.getString(R.string.gam_quest_completed);
            }
            else {
                final String progressText = formatNumber(questViewHolder.adapter, profileEntry.getProgress());
                final String goalText = formatNumber(questViewHolder.adapter, profileEntry.getGoal());
                // Known unit keys become localized labels, unknown keys keep their raw text, and a
                // null key becomes an empty string.
                String unitLabel = profileEntry.getUnitKey();
                if (unitLabel != null) {
                    switch (unitLabel) {
                        case "commands": {
                            unitLabel = context.getString(R.string.gam_unit_commands);
                            break;
                        }
                        case "km": {
                            unitLabel = context.getString(R.string.gam_unit_km);
                            break;
                        }
                        case "days": {
                            unitLabel = context.getString(R.string.gam_unit_days);
                            break;
                        }
                        case "trips": {
                            unitLabel = context.getString(R.string.gam_unit_trips);
                            break;
                        }
                        case "minutes": {
                            unitLabel = context.getString(R.string.gam_unit_minutes);
                            break;
                        }
                        case "reports": {
                            unitLabel = context.getString(R.string.gam_unit_reports);
                            break;
                        }
                        case "landmarks": {
                            unitLabel = context.getString(R.string.gam_unit_landmarks);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                else {
                    unitLabel = "";
                }
                // For example, progress 2.5, goal 10.0 and unit "km" pass "2.5", "10" and the km
                // label to the progress string.
                string = context.getString(R.string.gam_quest_progress, new Object[] { progressText, goalText, unitLabel });
            }
            ((TextView)binding.footerView).setText((CharSequence)string);
        }
        // Buttons stay visible but disabled while activeFilter equals this entry's icon key.
        final boolean buttonsEnabled = !ObjectsUtil.equal(questViewHolder.adapter.activeFilter, profileEntry.getIconKey());
        final MaterialButton materialButton = (MaterialButton)binding.actionView;
        final MaterialButton materialButton2 = (MaterialButton)binding.imageView;
        // Both buttons are hidden and their listeners cleared first, because a recycled view still
        // carries the previous entry's buttons.
        materialButton.setVisibility(8);
        materialButton2.setVisibility(8);
        materialButton.setOnClickListener((View.OnClickListener)null);
        materialButton2.setOnClickListener((View.OnClickListener)null);
        boolean hasAction = false;
        if (questViewHolder.adapter.premiumEnabled) {
            final String status = profileEntry.getStatus();
            // Each case confirms the match with equals, since different strings can share a hash
            // code. Any other status, such as "claimed", leaves both buttons hidden.
            switch (status.hashCode()) {
                case -1402931637: {
                    if (status.equals("completed")) {
                        // A completed quest shows a claim button on the primary button, labelled
                        // with its points, using code 2.
                        materialButton.setText((CharSequence)context.getString(R.string.gam_quest_claim, new Object[] { Integer.valueOf(profileEntry.getPoints()) }));
                        materialButton.setOnClickListener((View.OnClickListener)new StatsClickListener(questViewHolder.adapter, profileEntry, 2));
                        materialButton.setVisibility(0);
                        hasAction = true;
                    }
                    break;
                }
                case -733902135: {
                    if (status.equals("available")) {
                        materialButton.setText((CharSequence)context.getString(R.string.gam_quest_start));
                        materialButton.setOnClickListener((View.OnClickListener)new StatsClickListener(questViewHolder.adapter, profileEntry, 0));
                        materialButton.setVisibility(0);
                        hasAction = true;
                    }
                    break;
                }
                case -1422950650: {
                    if (status.equals("active")) {
                        // An active quest uses the secondary button for abandon, with code 1.
                        materialButton2.setText((CharSequence)context.getString(R.string.gam_quest_abandon));
                        materialButton2.setOnClickListener((View.OnClickListener)new StatsClickListener(questViewHolder.adapter, profileEntry, 1));
                        materialButton2.setVisibility(0);
                        hasAction = true;
                    }
                    break;
                }
            }
        }
        // The actions row collapses when no button was shown, which includes every entry while
        // premiumEnabled is false.
        binding.listLayout.setVisibility(hasAction ? 0 : 8);
        // Enabled state is applied last, after visibility and listeners, so it holds whichever
        // button is shown.
        materialButton.setEnabled(buttonsEnabled);
        materialButton2.setEnabled(buttonsEnabled);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // id tracks the lookup in progress so the report below names the missing view. The
        // inflated root is cast to CardView.
        final View inflate = PreferenceWriter.inflate(viewGroup, R.layout.item_list_quest, viewGroup, false);
        int id = R.id.button_quest_primary;
        final MaterialButton materialButton = (MaterialButton) ViewFinder.find(inflate, R.id.button_quest_primary);
        if (materialButton != null) {
            id = R.id.button_quest_secondary;
            final MaterialButton materialButton2 = (MaterialButton) ViewFinder.find(inflate, R.id.button_quest_secondary);
            if (materialButton2 != null) {
                id = R.id.linear_quest_actions;
                final LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.linear_quest_actions);
                if (linearLayout != null) {
                    id = R.id.linear_quest_entry;
                    final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_quest_entry);
                    if (linearLayout2 != null) {
                        id = R.id.linear_quest_progress;
                        final LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(inflate, R.id.linear_quest_progress);
                        if (linearLayout3 != null) {
                            id = R.id.progress_quest;
                            final ProgressBar progressBar = (ProgressBar) ViewFinder.find(inflate, R.id.progress_quest);
                            if (progressBar != null) {
                                id = R.id.text_quest_description;
                                final TextView textView = (TextView) ViewFinder.find(inflate, R.id.text_quest_description);
                                if (textView != null) {
                                    id = R.id.text_quest_meta;
                                    final TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.text_quest_meta);
                                    if (textView2 != null) {
                                        id = R.id.text_quest_points;
                                        final TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.text_quest_points);
                                        if (textView3 != null) {
                                            id = R.id.text_quest_progress;
                                            final TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.text_quest_progress);
                                            if (textView4 != null) {
                                                id = R.id.text_quest_title;
                                                final TextView textView5 = (TextView) ViewFinder.find(inflate, R.id.text_quest_title);
                                                if (textView5 != null) {
                                                    // Reached only when all eleven child views were
                                                    // found.
                                                    return new QuestViewHolder(this, new MapPanelBinding((CardView)inflate, materialButton, materialButton2, linearLayout, linearLayout2, linearLayout3, progressBar, textView, textView2, textView3, textView4, textView5));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When a view is missing, the name of the last id tried is passed to ErrorReporter.report
        // and null is returned instead of a holder.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }
}
