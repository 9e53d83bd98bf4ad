package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
/**
 * Views of the media screen (fragment_media_screen) that MediaScreenFragment looks up. The
 * constructor takes the root and then the views in the order of their ids; the root stands again
 * for the track-info constraint layout.
 */
public final class MediaScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView cardPlayerAlbumArt;
    public final LinearLayout cardPlayerUpNext;
    public final ConstraintLayout constraintPlayerTrackInfo;
    public final FrameLayout frameMediaScreen;
    public final FrameLayout framePlayerBack;
    public final FrameLayout framePlayerFabPause;
    public final FrameLayout framePlayerFabPlay;
    public final FrameLayout framePlayerForward;
    public final FrameLayout framePlayerNext;
    public final FrameLayout framePlayerPrevious;
    public final FrameLayout framePlayerQueue;
    public final FrameLayout frameVideoScreenHolder;
    public final ImageView imgViewPlayerAlbumArt;
    public final ImageView imgViewPlayerBlurBg;
    public final ImageView imgViewPlayerNext;
    public final ImageView imgViewPlayerPrevious;
    public final ImageView imgViewPlayerUpNextArt;
    public final LinearLayout linearPlayerControls;
    public final LinearLayout linearPlayerFooter;
    public final LinearLayout linearPlayerTimeline;
    public final LinearLayout linearPlayerTrackInfo;
    public final SeekBar seekPlayerTimeline;
    public final TextView textPlayerArtist;
    public final TextView textPlayerDrivingBanner;
    public final TextView textPlayerDuration;
    public final TextView textPlayerPosition;
    public final TextView textPlayerScreenTitle;
    public final TextView textPlayerSeekBubble;
    public final TextView textPlayerSeekIndicatorBack;
    public final TextView textPlayerSeekIndicatorForward;
    public final TextView textPlayerTitle;
    public final TextView textPlayerType;
    public final TextView textPlayerUpNext;
    public final View viewPlayerBottomScrim;
    public final View viewPlayerTopScrim;

    public MediaScreenBinding(ConstraintLayout rootView, CardView cardPlayerAlbumArt, LinearLayout cardPlayerUpNext, ConstraintLayout constraintPlayerTrackInfo, FrameLayout frameMediaScreen, FrameLayout framePlayerBack, FrameLayout framePlayerFabPause, FrameLayout framePlayerFabPlay, FrameLayout framePlayerForward, FrameLayout framePlayerNext, FrameLayout framePlayerPrevious, FrameLayout framePlayerQueue, FrameLayout frameVideoScreenHolder, ImageView imgViewPlayerAlbumArt, ImageView imgViewPlayerBlurBg, ImageView imgViewPlayerNext, ImageView imgViewPlayerPrevious, ImageView imgViewPlayerUpNextArt, LinearLayout linearPlayerControls, LinearLayout linearPlayerFooter, LinearLayout linearPlayerTimeline, LinearLayout linearPlayerTrackInfo, SeekBar seekPlayerTimeline, TextView textPlayerArtist, TextView textPlayerDrivingBanner, TextView textPlayerDuration, TextView textPlayerPosition, TextView textPlayerScreenTitle, TextView textPlayerSeekBubble, TextView textPlayerSeekIndicatorBack, TextView textPlayerSeekIndicatorForward, TextView textPlayerTitle, TextView textPlayerType, TextView textPlayerUpNext, View viewPlayerBottomScrim, View viewPlayerTopScrim) {
        this.rootView = rootView;
        this.cardPlayerAlbumArt = cardPlayerAlbumArt;
        this.cardPlayerUpNext = cardPlayerUpNext;
        this.constraintPlayerTrackInfo = constraintPlayerTrackInfo;
        this.frameMediaScreen = frameMediaScreen;
        this.framePlayerBack = framePlayerBack;
        this.framePlayerFabPause = framePlayerFabPause;
        this.framePlayerFabPlay = framePlayerFabPlay;
        this.framePlayerForward = framePlayerForward;
        this.framePlayerNext = framePlayerNext;
        this.framePlayerPrevious = framePlayerPrevious;
        this.framePlayerQueue = framePlayerQueue;
        this.frameVideoScreenHolder = frameVideoScreenHolder;
        this.imgViewPlayerAlbumArt = imgViewPlayerAlbumArt;
        this.imgViewPlayerBlurBg = imgViewPlayerBlurBg;
        this.imgViewPlayerNext = imgViewPlayerNext;
        this.imgViewPlayerPrevious = imgViewPlayerPrevious;
        this.imgViewPlayerUpNextArt = imgViewPlayerUpNextArt;
        this.linearPlayerControls = linearPlayerControls;
        this.linearPlayerFooter = linearPlayerFooter;
        this.linearPlayerTimeline = linearPlayerTimeline;
        this.linearPlayerTrackInfo = linearPlayerTrackInfo;
        this.seekPlayerTimeline = seekPlayerTimeline;
        this.textPlayerArtist = textPlayerArtist;
        this.textPlayerDrivingBanner = textPlayerDrivingBanner;
        this.textPlayerDuration = textPlayerDuration;
        this.textPlayerPosition = textPlayerPosition;
        this.textPlayerScreenTitle = textPlayerScreenTitle;
        this.textPlayerSeekBubble = textPlayerSeekBubble;
        this.textPlayerSeekIndicatorBack = textPlayerSeekIndicatorBack;
        this.textPlayerSeekIndicatorForward = textPlayerSeekIndicatorForward;
        this.textPlayerTitle = textPlayerTitle;
        this.textPlayerType = textPlayerType;
        this.textPlayerUpNext = textPlayerUpNext;
        this.viewPlayerBottomScrim = viewPlayerBottomScrim;
        this.viewPlayerTopScrim = viewPlayerTopScrim;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
