/*
 * One click listener serves many controls on the navigation route screen, and the action code
 * fixed at construction picks which branch of onClick runs against the shared
 * NavigationRouteFragment. Branches hide panels, report typed incidents, share the arrival
 * estimate, swap fragments in the host activity, and toggle the steps card, options panel,
 * instruction trace and traffic layer. The traffic setting lives in the default shared preferences
 * under one key, and DefaultPreferences.fallback is used when no context is available or loading
 * those preferences throws. When the options panel, steps card or instruction trace is opened, the
 * other two are hidden and the route info is turned off.
 */
package unnamed;

import com.dradabex.ui.page.navigation.NavigationRouteFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.incident.IncidentType;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

public final class NavigationClickListener implements View.OnClickListener {
   /**
    * Branch selector read on every click. Codes without their own case fall to the default branch.
    */
   public final int action;
   public final NavigationRouteFragment fragment;

   public NavigationClickListener(NavigationRouteFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      MainActivity activity = null;
      String details = null;
      // Starting preferences that the traffic and tour-guide branches fall back on. Some branches
      // replace this with the context's default preferences.
      SharedPreferences prefs = DefaultPreferences.fallback;
      // Stays false when there is no navigation session, so the traffic toggle then switches
      // traffic on.
      boolean trafficShown = false;
      switch (action) {
      case 0:
         this.fragment.hideSummary();
         return;
      case 1:
         this.fragment.onRouteAction();
         return;
      case 2: {
         // Swaps the overlap and screen frames for the immersive map, but only when the host is
         // MainActivity. The scroll panel is hidden in either case.
         androidx.fragment.app.FragmentActivity host = this.fragment.getActivity();
         MainActivity mainActivity;
         if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
         } else {
            mainActivity = null;
         }

         if (mainActivity != null) {
            androidx.fragment.app.FragmentManager manager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            com.dradabex.extension.preference.ConfigPrefs settings = new com.dradabex.extension.preference.ConfigPrefs(mainActivity);
            // Fade animations are added only when the saved config enables animation.
            if (settings.loadConfigUseAnimation()) {
               transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            }

            transaction.replace(R.id.frame_overlap, new OverlapFragment(), null);
            transaction.replace(R.id.frame_screen, new ImmersiveMapFragment(), null);
            // Committing with state loss allowed avoids the exception a normal commit throws after
            // the activity has saved its state.
            transaction.commitAllowingStateLoss();
         }

         this.fragment.hideScrollPanel();
         return;
      }
      case 3: {
         // Stops the active navigation, if a session exists, before returning the host to the
         // navigation map.
         this.fragment.hideScrollPanel();
         NavigationPreferences session = this.fragment.navSession;
         if (session != null) {
            session.stopNavigation(true);
         }

         MainActivity hostActivity = this.fragment.getMainActivity();
         if (hostActivity != null) {
            hostActivity.navigateToNavigationMap();
         }
         return;
      }
      case 4: {
         // shares the destination and the expected arrival as plain text
         this.fragment.hideScrollPanel();
         DestinationEntity destination = this.fragment.destination;
         String placeTitle;
         // Takes the title from the fragment's destination and falls back to the session's
         // destination. The title stays null when neither yields one.
         if (destination == null || (placeTitle = destination.getPlaceTitle()) == null) {
            NavigationPreferences session = this.fragment.navSession;
            if (session != null) {
               DestinationEntity sessionDestination = session.getDestination();
               if (sessionDestination != null) {
                  placeTitle = sessionDestination.getPlaceTitle();
               } else {
                  placeTitle = null;
               }
            } else {
               placeTitle = null;
            }
         }

         RouteMenuBinding menuBinding = this.fragment.autoExecuteHolder;
         CharSequence arrivalText = ((TextView) menuBinding.arrivalTimeView).getText();
         String arrival;
         if (arrivalText == null || (arrival = arrivalText.toString()) == null) {
            arrival = "";
         }

         String arrivalTime = StringUtils2.trim(kotlin.text.StringsKt.replace$default(arrival, "", "")).toString();
         // A blank arrival time after trimming becomes null, so the arriving clause is left out.
         if (arrivalTime.length() == 0) {
            arrivalTime = null;
         }

         RouteMenuBinding detailsBinding = this.fragment.autoExecuteHolder;
         CharSequence remainingText = ((TextView) detailsBinding.remainingView).getText();
         if (remainingText != null) {
            String remaining = remainingText.toString();
            if (remaining != null) {
               details = kotlin.text.StringsKt.trim((CharSequence) remaining).toString().toString();
            }
         }

         StringBuilder message = new StringBuilder("I'm driving");
         if (placeTitle != null && !kotlin.text.StringsKt.isBlank(placeTitle)) {
            message.append("".concat(placeTitle));
         }

         if (arrivalTime != null) {
            message.append(", arriving at ".concat(arrivalTime));
         }

         if (details != null && !kotlin.text.StringsKt.isBlank(details)) {
            message.append(" (" + details + ")");
         }

         String shareText = message.append(".").toString();
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.TEXT", shareText);
         // Wraps the send intent in a chooser titled with the share-ETA string, so the user picks
         // the target app.
         this.fragment.launchIntent(Intent.createChooser(intent, this.fragment.getString(R.string.nav_route_share_eta)));
         return;
      }
      case 5: {
         // Reads the current traffic flag, inverts it, saves it, and applies it to the map. With
         // no session, nothing is saved, but the map is still switched on.
         NavigationPreferences session = this.fragment.navSession;
         if (session != null) {
            Context context = session.context;
            SharedPreferences preferences;
            if (context != null) {
               try {
                  preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  preferences = prefs;
               }
            } else {
               preferences = prefs;
            }

            trafficShown = preferences.getBoolean("pref_user_loc_show_route_traffic", false);
         }

         boolean showTraffic = !trafficShown;
         NavigationPreferences currentSession = this.fragment.navSession;
         if (currentSession != null) {
            Context context = currentSession.context;
            if (context != null) {
               try {
                  prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
               } catch (Exception e) {
                  // keeps the fallback preferences
               }
            }

            // The new value is saved only when a session exists. It goes to the context's
            // preferences, or to the fallback if loading them failed.
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_show_route_traffic", showTraffic);
         }

         com.dradabex.service.location.navigation.IMapAdapter map = this.fragment.getMap();
         if (map != null) {
            map.setTrafficEnabled(showTraffic);
         }

         this.fragment.hideScrollPanel();
         return;
      }
      case 6:
         // Switches to the text instructions view. Visibility 8 is GONE and 0 is VISIBLE. Nothing
         // changes when there is no alternate trace.
         if (this.fragment.alternateTrace != null) {
            MapLayoutBinding options = this.fragment.featuresBinding;
            if (options != null) {
               ((ScrollView) options.root).setVisibility(8);
            }

            com.dradabex.databinding.IncludeMapStepBinding routeCard = this.fragment.routeCardBinding;
            ((CardView) routeCard.cardRouteSteps).setVisibility(8);
            NavigationLayoutBinding trace = this.fragment.alternateTrace;
            ((ScrollView) trace.instructionsText).setVisibility(0);
            com.dradabex.databinding.IncludeMapInstructionBinding header = this.fragment.detailHeaderBinding;
            header.getRoot().setVisibility(8);
            this.fragment.setRouteInfoVisible(false);
         }

         return;
      case 7:
         // Codes 7 to 10, 12 and 13 each report one incident type.
         this.fragment.reportIncident(IncidentType.ACCIDENT);
         return;
      case 8:
         this.fragment.reportIncident(IncidentType.POLICE);
         return;
      case 9:
         this.fragment.reportIncident(IncidentType.HAZARD);
         return;
      case 10:
         this.fragment.reportIncident(IncidentType.ROAD_CLOSED);
         return;
      case 11: {
         Context context = this.fragment.requireContext();
         // Users with no claimed reward tier get a locked-feature message. Everyone else gets the
         // direction options dialog.
         if (RewardTiers.getHighestClaimedTier(context) == RewardTierBadge.NONE) {
            com.dradabex.provider.NotificationProvider.INSTANCE.showMessage(this.fragment.getContext(), this.fragment.getString(R.string.nav_locked_route_options), com.dradabex.notification.SnackbarType.INFO);
         } else {
            Context current = this.fragment.getContext();
            if (current != null) {
               // walks the wrapper chain up to the hosting activity
               for (; current instanceof ContextWrapper; current = ((ContextWrapper) current).getBaseContext()) {
                  if (current instanceof MainActivity) {
                     activity = (MainActivity) current;
                     break;
                  }
               }
            }

            // The dialog opens only if a MainActivity was found in the context chain.
            if (activity != null) {
               androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
               if (manager != null) {
                  new DirectionOptionsFragment().show(manager, "headline_directions_options");
               }
            }
         }

         return;
      }
      case 12:
         this.fragment.reportIncident(IncidentType.TRAFFIC);
         return;
      case 13:
         this.fragment.reportIncident(IncidentType.OBJECT);
         return;
      case 14: {
         // Toggles the steps card. The button's label and icon name the view a further click
         // switches to, so a visible card turns the button into Steps and a hidden one into Map.
         this.fragment.updateCountdownLabel("steps_clicked");
         String mapLabel = ((MainActivity) this.fragment.getActivity()).getString(R.string.nav_route_map);
         String stepsLabel = ((MainActivity) this.fragment.getActivity()).getString(R.string.nav_route_steps);
         TypedValue value = new TypedValue();
         com.dradabex.databinding.IncludeMapStepBinding routeCard = this.fragment.routeCardBinding;
         int visibility = ((CardView) routeCard.cardRouteSteps).getVisibility();
         RouteMenuBinding menuBinding = this.fragment.autoExecuteHolder;
         if (visibility == 0) {
            ((MaterialButton) menuBinding.stepsButton).setText(stepsLabel);
            ((CardView) this.fragment.routeCardBinding.cardRouteSteps).setVisibility(8);
            ((MainActivity) this.fragment.getActivity()).getTheme().resolveAttribute(R.attr.ic_nav_route_steps, value, true);
         } else {
            ((MaterialButton) menuBinding.stepsButton).setText(mapLabel);
            ((CardView) this.fragment.routeCardBinding.cardRouteSteps).setVisibility(0);
            // Steps are filled in only when the card is being shown.
            this.fragment.populateSteps();
            ((MainActivity) this.fragment.getActivity()).getTheme().resolveAttribute(R.attr.ic_nav_route_map, value, true);
         }

         // The theme attribute resolved in either branch gives the drawable resource for the
         // button icon.
         int resourceId = value.resourceId;
         MaterialButton button = (MaterialButton) this.fragment.autoExecuteHolder.stepsButton;
         button.setIcon(((MainActivity) this.fragment.getActivity()).getDrawable(resourceId));
         return;
      }
      case 15:
         // Passes a label to updateCountdownLabel first, then clears navigation. Code 16 clears
         // without the label.
         this.fragment.updateCountdownLabel("cancel_clicked");
         this.fragment.clearNavigation(true);
         return;
      case 16:
         this.fragment.clearNavigation(true);
         return;
      case 17:
         this.fragment.onRouteAction();
         return;
      case 18:
         this.fragment.updateCountdownLabel("menu_start_touched");
         return;
      case 19: {
         com.dradabex.databinding.IncludeMapArrivedBinding arrived = this.fragment.arrivedBinding;
         // A countdown running on the arrived button is cancelled before the visibility state is
         // flipped.
         if (arrived.buttonRouteArrived.state == com.dradabex.ui.custom.widget.auto.AutoExecuteButtonState.COUNTING_DOWN) {
            com.dradabex.databinding.IncludeMapArrivedBinding current = this.fragment.arrivedBinding;
            current.buttonRouteArrived.cancelCountdown("save_checkbox_clicked");
         }

         androidx.compose.runtime.MutableState visible = this.fragment.composeVisible;
         // Toggles the Compose-observed visibility flag.
         visible.setValue(!(Boolean) visible.getValue());
         return;
      }
      case 20: {
         MapLayoutBinding options = this.fragment.featuresBinding;
         // Opens the options panel only when the panel, the steps card and the trace are all
         // hidden. Otherwise it closes all three and restores the overview and route info. Nothing
         // happens when the options binding is null.
         if (options != null) {
            int optionsShown = ((ScrollView) options.root).getVisibility() == 0 ? 1 : 0;
            com.dradabex.databinding.IncludeMapStepBinding routeCard = this.fragment.routeCardBinding;
            int cardShown = ((CardView) routeCard.cardRouteSteps).getVisibility() == 0 ? 1 : 0;
            NavigationLayoutBinding trace = this.fragment.alternateTrace;
            int traceShown = trace != null && ((ScrollView) trace.instructionsText).getVisibility() == 0 ? 1 : 0;
            if (optionsShown == 0 && cardShown == 0 && traceShown == 0) {
               NavigationPreferences session = this.fragment.navSession;
               boolean trafficEnabled;
               if (session != null) {
                  Context context = session.context;
                  if (context != null) {
                     try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                     } catch (Exception e) {
                        // keeps the fallback preferences
                     }
                  }

                  // With no session, traffic counts as off.
                  trafficEnabled = prefs.getBoolean("pref_user_loc_show_route_traffic", false);
               } else {
                  trafficEnabled = false;
               }

               // The icon names the action the toggle would take: traffic on shows the off icon.
               int icon = trafficEnabled ? R.drawable.ic_nav_route_traffic_off : R.drawable.ic_nav_route_traffic_on;
               ((ImageView) this.fragment.featuresBinding.comingSoonView).setImageResource(icon);
               ((ScrollView) this.fragment.featuresBinding.root).setVisibility(0);
               com.dradabex.databinding.IncludeMapInstructionBinding header = this.fragment.detailHeaderBinding;
               header.getRoot().setVisibility(8);
               this.fragment.setRouteInfoVisible(false);
            } else {
               ((ScrollView) this.fragment.featuresBinding.root).setVisibility(8);
               ((CardView) this.fragment.routeCardBinding.cardRouteSteps).setVisibility(8);
               NavigationLayoutBinding currentTrace = this.fragment.alternateTrace;
               if (currentTrace != null) {
                  ((ScrollView) currentTrace.instructionsText).setVisibility(8);
               }

               this.fragment.updateOverviewVisibility();
               this.fragment.setRouteInfoVisible(true);
            }
         }

         return;
      }
      case 21: {
         // The options panel and trace are always hidden before the steps card is toggled.
         MapLayoutBinding options = this.fragment.featuresBinding;
         if (options != null) {
            ((ScrollView) options.root).setVisibility(8);
         }

         NavigationLayoutBinding trace = this.fragment.alternateTrace;
         if (trace != null) {
            ((ScrollView) trace.instructionsText).setVisibility(8);
         }

         com.dradabex.databinding.IncludeMapStepBinding routeCard = this.fragment.routeCardBinding;
         int visibility = ((CardView) routeCard.cardRouteSteps).getVisibility();
         com.dradabex.databinding.IncludeMapStepBinding currentCard = this.fragment.routeCardBinding;
         // Hiding the card brings back the overview and route info. Showing it hides the
         // instruction header and route info.
         if (visibility == 0) {
            ((CardView) currentCard.cardRouteSteps).setVisibility(8);
            this.fragment.updateOverviewVisibility();
            this.fragment.setRouteInfoVisible(true);
         } else {
            ((CardView) currentCard.cardRouteSteps).setVisibility(0);
            com.dradabex.databinding.IncludeMapInstructionBinding header = this.fragment.detailHeaderBinding;
            header.getRoot().setVisibility(8);
            this.fragment.setRouteInfoVisible(false);
         }

         return;
      }
      case 22:
         this.fragment.refreshNavigationState(true);
         return;
      case 23:
         ((MainActivity) this.fragment.getActivity()).updateMenuFragments();
         return;
      case 24: {
         IncidentManager callback = this.fragment.navigationCallback;
         // With a callback, the saved tour-guide setting is applied, defaulting to true. Without
         // one, the navigation state is refreshed.
         if (callback != null) {
            Context context = this.fragment.requireContext();
            try {
               prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
               // keeps the fallback preferences
            }

            callback.setTourGuideEnabled(prefs.getBoolean("pref_user_tour_guide_enabled", true));
         } else {
            this.fragment.refreshNavigationState(true);
         }

         return;
      }
      case 25: {
         MainActivity hostActivity = this.fragment.getMainActivity();
         if (hostActivity != null) {
            hostActivity.navigateToNavigationMap();
         }
         return;
      }
      case 26:
         ActivityNavigator.open(this.fragment.requireContext());
         return;
      case 27:
         this.fragment.updateCountdownLabel("menu_start_touched");
         return;
      default:
         this.fragment.updateCountdownLabel("route_change_clicked");
         // Every unlisted action code records the route-change label and then calls selectRoute
         // with these fixed arguments.
         NavigationRouteFragment.selectRoute(this.fragment, 0, 3);
         return;
      }
   }
}
