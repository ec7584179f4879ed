/*
 * Binds the video_ai_video_player_layout resource to final fields for its root and nine required
 * children: a RecyclerView, the back button, the guide image and the menu group with its suitable,
 * not suitable and report entries. Its menu and guide field names match those in
 * AiVideoPlayerLayoutBinding, but in place of a single player and its labels this layout holds a
 * RecyclerView. inflate builds the tree and passes its root to bind, which looks up each id in
 * turn and builds the object only if none is missing. A missing id raises an exception that names
 * it.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.client.module.video.R;

/**
 * The private constructor leaves bind as the only source of instances, so every field of a binding
 * has passed its lookup.
 */
public final class VideoAiVideoPlayerLayoutBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the view it receives to IMRelativeLayout before storing
   * it here.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * findViewById returns a generic type, so a view of another class under recycle_view gives a
   * ClassCastException in bind instead of the missing-id message.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final IMImageView videoAiPlayerBack;

  @NonNull
  public final IMImageView videoFirstGuideImg;

  @NonNull
  public final IMImageView videoPlayerMenu;

  @NonNull
  public final IMView videoPlayerMenuBg;

  @NonNull
  public final IMLinearLayout videoPlayerMenuLayout;

  @NonNull
  public final IMLinearLayout videoPlayerNoSuitable;

  @NonNull
  public final IMLinearLayout videoPlayerReport;

  @NonNull
  public final IMLinearLayout videoPlayerSuitable;

  private VideoAiVideoPlayerLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull IMImageView videoAiPlayerBack,
      @NonNull IMImageView videoFirstGuideImg, @NonNull IMImageView videoPlayerMenu,
      @NonNull IMView videoPlayerMenuBg, @NonNull IMLinearLayout videoPlayerMenuLayout,
      @NonNull IMLinearLayout videoPlayerNoSuitable, @NonNull IMLinearLayout videoPlayerReport,
      @NonNull IMLinearLayout videoPlayerSuitable) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.videoAiPlayerBack = videoAiPlayerBack;
    this.videoFirstGuideImg = videoFirstGuideImg;
    this.videoPlayerMenu = videoPlayerMenu;
    this.videoPlayerMenuBg = videoPlayerMenuBg;
    this.videoPlayerMenuLayout = videoPlayerMenuLayout;
    this.videoPlayerNoSuitable = videoPlayerNoSuitable;
    this.videoPlayerReport = videoPlayerReport;
    this.videoPlayerSuitable = videoPlayerSuitable;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout width and height attributes are not turned into layout
   * params until a container adds it.
   */
  @NonNull
  public static VideoAiVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and false keeps the inflater returning the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.video_ai_video_player_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order shown and stops at the first null result, so only the earliest missing
   * view in that order is reported.
   */
  @NonNull
  public static VideoAiVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.video_ai_player_back;
      IMImageView videoAiPlayerBack = rootView.findViewById(id);
      if (videoAiPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_first_guide_img;
      IMImageView videoFirstGuideImg = rootView.findViewById(id);
      if (videoFirstGuideImg == null) {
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

      id = R.id.video_player_no_suitable;
      IMLinearLayout videoPlayerNoSuitable = rootView.findViewById(id);
      if (videoPlayerNoSuitable == null) {
        break missingId;
      }

      id = R.id.video_player_report;
      IMLinearLayout videoPlayerReport = rootView.findViewById(id);
      if (videoPlayerReport == null) {
        break missingId;
      }

      id = R.id.video_player_suitable;
      IMLinearLayout videoPlayerSuitable = rootView.findViewById(id);
      if (videoPlayerSuitable == null) {
        break missingId;
      }

      // The root must be an IMRelativeLayout; any other class throws ClassCastException here once
      // all nine lookups have succeeded.
      return new VideoAiVideoPlayerLayoutBinding((IMRelativeLayout) rootView, recycleView,
          videoAiPlayerBack, videoFirstGuideImg, videoPlayerMenu, videoPlayerMenuBg,
          videoPlayerMenuLayout, videoPlayerNoSuitable, videoPlayerReport, videoPlayerSuitable);
    }
    // getResourceName gives the package:type/entry form, so a missing recycle_view yields a name
    // ending in id/recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
