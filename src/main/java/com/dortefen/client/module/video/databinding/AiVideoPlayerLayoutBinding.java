/*
 * Wraps the ai_video_player_layout resource in an object whose final fields point at twenty-four
 * required child views plus the root, so callers reach the player, progress bar, time labels, user
 * header, menu and state panels without doing their own lookups. Either inflate overload builds
 * the view tree and hands its root to bind, and bind can also be called directly on a view that
 * already holds this layout. bind looks up every id in a fixed order and builds the object only
 * once all are found, so an instance never has a null field. A missing view stops construction
 * with an exception naming the first absent id.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;
import com.dortefen.client.module.video.recorder.commonview.AIWPlayerVideoView;

/**
 * Instances come only from bind, because the constructor is private, so every binding has passed
 * the full set of lookups.
 */
public final class AiVideoPlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot; it is typed IMRelativeLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Every public view field is final and set once, so callers can keep the binding and read fields
   * without null checks for as long as the tree lives.
   */
  @NonNull
  public final MHorizontalProgressBar horizontalProgress;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJobName;

  @NonNull
  public final IMTextView userName;

  @NonNull
  public final IMImageView videoAiPlayerBack;

  @NonNull
  public final IMRelativeLayout videoAiPlayerBottomQuestion;

  @NonNull
  public final IMImageView videoFirstGuideImg;

  @NonNull
  public final IMLinearLayout videoNoSuitableStateContainer;

  /**
   * findViewById returns a generic type, so if the view under this id is not an
   * AIWPlayerVideoView, bind fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final AIWPlayerVideoView videoPlayer;

  @NonNull
  public final IMTextView videoPlayerCurrentTime;

  @NonNull
  public final IMView videoPlayerHintView;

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

  @NonNull
  public final IMTextView videoPlayerTime;

  @NonNull
  public final IMLinearLayout videoReportStateContainer;

  @NonNull
  public final IMImageView videoReportStateImg;

  @NonNull
  public final IMTextView videoReportStateTv;

  @NonNull
  public final IMView videoStateContainer;

  /**
   * This field is a platform RelativeLayout rather than one of the IM types, so the layout may
   * declare this id with any RelativeLayout subclass.
   */
  @NonNull
  public final RelativeLayout videoSuitableContainerView;

  @NonNull
  public final IMLinearLayout videoSuitableStateContainer;

  /**
   * Only stores references and checks nothing itself; the non-null promise rests on bind being its
   * sole caller.
   */
  private AiVideoPlayerLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull MHorizontalProgressBar horizontalProgress, @NonNull SimpleDraweeView userIcon,
      @NonNull IMTextView userJobName, @NonNull IMTextView userName,
      @NonNull IMImageView videoAiPlayerBack, @NonNull IMRelativeLayout videoAiPlayerBottomQuestion,
      @NonNull IMImageView videoFirstGuideImg,
      @NonNull IMLinearLayout videoNoSuitableStateContainer,
      @NonNull AIWPlayerVideoView videoPlayer, @NonNull IMTextView videoPlayerCurrentTime,
      @NonNull IMView videoPlayerHintView, @NonNull IMImageView videoPlayerMenu,
      @NonNull IMView videoPlayerMenuBg, @NonNull IMLinearLayout videoPlayerMenuLayout,
      @NonNull IMLinearLayout videoPlayerNoSuitable, @NonNull IMLinearLayout videoPlayerReport,
      @NonNull IMLinearLayout videoPlayerSuitable, @NonNull IMTextView videoPlayerTime,
      @NonNull IMLinearLayout videoReportStateContainer, @NonNull IMImageView videoReportStateImg,
      @NonNull IMTextView videoReportStateTv, @NonNull IMView videoStateContainer,
      @NonNull RelativeLayout videoSuitableContainerView,
      @NonNull IMLinearLayout videoSuitableStateContainer) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.userIcon = userIcon;
    this.userJobName = userJobName;
    this.userName = userName;
    this.videoAiPlayerBack = videoAiPlayerBack;
    this.videoAiPlayerBottomQuestion = videoAiPlayerBottomQuestion;
    this.videoFirstGuideImg = videoFirstGuideImg;
    this.videoNoSuitableStateContainer = videoNoSuitableStateContainer;
    this.videoPlayer = videoPlayer;
    this.videoPlayerCurrentTime = videoPlayerCurrentTime;
    this.videoPlayerHintView = videoPlayerHintView;
    this.videoPlayerMenu = videoPlayerMenu;
    this.videoPlayerMenuBg = videoPlayerMenuBg;
    this.videoPlayerMenuLayout = videoPlayerMenuLayout;
    this.videoPlayerNoSuitable = videoPlayerNoSuitable;
    this.videoPlayerReport = videoPlayerReport;
    this.videoPlayerSuitable = videoPlayerSuitable;
    this.videoPlayerTime = videoPlayerTime;
    this.videoReportStateContainer = videoReportStateContainer;
    this.videoReportStateImg = videoReportStateImg;
    this.videoReportStateTv = videoReportStateTv;
    this.videoStateContainer = videoStateContainer;
    this.videoSuitableContainerView = videoSuitableContainerView;
    this.videoSuitableStateContainer = videoSuitableStateContainer;
  }

  /**
   * Gives the ViewBinding contract its root, which is the view a caller adds to a container or
   * sets as content.
   */
  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout width and height attributes are not applied until a container lays it out.
   */
  @NonNull
  public static AiVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from the parent's type,
    // while false stops the inflater from attaching it; with true it would return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.ai_video_player_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, in the order shown, and returns a
   * binding only when every lookup is non-null. The first null lookup ends the search, so when
   * several views are missing only the earliest in this order is reported.
   */
  @NonNull
  public static AiVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Falling off the end of this block cannot happen because the block ends in a return, so every
    // break lands on the error path below with id still set to the failed lookup.
    missingId: {
      id = R.id.horizontalProgress;
      MHorizontalProgressBar horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_job_name;
      IMTextView userJobName = rootView.findViewById(id);
      if (userJobName == null) {
        break missingId;
      }

      id = R.id.user_name;
      IMTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_ai_player_back;
      IMImageView videoAiPlayerBack = rootView.findViewById(id);
      if (videoAiPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_ai_player_bottom_question;
      IMRelativeLayout videoAiPlayerBottomQuestion = rootView.findViewById(id);
      if (videoAiPlayerBottomQuestion == null) {
        break missingId;
      }

      id = R.id.video_first_guide_img;
      IMImageView videoFirstGuideImg = rootView.findViewById(id);
      if (videoFirstGuideImg == null) {
        break missingId;
      }

      id = R.id.video_no_suitable_state_container;
      IMLinearLayout videoNoSuitableStateContainer = rootView.findViewById(id);
      if (videoNoSuitableStateContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      AIWPlayerVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_current_time;
      IMTextView videoPlayerCurrentTime = rootView.findViewById(id);
      if (videoPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_player_hint_view;
      IMView videoPlayerHintView = rootView.findViewById(id);
      if (videoPlayerHintView == null) {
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

      id = R.id.video_player_time;
      IMTextView videoPlayerTime = rootView.findViewById(id);
      if (videoPlayerTime == null) {
        break missingId;
      }

      id = R.id.video_report_state_container;
      IMLinearLayout videoReportStateContainer = rootView.findViewById(id);
      if (videoReportStateContainer == null) {
        break missingId;
      }

      id = R.id.video_report_state_img;
      IMImageView videoReportStateImg = rootView.findViewById(id);
      if (videoReportStateImg == null) {
        break missingId;
      }

      id = R.id.video_report_state_tv;
      IMTextView videoReportStateTv = rootView.findViewById(id);
      if (videoReportStateTv == null) {
        break missingId;
      }

      id = R.id.video_state_container;
      IMView videoStateContainer = rootView.findViewById(id);
      if (videoStateContainer == null) {
        break missingId;
      }

      id = R.id.video_suitable_container_view;
      RelativeLayout videoSuitableContainerView = rootView.findViewById(id);
      if (videoSuitableContainerView == null) {
        break missingId;
      }

      id = R.id.video_suitable_state_container;
      IMLinearLayout videoSuitableStateContainer = rootView.findViewById(id);
      if (videoSuitableStateContainer == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be an IMRelativeLayout; a root of another
      // class throws ClassCastException here, after all the child lookups have passed.
      return new AiVideoPlayerLayoutBinding((IMRelativeLayout) rootView, horizontalProgress,
          userIcon, userJobName, userName, videoAiPlayerBack, videoAiPlayerBottomQuestion,
          videoFirstGuideImg, videoNoSuitableStateContainer, videoPlayer, videoPlayerCurrentTime,
          videoPlayerHintView, videoPlayerMenu, videoPlayerMenuBg, videoPlayerMenuLayout,
          videoPlayerNoSuitable, videoPlayerReport, videoPlayerSuitable, videoPlayerTime,
          videoReportStateContainer, videoReportStateImg, videoReportStateTv, videoStateContainer,
          videoSuitableContainerView, videoSuitableStateContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing user_name view yields a name ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable resource name, so the message points straight
    // at the id absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
