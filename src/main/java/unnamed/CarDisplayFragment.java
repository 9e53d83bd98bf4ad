/*
 * Builds a car display screen. onCreateView registers a receiver for the menu update action,
 * inflates the layout and checks that each required child view exists before wrapping them in a
 * binding. onViewCreated then fills that binding from stored settings. The viewModel, a
 * CarDisplayPrefs built from the hosting MainActivity, supplies the grid flag and three
 * description strings, while shared preferences supply a Base64 logo. onViewCreated reads
 * viewModel and binding without null checks, so it relies on onCreateView having returned a view.
 * onDestroyView unregisters the receiver and clears both fields.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class CarDisplayFragment extends BaseFragment3 {
   /**
    * Registered for the menu update action in onCreateView and unregistered in onDestroyView, so
    * each view lifetime holds one registration.
    */
   public final ReceiverDispatcher menuUpdateReceiver = new ReceiverDispatcher(this, 12);
   /**
    * Set in onCreateView and cleared in onDestroyView; onViewCreated reads the grid flag and the
    * description strings from it.
    */
   public CarDisplayPrefs viewModel;
   /**
    * Holds the child views found in onCreateView. It stays null if any lookup fails and is set
    * back to null in onDestroyView.
    */
   public MapLayoutBinding binding;

   public CarDisplayFragment() {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      MainActivity activity = (MainActivity) this.l();
      this.viewModel = new CarDisplayPrefs(activity);
      MainActivity receiverActivity = (MainActivity) this.l();
      // The receiver is registered before inflation and before the view checks, so it is already
      // registered even when the method later returns null.
      IntentFilter filter = PreferenceWriter.createIntentFilter("com.dradabex.menu.MENU_UPDATE");
      ApplicationProvider.registerReceiverCompat(receiverActivity, this.menuUpdateReceiver, filter);
      View view = inflater.inflate(R.layout.fragment_car_display, container, false);
      ConstraintLayout root = (ConstraintLayout) view;
      // Before each lookup, missingId is set to the ID being looked up, so when a lookup returns
      // null the report below names exactly that ID. For example, if the pic frame is absent,
      // missingId was just set to frame_car_display_pic.
      int missingId = R.id.frame_car_display_network;
      FrameLayout networkFrame = (FrameLayout) ViewFinder.findView(view, R.id.frame_car_display_network);
      if (networkFrame != null) {
         missingId = R.id.frame_car_display_pic;
         FrameLayout picFrame = (FrameLayout) ViewFinder.findView(view, R.id.frame_car_display_pic);
         if (picFrame != null) {
            missingId = R.id.image_view_car_display_grid;
            ImageView gridImage = (ImageView) ViewFinder.findView(view, R.id.image_view_car_display_grid);
            if (gridImage != null) {
               missingId = R.id.image_view_car_display_logo;
               ImageView logoImage = (ImageView) ViewFinder.findView(view, R.id.image_view_car_display_logo);
               if (logoImage != null) {
                  missingId = R.id.img_view_car_display_model;
                  ImageView modelImage = (ImageView) ViewFinder.findView(view, R.id.img_view_car_display_model);
                  if (modelImage != null) {
                     missingId = R.id.linear_car_display_data;
                     LinearLayout dataLayout = (LinearLayout) ViewFinder.findView(view, R.id.linear_car_display_data);
                     if (dataLayout != null) {
                        missingId = R.id.linear_car_display_info;
                        // The info layout is only checked for presence; it is not passed to the
                        // binding.
                        if ((LinearLayout) ViewFinder.findView(view, R.id.linear_car_display_info) != null) {
                           missingId = R.id.text_car_display_desc_1;
                           TextView desc1View = (TextView) ViewFinder.findView(view, R.id.text_car_display_desc_1);
                           if (desc1View != null) {
                              missingId = R.id.text_car_display_desc_2;
                              TextView desc2View = (TextView) ViewFinder.findView(view, R.id.text_car_display_desc_2);
                              if (desc2View != null) {
                                 missingId = R.id.text_car_display_desc_3;
                                 TextView desc3View = (TextView) ViewFinder.findView(view, R.id.text_car_display_desc_3);
                                 if (desc3View != null) {
                                    this.binding = new MapLayoutBinding(root, networkFrame, picFrame, gridImage, logoImage, modelImage, dataLayout, desc1View, desc2View, desc3View, 1);
                                    return root;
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

      // Reached only when some lookup returned null; the resource name of the missing ID is
      // reported and the fragment gets no view.
      ErrorReporter.reportError("Missing required view with ID: " + view.getResources().getResourceName(missingId));
      return null;
   }

   @Override
   public final void onDestroyView() {
      // unregisterReceiver throws if the receiver is not registered. Any exception is swallowed,
      // so teardown still clears the fields below.
      try {
         MainActivity activity = (MainActivity) this.l();
         activity.unregisterReceiver(this.menuUpdateReceiver);
      } catch (Exception e) {
      }

      this.viewModel = null;
      this.binding = null;
      this.g0 = true;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      MainActivity activity = (MainActivity) this.l();
      activity.setBarsVisible(true);
      // When the grid background preference is off, iconView is set to GONE (8); otherwise it
      // keeps its layout visibility.
      if (!this.viewModel.isDisplayGridBg()) {
         ((ImageView) this.binding.iconView).setVisibility(8);
      }

      // A stored car photo takes precedence and goes through a Glide request aimed at secondView.
      // Without one, the model bitmap from LayoutProvider2 is set on secondView directly.
      Bitmap photo = LayoutProvider2.loadCarDisplayPhoto((MainActivity) this.l());
      if (photo != null) {
         MainActivity photoActivity = (MainActivity) this.l();
         GlideRequest photoRequest = com.bumptech.glide.a.b(photoActivity).d(photoActivity).l().K(photo);
         photoRequest.J((ImageView) this.binding.secondView);
      } else {
         ((ImageView) this.binding.secondView).setImageBitmap(LayoutProvider2.loadModelBitmap((MainActivity) this.l()));
      }

      ((ImageView) this.binding.secondView).setOnClickListener(new CarDisplayClickListener(this, 1));

      MainActivity prefsActivity = (MainActivity) this.l();
      SharedPreferences preferences;
      // If reading the preferences throws, EmptyPreferences.INSTANCE is used instead, so the logo
      // lookup below still has a preferences object to read.
      try {
         preferences = PreferenceHelper.getPreferences(prefsActivity);
      } catch (Exception e) {
         preferences = EmptyPreferences.INSTANCE;
      }

      // The user's logo is stored as a Base64-encoded image
      String encodedLogo = preferences.getString("pref_user_car_display_logo", null);
      Bitmap logo;
      // A null or empty string means no custom logo. Flag 0 is Base64.DEFAULT, and decodeByteArray
      // returns null for bytes it cannot decode as an image, which also falls through to the
      // default icon.
      if (encodedLogo != null && encodedLogo.length() != 0) {
         byte[] logoBytes = Base64.decode(encodedLogo, 0);
         logo = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
      } else {
         logo = null;
      }

      // A decoded logo reaches firstView through a Glide request; otherwise firstView shows
      // R.drawable.ic_logo.
      if (logo != null) {
         MainActivity logoActivity = (MainActivity) this.l();
         GlideRequest logoRequest = (GlideRequest) com.bumptech.glide.a.b(logoActivity).d(logoActivity).l().K(logo).c();
         logoRequest.J((ImageView) this.binding.firstView);
      } else {
         ((ImageView) this.binding.firstView).setImageResource(R.drawable.ic_logo);
      }

      ((ImageView) this.binding.firstView).setOnClickListener(new CarDisplayClickListener(this, 0));

      // Placing NetworkFeaturesFragment into frame_car_display_network is wrapped in a catch that
      // ignores any exception, so the text setup below still runs.
      try {
         FragmentHost host = this.m();
         k30 transaction = new k30(host);
         transaction.k(R.id.frame_car_display_network, new NetworkFeaturesFragment(), (String) null);
         transaction.e(true);
      } catch (Exception e) {
      }

      String desc1 = this.viewModel.getDisplayDesc1();
      // The state is 0 for non-empty text, which makes the view VISIBLE, and 1 for null or empty
      // text, which makes it GONE. For example, "" gives 1 and hides titleView.
      int desc1State;
      if (desc1 != null && desc1.length() != 0) {
         desc1State = 0;
      } else {
         desc1State = 1;
      }

      if (desc1State == 1) {
         ((TextView) this.binding.titleView).setVisibility(8);
      } else {
         if (desc1State != 0) {
            Assertions2.fail();
            return;
         }

         ((TextView) this.binding.titleView).setVisibility(0);
      }

      String desc2 = this.viewModel.getDisplayDesc2();
      // Same rule as the first description, applied to subtitleView.
      int desc2State;
      if (desc2 != null && desc2.length() != 0) {
         desc2State = 0;
      } else {
         desc2State = 1;
      }

      if (desc2State == 1) {
         ((TextView) this.binding.subtitleView).setVisibility(8);
      } else {
         if (desc2State != 0) {
            Assertions2.fail();
            return;
         }

         ((TextView) this.binding.subtitleView).setVisibility(0);
      }

      String desc3 = this.viewModel.getDisplayDesc3();
      // Same rule again, applied to extraView.
      int desc3State;
      if (desc3 != null && desc3.length() != 0) {
         desc3State = 0;
      } else {
         desc3State = 1;
      }

      if (desc3State == 1) {
         ((TextView) this.binding.extraView).setVisibility(8);
      } else {
         if (desc3State != 0) {
            Assertions2.fail();
            return;
         }

         ((TextView) this.binding.extraView).setVisibility(0);
      }

      // The strings are read again and set as text; when viewModel is null, setText receives null.
      String desc1Text = this.viewModel != null ? this.viewModel.getDisplayDesc1() : null;
      String desc2Text = this.viewModel != null ? this.viewModel.getDisplayDesc2() : null;
      String desc3Text = this.viewModel != null ? this.viewModel.getDisplayDesc3() : null;
      ((TextView) this.binding.titleView).setText(desc1Text);
      ((TextView) this.binding.subtitleView).setText(desc2Text);
      ((TextView) this.binding.extraView).setText(desc3Text);

      // Re-checks the text actually shown, so subtitleView is hidden whenever its displayed text
      // is empty.
      CharSequence subtitleText = ((TextView) this.binding.subtitleView).getText();
      if (subtitleText == null || subtitleText.length() == 0) {
         ((TextView) this.binding.subtitleView).setVisibility(8);
      }

      CharSequence extraText = ((TextView) this.binding.extraView).getText();
      if (extraText == null || extraText.length() == 0) {
         ((TextView) this.binding.extraView).setVisibility(8);
      }

      // Hide the data block when neither extra line has any text
      CharSequence currentSubtitle = ((TextView) this.binding.subtitleView).getText();
      if (currentSubtitle == null || currentSubtitle.length() == 0) {
         // The first description is not considered here, so a filled title with empty second and
         // third lines still hides footerView.
         CharSequence currentExtra = ((TextView) this.binding.extraView).getText();
         if (currentExtra == null || currentExtra.length() == 0) {
            ((LinearLayout) this.binding.footerView).setVisibility(8);
         }
      }
   }
}
