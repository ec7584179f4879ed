/*
 * Holds typed references to the views of the video_player_layout resource, so callers reach each
 * child through a field instead of looking it up by ID. The two inflate methods create the view
 * tree and hand it to bind. bind finds every required child under the root and stops at the first
 * one that is absent, throwing with that child's resource name. Otherwise it builds a binding
 * whose root is cast to IMRelativeLayout. All references are fixed at construction, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.custom.text.MarqueeTextView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;
import com.dortefen.client.module.video.recorder.commonview.MWPlayerVideoView;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * them.
 */
public final class VideoPlayerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the narrower IMRelativeLayout type.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final MHorizontalProgressBar horizontalProgress;

  @NonNull
  public final MWPlayerVideoView videoPlayer;

  @NonNull
  public final IMImageView videoPlayerBack;

  @NonNull
  public final IMRelativeLayout videoPlayerBottomLayout;

  @NonNull
  public final IMTextView videoPlayerCompanyname;

  @NonNull
  public final IMLinearLayout videoPlayerDelete;

  @NonNull
  public final IMImageView videoPlayerFirst;

  @NonNull
  public final IMTextView videoPlayerFirstTv;

  @NonNull
  public final IMView videoPlayerLine;

  @NonNull
  public final IMImageView videoPlayerMenu;

  @NonNull
  public final IMView videoPlayerMenuBg;

  @NonNull
  public final IMLinearLayout videoPlayerMenuLayout;

  @NonNull
  public final IMView videoPlayerMenuLine;

  @NonNull
  public final IMLinearLayout videoPlayerShare;

  @NonNull
  public final IMTextView videoPlayerStatus;

  @NonNull
  public final MarqueeTextView videoPlayerTag;

  @NonNull
  public final IMTextView videoPlayerTime;

  @NonNull
  public final IMImageView videoPlayerVoice;

  /**
   * Private, so instances only come from bind, directly or through inflate, after every argument
   * has been found.
   */
  private VideoPlayerLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull MHorizontalProgressBar horizontalProgress, @NonNull MWPlayerVideoView videoPlayer,
      @NonNull IMImageView videoPlayerBack, @NonNull IMRelativeLayout videoPlayerBottomLayout,
      @NonNull IMTextView videoPlayerCompanyname, @NonNull IMLinearLayout videoPlayerDelete,
      @NonNull IMImageView videoPlayerFirst, @NonNull IMTextView videoPlayerFirstTv,
      @NonNull IMView videoPlayerLine, @NonNull IMImageView videoPlayerMenu,
      @NonNull IMView videoPlayerMenuBg, @NonNull IMLinearLayout videoPlayerMenuLayout,
      @NonNull IMView videoPlayerMenuLine, @NonNull IMLinearLayout videoPlayerShare,
      @NonNull IMTextView videoPlayerStatus, @NonNull MarqueeTextView videoPlayerTag,
      @NonNull IMTextView videoPlayerTime, @NonNull IMImageView videoPlayerVoice) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.videoPlayer = videoPlayer;
    this.videoPlayerBack = videoPlayerBack;
    this.videoPlayerBottomLayout = videoPlayerBottomLayout;
    this.videoPlayerCompanyname = videoPlayerCompanyname;
    this.videoPlayerDelete = videoPlayerDelete;
    this.videoPlayerFirst = videoPlayerFirst;
    this.videoPlayerFirstTv = videoPlayerFirstTv;
    this.videoPlayerLine = videoPlayerLine;
    this.videoPlayerMenu = videoPlayerMenu;
    this.videoPlayerMenuBg = videoPlayerMenuBg;
    this.videoPlayerMenuLayout = videoPlayerMenuLayout;
    this.videoPlayerMenuLine = videoPlayerMenuLine;
    this.videoPlayerShare = videoPlayerShare;
    this.videoPlayerStatus = videoPlayerStatus;
    this.videoPlayerTag = videoPlayerTag;
    this.videoPlayerTime = videoPlayerTime;
    this.videoPlayerVoice = videoPlayerVoice;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent, which
    // bind needs; parent is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.video_player_layout, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added after inflation as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is raised with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then names.
    int id;
    // Each lookup sets id first and breaks out of this block on null; reaching the end means all
    // 18 children were found.
    missingId: {
      id = R.id.horizontalProgress;
      // findViewById searches rootView and its descendants, and the assignment casts to the
      // declared type, so a view with this ID of another class throws ClassCastException here.
      MHorizontalProgressBar horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are missing: if both
      // videoPlayer and video_player_back are absent, the message names videoPlayer.
      id = R.id.videoPlayer;
      MWPlayerVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_back;
      IMImageView videoPlayerBack = rootView.findViewById(id);
      if (videoPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_player_bottom_layout;
      IMRelativeLayout videoPlayerBottomLayout = rootView.findViewById(id);
      if (videoPlayerBottomLayout == null) {
        break missingId;
      }

      id = R.id.video_player_companyname;
      IMTextView videoPlayerCompanyname = rootView.findViewById(id);
      if (videoPlayerCompanyname == null) {
        break missingId;
      }

      id = R.id.video_player_delete;
      IMLinearLayout videoPlayerDelete = rootView.findViewById(id);
      if (videoPlayerDelete == null) {
        break missingId;
      }

      id = R.id.video_player_first;
      IMImageView videoPlayerFirst = rootView.findViewById(id);
      if (videoPlayerFirst == null) {
        break missingId;
      }

      id = R.id.video_player_first_tv;
      IMTextView videoPlayerFirstTv = rootView.findViewById(id);
      if (videoPlayerFirstTv == null) {
        break missingId;
      }

      id = R.id.video_player_line;
      IMView videoPlayerLine = rootView.findViewById(id);
      if (videoPlayerLine == null) {
        break missingId;
      }

      id = R.id.video_player_menu;
      IMImageView videoPlayerMenu = rootView.findViewById(id);
      if (videoPlayerMenu == null) {
        break missingId;
      }

      id = R.id.video_player_menu_bg;
      IMView videoPlayerMenuBg = rootView.findViewById(id);
      if (videoPlayerMenuBg == null) {
        break missingId;
      }

      id = R.id.video_player_menu_layout;
      IMLinearLayout videoPlayerMenuLayout = rootView.findViewById(id);
      if (videoPlayerMenuLayout == null) {
        break missingId;
      }

      id = R.id.video_player_menu_line;
      IMView videoPlayerMenuLine = rootView.findViewById(id);
      if (videoPlayerMenuLine == null) {
        break missingId;
      }

      id = R.id.video_player_share;
      IMLinearLayout videoPlayerShare = rootView.findViewById(id);
      if (videoPlayerShare == null) {
        break missingId;
      }

      id = R.id.video_player_status;
      IMTextView videoPlayerStatus = rootView.findViewById(id);
      if (videoPlayerStatus == null) {
        break missingId;
      }

      id = R.id.video_player_tag;
      MarqueeTextView videoPlayerTag = rootView.findViewById(id);
      if (videoPlayerTag == null) {
        break missingId;
      }

      id = R.id.video_player_time;
      IMTextView videoPlayerTime = rootView.findViewById(id);
      if (videoPlayerTime == null) {
        break missingId;
      }

      id = R.id.video_player_voice;
      IMImageView videoPlayerVoice = rootView.findViewById(id);
      if (videoPlayerVoice == null) {
        break missingId;
      }

      // The layout root itself must be an IMRelativeLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new VideoPlayerLayoutBinding((IMRelativeLayout) rootView, horizontalProgress,
          videoPlayer, videoPlayerBack, videoPlayerBottomLayout, videoPlayerCompanyname,
          videoPlayerDelete, videoPlayerFirst, videoPlayerFirstTv, videoPlayerLine, videoPlayerMenu,
          videoPlayerMenuBg, videoPlayerMenuLayout, videoPlayerMenuLine, videoPlayerShare,
          videoPlayerStatus, videoPlayerTag, videoPlayerTime, videoPlayerVoice);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name so the message names the child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either all views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
