/*
 * Builds the body of a fixture options dialog. onDialogViewCreated inflates one include layout for
 * the fixture type into the frame_fixture_content container. It then finds that include's option
 * rows by id and gives each a ShortcutClickListener built from this dialog and an integer code.
 * Some branches first read stored preferences or activity state to pick labels and which rows are
 * visible. Types with no layout, and the media type when the stored player is neither local media
 * nor Spotify, dismiss the dialog instead.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.dradabex.ui.shared.dialog.option.BaseDialogFragment;
import com.dradabex.ui.activity.content.FixtureType;
import com.dradabex.ui.activity.content.MediaType;
import com.dradabex.extension.preference.CarPrefs;
import com.dradabex.extension.preference.MediaPrefs;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.application.BasicEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

/**
 * Dialog that shows the option list for one fixture type, picked by the type's ordinal in
 * onDialogViewCreated.
 */
public final class FixtureContentDialog extends BaseDialogFragment {
    /**
     * Set once at construction and read only in onDialogViewCreated, where its ordinal selects the
     * branch.
     */
    public final FixtureType fixtureType;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; such an instance
     * always carries FixtureType.NONE, because the final field can only be set here.
     */
    public FixtureContentDialog() {
        this(FixtureType.NONE);
    }

    public FixtureContentDialog(FixtureType fixtureType) {
        super();

        this.fixtureType = fixtureType;
    }

    @Override
    public final int getDialogContentLayoutId() {
        return R.layout.dialog_fixture_content;
    }

    @Override
    public final void onDialogViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Container for the type-specific include; every later findViewById searches this frame,
        // so each option id must belong to the include added below.
        FrameLayout framePopup = view.findViewById(R.id.frame_fixture_content);

        // getClass on a null frame throws NullPointerException here, before anything is inflated.
        framePopup.getClass();

        // Assigned in every branch that inflates; the branches that dismiss return before it would
        // be read.
        View includeDialogListFixture;

        // Each fixture type (by ordinal) gets its own option layout.
        switch(this.fixtureType.ordinal()) {
            // Media branch: the stored player type picks one of two include layouts before any row
            // is wired.
            case 1:

                // Read once from this dialog's context and reused for both the album-art and the
                // video labels.
                MediaPrefs mediaPrefs = new MediaPrefs(this.getContext());
                MediaType mediaFixtureType = mediaPrefs.loadMediaFixtureType();

                // Only local media and Spotify have options; any other player closes the dialog.
                if(mediaFixtureType == MediaType.SPOTIFY) {
                    // With attachToRoot false, inflate returns the include itself, using the frame
                    // only for layout params, so it has to be added to the frame explicitly below.
                    includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_spotify, framePopup, false);
                }
                else if(mediaFixtureType == MediaType.LOCAL_MEDIA) {
                    includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_media, framePopup, false);
                }
                else {
                    // Returns before the frame is filled, so no rows exist and no listeners are
                    // set.
                    this.dismiss();

                    return;
                }

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                // Each label names the opposite of the stored value, which a tap then stores.
                int albumArtText = mediaPrefs.loadWidgetAlbumArt() ? R.string.fixture_option_media_hide_album_art : R.string.fixture_option_media_show_album_art;

                // The Spotify layout has only an album-art row and a music row and returns here;
                // the local media layout continues below with a video row and a Spotify row as
                // well.
                if(mediaFixtureType == MediaType.SPOTIFY) {
                    TextView textOptionSpotifyAlbumArt = framePopup.findViewById(R.id.text_option_spotify_album_art);
                    LinearLayout optionSpotifyAlbumArt = framePopup.findViewById(R.id.option_spotify_album_art);
                    LinearLayout optionMediaMusic = framePopup.findViewById(R.id.option_media_music);

                    textOptionSpotifyAlbumArt.setText(albumArtText);
                    // Codes 16 and 18 are the same ones used for the album-art and Spotify rows of
                    // the local media layout.
                    optionSpotifyAlbumArt.setOnClickListener(new ShortcutClickListener(this, 16));
                    optionMediaMusic.setOnClickListener(new ShortcutClickListener(this, 18));

                    return;
                }

                TextView textOptionAllowAlbumArt = framePopup.findViewById(R.id.text_option_allow_album_art);
                TextView textOptionAllowVideo = framePopup.findViewById(R.id.text_option_allow_video);
                LinearLayout optionMediaAlbumArt = framePopup.findViewById(R.id.option_media_album_art);
                LinearLayout optionMediaAllowVideo = framePopup.findViewById(R.id.option_media_allow_video);
                LinearLayout optionMediaSpotify = framePopup.findViewById(R.id.option_media_spotify);

                textOptionAllowAlbumArt.setText(albumArtText);
                // The video label follows the album-art pattern: a stored true shows the disable
                // text, false shows the allow text.
                textOptionAllowVideo.setText(mediaPrefs.loadVideoMiniPlayer() ? R.string.fixture_option_media_disable_video : R.string.fixture_option_media_allow_video);

                optionMediaAlbumArt.setOnClickListener(new ShortcutClickListener(this, 16));
                optionMediaAllowVideo.setOnClickListener(new ShortcutClickListener(this, 17));
                optionMediaSpotify.setOnClickListener(new ShortcutClickListener(this, 18));

                return;
            case 2:

                // Speedometer layout with three reset rows.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_speedometer, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionResetAll = framePopup.findViewById(R.id.option_reset_all);
                LinearLayout optionResetTime = framePopup.findViewById(R.id.option_reset_time);
                LinearLayout optionResetDistance = framePopup.findViewById(R.id.option_reset_distance);

                // Distance uses code 14, time 15 and reset-all code 1.
                optionResetDistance.setOnClickListener(new ShortcutClickListener(this, 14));
                optionResetTime.setOnClickListener(new ShortcutClickListener(this, 15));
                optionResetAll.setOnClickListener(new ShortcutClickListener(this, 1));

                return;
            case 3:

                // Voice layout has a single settings row.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_voice, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionVoiceSetting = framePopup.findViewById(R.id.option_voice_setting);

                optionVoiceSetting.setOnClickListener(new ShortcutClickListener(this, 0));

                return;
            case 4:

                // Calendar layout has a single event row.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_calendar, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionCalendarEvent = framePopup.findViewById(R.id.option_calendar_event);

                optionCalendarEvent.setOnClickListener(new ShortcutClickListener(this, 11));

                return;
            case 5:

                // Record layout: the view label shows the recording count and the play row appears
                // only when there is at least one recording.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_record, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                TextView textOptionRecordView = framePopup.findViewById(R.id.text_option_record_view);
                LinearLayout optionRecordView = framePopup.findViewById(R.id.option_record_view);
                LinearLayout optionRecordPlay = framePopup.findViewById(R.id.option_record_play);

                // Starting at zero means both a failed lookup and an empty adapter hide the play
                // row.
                int recordingCount = 0;

                // A failed lookup leaves the count at zero.
                try {
                    MediaProvider playerService = MediaProvider.INSTANCE;
                    // The activity cast and the adapter lookup are both inside the try, so a
                    // ClassCastException or any other Exception from either leaves the count at
                    // zero.
                    recordingCount = com.dradabex.provider.MediaProvider.INSTANCE.getRecordAdapter((MainActivity) this.getActivity()).getItemCount();
                }
                catch(Exception e) { }

                // Example: an adapter with 3 items makes the play row visible and puts "3" into
                // the view label; 0 items sets View.GONE so the row takes no space.
                boolean hasRecordings = recordingCount > 0;

                if(hasRecordings) {
                    optionRecordPlay.setVisibility(View.VISIBLE);
                    optionRecordPlay.setOnClickListener(new ShortcutClickListener(this, 7));
                }
                else {
                    if(hasRecordings) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    optionRecordPlay.setVisibility(View.GONE);
                }

                // This cast is outside the try, so the branch can only finish when the dialog is
                // hosted by MainActivity.
                textOptionRecordView.setText(((MainActivity) this.getActivity()).getString(R.string.option_record_view, String.valueOf(recordingCount)));

                optionRecordView.setOnClickListener(new ShortcutClickListener(this, 8));

                // break here has the same effect as return, since nothing follows the switch.
                break;
            case 6:

                // Connect layout has a single remove row.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_connect, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionConnectRemove = framePopup.findViewById(R.id.option_connect_remove);

                optionConnectRemove.setOnClickListener(new ShortcutClickListener(this, 5));

                return;
            case 7:

                // Volume layout: mute uses code 9, settings code 10.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_volume, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionVolumeMute = framePopup.findViewById(R.id.option_volume_mute);
                LinearLayout optionVolumeSetting = framePopup.findViewById(R.id.option_volume_setting);

                optionVolumeMute.setOnClickListener(new ShortcutClickListener(this, 9));
                optionVolumeSetting.setOnClickListener(new ShortcutClickListener(this, 10));

                return;
            case 8:

                // Widget layout has a single remove row.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_widget, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionWidgetRemove = framePopup.findViewById(R.id.option_widget_remove);

                optionWidgetRemove.setOnClickListener(new ShortcutClickListener(this, 6));

                return;
            case 9:

                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_car, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                // The host is cast to MainActivity and used only as the context for CarPrefs.
                MainActivity mainActivity = (MainActivity) this.getActivity();

                LinearLayout optionCarLogo = framePopup.findViewById(R.id.option_car_logo);
                LinearLayout optionCarModel = framePopup.findViewById(R.id.option_car_model);

                // Read as the car fixture reads it: a missing key means the logo shows, so the
                // model option is offered and the logo option hidden.
                boolean showCarLogo = new CarPrefs(mainActivity).loadCarDisplayShowLogo();

                // Exactly one of the two rows is visible at a time.
                if(showCarLogo) {
                    optionCarLogo.setVisibility(View.GONE);
                    optionCarModel.setVisibility(View.VISIBLE);
                }
                else {
                    if(showCarLogo) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    optionCarLogo.setVisibility(View.VISIBLE);
                    optionCarModel.setVisibility(View.GONE);
                }

                // Both rows get listeners whatever their visibility, so whichever one is shown
                // responds to taps.
                optionCarLogo.setOnClickListener(new ShortcutClickListener(this, 3));
                optionCarModel.setOnClickListener(new ShortcutClickListener(this, 4));

                break;
            case 10:

                // Route layout: home uses code 12, work code 13.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_route, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                LinearLayout optionRouteHome = framePopup.findViewById(R.id.option_route_home);
                LinearLayout optionRouteWork = framePopup.findViewById(R.id.option_route_work);

                optionRouteHome.setOnClickListener(new ShortcutClickListener(this, 12));
                optionRouteWork.setOnClickListener(new ShortcutClickListener(this, 13));

                return;
            case 11:

                // Basic layout: a Compose selector lets the user pick an app type from a
                // string-array resource for the stored basic fixture.
                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_basic, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                // One preferences object supplies the fixture being edited and is also handed to
                // the compose content along with the update id.
                LauncherPreferences fixturePreferences = new LauncherPreferences((MainActivity) this.getActivity());

                int fixtureUpdateId = fixturePreferences.getFixtureUpdateId();
                // getBasicFixture may return null, which the position logic below handles.
                BasicEntity basicFixture = fixturePreferences.getBasicFixture(fixtureUpdateId);

                ComposeView composeBasicAppSelect = framePopup.findViewById(R.id.compose_basic_app_select);
                TextView textBasicAppSelected = framePopup.findViewById(R.id.text_basic_app_selected);
                LinearLayout linearBasicAppSelect = framePopup.findViewById(R.id.linear_basic_app_select);

                String[] basicAppTypeArray = this.getResources().getStringArray(R.array.option_basic_app_type);
                basicAppTypeArray.getClass();

                List<String> basicAppTypeList = ArraysKt.toList(basicAppTypeArray);

                // Stays at 0, the first list entry, when no fixture is stored.
                int basicAppTypePosition = 0;

                if(basicFixture != null) {
                    // Stored ids count from 1 and list positions from 0, so an id of 3 selects
                    // position 2.
                    basicAppTypePosition = basicFixture.getId() - 1;
                }

                // An id of 0 gives position -1, and an id larger than the list size gives a
                // position past the end; both show an empty label, though the unchecked position
                // is still passed to BasicAppSelectContent.
                boolean basicAppTypePositionValid = basicAppTypePosition >= 0 && basicAppTypePosition < basicAppTypeList.size();
                String basicAppTypeText = basicAppTypePositionValid ? basicAppTypeList.get(basicAppTypePosition) : "";

                textBasicAppSelected.setText(basicAppTypeText);

                // Compose snapshot state that starts collapsed and is shared by the compose
                // content and the ClickAction on the row below.
                MutableState isExpand = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                // Receives the list, the starting position, the label view, this dialog, the
                // preferences and the update id; the final 1 is passed as given.
                BasicAppSelectContent composable = new BasicAppSelectContent(isExpand, basicAppTypeList, basicAppTypePosition, textBasicAppSelected, this, fixturePreferences, fixtureUpdateId, 1);
                // The content is wrapped as a tracked composable lambda; the numeric key is passed
                // as given.
                composeBasicAppSelect.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-754326977, true, composable));

                linearBasicAppSelect.setOnClickListener(new ClickAction(isExpand, 2));

                return;
            case 12:

                includeDialogListFixture = LayoutInflater.from(this.getContext()).inflate(R.layout.include_dialog_fixture_weather, framePopup, false);

                includeDialogListFixture.getClass();

                framePopup.addView(includeDialogListFixture);

                // Weather layout has a single info row using code 2.
                LinearLayout optionWeatherInfo = framePopup.findViewById(R.id.option_weather_info);

                optionWeatherInfo.setOnClickListener(new ShortcutClickListener(this, 2));

                return;
            // Ordinal 13 and any ordinal with no case (default) have no layout, so they close the
            // dialog without touching the frame.
            case 13:
                this.dismiss();

                return;
            default:
                this.dismiss();

                return;
        }
    }
}
