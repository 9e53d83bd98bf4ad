/*
 * List adapter that shows one card per league entry, with badge, rank, name, country flag, level,
 * points and an optional accent image. onCreateViewHolder inflates the card layout, looks up each
 * required child view and packs them into a binding held by the view holder. onBindViewHolder then
 * reads an entry from the leagues list at the given position and fills those views, mapping tier,
 * country code and accent id to image resources through static tables. The leagues field must be
 * set before the adapter is asked for counts or bindings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LeagueListAdapter extends BaseAdapter2 {
    public List leagues;

    @Override
    public final int getItemCount() {
        // A null leagues list throws here, before any binding is attempted.
        return this.leagues.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        boolean z;
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolderBase;
        LeagueEntry leagueEntry = (LeagueEntry) this.leagues.get(i);
        leagueEntry.getClass();
        MapLayoutBinding mapLayoutBinding = cardViewHolder.binding;
        CardView cardView = (CardView) mapLayoutBinding.root;
        ImageView imageView = (ImageView) mapLayoutBinding.firstView;
        Context context = cardView.getContext();
        // Only an explicit TRUE counts as highlighted; a null or FALSE value leaves the entry
        // unhighlighted.
        if (ObjectsUtil.areEqual(leagueEntry.getHighlighted(), Boolean.TRUE)) {
            z = true;
        } else {
            z = false;
        }
        ((ImageView) mapLayoutBinding.iconView).setImageResource(LeagueBadges.icons[OrdinalUtils.ordinalOf(leagueEntry.getTier()) - 1]);
        ((TextView) mapLayoutBinding.footerView).setText(((Object) context.getString(R.string.gam_league_rank, new Object[]{Integer.valueOf(leagueEntry.getRank())})) + "");
        TextView textView = (TextView) mapLayoutBinding.extraView;
        textView.setText(leagueEntry.getName());
        ImageView imageView2 = (ImageView) mapLayoutBinding.secondView;
        Map map = CountryFlags.flagsByCode;
        String c = leagueEntry.getCountryCode();
        String str = null;
        if (c != null) {
            // Trimming and upper-casing with Locale.ROOT normalises the code before lookup, so "
            // fr " and "FR" find the same flag regardless of the device locale.
            String upperCase = StringUtils2.trim(c).toString().toUpperCase(Locale.ROOT);
            upperCase.getClass();
            str = upperCase;
        }
        // A missing country code becomes an empty key, which will normally miss the table and fall
        // back to the default flag below.
        if (str == null) {
            str = "";
        }
        if (str.equals("")) {
            str = "";
        }
        Integer num = (Integer) CountryFlags.flagsByCode.get(str);
        // Codes with no entry in the flag table show the default flag drawable instead of leaving
        // the previous image.
        imageView2.setImageResource(num != null ? num.intValue() : R.drawable.ic_flag_default);
        ((TextView) mapLayoutBinding.titleView).setText(context.getString(R.string.gam_league_level, new Object[]{Integer.valueOf(leagueEntry.getLevel())}));
        ((TextView) mapLayoutBinding.subtitleView).setText(context.getString(R.string.gam_quest_points, new Object[]{Integer.valueOf(leagueEntry.getPoints())}));
        List list = LeagueAccents.entries;
        String b = leagueEntry.getAccentId();
        // Linear search for the first accent pair whose first value equals the entry's accent id;
        // with no match found stays null.
        Iterator it = LeagueAccents.entries.iterator();
        Object found = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (ObjectsUtil.areEqual(((ActionSize) next).first, b)) {
                    found = next;
                    break;
                }
            } else {
                break;
            }
        }
        ActionSize actionSize = (ActionSize) found;
        Integer valueOf = actionSize != null ? (Integer) actionSize.second : null;
        // With an accent resource the image is shown (0 is View.VISIBLE); otherwise it is hidden
        // and takes no space (8 is View.GONE).
        if (valueOf != null) {
            imageView.setImageResource(valueOf.intValue());
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        // Passes the highlight flag computed above so the entry's layout, title text and selection
        // image are styled to match.
        LayoutProvider2.bindEntryStyle(context, BarPlacement.LIST, (LinearLayout) mapLayoutBinding.quaternaryView, textView, null, 0, (ImageView) mapLayoutBinding.tertiaryView, z, 48);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, as the RecyclerView attaches the item view
        // itself.
        View view = PreferenceWriter.inflate(viewGroup, R.layout.item_list_league, viewGroup, false);
        // i2 tracks the id being looked up, so when a view is missing the failure message names
        // the first one not found.
        int i2 = R.id.image_league_avatar;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.image_league_avatar);
        if (imageView != null) {
            i2 = R.id.image_league_badge;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.image_league_badge);
            if (imageView2 != null) {
                i2 = R.id.image_league_flag;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.image_league_flag);
                if (imageView3 != null) {
                    i2 = R.id.img_view_league_accent;
                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_view_league_accent);
                    if (imageView4 != null) {
                        i2 = R.id.linear_league_entry;
                        // This view is only checked for presence; it is not stored in the binding.
                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_league_entry) != null) {
                            i2 = R.id.linear_league_select;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_league_select);
                            if (linearLayout2 != null) {
                                i2 = R.id.text_league_meta;
                                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.text_league_meta);
                                if (textView != null) {
                                    i2 = R.id.text_league_points;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.text_league_points);
                                    if (textView2 != null) {
                                        i2 = R.id.text_league_rank;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.text_league_rank);
                                        if (textView3 != null) {
                                            i2 = R.id.text_league_tag;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.text_league_tag);
                                            if (textView4 != null) {
                                                CardView cardView = (CardView) view;
                                                MapLayoutBinding mapLayoutBinding = new MapLayoutBinding(cardView, imageView, imageView2, imageView3, imageView4, linearLayout2, textView, textView2, textView3, textView4, 11);
                                                return new CardViewHolder(mapLayoutBinding);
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
        // Reached only when a required child is absent; the failure names that view's resource
        // name.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
}
