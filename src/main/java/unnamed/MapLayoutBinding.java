/*
 * Holds the views of several different layouts in one binding type, with the layout identified by
 * the number in bindingType. Static bind methods look up every required child of an inflated root
 * by resource ID and stop at the first lookup that returns null, throwing a NullPointerException
 * that names that ID. When every view is found, they pass the views to the constructor whose
 * parameter types match. Each constructor stores the root and ten views into the same generic
 * fields in its own order, so what a field holds depends on the layout. getRoot uses bindingType
 * to cast the root back to that layout's root type.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

public final class MapLayoutBinding implements ViewBinding {
    // One class serves several layouts; this tells which one, and so which type the root has.
    public final int bindingType;
    /**
     * Typed as ViewGroup so one field can take a ConstraintLayout, CardView, ScrollView or
     * LinearLayout root. getRoot narrows it again using bindingType, so the two must always be set
     * together, as every constructor does.
     */
    public final ViewGroup root;

    /**
     * These ten final slots are reused across layouts, and what each holds is fixed per
     * constructor rather than by its name. In bindMapActions this field gets the add-stop
     * CardView; in bindNavPoi it gets the airports LinearLayout. Because all are final, any new
     * constructor must assign each one exactly once or it will not compile.
     */
    public final View fragmentContainer;
    public final View progressIndicator;
    public final View progressParent;
    public final View progressText;
    public final View recyclerMapList;
    public final View failedButton;
    public final View failedLayout;
    public final View failedText;
    /**
     * Typed as View because layouts put different widget kinds here, for example an ImageView for
     * type 6 and a ProgressBar for type 4. Callers must cast to whatever the current bindingType
     * stores.
     */
    public final View errorText;

    /**
     * Type 6, built by bindLockscreen, which passes the auto-login button, the cancel, device,
     * keycode and login buttons, the keycode icon, the info layout, the users list and the info
     * text. Traced through the assignments, fragmentContainer holds the auto-login button,
     * recyclerMapList the login button, failedButton the RecyclerView and failedLayout the keycode
     * info TextView.
     */
    public MapLayoutBinding(ConstraintLayout constraintLayout, AutoExecuteButton autoLoginButton, MaterialButton secondaryAuthButton, MaterialButton primaryAuthButton, MaterialButton footerButton, MaterialButton topButton, ImageView titleIcon, LinearLayout successLayout, RecyclerView successText, TextView titleText) {
        this.bindingType = 6;
        this.root = constraintLayout;
        this.fragmentContainer = autoLoginButton;
        this.progressIndicator = secondaryAuthButton;
        this.progressParent = primaryAuthButton;
        this.progressText = footerButton;
        this.recyclerMapList = topButton;
        this.errorText = titleIcon;
        this.failedText = successLayout;
        this.failedButton = successText;
        this.failedLayout = titleText;
    }

    /**
     * Type 5 with a ConstraintLayout root. The assignments do not follow parameter order: the
     * second argument goes to progressParent, the third to fragmentContainer and the seventh to
     * progressIndicator. A call site must follow this mapping, not the slot names.
     */
    public MapLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout cachedList, FrameLayout loadingIndicator, FrameLayout recyclerList, FrameLayout initialLayout, FrameLayout progressLayout, LinearLayout successIcon, RecyclerView successLayout, TextView successText) {
        this.bindingType = 5;
        this.root = constraintLayout;
        this.progressParent = frameLayout;
        this.fragmentContainer = cachedList;
        this.progressText = loadingIndicator;
        this.recyclerMapList = recyclerList;
        this.failedText = initialLayout;
        this.progressIndicator = progressLayout;
        this.errorText = successIcon;
        this.failedButton = successLayout;
        this.failedLayout = successText;
    }

    /**
     * Type 4. Here recyclerMapList receives the CardView, errorText the ProgressBar and
     * failedButton the RecyclerView, so code reading these slots for a type-4 binding needs those
     * casts.
     */
    public MapLayoutBinding(ConstraintLayout constraintLayout, MaterialButton loadingButton, MaterialButton errorButton, CardView cardView, FrameLayout frameLayout, FrameLayout footerLayout, LinearLayout successLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView successText) {
        this.bindingType = 4;
        this.root = constraintLayout;
        this.fragmentContainer = loadingButton;
        this.progressIndicator = errorButton;
        this.recyclerMapList = cardView;
        this.progressParent = frameLayout;
        this.progressText = footerLayout;
        this.failedText = successLayout;
        this.errorText = progressBar;
        this.failedButton = recyclerView;
        this.failedLayout = successText;
    }

    /**
     * Type 3. The six FrameLayouts, in argument order, fill progressParent, progressText,
     * recyclerMapList, failedText, fragmentContainer and progressIndicator. The two ImageViews
     * then go to errorText and failedButton, and the TextView to failedLayout.
     */
    public MapLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout footerLayout, FrameLayout headerLayout, FrameLayout loadingIndicator, FrameLayout loadingText, FrameLayout loadingLogo, ImageView loadingButton, ImageView errorIcon, TextView errorLayout) {
        this.bindingType = 3;
        this.root = constraintLayout;
        this.progressParent = frameLayout;
        this.progressText = footerLayout;
        this.recyclerMapList = headerLayout;
        this.failedText = loadingIndicator;
        this.fragmentContainer = loadingText;
        this.progressIndicator = loadingLogo;
        this.errorText = loadingButton;
        this.failedButton = errorIcon;
        this.failedLayout = errorLayout;
    }

    /**
     * Type 8, reached by bindFeatureMenu without an explicit type number. The ImageView becomes
     * errorText, and the seven LinearLayouts fill fragmentContainer, progressIndicator,
     * progressParent, progressText, recyclerMapList, failedText and failedLayout. The final
     * ScrollView goes to failedButton; bindFeatureMenu passes its root as both first and last
     * argument, so root and failedButton are then the same object.
     */
    public MapLayoutBinding(ScrollView scrollView, ImageView imageButtonMapLayoutContainer, LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout handleLayout, LinearLayout buttonMapLayoutContainer, LinearLayout linearLayout, LinearLayout textMapLayoutSubText, LinearLayout initialLayout, ScrollView loadingIndicator) {
        this.bindingType = 8;
        this.root = scrollView;
        this.errorText = imageButtonMapLayoutContainer;
        this.fragmentContainer = headerLayout;
        this.progressIndicator = footerLayout;
        this.progressParent = handleLayout;
        this.progressText = buttonMapLayoutContainer;
        this.recyclerMapList = linearLayout;
        this.failedText = textMapLayoutSubText;
        this.failedLayout = initialLayout;
        this.failedButton = loadingIndicator;
    }

    /**
     * Binds the lockscreen layout by looking up nine children in a fixed order, each only after
     * the previous one was found. The root itself is cast to ConstraintLayout only once all of
     * them exist. If an ID is present but its view has another type, binding fails with
     * ClassCastException at that cast rather than with the missing-view error.
     */
    public static MapLayoutBinding bindLockscreen(View view) {
        // id always holds the ID currently being looked up, so after any null result the code
        // drops out of every nested if with id still naming the missing view. For example, a
        // layout lacking button_lockscreen_device leaves id at that value, and the exception
        // message ends with its resource name.
        int id = R.id.button_lockscreen_auto_login;
        // findChildViewById searches below the given root and returns null when no descendant
        // carries the ID. That null, not an exception, is what drives the fall-through to the
        // error.
        AutoExecuteButton autoExecuteButton = (AutoExecuteButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_lockscreen_auto_login);
        if (autoExecuteButton != null) {
            id = R.id.button_lockscreen_cancel;
            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_lockscreen_cancel);
            if (materialButton != null) {
                id = R.id.button_lockscreen_device;
                MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_lockscreen_device);
                if (materialButton2 != null) {
                    id = R.id.button_lockscreen_keycode;
                    MaterialButton materialButton3 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_lockscreen_keycode);
                    if (materialButton3 != null) {
                        id = R.id.button_lockscreen_login;
                        MaterialButton materialButton4 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_lockscreen_login);
                        if (materialButton4 != null) {
                            id = R.id.image_keycode_icon;
                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_keycode_icon);
                            if (imageView != null) {
                                id = R.id.linear_keycode_info;
                                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_keycode_info);
                                if (linearLayout != null) {
                                    id = R.id.recycler_users;
                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_users);
                                    if (recyclerView != null) {
                                        id = R.id.text_keycode_info;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_keycode_info);
                                        if (textView != null) {
                                            // This ten-argument call resolves to the constructor
                                            // taking an AutoExecuteButton second, which sets
                                            // bindingType 6 so getRoot later casts back to
                                            // ConstraintLayout.
                                            return new MapLayoutBinding(
                                                    (ConstraintLayout) view,
                                                    autoExecuteButton,
                                                    materialButton,
                                                    materialButton2,
                                                    materialButton3,
                                                    materialButton4,
                                                    imageView,
                                                    linearLayout,
                                                    recyclerView,
                                                    textView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full package:type/entry name for the message. Throwing here means callers never
        // receive a binding with missing views.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    /**
     * Binds the place-details card, which must contain twelve children: four ImageViews, four
     * LinearLayouts and four TextViews for address, open_now, phone and rating. The address, phone
     * and rating images are required to exist, but only the open_now image is passed on. The root
     * is cast to CardView at the end.
     */
    public static MapLayoutBinding bindMapPlaceDetails(View view) {
        int id = R.id.image_view_map_place_details_address;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_place_details_address) != null) {
            id = R.id.image_view_map_place_details_open_now;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_place_details_open_now);
            if (imageView2 != null) {
                id = R.id.image_view_map_place_details_phone;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_place_details_phone) != null) {
                    id = R.id.image_view_map_place_details_rating;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_place_details_rating) != null) {
                        id = R.id.linear_map_place_details_address;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_map_place_details_address);
                        if (linearLayout != null) {
                            id = R.id.linear_map_place_details_open_now;
                            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_map_place_details_open_now);
                            if (linearLayout2 != null) {
                                id = R.id.linear_map_place_details_phone;
                                LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_map_place_details_phone);
                                if (linearLayout3 != null) {
                                    id = R.id.linear_map_place_details_rating;
                                    LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_map_place_details_rating);
                                    if (linearLayout4 != null) {
                                        id = R.id.text_map_place_details_address;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_map_place_details_address);
                                        if (textView != null) {
                                            id = R.id.text_map_place_details_open_now;
                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_map_place_details_open_now);
                                            if (textView2 != null) {
                                                id = R.id.text_map_place_details_phone;
                                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_map_place_details_phone);
                                                if (textView3 != null) {
                                                    id = R.id.text_map_place_details_rating;
                                                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_map_place_details_rating);
                                                    if (textView4 != null) {
                                                        // The trailing 7 selects the int-taking constructor
                                                        // whose first parameter is CardView. It stores the
                                                        // open_now icon in errorText, and the four layouts
                                                        // in fragmentContainer, progressIndicator,
                                                        // progressParent and progressText. The address,
                                                        // open_now, phone and rating texts go to
                                                        // failedLayout, failedButton, recyclerMapList and
                                                        // failedText. getRoot case 7 then casts the root
                                                        // back to CardView.
                                                        return new MapLayoutBinding(
                                                                (CardView) view,
                                                                imageView2,
                                                                linearLayout,
                                                                linearLayout2,
                                                                linearLayout3,
                                                                linearLayout4,
                                                                textView,
                                                                textView2,
                                                                textView3,
                                                                textView4,
                                                                7
                                                        );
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
        // Same failure path as the other bind methods: the message names whichever ID was last
        // assigned before a lookup came back null.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }


    /**
     * Binds the feature menu, which requires fourteen children: an ImageView and a LinearLayout
     * for each of add_stop, immersive, overview, report_incident, share_eta, steps and traffic.
     * Only the traffic image is passed on, but the other six images must still exist or binding
     * fails with their ID.
     */
    public static MapLayoutBinding bindFeatureMenu(View view) {
        int id = R.id.img_view_feature_add_stop;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_add_stop) != null) {
            id = R.id.img_view_feature_immersive;
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_immersive) != null) {
                id = R.id.img_view_feature_overview;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_overview) != null) {
                    id = R.id.img_view_feature_report_incident;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_report_incident) != null) {
                        id = R.id.img_view_feature_share_eta;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_share_eta) != null) {
                            id = R.id.img_view_feature_steps;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_steps) != null) {
                                id = R.id.img_view_feature_traffic;
                                ImageView imageView7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_feature_traffic);
                                if (imageView7 != null) {
                                    id = R.id.linear_feature_add_stop;
                                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_add_stop);
                                    if (linearLayout != null) {
                                        id = R.id.linear_feature_immersive;
                                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_immersive);
                                        if (linearLayout2 != null) {
                                            id = R.id.linear_feature_overview;
                                            LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_overview);
                                            if (linearLayout3 != null) {
                                                id = R.id.linear_feature_report_incident;
                                                LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_report_incident);
                                                if (linearLayout4 != null) {
                                                    id = R.id.linear_feature_share_eta;
                                                    LinearLayout linearLayout5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_share_eta);
                                                    if (linearLayout5 != null) {
                                                        id = R.id.linear_feature_steps;
                                                        LinearLayout linearLayout6 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_steps);
                                                        if (linearLayout6 != null) {
                                                            id = R.id.linear_feature_traffic;
                                                            LinearLayout linearLayout7 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_feature_traffic);
                                                            if (linearLayout7 != null) {
                                                                // No type number is passed, so this call matches the
                                                                // constructor taking a ScrollView, an ImageView,
                                                                // seven LinearLayouts and a ScrollView, which fixes
                                                                // bindingType at 8. The root is given twice, so it
                                                                // ends up both as root and in failedButton.
                                                                return new MapLayoutBinding(
                                                                        (ScrollView) view,
                                                                        imageView7,
                                                                        linearLayout,
                                                                        linearLayout2,
                                                                        linearLayout3,
                                                                        linearLayout4,
                                                                        linearLayout5,
                                                                        linearLayout6,
                                                                        linearLayout7,
                                                                        (ScrollView) view
                                                                );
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
        // Throws for the first missing child in the order tested above. A menu lacking only
        // linear_feature_steps passes all seven image checks and the first five layout checks,
        // then reports linear_feature_steps.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }


    /**
     * Binds the map action row, which must contain four CardViews, four FrameLayouts and four
     * ImageViews for add_stop, details, direction and save. Only the details ImageView is passed
     * on, and the root is cast to LinearLayout.
     */
    public static MapLayoutBinding bindMapActions(View view) {
        int id = R.id.card_map_add_stop;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_map_add_stop);
        if (cardView != null) {
            id = R.id.card_map_details;
            CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_map_details);
            if (cardView2 != null) {
                id = R.id.card_map_directions;
                CardView cardView3 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_map_directions);
                if (cardView3 != null) {
                    id = R.id.card_map_save;
                    CardView cardView4 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_map_save);
                    if (cardView4 != null) {
                        id = R.id.frame_map_add_stop;
                        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_map_add_stop);
                        if (frameLayout != null) {
                            id = R.id.frame_map_details;
                            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_map_details);
                            if (frameLayout2 != null) {
                                id = R.id.frame_map_direction;
                                FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_map_direction);
                                if (frameLayout3 != null) {
                                    id = R.id.frame_map_save;
                                    FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_map_save);
                                    if (frameLayout4 != null) {
                                        id = R.id.image_view_map_add_stop;
                                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_add_stop) != null) {
                                            id = R.id.image_view_map_details;
                                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_details);
                                            if (imageView2 != null) {
                                                id = R.id.image_view_map_direction;
                                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_direction) != null) {
                                                    id = R.id.image_view_map_save;
                                                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_map_save) != null) {
                                                        // Resolves to the constructor taking a LinearLayout,
                                                        // four CardViews, four FrameLayouts and an
                                                        // ImageView, which sets bindingType 9. That
                                                        // constructor puts the add_stop card in
                                                        // fragmentContainer, the details card in
                                                        // progressIndicator, the directions card in
                                                        // failedLayout and the save card in failedButton.
                                                        return new MapLayoutBinding(
                                                                (LinearLayout) view,
                                                                cardView,
                                                                cardView2,
                                                                cardView3,
                                                                cardView4,
                                                                frameLayout,
                                                                frameLayout2,
                                                                frameLayout3,
                                                                frameLayout4,
                                                                imageView2
                                                        );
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
        // Missing-view path; the ID in the message is the one whose lookup returned null, and no
        // binding is built.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    /**
     * Binds the points-of-interest list. Nine CardViews (airports, atm, hospitals, libraries,
     * malls, movies, museums, pharmacies, washes) must exist. Then the matching nine LinearLayouts
     * are looked up and passed on in the same order.
     */
    public static MapLayoutBinding bindNavPoi(View view) {
        int id = R.id.card_nav_poi_airports;
        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_airports) != null) {
            id = R.id.card_nav_poi_atm;
            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_atm) != null) {
                id = R.id.card_nav_poi_hospitals;
                if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_hospitals) != null) {
                    id = R.id.card_nav_poi_libraries;
                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_libraries) != null) {
                        id = R.id.card_nav_poi_malls;
                        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_malls) != null) {
                            id = R.id.card_nav_poi_movies;
                            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_movies) != null) {
                                id = R.id.card_nav_poi_museums;
                                if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_museums) != null) {
                                    id = R.id.card_nav_poi_pharmacies;
                                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_pharmacies) != null) {
                                        id = R.id.card_nav_poi_washes;
                                        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_nav_poi_washes) != null) {
                                            // The root is cast here, between the card checks and
                                            // the layout lookups. A root that is not a
                                            // LinearLayout therefore throws ClassCastException
                                            // only after all nine cards were found.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            id = R.id.linear_nav_poi_airports;
                                            LinearLayout linearAirports = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_airports);
                                            if (linearAirports != null) {
                                                id = R.id.linear_nav_poi_atm;
                                                LinearLayout linearATM = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_atm);
                                                if (linearATM != null) {
                                                    id = R.id.linear_nav_poi_hospitals;
                                                    LinearLayout linearHospitals = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_hospitals);
                                                    if (linearHospitals != null) {
                                                        id = R.id.linear_nav_poi_libraries;
                                                        LinearLayout linearLibraries = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_libraries);
                                                        if (linearLibraries != null) {
                                                            id = R.id.linear_nav_poi_malls;
                                                            LinearLayout linearMalls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_malls);
                                                            if (linearMalls != null) {
                                                                id = R.id.linear_nav_poi_movies;
                                                                LinearLayout linearMovies = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_movies);
                                                                if (linearMovies != null) {
                                                                    id = R.id.linear_nav_poi_museums;
                                                                    LinearLayout linearMuseums = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_museums);
                                                                    if (linearMuseums != null) {
                                                                        id = R.id.linear_nav_poi_pharmacies;
                                                                        LinearLayout linearPharmacies = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_pharmacies);
                                                                        if (linearPharmacies != null) {
                                                                            id = R.id.linear_nav_poi_washes;
                                                                            LinearLayout linearWashes = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_nav_poi_washes);
                                                                            if (linearWashes != null) {
                                                                                // With a LinearLayout root and an int, only the
                                                                                // all-ViewGroup constructor applies, since the other
                                                                                // int-taking ones need a CardView or
                                                                                // ConstraintLayout first. The layouts for airports,
                                                                                // atm, hospitals, libraries, malls and movies land
                                                                                // in fragmentContainer, progressIndicator,
                                                                                // progressParent, progressText, recyclerMapList and
                                                                                // failedText. Museums goes to errorText, pharmacies
                                                                                // to failedLayout and washes to failedButton. Type
                                                                                // 10 makes getRoot cast back to LinearLayout.
                                                                                return new MapLayoutBinding(
                                                                                        rootLayout,
                                                                                        linearAirports,
                                                                                        linearATM,
                                                                                        linearHospitals,
                                                                                        linearLibraries,
                                                                                        linearMalls,
                                                                                        linearMovies,
                                                                                        linearMuseums,
                                                                                        linearPharmacies,
                                                                                        linearWashes,
                                                                                        10
                                                                                );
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
        // Same missing-view failure. If only linear_nav_poi_washes is absent, the other seventeen
        // lookups succeed and the message names that last ID.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    /**
     * Returns the stored root after casting it to the class expected for bindingType. The cast
     * checks at run time that the root passed to the constructor matches the type number; for
     * example, type 7 with a ConstraintLayout root throws ClassCastException here.
     */
    @Override
    public final View getRoot() {
        int i = this.bindingType;
        ViewGroup viewGroup = this.root;
        // Types 0 to 6 and 12 expect a ConstraintLayout, 7 and 11 a CardView, 8 a ScrollView, and
        // 9 and 10 a LinearLayout. Any other value, including 13 and negative numbers, falls to
        // the default ScrollView cast. A layout with a new root type needs a case here as well as
        // a constructor.
        switch (i) {
            case 0:
                return (ConstraintLayout) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            case 2:
                return (ConstraintLayout) viewGroup;
            case 3:
                return (ConstraintLayout) viewGroup;
            case 4:
                return (ConstraintLayout) viewGroup;
            case 5:
                return (ConstraintLayout) viewGroup;
            case 6:
                return (ConstraintLayout) viewGroup;
            case 7:
                return (CardView) viewGroup;
            case 8:
                return (ScrollView) viewGroup;
            case 9:
                return (LinearLayout) viewGroup;
            case 10:
                return (LinearLayout) viewGroup;
            case 11:
                return (CardView) viewGroup;
            case 12:
                return (ConstraintLayout) viewGroup;
            default:
                return (ScrollView) viewGroup;
        }
    }

    /**
     * Used by bindMapPlaceDetails with type 7. Because the caller chooses bindingType, the number
     * must be one whose getRoot case casts to CardView (7 or 11), or getRoot throws.
     */
    public MapLayoutBinding(CardView mapDetailsCard, ImageView mapDetailsOpenNowIconImageView, View mapDetailsAddressLinearLayout, View mapDetailsOpenNowLinearLayout, View mapDetailsPhoneLinearLayout, LinearLayout mapDetailsRatingLinearLayout, TextView mapDetailsAddressTextView, TextView mapDetailsOpenNowTextView, TextView mapDetailsPhoneTextView, TextView mapDetailsRatingTextView, int i) {
        this.bindingType = i;
        this.root = mapDetailsCard;
        this.errorText = mapDetailsOpenNowIconImageView;
        this.fragmentContainer = mapDetailsAddressLinearLayout;
        this.progressIndicator = mapDetailsOpenNowLinearLayout;
        this.progressParent = mapDetailsPhoneLinearLayout;
        this.progressText = mapDetailsRatingLinearLayout;
        this.failedLayout = mapDetailsAddressTextView;
        this.failedButton = mapDetailsOpenNowTextView;
        this.recyclerMapList = mapDetailsPhoneTextView;
        this.failedText = mapDetailsRatingTextView;
    }

    /**
     * Same pattern for ConstraintLayout roots, where the number must map to ConstraintLayout in
     * getRoot (0 to 6 or 12). The two FrameLayouts fill progressParent and progressText, and the
     * three TextViews fill failedLayout, failedButton and failedText in that order.
     */
    public MapLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, View view, View view2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, int i) {
        this.bindingType = i;
        this.root = constraintLayout;
        this.progressParent = frameLayout;
        this.progressText = frameLayout2;
        this.errorText = imageView;
        this.fragmentContainer = view;
        this.progressIndicator = view2;
        this.recyclerMapList = linearLayout;
        this.failedLayout = textView;
        this.failedButton = textView2;
        this.failedText = textView3;
    }

    /**
     * The most general form, accepting any ViewGroup root; bindNavPoi uses it with type 10. The
     * seven ViewGroups after the root fill the slots from fragmentContainer to failedText, and the
     * last three views go to errorText, failedLayout and failedButton.
     */
    public MapLayoutBinding(ViewGroup viewGroup, ViewGroup viewGroup2, ViewGroup viewGroup3, ViewGroup viewGroup4, ViewGroup viewGroup5, ViewGroup viewGroup6, ViewGroup viewGroup7, View view, View view2, View view3, int i) {
        this.bindingType = i;
        this.root = viewGroup;
        this.fragmentContainer = viewGroup2;
        this.progressIndicator = viewGroup3;
        this.progressParent = viewGroup4;
        this.progressText = viewGroup5;
        this.recyclerMapList = viewGroup6;
        this.failedText = viewGroup7;
        this.errorText = view;
        this.failedLayout = view2;
        this.failedButton = view3;
    }

    /**
     * Type 9, used by bindMapActions. Its parameter names repeat field names but are not stored
     * under them. The parameter called progressText is stored in failedLayout, failedText in
     * failedButton, failedLayout in progressParent, and recyclerMapList in errorText.
     */
    public MapLayoutBinding(LinearLayout progressContent, CardView fragmentContainer, CardView progressIndicator, CardView progressText, CardView failedText, FrameLayout failedLayout, FrameLayout failedButton, FrameLayout errorText, FrameLayout retryButton, ImageView recyclerMapList) {
        this.bindingType = 9;
        this.root = progressContent;
        this.fragmentContainer = fragmentContainer;
        this.progressIndicator = progressIndicator;
        this.failedLayout = progressText;
        this.failedButton = failedText;
        this.progressParent = failedLayout;
        this.progressText = failedButton;
        this.recyclerMapList = errorText;
        this.failedText = retryButton;
        this.errorText = recyclerMapList;
    }

    /**
     * Type 2 with a ConstraintLayout root. The CardView goes to progressParent, the two
     * ComposeViews to progressText and recyclerMapList, and the ProgressBar to failedText. The two
     * TextViews go to failedLayout and failedButton.
     */
    public MapLayoutBinding(ConstraintLayout root, MaterialButton saveFieldsButton, MaterialButton saveErrorButton, CardView fullNameLayout, ComposeView emailsLayout, ComposeView phoneNumbersLayout, ImageView fullNameEditText, ProgressBar emailEditText, TextView phoneNumberEditText, TextView billingAddressEditText) {

        this.bindingType = 2;
        this.root = root;

        this.fragmentContainer = saveFieldsButton;
        this.progressIndicator = saveErrorButton;
        this.progressParent = fullNameLayout;
        this.progressText = emailsLayout;
        this.recyclerMapList = phoneNumbersLayout;
        this.errorText = fullNameEditText;
        this.failedText = emailEditText;
        this.failedLayout = phoneNumberEditText;
        this.failedButton = billingAddressEditText;
    }

    /**
     * Type 13 has no case of its own in getRoot and relies on the default branch, whose ScrollView
     * cast matches this constructor's root.
     */
    public MapLayoutBinding(ScrollView scrollView, ComposeView composeView, ComposeView composeView2, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2) {
        this.bindingType = 13;

        this.root = scrollView;

        this.fragmentContainer = composeView;
        this.progressIndicator = composeView2;
        this.errorText = imageView;
        this.progressParent = linearLayout;
        this.progressText = linearLayout2;
        this.recyclerMapList = linearLayout3;
        this.failedText = linearLayout4;
        this.failedLayout = textView;
        this.failedButton = textView2;
    }
}
