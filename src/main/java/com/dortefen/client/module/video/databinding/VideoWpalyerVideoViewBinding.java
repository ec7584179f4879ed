/*
 * Binds the video_wpalyer_video_view layout, whose IMFrameLayout root holds a WPlayerVideoView
 * together with loading, play and cover views. The inflate methods create the tree and pass it to
 * bind. bind resolves the five children in a fixed order and either returns a binding holding all
 * of them or throws, naming the first missing ID.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.client.module.video.R;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public final class VideoWpalyerVideoViewBinding implements ViewBinding {
  @NonNull
  private final IMFrameLayout rootView;

  @NonNull
  public final IMImageView videoLoading;

  @NonNull
  public final IMImageView videoPlay;

  @NonNull
  public final IMView videoPlayLayout;

  @NonNull
  public final WPlayerVideoView videoView;

  @NonNull
  public final SimpleDraweeView wbvideoappPlayCover;

  private VideoWpalyerVideoViewBinding(@NonNull IMFrameLayout rootView,
      @NonNull IMImageView videoLoading, @NonNull IMImageView videoPlay,
      @NonNull IMView videoPlayLayout, @NonNull WPlayerVideoView videoView,
      @NonNull SimpleDraweeView wbvideoappPlayCover) {
    this.rootView = rootView;
    this.videoLoading = videoLoading;
    this.videoPlay = videoPlay;
    this.videoPlayLayout = videoPlayLayout;
    this.videoView = videoView;
    this.wbvideoappPlayCover = wbvideoappPlayCover;
  }

  @Override
  @NonNull
  public IMFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWpalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWpalyerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.video_wpalyer_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWpalyerVideoViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last attempted lookup, so after a break it identifies the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.video_loading;
      IMImageView videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_play;
      IMImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      IMView videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The assignment casts to WPlayerVideoView, so a view with this ID of another class throws
      // ClassCastException instead of reaching the missing-view path.
      WPlayerVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wbvideoapp_play_cover;
      SimpleDraweeView wbvideoappPlayCover = rootView.findViewById(id);
      if (wbvideoappPlayCover == null) {
        break missingId;
      }

      // The fields are final, so these five references stay bound to this one tree for the
      // binding's lifetime.
      return new VideoWpalyerVideoViewBinding((IMFrameLayout) rootView, videoLoading, videoPlay,
          videoPlayLayout, videoView, wbvideoappPlayCover);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
