/*
 * Wraps the views of the fragment_media_audio layout in one object, so callers reach each widget
 * through a typed final field instead of repeated id lookups. Both inflate overloads end in bind.
 * bind walks a fixed list of ids under the root, stops at the first id with no matching descendant
 * and throws. Otherwise it hands every view it found to the private constructor. The constructor
 * only stores references, so the fields point into the inflated view tree and nothing here queries
 * that tree again after construction.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentMediaAudioBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object held in constraintMediaAudio.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionMediaAudioSort;

  @NonNull
  public final CardView cardOptionMediaAudioView;

  @NonNull
  public final ConstraintLayout constraintMediaAudio;

  @NonNull
  public final FrameLayout frameMediaFilterAlbum;

  @NonNull
  public final FrameLayout frameMediaFilterAlbumInit;

  @NonNull
  public final FrameLayout frameMediaFilterArtist;

  @NonNull
  public final FrameLayout frameMediaFilterFolder;

  @NonNull
  public final FrameLayout frameMediaFilterGenre;

  @NonNull
  public final FrameLayout frameMediaFilterTrack;

  @NonNull
  public final FrameLayout frameOptionMediaAudioSort;

  @NonNull
  public final FrameLayout frameOptionMediaAudioView;

  @NonNull
  public final FrameLayout frameProgressAudioList;

  @NonNull
  public final ImageView imageViewMsgNoAudio;

  @NonNull
  public final LinearLayout linearMediaAudioGroup;

  /**
   * Declared as a HorizontalScrollView, so the view with the matching id in the layout must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView linearMediaAudioOption;

  @NonNull
  public final LinearLayout linearMediaListBar;

  @NonNull
  public final LinearLayout linearMsgNoAudio;

  @NonNull
  public final ListView listMediaAudioToc;

  @NonNull
  public final ProgressBar progressBarMediaAudio;

  @NonNull
  public final RecyclerView recyclerMediaAudio;

  @NonNull
  public final HorizontalScrollView scrollMediaList;

  @NonNull
  public final TextView textMediaFilterAlbum;

  @NonNull
  public final TextView textMediaFilterArtist;

  @NonNull
  public final TextView textMediaFilterFolder;

  @NonNull
  public final TextView textMediaFilterGenre;

  @NonNull
  public final TextView textMediaFilterTrack;

  @NonNull
  public final TextView textMsgNoAudio;

  @NonNull
  public final TextView textMsgNoAudioDesc;

  @NonNull
  public final ImageView viewMediaAllScrollDown;

  @NonNull
  public final ImageView viewMediaAllScrollUp;

  @NonNull
  public final ImageView viewMediaAudioSwitchView;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor does no checks of its own and just stores each reference.
   */
  private FragmentMediaAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionMediaAudioSort, @NonNull CardView cardOptionMediaAudioView,
      @NonNull ConstraintLayout constraintMediaAudio, @NonNull FrameLayout frameMediaFilterAlbum,
      @NonNull FrameLayout frameMediaFilterAlbumInit, @NonNull FrameLayout frameMediaFilterArtist,
      @NonNull FrameLayout frameMediaFilterFolder, @NonNull FrameLayout frameMediaFilterGenre,
      @NonNull FrameLayout frameMediaFilterTrack, @NonNull FrameLayout frameOptionMediaAudioSort,
      @NonNull FrameLayout frameOptionMediaAudioView,
      @NonNull FrameLayout frameProgressAudioList, @NonNull ImageView imageViewMsgNoAudio,
      @NonNull LinearLayout linearMediaAudioGroup,
      @NonNull HorizontalScrollView linearMediaAudioOption,
      @NonNull LinearLayout linearMediaListBar, @NonNull LinearLayout linearMsgNoAudio,
      @NonNull ListView listMediaAudioToc, @NonNull ProgressBar progressBarMediaAudio,
      @NonNull RecyclerView recyclerMediaAudio, @NonNull HorizontalScrollView scrollMediaList,
      @NonNull TextView textMediaFilterAlbum, @NonNull TextView textMediaFilterArtist,
      @NonNull TextView textMediaFilterFolder, @NonNull TextView textMediaFilterGenre,
      @NonNull TextView textMediaFilterTrack, @NonNull TextView textMsgNoAudio,
      @NonNull TextView textMsgNoAudioDesc, @NonNull ImageView viewMediaAllScrollDown,
      @NonNull ImageView viewMediaAllScrollUp, @NonNull ImageView viewMediaAudioSwitchView) {
    // Assignments follow the parameter list one to one; adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument in matching position in the
    // constructor call at the end of bind.
    this.rootView = rootView;
    this.cardOptionMediaAudioSort = cardOptionMediaAudioSort;
    this.cardOptionMediaAudioView = cardOptionMediaAudioView;
    this.constraintMediaAudio = constraintMediaAudio;
    this.frameMediaFilterAlbum = frameMediaFilterAlbum;
    this.frameMediaFilterAlbumInit = frameMediaFilterAlbumInit;
    this.frameMediaFilterArtist = frameMediaFilterArtist;
    this.frameMediaFilterFolder = frameMediaFilterFolder;
    this.frameMediaFilterGenre = frameMediaFilterGenre;
    this.frameMediaFilterTrack = frameMediaFilterTrack;
    this.frameOptionMediaAudioSort = frameOptionMediaAudioSort;
    this.frameOptionMediaAudioView = frameOptionMediaAudioView;
    this.frameProgressAudioList = frameProgressAudioList;
    this.imageViewMsgNoAudio = imageViewMsgNoAudio;
    this.linearMediaAudioGroup = linearMediaAudioGroup;
    this.linearMediaAudioOption = linearMediaAudioOption;
    this.linearMediaListBar = linearMediaListBar;
    this.linearMsgNoAudio = linearMsgNoAudio;
    this.listMediaAudioToc = listMediaAudioToc;
    this.progressBarMediaAudio = progressBarMediaAudio;
    this.recyclerMediaAudio = recyclerMediaAudio;
    this.scrollMediaList = scrollMediaList;
    this.textMediaFilterAlbum = textMediaFilterAlbum;
    this.textMediaFilterArtist = textMediaFilterArtist;
    this.textMediaFilterFolder = textMediaFilterFolder;
    this.textMediaFilterGenre = textMediaFilterGenre;
    this.textMediaFilterTrack = textMediaFilterTrack;
    this.textMsgNoAudio = textMsgNoAudio;
    this.textMsgNoAudioDesc = textMsgNoAudioDesc;
    this.viewMediaAllScrollDown = viewMediaAllScrollDown;
    this.viewMediaAllScrollUp = viewMediaAllScrollUp;
    this.viewMediaAudioSwitchView = viewMediaAudioSwitchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentMediaAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly and
   * a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentMediaAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always passes false for
    // attaching, so the returned view is the layout's own root rather than the parent; attaching
    // is done below instead.
    View root = inflater.inflate(R.layout.fragment_media_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout containing every
   * listed id; ids are searched below this view only, so views outside it are never found.
   */
  @NonNull
  public static FragmentMediaAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the id just tried, skips the
    // constructor call and falls through to the throw after the block; a run where every lookup
    // succeeds returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, which decides the reported name: if both
      // card_option_media_audio_sort and recycler_media_audio are absent, the error names
      // card_option_media_audio_sort, because the first break ends the scan.
      id = R.id.card_option_media_audio_sort;
      // The generic return type is taken from the variable, so an id that belongs to a view of
      // another class fails here with ClassCastException instead of returning null.
      CardView cardOptionMediaAudioSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaAudioSort == null) {
        break missingId;
      }

      id = R.id.card_option_media_audio_view;
      CardView cardOptionMediaAudioView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaAudioView == null) {
        break missingId;
      }

      // No lookup for this one: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the two card lookups have already
      // passed.
      ConstraintLayout constraintMediaAudio = (ConstraintLayout) rootView;

      id = R.id.frame_media_filter_album;
      FrameLayout frameMediaFilterAlbum = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterAlbum == null) {
        break missingId;
      }

      id = R.id.frame_media_filter_album_init;
      FrameLayout frameMediaFilterAlbumInit = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterAlbumInit == null) {
        break missingId;
      }

      id = R.id.frame_media_filter_artist;
      FrameLayout frameMediaFilterArtist = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterArtist == null) {
        break missingId;
      }

      id = R.id.frame_media_filter_folder;
      FrameLayout frameMediaFilterFolder = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterFolder == null) {
        break missingId;
      }

      id = R.id.frame_media_filter_genre;
      FrameLayout frameMediaFilterGenre = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterGenre == null) {
        break missingId;
      }

      id = R.id.frame_media_filter_track;
      FrameLayout frameMediaFilterTrack = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFilterTrack == null) {
        break missingId;
      }

      id = R.id.frame_option_media_audio_sort;
      FrameLayout frameOptionMediaAudioSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaAudioSort == null) {
        break missingId;
      }

      id = R.id.frame_option_media_audio_view;
      FrameLayout frameOptionMediaAudioView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaAudioView == null) {
        break missingId;
      }

      id = R.id.frame_progress_audio_list;
      FrameLayout frameProgressAudioList = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAudioList == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_audio;
      ImageView imageViewMsgNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoAudio == null) {
        break missingId;
      }

      id = R.id.linear_media_audio_group;
      LinearLayout linearMediaAudioGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAudioGroup == null) {
        break missingId;
      }

      id = R.id.linear_media_audio_option;
      HorizontalScrollView linearMediaAudioOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaAudioOption == null) {
        break missingId;
      }

      id = R.id.linear_media_list_bar;
      LinearLayout linearMediaListBar = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaListBar == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_audio;
      LinearLayout linearMsgNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoAudio == null) {
        break missingId;
      }

      id = R.id.list_media_audio_toc;
      ListView listMediaAudioToc = ViewBindings.findChildViewById(rootView, id);
      if (listMediaAudioToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_media_audio;
      ProgressBar progressBarMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaAudio == null) {
        break missingId;
      }

      id = R.id.recycler_media_audio;
      RecyclerView recyclerMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaAudio == null) {
        break missingId;
      }

      id = R.id.scroll_media_list;
      HorizontalScrollView scrollMediaList = ViewBindings.findChildViewById(rootView, id);
      if (scrollMediaList == null) {
        break missingId;
      }

      id = R.id.text_media_filter_album;
      TextView textMediaFilterAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textMediaFilterAlbum == null) {
        break missingId;
      }

      id = R.id.text_media_filter_artist;
      TextView textMediaFilterArtist = ViewBindings.findChildViewById(rootView, id);
      if (textMediaFilterArtist == null) {
        break missingId;
      }

      id = R.id.text_media_filter_folder;
      TextView textMediaFilterFolder = ViewBindings.findChildViewById(rootView, id);
      if (textMediaFilterFolder == null) {
        break missingId;
      }

      id = R.id.text_media_filter_genre;
      TextView textMediaFilterGenre = ViewBindings.findChildViewById(rootView, id);
      if (textMediaFilterGenre == null) {
        break missingId;
      }

      id = R.id.text_media_filter_track;
      TextView textMediaFilterTrack = ViewBindings.findChildViewById(rootView, id);
      if (textMediaFilterTrack == null) {
        break missingId;
      }

      id = R.id.text_msg_no_audio;
      TextView textMsgNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoAudio == null) {
        break missingId;
      }

      id = R.id.text_msg_no_audio_desc;
      TextView textMsgNoAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoAudioDesc == null) {
        break missingId;
      }

      id = R.id.view_media_all_scroll_down;
      ImageView viewMediaAllScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaAllScrollDown == null) {
        break missingId;
      }

      id = R.id.view_media_all_scroll_up;
      ImageView viewMediaAllScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaAllScrollUp == null) {
        break missingId;
      }

      id = R.id.view_media_audio_switch_view;
      ImageView viewMediaAudioSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaAudioSwitchView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the first
      // argument and the earlier cast is passed as constraintMediaAudio, so both refer to one
      // view.
      return new FragmentMediaAudioBinding((ConstraintLayout) rootView, cardOptionMediaAudioSort,
          cardOptionMediaAudioView, constraintMediaAudio, frameMediaFilterAlbum,
          frameMediaFilterAlbumInit, frameMediaFilterArtist, frameMediaFilterFolder,
          frameMediaFilterGenre, frameMediaFilterTrack, frameOptionMediaAudioSort,
          frameOptionMediaAudioView, frameProgressAudioList, imageViewMsgNoAudio,
          linearMediaAudioGroup, linearMediaAudioOption, linearMediaListBar, linearMsgNoAudio,
          listMediaAudioToc, progressBarMediaAudio, recyclerMediaAudio, scrollMediaList,
          textMediaFilterAlbum, textMediaFilterArtist, textMediaFilterFolder,
          textMediaFilterGenre, textMediaFilterTrack, textMsgNoAudio, textMsgNoAudioDesc,
          viewMediaAllScrollDown, viewMediaAllScrollUp, viewMediaAudioSwitchView);
    }
    // id still holds the value from the failed lookup; getResourceName turns that number into the
    // full resource name, and it throws Resources.NotFoundException instead if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here as a NullPointerException whose message ends with the name
    // found above, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
