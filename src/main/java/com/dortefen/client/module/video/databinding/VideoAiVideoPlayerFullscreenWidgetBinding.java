/*
 * Binds the fullscreen player widget layout to typed view references. One of the two inflate
 * overloads creates the view tree, bind looks up twenty-eight required child views by id, and the
 * private constructor stores them in public final fields next to the root. Every lookup must
 * succeed before an instance exists, so a caller holding a binding can use each field without a
 * null check. A missing id stops bind at the first absent view in lookup order, and bind throws a
 * NullPointerException that names that id.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dortefen.client.module.video.view.widget.AIVideoSuitablePannelView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class VideoAiVideoPlayerFullscreenWidgetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower IMRelativeLayout type; bind casts
   * the passed view to that type, so the layout's root must be an IMRelativeLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Each public field below is filled once by bind from the view with the matching id and is never
   * reassigned; findViewById's generic result is cast on assignment, so a view of another class
   * under that id throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final TextView btnCloseLrcBtn;

  @NonNull
  public final FrameLayout btnControlPannel;

  @NonNull
  public final TextView btnControlPannelClose;

  @NonNull
  public final MHorizontalProgressBar horizontalProgress;

  @NonNull
  public final LinearLayout layoutDialogueTime;

  @NonNull
  public final IMLinearLayout layoutUserInfo;

  /**
   * Declared as AIVideoSuitablePannelView although its id reads ll_control_pannel, so the layout
   * must put that custom class under this id.
   */
  @NonNull
  public final AIVideoSuitablePannelView llControlPannel;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final IMRelativeLayout rlBottomProgressContainer;

  @NonNull
  public final IMImageView scrollUpTipImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView txtDialogueTime;

  @NonNull
  public final IMTextView txtQa;

  @NonNull
  public final IMTextView txtQaLabel;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJobName;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final IMTextView userName;

  @NonNull
  public final IMLinearLayout videoAiPlayerBottomQuestion;

  @NonNull
  public final IMView videoPlayerHintView;

  @NonNull
  public final IMTextView videoPlayerTime;

  @NonNull
  public final IMLinearLayout videoReportStateContainer;

  @NonNull
  public final IMImageView videoReportStateImg;

  @NonNull
  public final IMTextView videoReportStateTv;

  @NonNull
  public final IMLinearLayout videoSuitableStateContainer;

  @NonNull
  public final IMImageView videoSuitableStateIv;

  @NonNull
  public final IMTextView videoSuitableStateTv;

  /**
   * Only stores the references; bind, its sole caller, has already checked every argument for
   * null.
   */
  private VideoAiVideoPlayerFullscreenWidgetBinding(@NonNull IMRelativeLayout rootView,
      @NonNull TextView btnCloseLrcBtn, @NonNull FrameLayout btnControlPannel,
      @NonNull TextView btnControlPannelClose, @NonNull MHorizontalProgressBar horizontalProgress,
      @NonNull LinearLayout layoutDialogueTime, @NonNull IMLinearLayout layoutUserInfo,
      @NonNull AIVideoSuitablePannelView llControlPannel, @NonNull LinearLayout qaLayout,
      @NonNull IMRelativeLayout rlBottomProgressContainer, @NonNull IMImageView scrollUpTipImage,
      @NonNull TextView titleName, @NonNull TextView txtDialogueTime, @NonNull IMTextView txtQa,
      @NonNull IMTextView txtQaLabel, @NonNull ImageView upArrow,
      @NonNull SimpleDraweeView userIcon, @NonNull IMTextView userJobName,
      @NonNull RelativeLayout userLayout, @NonNull IMTextView userName,
      @NonNull IMLinearLayout videoAiPlayerBottomQuestion, @NonNull IMView videoPlayerHintView,
      @NonNull IMTextView videoPlayerTime, @NonNull IMLinearLayout videoReportStateContainer,
      @NonNull IMImageView videoReportStateImg, @NonNull IMTextView videoReportStateTv,
      @NonNull IMLinearLayout videoSuitableStateContainer,
      @NonNull IMImageView videoSuitableStateIv, @NonNull IMTextView videoSuitableStateTv) {
    this.rootView = rootView;
    this.btnCloseLrcBtn = btnCloseLrcBtn;
    this.btnControlPannel = btnControlPannel;
    this.btnControlPannelClose = btnControlPannelClose;
    this.horizontalProgress = horizontalProgress;
    this.layoutDialogueTime = layoutDialogueTime;
    this.layoutUserInfo = layoutUserInfo;
    this.llControlPannel = llControlPannel;
    this.qaLayout = qaLayout;
    this.rlBottomProgressContainer = rlBottomProgressContainer;
    this.scrollUpTipImage = scrollUpTipImage;
    this.titleName = titleName;
    this.txtDialogueTime = txtDialogueTime;
    this.txtQa = txtQa;
    this.txtQaLabel = txtQaLabel;
    this.upArrow = upArrow;
    this.userIcon = userIcon;
    this.userJobName = userJobName;
    this.userLayout = userLayout;
    this.userName = userName;
    this.videoAiPlayerBottomQuestion = videoAiPlayerBottomQuestion;
    this.videoPlayerHintView = videoPlayerHintView;
    this.videoPlayerTime = videoPlayerTime;
    this.videoReportStateContainer = videoReportStateContainer;
    this.videoReportStateImg = videoReportStateImg;
    this.videoReportStateTv = videoReportStateTv;
    this.videoSuitableStateContainer = videoSuitableStateContainer;
    this.videoSuitableStateIv = videoSuitableStateIv;
    this.videoSuitableStateTv = videoSuitableStateTv;
  }

  /**
   * Returns the same root object that was passed to bind, with the covariant IMRelativeLayout
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a
   * container, and the root's layout_ attributes get no parent to become LayoutParams for.
   */
  @NonNull
  public static VideoAiVideoPlayerFullscreenWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root's layout attributes become LayoutParams for that parent type;
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static VideoAiVideoPlayerFullscreenWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the new layout root and not
    // the parent; attaching happens separately below, and bind runs on that root in both cases.
    View root = inflater.inflate(R.layout.video_ai_video_player_fullscreen_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order (findViewById also matches
   * rootView itself) and builds the binding only if all are found; this order decides which id is
   * reported when several are absent.
   */
  @NonNull
  public static VideoAiVideoPlayerFullscreenWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each findViewById, so after a break
    // it still names the view that was not found.
    int id;
    // Labeled block used as the single error exit: any null lookup breaks out to the throw after
    // the block, while the success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_close_lrc_btn;
      TextView btnCloseLrcBtn = rootView.findViewById(id);
      if (btnCloseLrcBtn == null) {
        break missingId;
      }

      // Example: if btn_close_lrc_btn is found but this lookup returns null, id still equals
      // R.id.btn_control_pannel at the break, so the exception names btn_control_pannel and the
      // later lookups never run.
      id = R.id.btn_control_pannel;
      FrameLayout btnControlPannel = rootView.findViewById(id);
      if (btnControlPannel == null) {
        break missingId;
      }

      id = R.id.btn_control_pannel_close;
      TextView btnControlPannelClose = rootView.findViewById(id);
      if (btnControlPannelClose == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      MHorizontalProgressBar horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.layout_dialogue_time;
      LinearLayout layoutDialogueTime = rootView.findViewById(id);
      if (layoutDialogueTime == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      IMLinearLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_control_pannel;
      AIVideoSuitablePannelView llControlPannel = rootView.findViewById(id);
      if (llControlPannel == null) {
        break missingId;
      }

      id = R.id.qa_layout;
      LinearLayout qaLayout = rootView.findViewById(id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_progress_container;
      IMRelativeLayout rlBottomProgressContainer = rootView.findViewById(id);
      if (rlBottomProgressContainer == null) {
        break missingId;
      }

      id = R.id.scroll_up_tip_image;
      IMImageView scrollUpTipImage = rootView.findViewById(id);
      if (scrollUpTipImage == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.txt_dialogue_time;
      TextView txtDialogueTime = rootView.findViewById(id);
      if (txtDialogueTime == null) {
        break missingId;
      }

      id = R.id.txt_qa;
      IMTextView txtQa = rootView.findViewById(id);
      if (txtQa == null) {
        break missingId;
      }

      id = R.id.txt_qa_label;
      IMTextView txtQaLabel = rootView.findViewById(id);
      if (txtQaLabel == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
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

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      IMTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_ai_player_bottom_question;
      IMLinearLayout videoAiPlayerBottomQuestion = rootView.findViewById(id);
      if (videoAiPlayerBottomQuestion == null) {
        break missingId;
      }

      id = R.id.video_player_hint_view;
      IMView videoPlayerHintView = rootView.findViewById(id);
      if (videoPlayerHintView == null) {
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

      id = R.id.video_suitable_state_container;
      IMLinearLayout videoSuitableStateContainer = rootView.findViewById(id);
      if (videoSuitableStateContainer == null) {
        break missingId;
      }

      id = R.id.video_suitable_state_iv;
      IMImageView videoSuitableStateIv = rootView.findViewById(id);
      if (videoSuitableStateIv == null) {
        break missingId;
      }

      id = R.id.video_suitable_state_tv;
      IMTextView videoSuitableStateTv = rootView.findViewById(id);
      if (videoSuitableStateTv == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the arguments must match the
      // constructor's parameter order, and because neighbours such as titleName and
      // txtDialogueTime share a type, a swap would still compile.
      return new VideoAiVideoPlayerFullscreenWidgetBinding((IMRelativeLayout) rootView,
          btnCloseLrcBtn, btnControlPannel, btnControlPannelClose, horizontalProgress,
          layoutDialogueTime, layoutUserInfo, llControlPannel, qaLayout, rlBottomProgressContainer,
          scrollUpTipImage, titleName, txtDialogueTime, txtQa, txtQaLabel, upArrow, userIcon,
          userJobName, userLayout, userName, videoAiPlayerBottomQuestion, videoPlayerHintView,
          videoPlayerTime, videoReportStateContainer, videoReportStateImg, videoReportStateTv,
          videoSuitableStateContainer, videoSuitableStateIv, videoSuitableStateTv);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // in their own namespace; getResourceName turns the stored id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing video_suitable_state_tv gives a message that ends in
    // id/video_suitable_state_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
