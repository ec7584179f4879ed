/*
 * Binds the views of the activity_live_video_player layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up eight child views by id
 * under that root and hands them, with the root, to the private constructor. A binding therefore
 * holds all eight views or is never created, because bind throws as soon as one id has no matching
 * view. Callers reach the top-level RelativeLayout through getRoot and the children through the
 * public final fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.live.video.LiveWPlayerVideoView;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads route
 * through bind.
 */
public final class ActivityLiveVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MHorizontalProgressBar liveHorizontalProgress;

  @NonNull
  public final LiveWPlayerVideoView liveVideoPlayer;

  @NonNull
  public final IMImageView liveVideoPlayerBackIv;

  @NonNull
  public final IMTextView liveVideoPlayerContent;

  @NonNull
  public final IMImageView liveVideoPlayerShareIv;

  @NonNull
  public final IMTextView liveVideoPlayerTime;

  @NonNull
  public final IMTextView liveVideoPlayerTitle;

  @NonNull
  public final IMImageView liveVideoPlayerVoice;

  /**
   * Stores the views without checking them, because bind has already confirmed each one is
   * non-null before calling here.
   */
  private ActivityLiveVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull MHorizontalProgressBar liveHorizontalProgress,
      @NonNull LiveWPlayerVideoView liveVideoPlayer, @NonNull IMImageView liveVideoPlayerBackIv,
      @NonNull IMTextView liveVideoPlayerContent, @NonNull IMImageView liveVideoPlayerShareIv,
      @NonNull IMTextView liveVideoPlayerTime, @NonNull IMTextView liveVideoPlayerTitle,
      @NonNull IMImageView liveVideoPlayerVoice) {
    this.rootView = rootView;
    this.liveHorizontalProgress = liveHorizontalProgress;
    this.liveVideoPlayer = liveVideoPlayer;
    this.liveVideoPlayerBackIv = liveVideoPlayerBackIv;
    this.liveVideoPlayerContent = liveVideoPlayerContent;
    this.liveVideoPlayerShareIv = liveVideoPlayerShareIv;
    this.liveVideoPlayerTime = liveVideoPlayerTime;
    this.liveVideoPlayerTitle = liveVideoPlayerTitle;
    this.liveVideoPlayerVoice = liveVideoPlayerVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. With no parent, the
    // inflater has nothing to build layout params from, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit the parent's type, while the attaching happens in the step below, so the view is added
    // only once.
    View root = inflater.inflate(R.layout.activity_live_video_player, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single error path below, and id still holds the id that
    // failed. Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.live_horizontalProgress;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      MHorizontalProgressBar liveHorizontalProgress = rootView.findViewById(id);
      if (liveHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.live_video_player;
      LiveWPlayerVideoView liveVideoPlayer = rootView.findViewById(id);
      if (liveVideoPlayer == null) {
        break missingId;
      }

      id = R.id.live_video_player_back_iv;
      IMImageView liveVideoPlayerBackIv = rootView.findViewById(id);
      if (liveVideoPlayerBackIv == null) {
        break missingId;
      }

      id = R.id.live_video_player_content;
      IMTextView liveVideoPlayerContent = rootView.findViewById(id);
      if (liveVideoPlayerContent == null) {
        break missingId;
      }

      id = R.id.live_video_player_share_iv;
      IMImageView liveVideoPlayerShareIv = rootView.findViewById(id);
      if (liveVideoPlayerShareIv == null) {
        break missingId;
      }

      id = R.id.live_video_player_time;
      IMTextView liveVideoPlayerTime = rootView.findViewById(id);
      if (liveVideoPlayerTime == null) {
        break missingId;
      }

      id = R.id.live_video_player_title;
      IMTextView liveVideoPlayerTitle = rootView.findViewById(id);
      if (liveVideoPlayerTitle == null) {
        break missingId;
      }

      id = R.id.live_video_player_voice;
      IMImageView liveVideoPlayerVoice = rootView.findViewById(id);
      if (liveVideoPlayerVoice == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityLiveVideoPlayerBinding((RelativeLayout) rootView, liveHorizontalProgress,
          liveVideoPlayer, liveVideoPlayerBackIv, liveVideoPlayerContent, liveVideoPlayerShareIv,
          liveVideoPlayerTime, liveVideoPlayerTitle, liveVideoPlayerVoice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so if only the second lookup fails, the message names live_video_player.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
