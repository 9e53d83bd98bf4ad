/*
 * Shows and edits a car display settings screen. It inflates a ScrollView layout, binds its views,
 * fills three text fields and two images from stored data, and wires click, long-click and
 * text-change listeners. Picking a logo or model image goes through pickImage as a system pick
 * intent with one of two request codes. onActivityResult saves the returned image via
 * LayoutProvider2 and then redraws the matching view with updateLogo or updateModelImage. binding
 * and viewModel are set in onCreateView and cleared in onDestroyView, so every method that uses
 * them depends on the view being alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

public class CarDisplayFragment2 extends BaseFragment4 {

    /**
     * Request code for the model-image pick. onActivityResult compares against it to know that the
     * model image came back.
     */
    public final int requestCodeModel = 123;
    /**
     * Request code for the logo pick. It has to differ from requestCodeModel (123), because that
     * difference is the only way the two results are told apart.
     */
    public final int requestCodeLogo = 321;
    /**
     * Holds every looked-up view. It is created in onCreateView and set to null in onDestroyView,
     * so it exists only between those two calls.
     */
    public CarDisplayBinding binding;
    public CarDisplayPrefs viewModel;

    /**
     * Compose-observable flag that starts as FALSE. onCreateView overwrites it with
     * CarDisplayPrefs.isDisplayGridBg before the grid background content is composed.
     */
    public final ObservableState hasCustomDisplay = StateFactory.createState(Boolean.FALSE);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and so are results with any request code other
        // than the two declared above.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeLogo) {
                MainActivity activity = (MainActivity) getHostActivity();
                // The image is saved first and the view is then redrawn from storage. updateLogo
                // therefore shows what was actually stored, not the raw intent data.
                LayoutProvider2.saveImage(activity, data, ImageKind.LOGO);
                updateLogo();
            } else if (requestCode == requestCodeModel) {
                MainActivity activity = (MainActivity) getHostActivity();
                // Same order as for the logo: save through LayoutProvider2, then reload with
                // updateModelImage.
                LayoutProvider2.saveImage(activity, data, ImageKind.MODEL);
                updateModelImage();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getHostActivity();
        // A fresh CarDisplayPrefs is made each time the view is created, matching its release in
        // onDestroyView.
        viewModel = new CarDisplayPrefs(activity);

        View view = inflater.inflate(R.layout.menu_car_display, container, false);
        // i always holds the ID of the view being looked up. If any lookup returns null, the error
        // after the nested checks names exactly that missing view. Each nested level is entered
        // only when the previous view was found.
        int i = R.id.compose_car_display_grid_background;
        ComposeView composeView = (ComposeView) ViewFinder.findChildById(view, R.id.compose_car_display_grid_background);
        if (composeView != null) {
            i = R.id.image_car_display_tips;
            ImageView imageCarDisplayTips = (ImageView) ViewFinder.findChildById(view, R.id.image_car_display_tips);
            if (imageCarDisplayTips != null) {
                i = R.id.image_edit_car_display;
                ImageView imageViewCarDisplay = (ImageView) ViewFinder.findChildById(view, R.id.image_edit_car_display);
                if (imageViewCarDisplay != null) {
                    i = R.id.linear_car_display_grid_background;
                    LinearLayout linearCarDisplayGridBackground = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_car_display_grid_background);
                    if (linearCarDisplayGridBackground != null) {
                        i = R.id.linear_car_display_tips;
                        LinearLayout linearLayoutCarDisplayTips = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_car_display_tips);
                        if (linearLayoutCarDisplayTips != null) {
                            i = R.id.linear_car_display_tips_desc;
                            LinearLayout linearLayoutCarDisplayTipsDesc = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_car_display_tips_desc);
                            if (linearLayoutCarDisplayTipsDesc != null) {
                                i = R.id.linear_edit_car_display;
                                LinearLayout linearEditCarDisplay = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_edit_car_display);
                                if (linearEditCarDisplay != null) {
                                    i = R.id.linear_edit_car_display_desc;
                                    LinearLayout linearEditCarDisplayDesc = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_edit_car_display_desc);
                                    if (linearEditCarDisplayDesc != null) {
                                        i = R.id.linear_setting_car_display;
                                        LinearLayout linearSettingCarDisplay = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_setting_car_display);
                                        if (linearSettingCarDisplay != null) {
                                            i = R.id.linear_setting_car_upload;
                                            LinearLayout linearSettingCarUpload = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_setting_car_upload);
                                            if (linearSettingCarUpload != null) {
                                                i = R.id.linear_setting_logo_upload;
                                                LinearLayout linearSettingLogoUpload = (LinearLayout) ViewFinder.findChildById(view, R.id.linear_setting_logo_upload);
                                                if (linearSettingLogoUpload != null) {
                                                    // The inflated root itself must be a ScrollView. It
                                                    // is passed to the binding twice: once as the root
                                                    // and once as the scroll view.
                                                    ScrollView scrollView = (ScrollView) view;
                                                    i = R.id.text_edit_car_display_desc_1;
                                                    EditText textEditCarDisplayDesc1 = (EditText) ViewFinder.findChildById(view, R.id.text_edit_car_display_desc_1);
                                                    if (textEditCarDisplayDesc1 != null) {
                                                        i = R.id.text_edit_car_display_desc_2;
                                                        EditText textEditCarDisplayDesc2 = (EditText) ViewFinder.findChildById(view, R.id.text_edit_car_display_desc_2);
                                                        if (textEditCarDisplayDesc2 != null) {
                                                            i = R.id.text_edit_car_display_desc_3;
                                                            EditText textEditCarDisplayDesc3 = (EditText) ViewFinder.findChildById(view, R.id.text_edit_car_display_desc_3);
                                                            if (textEditCarDisplayDesc3 != null) {
                                                                i = R.id.text_setting_car_upload;
                                                                TextView textSettingCarUpload = (TextView) ViewFinder.findChildById(view, R.id.text_setting_car_upload);
                                                                if (textSettingCarUpload != null) {
                                                                    i = R.id.text_setting_logo_upload;
                                                                    TextView textSettingLogoUpload = (TextView) ViewFinder.findChildById(view, R.id.text_setting_logo_upload);
                                                                    if (textSettingLogoUpload != null) {
                                                                        i = R.id.view_car_display_upload_logo;
                                                                        ImageView viewCarDisplayUploadLogo = (ImageView) ViewFinder.findChildById(view, R.id.view_car_display_upload_logo);
                                                                        if (viewCarDisplayUploadLogo != null) {
                                                                            i = R.id.view_car_display_upload_model;
                                                                            ImageView viewCarDisplayUploadModel = (ImageView) ViewFinder.findChildById(view, R.id.view_car_display_upload_model);
                                                                            if (viewCarDisplayUploadModel != null) {
                                                                                binding = new CarDisplayBinding(scrollView, composeView, imageCarDisplayTips, imageViewCarDisplay, linearCarDisplayGridBackground, linearLayoutCarDisplayTips, linearLayoutCarDisplayTipsDesc, linearEditCarDisplay, linearEditCarDisplayDesc, linearSettingCarUpload, linearSettingLogoUpload, scrollView, textEditCarDisplayDesc1, textEditCarDisplayDesc2, textEditCarDisplayDesc3, textSettingCarUpload, textSettingLogoUpload, viewCarDisplayUploadLogo, viewCarDisplayUploadModel);
                                                                                CarDisplayPrefs carDisplayPrefs = viewModel;
                                                                                Boolean displayGridBg = carDisplayPrefs.isDisplayGridBg();
                                                                                // Set before setContent, so the composed grid
                                                                                // background starts from the stored value instead of
                                                                                // the initial FALSE.
                                                                                hasCustomDisplay.setValue(displayGridBg);

                                                                                ((ComposeView) binding.composeCarDisplayGridBackground).setContent(new ComposableBlock(-895773470, true, new FragmentContent(this, 0)));
                                                                                // The returned root is the same ScrollView inflated
                                                                                // above.
                                                                                ScrollView root = (ScrollView) binding.root;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the ID
        // kept in i into a readable resource name for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public void onDestroyView() {
        // After these are cleared, updateLogo, updateModelImage and the listeners that reach
        // binding or viewModel have nothing to work on. None of them may run once the view is
        // destroyed.
        viewModel = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((LinearLayout) binding.linearCarDisplayGridBackground).setOnClickListener(new CarDisplayClickListener(this, 0));

        initialized = true;

        ((EditText) this.binding.textEditCarDisplayDesc1).setText(this.viewModel != null ? this.viewModel.getDisplayDesc1() : null);

        ((EditText) this.binding.textEditCarDisplayDesc2).setText(this.viewModel != null ? this.viewModel.getDisplayDesc2() : null);

        ((EditText) this.binding.textEditCarDisplayDesc3).setText(this.viewModel != null ? this.viewModel.getDisplayDesc3() : null);

        // The three descriptions were filled in above, and CarDisplayTextWatcher instances are
        // attached only further down. Loading the stored text therefore does not trigger the
        // watchers. Each update call also attaches its long-click listener when a custom image
        // exists.
        updateLogo();

        // Draws the model image from storage, or the default image when none is saved.
        updateModelImage();

        ((LinearLayout) this.binding.linearSettingCarUpload).setOnClickListener(new CarDisplayClickListener(this, 1));

        ((LinearLayout) this.binding.linearSettingLogoUpload).setOnClickListener(new CarDisplayClickListener(this, 2));

        ((EditText) this.binding.textEditCarDisplayDesc1).addTextChangedListener(new CarDisplayTextWatcher(this, 0));

        ((EditText) this.binding.textEditCarDisplayDesc2).addTextChangedListener(new CarDisplayTextWatcher(this, 1));

        ((EditText) this.binding.textEditCarDisplayDesc3).addTextChangedListener(new CarDisplayTextWatcher(this, 2));

        ((LinearLayout) this.binding.linearEditCarDisplay).setOnClickListener(new CarDisplayClickListener(this, 3));

        ((LinearLayout) this.binding.linearCarDisplayTips).setOnClickListener(new CarDisplayClickListener(this, 4));
    }

    public final void updateLogo() {
        Bitmap imageBitmap;
        MainActivity activity = (MainActivity) getHostActivity();
        SharedPreferences preferences;
        try {
            // Reading preferences through the host wrapper may throw. Any exception switches to
            // FallbackPreferences.INSTANCE, so the lookup below always has a SharedPreferences to
            // read.
            preferences = ActivityHostWrapper.getPreferences(activity);
        } catch (Exception e) {
            preferences = FallbackPreferences.INSTANCE;
        }
        String string = preferences.getString("pref_user_car_display_logo", null);
        // A missing or empty stored string means there is no custom logo, and the default icon is
        // shown.
        if (string == null || string.length() == 0) {
            imageBitmap = null;
        } else {
            // The logo is stored as Base64 text, and flag 0 is Base64.DEFAULT.
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
            // and that case also falls through to the default icon.
            byte[] imageAsBytes = Base64.decode(string, 0);
            imageBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        }
        // With a logo, the label switches to the long-press reset text, the bitmap is shown in the
        // logo view, and long-click listener index 1 is attached. Without one, the ic_logo
        // drawable and the upload text are used.
        if (null != imageBitmap) {
            binding.textSettingLogoUpload.setText(((MainActivity) getHostActivity()).getString(R.string.setting_car_display_long_reset));
            MainActivity activity1 = (MainActivity) getHostActivity();
            ((ImageRequest) com.bumptech.glide.a.b(activity1).d(activity1).l().K(imageBitmap).c()).loadInto((ImageView) binding.viewCarDisplayUploadLogo);
            ((LinearLayout) binding.linearSettingLogoUpload).setOnLongClickListener(new CarDisplayLongClickListener(this, 1));
            return;
        }
        ((ImageView) binding.viewCarDisplayUploadLogo).setImageResource(R.drawable.ic_logo);
        binding.textSettingLogoUpload.setText(((MainActivity) getHostActivity()).getString(R.string.setting_car_display_upload_max));
    }

    public final void updateModelImage() {
        Bitmap modelPhoto;
        MainActivity activity = (MainActivity) getHostActivity();
        // LayoutProvider2 supplies the stored model image, or null when there is none.
        modelPhoto = LayoutProvider2.loadModelImage(activity);

        // Same pattern as updateLogo: with an image, the reset label and long-click listener index
        // 0 are set. Otherwise a default image and the upload label are shown.
        if (modelPhoto != null) {
            this.binding.textSettingCarUpload.setText(((MainActivity) getHostActivity()).getString(R.string.setting_car_display_long_reset));
            ((ImageView) this.binding.viewCarDisplayUploadModel).setImageBitmap(modelPhoto);
            ((LinearLayout) this.binding.linearSettingCarUpload).setOnLongClickListener(new CarDisplayLongClickListener(this, 0));
        } else {
            ImageView imageView = (ImageView) this.binding.viewCarDisplayUploadModel;
            MainActivity activity2 = (MainActivity) getHostActivity();
            // The fallback comes from LayoutProvider2.defaultModelImage rather than from a
            // drawable resource as the logo uses.
            imageView.setImageBitmap(LayoutProvider2.defaultModelImage(activity2));
            this.binding.textSettingCarUpload.setText(((MainActivity) getHostActivity()).getString(R.string.setting_car_display_upload_max));
        }
    }

    /**
     * z true requests the logo (code 321), and false requests the model image (code 123). The
     * picked image is handled in onActivityResult.
     */
    public final void pickImage(boolean z) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, z ? this.requestCodeLogo : this.requestCodeModel);
        } catch (Exception e) {
            // Any failure to start the picker is shown as an error snackbar instead of letting the
            // exception escape.
            Context context = getHostContext();
            MainActivity activity = (MainActivity) getHostActivity();
            AppNotifyHelper.saveSnackbar(context, activity.getString(R.string.toast_no_default_photo), SnackbarType.ERROR);
        }
    }
}
