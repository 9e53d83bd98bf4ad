/*
 * Runs an option dialog for one account's photo and color. onCreate finds the stored AccountEntity
 * whose id equals accountId. onViewCreated inflates the photo and color layout into the dialog's
 * content frame, shows the current photo and color, and attaches SettingsClickListener instances
 * to the upload button and the eight color frames. Picks land in selectedColor through selectColor
 * and in pendingPhoto through onActivityResult. Nothing is saved until onPause compares them with
 * the values read at start and rewrites the stored account list, so onCreate must run before
 * onPause, which reads accountManager.
 */
package unnamed;

import android.app.Activity;
import com.dradabex.extension.preference.AccountPrefs;
import com.google.gson.reflect.TypeToken;
import androidx.fragment.app.Fragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends OptionDialogFragment {

    /**
     * Id of the account being edited; the no-argument constructor passes -1. It is matched against
     * getAccountId in onCreate and onPause.
     */
    public final int accountId;
    /**
     * Set in onCreate and read in onPause only to get the current user's id.
     */
    public AccountPrefs accountManager;
    /**
     * Stays null when no stored account has accountId, in which case onViewCreated wires no
     * listeners and shows nothing.
     */
    public AccountEntity account;
    public FrameLayout optionContent;
    public LinearLayout photoUploadButton;
    public ImageView accountPhotoView;
    public FrameLayout colorFrame1;
    public FrameLayout colorFrame2;
    public FrameLayout colorFrame3;
    public FrameLayout colorFrame4;
    public FrameLayout colorFrame5;
    public FrameLayout colorFrame6;
    public FrameLayout colorFrame7;
    public FrameLayout colorFrame8;
    public ImageView colorIcon1;
    public ImageView colorIcon2;
    public ImageView colorIcon3;
    public ImageView colorIcon4;
    public ImageView colorIcon5;
    public ImageView colorIcon6;
    public ImageView colorIcon7;
    public ImageView colorIcon8;
    /**
     * Photo read from the account when the view is created; pendingPhoto starts equal to it and
     * differs only after a successful photo pick, which is what onPause tests.
     */
    public String originalPhoto;
    public String pendingPhoto;
    /**
     * Both start at -1, which showColorIcon ignores, and they diverge only once selectColor
     * records a new pick.
     */
    public int originalColor;
    public int selectedColor;
    /**
     * Request code compared in onActivityResult so that results of other requests are ignored.
     */
    public final int photoRequestCode;

    public SettingsFragment(int accountId) {
        super();
        this.accountId = accountId;
        // With -1 no check icon is shown until an account color is loaded.
        originalColor = -1;
        selectedColor = -1;
        photoRequestCode = 333;
    }

    public SettingsFragment() {
        this(-1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to MainActivity means the fragment only works when hosted by that activity;
        // another host throws ClassCastException.
        MainActivity main = (MainActivity) getActivity();
        accountManager = new AccountPrefs(main);
        MainActivity mainActivity = (MainActivity) getActivity();
        AccountPrefs accountManager = new AccountPrefs(mainActivity);
        // A null or empty list leaves account null without scanning.
        List<AccountEntity> accounts = accountManager.loadAccountList();
        if (accounts == null || accounts.isEmpty()) {
            account = null;
        } else {
            List<AccountEntity> all = accountManager.loadAccountList();
            // The first match wins and returns at once, so a duplicate id later in the list is
            // never seen; null entries are passed over.
            for (AccountEntity accountEntity : (all != null) ? all : new ArrayList<AccountEntity>()) {
                if (accountEntity != null && accountEntity.getAccountId() == accountId) {
                    account = accountEntity;
                    return;
                }
            }
            account = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // optionContent is assigned inside the call, so the frame lookup happens before inflation,
        // and the inflated view is then added to it when the frame exists.
        View content = OptionDialogFragment.inflateView(this, R.layout.include_option_account_photo, optionContent = view.findViewById(R.id.frame_option_content));
        if (optionContent != null) {
            optionContent.addView(content);
        }
        // If the content frame is missing, every lookup below yields null; the listener and
        // visibility code checks for null before touching these views.
        photoUploadButton = (optionContent != null) ? optionContent.findViewById(R.id.linear_option_photo_upload) : null;
        accountPhotoView = (optionContent != null) ? optionContent.findViewById(R.id.image_account_photo_option) : null;
        colorFrame1 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_1) : null;
        colorFrame2 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_2) : null;
        colorFrame3 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_3) : null;
        colorFrame4 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_4) : null;
        colorFrame5 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_5) : null;
        colorFrame6 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_6) : null;
        colorFrame7 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_7) : null;
        colorFrame8 = (optionContent != null) ? optionContent.findViewById(R.id.frame_account_color_8) : null;
        colorIcon1 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_1) : null;
        colorIcon2 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_2) : null;
        colorIcon3 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_3) : null;
        colorIcon4 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_4) : null;
        colorIcon5 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_5) : null;
        colorIcon6 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_6) : null;
        colorIcon7 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_7) : null;
        colorIcon8 = (optionContent != null) ? optionContent.findViewById(R.id.icon_account_color_8) : null;
        AccountEntity current = account;
        // Photo, color and listeners are set up only for a found account.
        if (current != null) {
            originalPhoto = current.getAccountPhoto();
            pendingPhoto = originalPhoto;
            // The photo is loaded only when the stored value is non-empty; otherwise the view is
            // left as inflated.
            if (originalPhoto != null && originalPhoto.length() != 0) {
                LayoutProvider2.loadProfilePhoto(this, pendingPhoto, accountPhotoView);
            }
            AccountEntity entity = account;
            entity.getClass();
            originalColor = entity.getAccountColor();
            selectedColor = originalColor;
            // showColorIcon only turns one icon visible and hides none.
            showColorIcon(originalColor);
            if (photoUploadButton != null) {
                // Listener index 0 is the upload button, and 1 to 8 follow the frame numbers, the
                // same range of values showColorIcon handles.
                photoUploadButton.setOnClickListener(new SettingsClickListener(this, 0));
            }
            if (colorFrame1 != null) {
                colorFrame1.setOnClickListener(new SettingsClickListener(this, 1));
            }
            if (colorFrame2 != null) {
                colorFrame2.setOnClickListener(new SettingsClickListener(this, 2));
            }
            if (colorFrame3 != null) {
                colorFrame3.setOnClickListener(new SettingsClickListener(this, 3));
            }
            if (colorFrame4 != null) {
                colorFrame4.setOnClickListener(new SettingsClickListener(this, 4));
            }
            if (colorFrame5 != null) {
                colorFrame5.setOnClickListener(new SettingsClickListener(this, 5));
            }
            if (colorFrame6 != null) {
                colorFrame6.setOnClickListener(new SettingsClickListener(this, 6));
            }
            if (colorFrame7 != null) {
                colorFrame7.setOnClickListener(new SettingsClickListener(this, 7));
            }
            if (colorFrame8 != null) {
                colorFrame8.setOnClickListener(new SettingsClickListener(this, 8));
            }
        }
    }

    /**
     * Makes visible the icon whose number equals color, for 1 to 8; any other value, such as the
     * initial -1, changes nothing. It never hides icons, so callers that switch colors must clear
     * them first, as selectColor does.
     */
    public final void showColorIcon(int color) {
        switch (color) {
            case 1: {
                if (colorIcon1 != null) {
                    colorIcon1.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                if (colorIcon2 != null) {
                    colorIcon2.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                if (colorIcon3 != null) {
                    colorIcon3.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4: {
                if (colorIcon4 != null) {
                    colorIcon4.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5: {
                if (colorIcon5 != null) {
                    colorIcon5.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6: {
                if (colorIcon6 != null) {
                    colorIcon6.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                if (colorIcon7 != null) {
                    colorIcon7.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 8: {
                if (colorIcon8 != null) {
                    colorIcon8.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Records the pick, hides all eight icons, then shows the picked one: selectColor(3) leaves
     * only colorIcon3 visible, and selectColor(0) leaves none visible while still storing 0.
     * Nothing is saved here; onPause does that.
     */
    public final void selectColor(int color) {
        selectedColor = color;
        if (colorIcon1 != null) {
            colorIcon1.setVisibility(View.GONE);
        }
        if (colorIcon2 != null) {
            colorIcon2.setVisibility(View.GONE);
        }
        if (colorIcon3 != null) {
            colorIcon3.setVisibility(View.GONE);
        }
        if (colorIcon4 != null) {
            colorIcon4.setVisibility(View.GONE);
        }
        if (colorIcon5 != null) {
            colorIcon5.setVisibility(View.GONE);
        }
        if (colorIcon6 != null) {
            colorIcon6.setVisibility(View.GONE);
        }
        if (colorIcon7 != null) {
            colorIcon7.setVisibility(View.GONE);
        }
        if (colorIcon8 != null) {
            colorIcon8.setVisibility(View.GONE);
        }
        showColorIcon(color);
    }

    // Writes a changed color or photo back into the stored account list.
    @Override
    public final void onPause() {
        // getClass throws a NullPointerException if onCreate has not set accountManager.
        AccountPrefs accountListSaver = accountManager;
        accountListSaver.getClass();
        // Read once up front, so both the color and photo paths compare the edited account with
        // the current user.
        int activeAccountId = accountListSaver.loadAccountCurrentUser();
        SharedPreferences fallbackPreferences = DefaultPreferences.fallback;
        List<AccountEntity> emptyList = CollectionsKt.emptyList();
        // Runs only when the pick changed, for example original 2 and selected 5; picking the same
        // color back writes nothing.
        if (originalColor != selectedColor) {
            MainActivity activity = (MainActivity) getActivity();
            int selectedColor = SettingsFragment.this.selectedColor;
            AccountPrefs listManager = new AccountPrefs(activity);
            List list2 = listManager.loadAccountList();
            // When no accounts are stored nothing is written, though the toolbar refresh below
            // still runs for the current user.
            if (list2 != null && !list2.isEmpty()) {
                List<AccountEntity> all = listManager.loadAccountList();
                for (AccountEntity entry : (all != null) ? all : emptyList) {
                    // Only the first matching entry is used; the break after storing ends the
                    // loop.
                    if (entry == null || entry.getAccountId() != accountId) continue;

                    List existing = new ArrayList();
                    // A copy of the stored entry with every field kept except the color.
                    AccountEntity replacement = new AccountEntity(entry.getCreatedOn(), accountId, entry.getAccountType(), entry.getAccountFullName(), entry.getAccountEmail(), entry.getAccountKey(), entry.getAccountDevice(), selectedColor, entry.getAccountPhoto());
                    SharedPreferences sharedPrefs = null;
                    // Falls back to DefaultPreferences.fallback when getting the default
                    // preferences throws.
                    try {
                        sharedPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                        sharedPrefs.getClass();
                    } catch (Exception e) {
                        sharedPrefs = fallbackPreferences;
                    }

                    // The list that is rewritten is parsed again from the JSON under
                    // pref_app_account_index, with normalizeNullFields run on each non-null entry,
                    // rather than taken from loadAccountList.
                    String preferredAccount = sharedPrefs.getString("pref_app_account_index", null);
                    List savedList = (ArrayList) JsonHelper.fromJson(preferredAccount, new TypeToken<ArrayList<AccountEntity>>() {}.getType());
                    if (savedList != null) {
                        for (Object o : savedList) {
                            if (o != null) {
                                ((AccountEntity) o).normalizeNullFields();
                            }
                        }
                    }

                    // Rebuilds the list in its stored order, swapping in the replacement for every
                    // entry with accountId and dropping null entries. If the JSON parses to null,
                    // the rebuilt list is empty when stored.
                    for (Object item : (savedList != null) ? savedList : emptyList) {
                        if (item != null) {
                            AccountEntity ae = (AccountEntity) item;
                            if (ae.getAccountId() == accountId) {
                                existing.add(replacement);
                                continue;
                            }
                            if (ae.getAccountId() != accountId) {
                                existing.add(ae);
                            } else {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        }
                    }

                    AccountPrefs saver = new AccountPrefs(activity);
                    saver.storeAccountList((ArrayList) existing);
                    break;
                }
            }
            // The toolbar is refreshed only when the edited account is the current user.
            if (activeAccountId == accountId) {
                ((MainActivity) getActivity()).updateToolbarAccount();
            }
        }
        // areEqual treats two nulls as equal, so a missing photo left untouched counts as
        // unchanged.
        if (!Intrinsics.areEqual(pendingPhoto, originalPhoto)) {
            MainActivity activity = (MainActivity) getActivity();
            String pendingPhoto = SettingsFragment.this.pendingPhoto;

            // An empty pending photo is never written.
            if (pendingPhoto != null && pendingPhoto.length() != 0) {
                AccountPrefs listManager = new AccountPrefs(activity);
                List list2 = listManager.loadAccountList();
                if (list2 != null && !list2.isEmpty()) {
                    // This path loads the list again rather than reusing the color path's copy, so
                    // the color it keeps comes from storage as it is now.
                    List<AccountEntity> all = listManager.loadAccountList();
                    for (AccountEntity entry : (all != null) ? all : emptyList) {
                        if (entry == null || entry.getAccountId() != accountId) continue;

                        List existing = new ArrayList();
                        // Keeps the stored color and replaces only the photo.
                        AccountEntity replacement = new AccountEntity(entry.getCreatedOn(), accountId, entry.getAccountType(), entry.getAccountFullName(), entry.getAccountEmail(), entry.getAccountKey(), entry.getAccountDevice(), entry.getAccountColor(), pendingPhoto);
                        SharedPreferences sharedPrefs = null;
                        try {
                            sharedPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                            sharedPrefs.getClass();
                        } catch (Exception e) {
                            sharedPrefs = fallbackPreferences;
                        }

                        String preferredAccount = sharedPrefs.getString("pref_app_account_index", null);
                        List savedList = (ArrayList) JsonHelper.fromJson(preferredAccount, new TypeToken<ArrayList<AccountEntity>>() {}.getType());
                        if (savedList != null) {
                            for (Object o : savedList) {
                                if (o != null) {
                                    ((AccountEntity) o).normalizeNullFields();
                                }
                            }
                        }

                        for (Object item : (savedList != null) ? savedList : emptyList) {
                            if (item != null) {
                                AccountEntity ae = (AccountEntity) item;
                                if (ae.getAccountId() == accountId) {
                                    existing.add(replacement);
                                    continue;
                                }
                                if (ae.getAccountId() != accountId) {
                                    existing.add(ae);
                                } else {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                            }
                        }

                        AccountPrefs saver = new AccountPrefs(activity);
                        saver.storeAccountList((ArrayList) existing);
                        break;
                    }
                }
            }
            if (activeAccountId == accountId) {
                ((MainActivity) getActivity()).updateToolbarAccount();
            }
        }
        ((MainActivity) getActivity()).navigateToCarUser();
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for photoRequestCode is handled; everything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == photoRequestCode) {
            MainActivity main = (MainActivity) getActivity();
            // Throws if the result carried no intent.
            data.getClass();
            String upload = LayoutProvider2.encodeUploadedPhoto(main, data, ImageKind.PROFILE);
            // A null or empty encoding leaves pendingPhoto as it was, so onPause sees no photo
            // change.
            if (upload != null && upload.length() != 0) {
                pendingPhoto = upload;
                MainActivity main2 = (MainActivity) getActivity();
                // The new photo is shown at once but saved only in onPause.
                LayoutProvider2.loadImageIntoView(main2, pendingPhoto, accountPhotoView);
            }
        }
    }
}
