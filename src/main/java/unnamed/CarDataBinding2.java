/*
 * Holds typed references to the views of one of three layouts: a card screen, a stats panel and a
 * device panel. All three share one set of slot fields whose meaning depends on which constructor
 * filled them. The variant field records that choice, and getRoot uses it to cast the stored root
 * back to its layout class. The static bindStats and bindDevice factories look up each required
 * child by resource ID in a fixed nested order. They build the matching variant only when every
 * lookup finds a view; the first missing view ends the chain with a NullPointerException naming
 * its ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;

public final class CarDataBinding2 implements ViewBinding {
    /**
     * The root of whichever layout was bound. The card variant stores a ConstraintLayout and the
     * other two store a LinearLayout, which is what getRoot relies on when casting.
     */
    public final ViewGroup rootView;
    /**
     * Every slot field holds a different view in each variant. For example, viewSlot1 is the
     * last-average text in the stats variant, valLang in the device variant and the inner
     * ConstraintLayout in the card variant, so any reader of a slot must check variant first.
     */
    public final View viewSlot4;
    public final FrameLayout frameSlot8;
    /**
     * Typed as View because the stats variant stores its last-top-speed unit text here, while the
     * device and card variants store an ImageView.
     */
    public final View imageSlot;
    public final View viewSlot5;
    /**
     * frameSlot9 and frameSlot10 are typed View since the stats variant puts text views in them,
     * whereas the device and card variants put frames there.
     */
    public final View frameSlot9;
    public final View viewSlot1;
    public final FrameLayout frameSlot3;
    public final FrameLayout frameSlot2;
    public final View frameSlot10;
    public final View viewSlot3;
    public final FrameLayout frameSlot1;
    public final FrameLayout frameSlot4;
    public final FrameLayout frameSlot6;
    public final View viewSlot2;
    public final FrameLayout frameSlot5;
    public final FrameLayout frameSlot7;
    /**
     * 0 for the card layout, 1 for stats and 2 for device. It is set once by whichever constructor
     * ran and never changes afterwards.
     */
    public final int variant;

    // STATS variant
    public CarDataBinding2(
            LinearLayout rootView,
            FrameLayout frameAverage,
            FrameLayout frameDistance,
            FrameLayout frameDuration,
            FrameLayout frameSpeed,
            FrameLayout frameLastAvg,
            FrameLayout frameLastDist,
            FrameLayout frameLastDur,
            FrameLayout frameLastTop,
            TextView lastAvg, TextView lastAvgUnit,
            TextView lastDist, TextView lastDistUnit,
            TextView lastDur, TextView lastDurUnit,
            TextView lastTop, TextView lastTopUnit) {
        super();
        // Variant 1 makes getRoot take its LinearLayout branch.
        this.variant = 1;
        this.rootView = rootView;
        // The eight frames fill frameSlot1 to frameSlot8 in parameter order. The eight texts then
        // fill the View-typed slots as value and unit pairs: average into viewSlot1 and viewSlot2,
        // distance into viewSlot3 and viewSlot4, duration into viewSlot5 and frameSlot9, top speed
        // into frameSlot10 and imageSlot.
        this.frameSlot1 = frameAverage;
        this.frameSlot2 = frameDistance;
        this.frameSlot3 = frameDuration;
        this.frameSlot4 = frameSpeed;
        this.frameSlot5 = frameLastAvg;
        this.frameSlot6 = frameLastDist;
        this.frameSlot7 = frameLastDur;
        this.frameSlot8 = frameLastTop;
        this.viewSlot1 = lastAvg;
        this.viewSlot2 = lastAvgUnit;
        this.viewSlot3 = lastDist;
        this.viewSlot4 = lastDistUnit;
        this.viewSlot5 = lastDur;
        this.frameSlot9 = lastDurUnit;
        this.frameSlot10 = lastTop;
        this.imageSlot = lastTopUnit;
    }

    // DEVICE variant
    public CarDataBinding2(
            LinearLayout rootView,
            FrameLayout frameLang,
            FrameLayout frameName,
            FrameLayout frameProc,
            FrameLayout frameSim,
            FrameLayout frameTz,
            FrameLayout frameData1,
            FrameLayout frameData2,
            FrameLayout frameData3,
            FrameLayout frameData8,
            FrameLayout frameData9,
            ImageView iconLang, TextView valLang,
            TextView valName, TextView valProc,
            TextView valSim, TextView valTz) {
        super();
        // Variant 2 has no case of its own in getRoot and reaches the LinearLayout cast through
        // the default branch.
        this.variant = 2;
        this.rootView = rootView;
        // Here the ten frames fill frameSlot1 to frameSlot10 in order, the single image fills
        // imageSlot, and the five texts fill viewSlot1 to viewSlot5.
        this.frameSlot1 = frameLang;
        this.frameSlot2 = frameName;
        this.frameSlot3 = frameProc;
        this.frameSlot4 = frameSim;
        this.frameSlot5 = frameTz;
        this.frameSlot6 = frameData1;
        this.frameSlot7 = frameData2;
        this.frameSlot8 = frameData3;
        this.frameSlot9 = frameData8;
        this.frameSlot10 = frameData9;
        this.imageSlot = iconLang;
        this.viewSlot1 = valLang;
        this.viewSlot2 = valName;
        this.viewSlot3 = valProc;
        this.viewSlot4 = valSim;
        this.viewSlot5 = valTz;
    }

    // Card layout variant
    public CarDataBinding2(
            ConstraintLayout rootView,
            CardView carControl,
            CardView carStats,
            CardView carData,
            CardView carFunctions,
            ConstraintLayout carListExample,
            FrameLayout frameData1,
            FrameLayout frameData2,
            FrameLayout frameData3,
            FrameLayout frameData4,
            FrameLayout frameData5,
            FrameLayout frameData6,
            FrameLayout frameData7,
            FrameLayout frameData8,
            FrameLayout frameData9,
            FrameLayout frameData10,
            ImageView iconFunctions,
            CarDataBinding carDevice) {
        super();
        // Variant 0 is the only value for which getRoot casts the root to ConstraintLayout.
        this.variant = 0;
        this.rootView = rootView;
        // The four cards take viewSlot2 to viewSlot5 in parameter order. The inner
        // ConstraintLayout, though listed after them, goes to viewSlot1.
        this.viewSlot2 = carControl;
        this.viewSlot3 = carStats;
        this.viewSlot4 = carData;
        this.viewSlot5 = carFunctions;
        this.viewSlot1 = carListExample;
        // The ten data frames map one to one onto frameSlot1 to frameSlot10, and the functions
        // icon becomes imageSlot.
        this.frameSlot1 = frameData1;
        this.frameSlot2 = frameData2;
        this.frameSlot3 = frameData3;
        this.frameSlot4 = frameData4;
        this.frameSlot5 = frameData5;
        this.frameSlot6 = frameData6;
        this.frameSlot7 = frameData7;
        this.frameSlot8 = frameData8;
        this.frameSlot9 = frameData9;
        this.frameSlot10 = frameData10;
        this.imageSlot = iconFunctions;
    }

    @Override
    public final View getRoot() {
        // Each cast matches the parameter type of the constructor that set variant, so for objects
        // built by these constructors the cast succeeds.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Binds the stats panel. It looks up eight frames, four images and eight texts under rootView,
     * one after another, and returns the stats variant only when all twenty are found.
     */
    public static CarDataBinding2 bindStats(View rootView) {
        // id always holds the ID of the lookup about to run. When a lookup returns null, control
        // falls out of the nesting and the throw at the end names exactly that view. Each level
        // below repeats this assign-then-look-up step.
        int id = R.id.content_data_stats_average;
        // findChildViewById returns null when no view with the ID is found under rootView, and
        // that null skips every deeper level.
        FrameLayout frameAverage = ViewBindings.findChildViewById(rootView, R.id.content_data_stats_average);
        if (frameAverage != null) {
            id = R.id.content_data_stats_distance;
            FrameLayout frameDistance = ViewBindings.findChildViewById(rootView, R.id.content_data_stats_distance);
            if (frameDistance != null) {
                id = R.id.content_data_stats_duration;
                FrameLayout frameDuration = ViewBindings.findChildViewById(rootView, R.id.content_data_stats_duration);
                if (frameDuration != null) {
                    id = R.id.content_data_stats_speed;
                    FrameLayout frameSpeed = ViewBindings.findChildViewById(rootView, R.id.content_data_stats_speed);
                    if (frameSpeed != null) {
                        id = R.id.frame_stats_last_average_speed;
                        FrameLayout frameLastAvg = ViewBindings.findChildViewById(rootView, R.id.frame_stats_last_average_speed);
                        if (frameLastAvg != null) {
                            id = R.id.frame_stats_last_distance;
                            FrameLayout frameLastDist = ViewBindings.findChildViewById(rootView, R.id.frame_stats_last_distance);
                            if (frameLastDist != null) {
                                id = R.id.frame_stats_last_duration;
                                FrameLayout frameLastDur = ViewBindings.findChildViewById(rootView, R.id.frame_stats_last_duration);
                                if (frameLastDur != null) {
                                    id = R.id.frame_stats_last_top_speed;
                                    FrameLayout frameLastTop = ViewBindings.findChildViewById(rootView, R.id.frame_stats_last_top_speed);
                                    if (frameLastTop != null) {
                                        // Binding also fails if any of these four image views is
                                        // absent, even though the constructor call below does not
                                        // take them.
                                        id = R.id.image_data_stats_average;
                                        ImageView ivAverage = ViewBindings.findChildViewById(rootView, R.id.image_data_stats_average);
                                        if (ivAverage != null) {
                                            id = R.id.image_data_stats_distance;
                                            ImageView ivDistance = ViewBindings.findChildViewById(rootView, R.id.image_data_stats_distance);
                                            if (ivDistance != null) {
                                                id = R.id.image_data_stats_duration;
                                                ImageView ivDuration = ViewBindings.findChildViewById(rootView, R.id.image_data_stats_duration);
                                                if (ivDuration != null) {
                                                    id = R.id.image_data_stats_speed;
                                                    ImageView ivSpeed = ViewBindings.findChildViewById(rootView, R.id.image_data_stats_speed);
                                                    if (ivSpeed != null) {
                                                        // The text lookups run as value then unit for each
                                                        // statistic, the same pairs the constructor places
                                                        // in neighbouring slots.
                                                        id = R.id.text_stats_last_average_speed;
                                                        TextView lastAvg = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_average_speed);
                                                        if (lastAvg != null) {
                                                            id = R.id.text_stats_last_average_speed_unit;
                                                            TextView lastAvgUnit = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_average_speed_unit);
                                                            if (lastAvgUnit != null) {
                                                                id = R.id.text_stats_last_distance;
                                                                TextView lastDist = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_distance);
                                                                if (lastDist != null) {
                                                                    id = R.id.text_stats_last_distance_unit;
                                                                    TextView lastDistUnit = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_distance_unit);
                                                                    if (lastDistUnit != null) {
                                                                        id = R.id.text_stats_last_duration;
                                                                        TextView lastDur = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_duration);
                                                                        if (lastDur != null) {
                                                                            id = R.id.text_stats_last_duration_unit;
                                                                            TextView lastDurUnit = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_duration_unit);
                                                                            if (lastDurUnit != null) {
                                                                                id = R.id.text_stats_last_top_speed;
                                                                                TextView lastTop = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_top_speed);
                                                                                if (lastTop != null) {
                                                                                    id = R.id.text_stats_last_top_speed_unit;
                                                                                    TextView lastTopUnit = ViewBindings.findChildViewById(rootView, R.id.text_stats_last_top_speed_unit);
                                                                                    if (lastTopUnit != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // Casting rootView makes a root that is not a
                                                                                        // LinearLayout fail here with ClassCastException
                                                                                        // instead of the missing-view message.
                                                                                        return new CarDataBinding2((LinearLayout) rootView, frameAverage, frameDistance,
                                                                                                frameDuration, frameSpeed, frameLastAvg, frameLastDist, frameLastDur, frameLastTop,
                                                                                                lastAvg, lastAvgUnit, lastDist, lastDistUnit, lastDur, lastDurUnit, lastTop, lastTopUnit);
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
        // Every failed null check ends up here. getResourceName turns the last assigned id into a
        // name of the form package:id/entry; for example, a missing first frame reports one ending
        // in id/content_data_stats_average.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Binds the device panel with the same fail-fast chain over ten frames, six images and five
     * texts, twenty-one lookups in all, and returns the device variant.
     */
    public static CarDataBinding2 bindDevice(View rootView) {
        int id = R.id.content_data_device_language;
        // The explicit cast means a view that has this ID but a different class raises
        // ClassCastException here, rather than producing a null that would lead to the
        // missing-view message.
        FrameLayout frameLanguage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_data_device_language);
        if (frameLanguage != null) {
            id = R.id.content_data_device_name;
            android.widget.FrameLayout frameName = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_data_device_name);
            if (frameName != null) {
                id = R.id.content_data_device_processor;
                android.widget.FrameLayout frameProcessor = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_data_device_processor);
                if (frameProcessor != null) {
                    id = R.id.content_data_device_sim;
                    android.widget.FrameLayout frameSim = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_data_device_sim);
                    if (frameSim != null) {
                        id = R.id.content_data_device_timezone;
                        android.widget.FrameLayout frameTimezone = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_data_device_timezone);
                        if (frameTimezone != null) {
                            // The data frames use only the numbers 01, 02, 03, 08 and 09. The
                            // constructor stores them in frameSlot6 to frameSlot10.
                            id = R.id.frame_car_device_data01;
                            android.widget.FrameLayout frameData1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data01);
                            if (frameData1 != null) {
                                id = R.id.frame_car_device_data02;
                                android.widget.FrameLayout frameData2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data02);
                                if (frameData2 != null) {
                                    id = R.id.frame_car_device_data03;
                                    android.widget.FrameLayout frameData3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data03);
                                    if (frameData3 != null) {
                                        id = R.id.frame_car_device_data08;
                                        android.widget.FrameLayout frameData8 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data08);
                                        if (frameData8 != null) {
                                            id = R.id.frame_car_device_data09;
                                            android.widget.FrameLayout frameData9 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_car_device_data09);
                                            if (frameData9 != null) {
                                                // All six image lookups must succeed for binding to
                                                // finish. The accent image, found last, is the one
                                                // passed on and stored in imageSlot.
                                                id = R.id.image_data_device_language;
                                                ImageView ivLanguage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_data_device_language);
                                                if (ivLanguage != null) {
                                                    id = R.id.image_data_device_name;
                                                    android.widget.ImageView ivName = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_data_device_name);
                                                    if (ivName != null) {
                                                        id = R.id.image_data_device_processor;
                                                        android.widget.ImageView ivProcessor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_data_device_processor);
                                                        if (ivProcessor != null) {
                                                            id = R.id.image_data_device_sim;
                                                            android.widget.ImageView ivSim = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_data_device_sim);
                                                            if (ivSim != null) {
                                                                id = R.id.image_data_device_timezone;
                                                                android.widget.ImageView ivTimezone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_data_device_timezone);
                                                                if (ivTimezone != null) {
                                                                    id = R.id.img_view_device_column_accent;
                                                                    android.widget.ImageView ivAccent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_view_device_column_accent);
                                                                    if (ivAccent != null) {
                                                                        // The five texts are passed in lookup order and land
                                                                        // in viewSlot1 to viewSlot5.
                                                                        id = R.id.text_car_device_data01;
                                                                        TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data01);
                                                                        if (txt1 != null) {
                                                                            id = R.id.text_car_device_data02;
                                                                            TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data02);
                                                                            if (txt2 != null) {
                                                                                id = R.id.text_car_device_data03;
                                                                                TextView txt3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data03);
                                                                                if (txt3 != null) {
                                                                                    id = R.id.text_car_device_data08;
                                                                                    TextView txt8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data08);
                                                                                    if (txt8 != null) {
                                                                                        id = R.id.text_car_device_data09;
                                                                                        TextView txt9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_car_device_data09);
                                                                                        if (txt9 != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded. As in bindStats, a root that is not a
                                                                                            // LinearLayout fails the cast.
                                                                                            return new CarDataBinding2((LinearLayout) rootView, frameLanguage, frameName, frameProcessor, frameSim,
                                                                                                    frameTimezone, frameData1, frameData2, frameData3, frameData8, frameData9,
                                                                                                    ivAccent, txt1, txt2, txt3, txt8, txt9);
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
        // The same error path as in bindStats, here naming the first device view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
