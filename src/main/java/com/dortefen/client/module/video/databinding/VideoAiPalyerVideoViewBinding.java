/*
 * Binds a video player layout whose `IMFrameLayout` root holds 14 required children. These include
 * a `WPlayerVideoView`, a Fresco `SimpleDraweeView` and loading, play, repeat and reset containers
 * with their icons and text views. `inflate` creates the tree, optionally adds it to a parent, and
 * calls `bind`. `bind` resolves every child by id in a fixed order and returns an immutable
 * binding, or throws a `NullPointerException` naming the first missing id.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.client.module.video.R;
import com.dortefen.wplayer.widget.WPlayerVideoView;

/**
 * The fields mix platform layouts (`RelativeLayout`, `LinearLayout`) with the `IM`-prefixed views.
 * Each field's declared type must match the view class in the layout file, or the lookup in `bind`
 * fails with a cast error.
 */
public final class VideoAiPalyerVideoViewBinding implements ViewBinding {
  @NonNull
  private final IMFrameLayout rootView;

  @NonNull
  public final IMImageView videoLoading;

  @NonNull
  public final RelativeLayout videoLoadingContainer;

  @NonNull
  public final IMTextView videoNextRepeatTv;

  @NonNull
  public final IMImageView videoPlay;

  @NonNull
  public final RelativeLayout videoPlayContainer;

  @NonNull
  public final IMView videoPlayLayout;

  @NonNull
  public final IMTextView videoRepeatBackTv;

  @NonNull
  public final LinearLayout videoRepeatContainer;

  @NonNull
  public final LinearLayout videoRepeatNextContainer;

  @NonNull
  public final IMTextView videoRepeatNextTv;

  @NonNull
  public final IMTextView videoRepeatTv;

  @NonNull
  public final RelativeLayout videoResetContainer;

  /**
   * Both `videoView` and `wbvideoappPlayCover` are required like every other child. A layout
   * variant without either one cannot be bound.
   */
  @NonNull
  public final WPlayerVideoView videoView;

  @NonNull
  public final SimpleDraweeView wbvideoappPlayCover;

  /**
   * The constructor is private, so instances come only from `bind` after all 14 lookups succeed.
   */
  private VideoAiPalyerVideoViewBinding(@NonNull IMFrameLayout rootView,
      @NonNull IMImageView videoLoading, @NonNull RelativeLayout videoLoadingContainer,
      @NonNull IMTextView videoNextRepeatTv, @NonNull IMImageView videoPlay,
      @NonNull RelativeLayout videoPlayContainer, @NonNull IMView videoPlayLayout,
      @NonNull IMTextView videoRepeatBackTv, @NonNull LinearLayout videoRepeatContainer,
      @NonNull LinearLayout videoRepeatNextContainer, @NonNull IMTextView videoRepeatNextTv,
      @NonNull IMTextView videoRepeatTv, @NonNull RelativeLayout videoResetContainer,
      @NonNull WPlayerVideoView videoView, @NonNull SimpleDraweeView wbvideoappPlayCover) {
    this.rootView = rootView;
    this.videoLoading = videoLoading;
    this.videoLoadingContainer = videoLoadingContainer;
    this.videoNextRepeatTv = videoNextRepeatTv;
    this.videoPlay = videoPlay;
    this.videoPlayContainer = videoPlayContainer;
    this.videoPlayLayout = videoPlayLayout;
    this.videoRepeatBackTv = videoRepeatBackTv;
    this.videoRepeatContainer = videoRepeatContainer;
    this.videoRepeatNextContainer = videoRepeatNextContainer;
    this.videoRepeatNextTv = videoRepeatNextTv;
    this.videoRepeatTv = videoRepeatTv;
    this.videoResetContainer = videoResetContainer;
    this.videoView = videoView;
    this.wbvideoappPlayCover = wbvideoappPlayCover;
  }

  /**
   * The return type is narrowed to `IMFrameLayout`, so callers get the concrete root type without
   * a cast.
   */
  @Override
  @NonNull
  public IMFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAiPalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiPalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters, while attach stays false so the inflater
    // returns the player root that `bind` needs. With `attachToParent` true, `parent` must be
    // non-null.
    View root = inflater.inflate(R.layout.video_ai_palyer_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, from `video_loading` through `wbvideoapp_play_cover`, and the
   * first null ends the search. Later views are never looked up, so only one missing id is
   * reported per call.
   */
  @NonNull
  public static VideoAiPalyerVideoViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.video_loading;
      IMImageView videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_loading_container;
      RelativeLayout videoLoadingContainer = rootView.findViewById(id);
      if (videoLoadingContainer == null) {
        break missingId;
      }

      id = R.id.video_next_repeat_tv;
      IMTextView videoNextRepeatTv = rootView.findViewById(id);
      if (videoNextRepeatTv == null) {
        break missingId;
      }

      id = R.id.video_play;
      IMImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_container;
      RelativeLayout videoPlayContainer = rootView.findViewById(id);
      if (videoPlayContainer == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      IMView videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      id = R.id.video_repeat_back_tv;
      IMTextView videoRepeatBackTv = rootView.findViewById(id);
      if (videoRepeatBackTv == null) {
        break missingId;
      }

      id = R.id.video_repeat_container;
      LinearLayout videoRepeatContainer = rootView.findViewById(id);
      if (videoRepeatContainer == null) {
        break missingId;
      }

      id = R.id.video_repeat_next_container;
      LinearLayout videoRepeatNextContainer = rootView.findViewById(id);
      if (videoRepeatNextContainer == null) {
        break missingId;
      }

      id = R.id.video_repeat_next_tv;
      IMTextView videoRepeatNextTv = rootView.findViewById(id);
      if (videoRepeatNextTv == null) {
        break missingId;
      }

      id = R.id.video_repeat_tv;
      IMTextView videoRepeatTv = rootView.findViewById(id);
      if (videoRepeatTv == null) {
        break missingId;
      }

      id = R.id.video_reset_container;
      RelativeLayout videoResetContainer = rootView.findViewById(id);
      if (videoResetContainer == null) {
        break missingId;
      }

      // `findViewById` is generic, so a view with this id that is not a `WPlayerVideoView` throws
      // a `ClassCastException` at this assignment rather than producing a null.
      id = R.id.video_view;
      WPlayerVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wbvideoapp_play_cover;
      SimpleDraweeView wbvideoappPlayCover = rootView.findViewById(id);
      if (wbvideoappPlayCover == null) {
        break missingId;
      }

      // The root is cast directly, so a view that is not an `IMFrameLayout` throws a
      // `ClassCastException` here.
      return new VideoAiPalyerVideoViewBinding((IMFrameLayout) rootView, videoLoading,
          videoLoadingContainer, videoNextRepeatTv, videoPlay, videoPlayContainer, videoPlayLayout,
          videoRepeatBackTv, videoRepeatContainer, videoRepeatNextContainer, videoRepeatNextTv,
          videoRepeatTv, videoResetContainer, videoView, wbvideoappPlayCover);
    }
    // The message uses the full resource name of the failed id. For a missing `R.id.video_view` it
    // ends in `id/video_view`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
