/*
 * Holds direct references to the child views of one inflated layout so callers can fill them
 * without repeated id lookups, and serves two different layouts through one shared set of fields.
 * Each static bind method walks a fixed list of view ids under a given root. It stops at the first
 * id with no matching child and throws; otherwise it passes the found views to the matching
 * constructor. Each constructor records its layout in layoutVariant and spreads its views over the
 * shared fields, so what a field holds depends on which bind method built the object. getRoot
 * reads layoutVariant to choose which stored view to return.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;

/**
 * Implements the view binding contract through getRoot. Every field is final and assigned once in
 * a constructor, so a binding keeps pointing at the same views for its whole life. Build instances
 * through bindObd2Stats or bindDeviceInfo, which check that every required view exists before
 * calling a constructor.
 */
public final class CarDataBinding implements ViewBinding {
    // 0 = constraint-rooted layout, 1 = OBD2 stats, 2 = device info
    public final int layoutVariant;
    /**
     * The root passed to the bind method, cast to LinearLayout. getRoot returns it for every
     * layoutVariant other than 0, and that covers both constructors in this class, which set 1 and
     * 2.
     */
    public final LinearLayout rootLayout;
    /**
     * In variant 1 this holds the average speed stats frame; in variant 2 it holds the first
     * numbered device data row frame. The other FrameLayout fields down to speedRowFrame follow
     * the same pattern: each constructor fills them in its own parameter order, so their names
     * describe only the variant 1 content.
     */
    public final FrameLayout statsAverageFrame;
    public final FrameLayout statsDateFrame;
    public final FrameLayout statsDistanceFrame;
    public final FrameLayout statsDurationFrame;
    public final FrameLayout statsTimeFrame;
    public final FrameLayout statsTopSpeedFrame;
    public final FrameLayout logDateFrame;
    public final FrameLayout coolantRowFrame;
    public final FrameLayout engineLoadRowFrame;
    public final FrameLayout rpmRowFrame;
    public final FrameLayout speedRowFrame;
    /**
     * Typed as plain View because the two variants put different widget classes here: a TextView
     * for the log day in variant 1 and the device memory FrameLayout in variant 2. The same holds
     * for logMapTimeHour, logDateAccent and logMapDate below, so callers must cast to the concrete
     * class of the variant they hold.
     */
    public final View logMapDateDay;
    public final View logMapTimeHour;
    /**
     * Holds the rpm border ImageView in variant 1 and the memory used frame in variant 2. getRoot
     * casts this field to ConstraintLayout when layoutVariant is 0, so a binding with that variant
     * needs its constraint root stored here.
     */
    public final View primaryView;
    /**
     * Declared as FrameLayout, which still accepts the CardView passed in variant 1 because
     * CardView is a FrameLayout subclass; in variant 2 it holds the device name frame.
     */
    public final FrameLayout cardGroup;
    /**
     * Speed border ImageView in variant 1, processor frame in variant 2; as a View it needs a cast
     * for class-specific calls.
     */
    public final View secondaryView;
    public final View logDateAccent;
    public final View logMapDate;
    /**
     * The only ImageView-typed field: the coolant border image in variant 1 and the device row
     * accent image in variant 2.
     */
    public final ImageView accentIcon;
    /**
     * Declared as Object, so callers must cast to TextView before setting text. Both constructors
     * assign TextViews to this field and to every other Object field down to speedValue. In
     * variant 2 these hold the nine numbered device data texts and the first unit text, not speed,
     * distance or duration.
     */
    public final Object avgSpeedValue;
    public final Object avgSpeedUnit;
    public final Object distanceValue;
    public final Object distanceUnit;
    public final Object durationValue;
    public final Object durationUnit;
    public final Object coolantValue;
    public final Object engineLoadValue;
    public final Object rpmValue;
    public final Object speedValue;
    /**
     * Top speed text in variant 1. In variant 2 this field and topSpeedUnit hold the second and
     * third device unit texts. Unlike the Object fields above, both can be used as a View without
     * a cast.
     */
    public final View topSpeedValue;
    public final View topSpeedUnit;

    /**
     * Builds the variant 1 binding from the views that bindObd2Stats finds. It takes 32 views and
     * stores one per field. The argument order must match the call in bindObd2Stats exactly: many
     * parameters share a class, so a swapped pair still compiles but fills the wrong fields.
     */
    public CarDataBinding(LinearLayout rootLayout, ImageView border_obd2_coolant, ImageView border_obd2_rpm, ImageView border_obd2_speed, CardView card_data_group_obd2, FrameLayout frame_data_stats_average, FrameLayout frame_data_stats_date, FrameLayout frame_data_stats_distance, FrameLayout frame_data_stats_duration, FrameLayout frame_data_stats_time, FrameLayout frame_data_stats_top_speed, FrameLayout frame_log_date, FrameLayout frame_row_obd2_coolant, FrameLayout frame_row_obd2_engine_load, FrameLayout frame_row_obd2_rpm, FrameLayout frame_row_obd2_speed, ImageView image_view_log_date_accent, TextView text_log_map_date, TextView text_log_map_date_day, TextView text_log_map_time_hour, TextView text_stats_summary_average_speed, TextView text_stats_summary_average_speed_unit, TextView text_stats_summary_distance, TextView text_stats_summary_distance_unit, TextView text_stats_summary_duration, TextView text_stats_summary_duration_unit, TextView text_stats_summary_obd2_coolant, TextView text_stats_summary_obd2_engine_load, TextView text_stats_summary_obd2_rpm, TextView text_stats_summary_obd2_speed, TextView text_stats_summary_top_speed, TextView text_stats_summary_top_speed_unit) {
        // Marks the binding as the stats variant. getRoot sends this value to its default branch
        // and returns rootLayout.
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        // The three border images do not land in fields named after them: coolant goes to
        // accentIcon, rpm to primaryView and speed to secondaryView. Check this mapping when
        // tracing which widget a field holds.
        this.accentIcon = border_obd2_coolant;
        this.primaryView = border_obd2_rpm;
        this.secondaryView = border_obd2_speed;
        this.cardGroup = card_data_group_obd2;
        this.statsAverageFrame = frame_data_stats_average;
        this.statsDateFrame = frame_data_stats_date;
        this.statsDistanceFrame = frame_data_stats_distance;
        this.statsDurationFrame = frame_data_stats_duration;
        this.statsTimeFrame = frame_data_stats_time;
        this.statsTopSpeedFrame = frame_data_stats_top_speed;
        this.logDateFrame = frame_log_date;
        this.coolantRowFrame = frame_row_obd2_coolant;
        this.engineLoadRowFrame = frame_row_obd2_engine_load;
        this.rpmRowFrame = frame_row_obd2_rpm;
        this.speedRowFrame = frame_row_obd2_speed;
        // The accent image and the three log date and time texts go into View-typed fields, so
        // callers cast them back to ImageView or TextView before use.
        this.logDateAccent = image_view_log_date_accent;
        this.logMapDate = text_log_map_date;
        this.logMapDateDay = text_log_map_date_day;
        this.logMapTimeHour = text_log_map_time_hour;
        // The summary texts are stored as Object. Top speed is assigned before the per-reading
        // values here, unlike the field order; each field is written once, so the order of these
        // statements has no effect.
        this.avgSpeedValue = text_stats_summary_average_speed;
        this.avgSpeedUnit = text_stats_summary_average_speed_unit;
        this.distanceValue = text_stats_summary_distance;
        this.distanceUnit = text_stats_summary_distance_unit;
        this.durationValue = text_stats_summary_duration;
        this.durationUnit = text_stats_summary_duration_unit;
        this.topSpeedValue = text_stats_summary_top_speed;
        this.topSpeedUnit = text_stats_summary_top_speed_unit;
        this.coolantValue = text_stats_summary_obd2_coolant;
        this.engineLoadValue = text_stats_summary_obd2_engine_load;
        this.rpmValue = text_stats_summary_obd2_rpm;
        this.speedValue = text_stats_summary_obd2_speed;
    }

    /**
     * Builds the variant 2 binding from the views that bindDeviceInfo finds, reusing the
     * stats-named fields. The nine numbered row frames and the IP and language frames fill the
     * eleven FrameLayout fields. The next seven device frames fill the View fields and cardGroup,
     * and the accent image fills accentIcon. The twelve texts fill the Object fields and the top
     * speed pair.
     */
    public CarDataBinding(LinearLayout rootLayout, FrameLayout frame_car_device_data01_row, FrameLayout frame_car_device_data02_row, FrameLayout frame_car_device_data03_row, FrameLayout frame_car_device_data04_row, FrameLayout frame_car_device_data05_row, FrameLayout frame_car_device_data06_row, FrameLayout frame_car_device_data07_row, FrameLayout frame_car_device_data08_row, FrameLayout frame_car_device_data09_row, FrameLayout frame_data_device_ip, FrameLayout frame_data_device_language, FrameLayout frame_data_device_memory, FrameLayout frame_data_device_memory_free, FrameLayout frame_data_device_memory_used, FrameLayout frame_data_device_name, FrameLayout frame_data_device_processor, FrameLayout frame_data_device_sim, FrameLayout frame_data_device_timezone, ImageView img_view_device_row_accent, TextView text_car_device_data01_row, TextView text_car_device_data02_row, TextView text_car_device_data03_row, TextView text_car_device_data04_row, TextView text_car_device_data05_row, TextView text_car_device_data06_row, TextView text_car_device_data07_row, TextView text_car_device_data08_row, TextView text_car_device_data09_row, TextView text_car_device_unit01_row, TextView text_car_device_unit02_row, TextView text_car_device_unit03_row) {
        // Variant 2 also takes getRoot's default branch, so bindings built by either constructor
        // here report rootLayout as their root.
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.statsAverageFrame = frame_car_device_data01_row;
        this.statsDateFrame = frame_car_device_data02_row;
        this.statsDistanceFrame = frame_car_device_data03_row;
        this.statsDurationFrame = frame_car_device_data04_row;
        this.statsTimeFrame = frame_car_device_data05_row;
        this.statsTopSpeedFrame = frame_car_device_data06_row;
        this.logDateFrame = frame_car_device_data07_row;
        this.coolantRowFrame = frame_car_device_data08_row;
        this.engineLoadRowFrame = frame_car_device_data09_row;
        // From here the device-specific frames go into fields named for the stats layout: the IP
        // frame into rpmRowFrame and the language frame into speedRowFrame.
        this.rpmRowFrame = frame_data_device_ip;
        this.speedRowFrame = frame_data_device_language;
        // The memory, free memory and used memory frames go into the View-typed logMapDateDay,
        // logMapTimeHour and primaryView, so they need a cast back to FrameLayout.
        this.logMapDateDay = frame_data_device_memory;
        this.logMapTimeHour = frame_data_device_memory_free;
        this.primaryView = frame_data_device_memory_used;
        this.cardGroup = frame_data_device_name;
        this.secondaryView = frame_data_device_processor;
        this.logDateAccent = frame_data_device_sim;
        this.logMapDate = frame_data_device_timezone;
        // Only the accent image reaches this constructor; none of the device icons found by
        // bindDeviceInfo is passed in.
        this.accentIcon = img_view_device_row_accent;
        this.avgSpeedValue = text_car_device_data01_row;
        this.avgSpeedUnit = text_car_device_data02_row;
        this.distanceValue = text_car_device_data03_row;
        this.distanceUnit = text_car_device_data04_row;
        this.durationValue = text_car_device_data05_row;
        this.durationUnit = text_car_device_data06_row;
        this.coolantValue = text_car_device_data07_row;
        this.engineLoadValue = text_car_device_data08_row;
        this.rpmValue = text_car_device_data09_row;
        // The first unit text lands in the Object field speedValue. The second and third land in
        // the View-typed topSpeedValue and topSpeedUnit.
        this.speedValue = text_car_device_unit01_row;
        this.topSpeedValue = text_car_device_unit02_row;
        this.topSpeedUnit = text_car_device_unit03_row;
    }

    /**
     * Binds the stats layout rooted at rootView. It looks up 38 ids one after another with
     * ViewBindings.findChildViewById, which returns null when rootView is not a ViewGroup or when
     * no child subtree has the id. It searches each direct child and its descendants in child
     * order but not rootView itself, so with a duplicated id the earliest child subtree wins. Each
     * lookup runs only if the previous one found a view.
     */
    public static CarDataBinding bindObd2Stats(View rootView) {
        // i is set to each id just before that id's lookup, so when the nesting falls through to
        // the throw it holds the id that came back null. Example: if every view before
        // text_log_map_date is found but that one is not, i was last set to R.id.text_log_map_date
        // and the message names it.
        int i = R.id.border_obd2_coolant;
        // The cast succeeds on null. It throws ClassCastException only when a view with this id
        // exists but has another class, so a wrong widget class gives that error instead of the
        // missing-view message.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.border_obd2_coolant);
        // Each null check wraps everything after it, so nesting deepens by one level per id.
        // Adding a required view means inserting one more level here and extending both the
        // constructor and its call at the innermost point.
        if (imageView != null) {
            i = R.id.border_obd2_rpm;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.border_obd2_rpm);
            if (imageView2 != null) {
                i = R.id.border_obd2_speed;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.border_obd2_speed);
                if (imageView3 != null) {
                    i = R.id.card_data_group_obd2;
                    // The card lookup is cast to CardView, so the layout must use that class or a
                    // subclass for this id; the constructor then keeps it as a FrameLayout.
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_data_group_obd2);
                    if (cardView != null) {
                        i = R.id.frame_data_stats_average;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_average);
                        if (frameLayout != null) {
                            i = R.id.frame_data_stats_date;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_date);
                            if (frameLayout2 != null) {
                                i = R.id.frame_data_stats_distance;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_distance);
                                if (frameLayout3 != null) {
                                    i = R.id.frame_data_stats_duration;
                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_duration);
                                    if (frameLayout4 != null) {
                                        i = R.id.frame_data_stats_time;
                                        FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_time);
                                        if (frameLayout5 != null) {
                                            i = R.id.frame_data_stats_top_speed;
                                            FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_stats_top_speed);
                                            if (frameLayout6 != null) {
                                                i = R.id.frame_log_date;
                                                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_log_date);
                                                if (frameLayout7 != null) {
                                                    i = R.id.frame_row_obd2_coolant;
                                                    FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_row_obd2_coolant);
                                                    if (frameLayout8 != null) {
                                                        i = R.id.frame_row_obd2_engine_load;
                                                        FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_row_obd2_engine_load);
                                                        if (frameLayout9 != null) {
                                                            i = R.id.frame_row_obd2_rpm;
                                                            FrameLayout frameLayout10 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_row_obd2_rpm);
                                                            if (frameLayout10 != null) {
                                                                i = R.id.frame_row_obd2_speed;
                                                                FrameLayout frameLayout11 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_row_obd2_speed);
                                                                if (frameLayout11 != null) {
                                                                    // The six icon lookups must succeed for binding to
                                                                    // go on, yet their results are not among the
                                                                    // constructor arguments, so the binding holds no
                                                                    // reference to them. Removing any of these icons
                                                                    // from the layout still makes this method throw.
                                                                    i = R.id.icon_data_stats_average;
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_average);
                                                                    if (imageView4 != null) {
                                                                        i = R.id.icon_data_stats_date;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_date);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.icon_data_stats_distance;
                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_distance);
                                                                            if (imageView6 != null) {
                                                                                i = R.id.icon_data_stats_duration;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_duration);
                                                                                if (imageView7 != null) {
                                                                                    i = R.id.icon_data_stats_time;
                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_time);
                                                                                    if (imageView8 != null) {
                                                                                        i = R.id.icon_data_stats_top_speed;
                                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_stats_top_speed);
                                                                                        if (imageView9 != null) {
                                                                                            // After the borders, this accent image is the only
                                                                                            // ImageView the binding keeps; the constructor
                                                                                            // stores it in logDateAccent.
                                                                                            i = R.id.image_view_log_date_accent;
                                                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_log_date_accent);
                                                                                            if (imageView10 != null) {
                                                                                                i = R.id.text_log_map_date;
                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_log_map_date);
                                                                                                if (textView != null) {
                                                                                                    i = R.id.text_log_map_date_day;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_log_map_date_day);
                                                                                                    if (textView2 != null) {
                                                                                                        // text_log_map_time is required in the same way, but
                                                                                                        // only the date, day and hour texts (textView,
                                                                                                        // textView2 and textView4) are passed to the
                                                                                                        // constructor.
                                                                                                        i = R.id.text_log_map_time;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_log_map_time);
                                                                                                        if (textView3 != null) {
                                                                                                            i = R.id.text_log_map_time_hour;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_log_map_time_hour);
                                                                                                            if (textView4 != null) {
                                                                                                                // The six summary texts are found as value and unit
                                                                                                                // pairs (average speed, then distance, then
                                                                                                                // duration) and passed in that same order.
                                                                                                                i = R.id.text_stats_summary_average_speed;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_average_speed);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = R.id.text_stats_summary_average_speed_unit;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_average_speed_unit);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = R.id.text_stats_summary_distance;
                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_distance);
                                                                                                                        if (textView7 != null) {
                                                                                                                            i = R.id.text_stats_summary_distance_unit;
                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_distance_unit);
                                                                                                                            if (textView8 != null) {
                                                                                                                                i = R.id.text_stats_summary_duration;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_duration);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    i = R.id.text_stats_summary_duration_unit;
                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_duration_unit);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        // The four per-reading texts reach the constructor
                                                                                                                                        // after the duration unit and before the top speed
                                                                                                                                        // pair, matching the parameter list.
                                                                                                                                        i = R.id.text_stats_summary_obd2_coolant;
                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_obd2_coolant);
                                                                                                                                        if (textView11 != null) {
                                                                                                                                            i = R.id.text_stats_summary_obd2_engine_load;
                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_obd2_engine_load);
                                                                                                                                            if (textView12 != null) {
                                                                                                                                                i = R.id.text_stats_summary_obd2_rpm;
                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_obd2_rpm);
                                                                                                                                                if (textView13 != null) {
                                                                                                                                                    i = R.id.text_stats_summary_obd2_speed;
                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_obd2_speed);
                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                        i = R.id.text_stats_summary_top_speed;
                                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_top_speed);
                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                            i = R.id.text_stats_summary_top_speed_unit;
                                                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_stats_summary_top_speed_unit);
                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                // Reached only when all 38 lookups returned views.
                                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                                // every child was found, so a root of another
                                                                                                                                                                // ViewGroup class passes every lookup and then fails
                                                                                                                                                                // with ClassCastException at this point.
                                                                                                                                                                return new CarDataBinding((LinearLayout) rootView, imageView, imageView2, imageView3, cardView, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, frameLayout11, imageView10, textView, textView2, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. Only the first missing id is reported, even if
        // later ones are also absent, because the later lookups never ran. getResourceName turns
        // the numeric id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Binds the device info layout the same way as bindObd2Stats: 40 lookups in a fixed order,
     * each run only after the previous one succeeds. The result is either a variant 2 binding or a
     * NullPointerException naming the first missing id.
     */
    public static CarDataBinding bindDeviceInfo(View rootView) {
        // As in bindObd2Stats, i follows the id being looked up. Example: a layout lacking
        // frame_data_device_sim passes the first 16 frame lookups, then fails on the 17th with i
        // holding R.id.frame_data_device_sim, and the message names it.
        int i = R.id.frame_car_device_data01_row;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data01_row);
        if (frameLayout != null) {
            i = R.id.frame_car_device_data02_row;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data02_row);
            if (frameLayout2 != null) {
                i = R.id.frame_car_device_data03_row;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data03_row);
                if (frameLayout3 != null) {
                    i = R.id.frame_car_device_data04_row;
                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data04_row);
                    if (frameLayout4 != null) {
                        i = R.id.frame_car_device_data05_row;
                        FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data05_row);
                        if (frameLayout5 != null) {
                            i = R.id.frame_car_device_data06_row;
                            FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data06_row);
                            if (frameLayout6 != null) {
                                i = R.id.frame_car_device_data07_row;
                                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data07_row);
                                if (frameLayout7 != null) {
                                    i = R.id.frame_car_device_data08_row;
                                    FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data08_row);
                                    if (frameLayout8 != null) {
                                        i = R.id.frame_car_device_data09_row;
                                        FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data09_row);
                                        if (frameLayout9 != null) {
                                            // After the nine numbered rows come nine named device
                                            // frames, which the second constructor spreads over
                                            // the rpm and speed row fields, the View fields and
                                            // cardGroup.
                                            i = R.id.frame_data_device_ip;
                                            FrameLayout frameLayout10 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_ip);
                                            if (frameLayout10 != null) {
                                                i = R.id.frame_data_device_language;
                                                FrameLayout frameLayout11 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_language);
                                                if (frameLayout11 != null) {
                                                    i = R.id.frame_data_device_memory;
                                                    FrameLayout frameLayout12 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_memory);
                                                    if (frameLayout12 != null) {
                                                        i = R.id.frame_data_device_memory_free;
                                                        FrameLayout frameLayout13 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_memory_free);
                                                        if (frameLayout13 != null) {
                                                            i = R.id.frame_data_device_memory_used;
                                                            FrameLayout frameLayout14 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_memory_used);
                                                            if (frameLayout14 != null) {
                                                                i = R.id.frame_data_device_name;
                                                                FrameLayout frameLayout15 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_name);
                                                                if (frameLayout15 != null) {
                                                                    i = R.id.frame_data_device_processor;
                                                                    FrameLayout frameLayout16 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_processor);
                                                                    if (frameLayout16 != null) {
                                                                        i = R.id.frame_data_device_sim;
                                                                        FrameLayout frameLayout17 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_sim);
                                                                        if (frameLayout17 != null) {
                                                                            i = R.id.frame_data_device_timezone;
                                                                            FrameLayout frameLayout18 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_data_device_timezone);
                                                                            if (frameLayout18 != null) {
                                                                                // The nine icon lookups block the binding like every
                                                                                // other id, but none of them is passed to the
                                                                                // constructor. A layout must still contain each one,
                                                                                // or this method throws.
                                                                                i = R.id.icon_data_device_ip;
                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_ip);
                                                                                if (imageView != null) {
                                                                                    i = R.id.icon_data_device_language;
                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_language);
                                                                                    if (imageView2 != null) {
                                                                                        i = R.id.icon_data_device_memory;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_memory);
                                                                                        if (imageView3 != null) {
                                                                                            i = R.id.icon_data_device_memory_free;
                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_memory_free);
                                                                                            if (imageView4 != null) {
                                                                                                i = R.id.icon_data_device_memory_used;
                                                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_memory_used);
                                                                                                if (imageView5 != null) {
                                                                                                    i = R.id.icon_data_device_name;
                                                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_name);
                                                                                                    if (imageView6 != null) {
                                                                                                        i = R.id.icon_data_device_processor;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_processor);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = R.id.icon_data_device_sim;
                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_sim);
                                                                                                            if (imageView8 != null) {
                                                                                                                i = R.id.icon_data_device_timezone;
                                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_data_device_timezone);
                                                                                                                if (imageView9 != null) {
                                                                                                                    // The accent image is the only ImageView from this
                                                                                                                    // method that the binding keeps; it is passed right
                                                                                                                    // after the eighteen frames.
                                                                                                                    i = R.id.img_view_device_row_accent;
                                                                                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_view_device_row_accent);
                                                                                                                    if (imageView10 != null) {
                                                                                                                        i = R.id.text_car_device_data01_row;
                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data01_row);
                                                                                                                        if (textView != null) {
                                                                                                                            i = R.id.text_car_device_data02_row;
                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data02_row);
                                                                                                                            if (textView2 != null) {
                                                                                                                                i = R.id.text_car_device_data03_row;
                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data03_row);
                                                                                                                                if (textView3 != null) {
                                                                                                                                    i = R.id.text_car_device_data04_row;
                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data04_row);
                                                                                                                                    if (textView4 != null) {
                                                                                                                                        i = R.id.text_car_device_data05_row;
                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data05_row);
                                                                                                                                        if (textView5 != null) {
                                                                                                                                            i = R.id.text_car_device_data06_row;
                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data06_row);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                i = R.id.text_car_device_data07_row;
                                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data07_row);
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    i = R.id.text_car_device_data08_row;
                                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data08_row);
                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                        i = R.id.text_car_device_data09_row;
                                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data09_row);
                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                            // The three unit texts are looked up last and end up
                                                                                                                                                            // in speedValue, topSpeedValue and topSpeedUnit.
                                                                                                                                                            i = R.id.text_car_device_unit01_row;
                                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_unit01_row);
                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                i = R.id.text_car_device_unit02_row;
                                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_unit02_row);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = R.id.text_car_device_unit03_row;
                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_unit03_row);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        // Reached after all 40 lookups. Every found view
                                                                                                                                                                        // except the nine icons goes to the second
                                                                                                                                                                        // constructor in its parameter order, and the root
                                                                                                                                                                        // is cast to LinearLayout only now.
                                                                                                                                                                        return new CarDataBinding((LinearLayout) rootView, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, frameLayout11, frameLayout12, frameLayout13, frameLayout14, frameLayout15, frameLayout16, frameLayout17, frameLayout18, imageView10, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as bindObd2Stats: the message names only the first id whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the outermost view of the bound layout, as the view binding contract requires. The
     * choice depends only on layoutVariant, which is fixed at construction.
     */
    @Override
    public final View getRoot() {
        // A value of 0 returns the view stored in primaryView. Any other value, including the 1
        // and 2 set by this class's constructors, returns rootLayout.
        switch (this.layoutVariant) {
            case 0:
                // The cast needs primaryView to hold a ConstraintLayout whenever layoutVariant is
                // 0; otherwise ClassCastException is thrown here.
                return (ConstraintLayout) this.primaryView;
            default:
                // The root for variants 1 and 2 is the view that the bind methods cast to
                // LinearLayout.
                return this.rootLayout;
        }
    }
}
