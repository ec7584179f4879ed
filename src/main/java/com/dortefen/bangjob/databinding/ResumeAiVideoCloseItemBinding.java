/*
 * Binds the resume_ai_video_close_item layout, a LinearLayout root with fourteen required
 * children. These are image views, text views, SimpleDraweeViews and nested RelativeLayout,
 * FrameLayout and LinearLayout containers. inflate builds the tree and passes the root to bind.
 * bind looks up each child by id in a fixed order and fills a holder whose fields are all
 * non-null. If any child is absent, bind stops at the first one missing and throws a
 * NullPointerException naming that id. Any layout change that removes or retypes one of these ids
 * surfaces here.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ResumeAiVideoCloseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView aiVideoBrandIcon;

  @NonNull
  public final IMTextView aiVideoDeliverTimeAndJob;

  @NonNull
  public final IMImageView aiVideoResumeRealName;

  @NonNull
  public final IMImageView aiVideoStartPic;

  @NonNull
  public final RelativeLayout itemUserInfoLayout;

  @NonNull
  public final IMTextView userBaseInfo;

  @NonNull
  public final FrameLayout userContainer;

  @NonNull
  public final RelativeLayout userContainerClose;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMImageView userIconClose;

  @NonNull
  public final IMImageView userIsResumeSuitable;

  @NonNull
  public final IMTextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final IMTextView userWantJob;

  /**
   * Private, so bind is the only source of instances. Argument order must match the field order
   * bind passes, since several parameters share a type and a swap would compile silently.
   */
  private ResumeAiVideoCloseItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView aiVideoBrandIcon, @NonNull IMTextView aiVideoDeliverTimeAndJob,
      @NonNull IMImageView aiVideoResumeRealName, @NonNull IMImageView aiVideoStartPic,
      @NonNull RelativeLayout itemUserInfoLayout, @NonNull IMTextView userBaseInfo,
      @NonNull FrameLayout userContainer, @NonNull RelativeLayout userContainerClose,
      @NonNull SimpleDraweeView userIcon, @NonNull IMImageView userIconClose,
      @NonNull IMImageView userIsResumeSuitable, @NonNull IMTextView userName,
      @NonNull LinearLayout userNameLayout, @NonNull IMTextView userWantJob) {
    this.rootView = rootView;
    this.aiVideoBrandIcon = aiVideoBrandIcon;
    this.aiVideoDeliverTimeAndJob = aiVideoDeliverTimeAndJob;
    this.aiVideoResumeRealName = aiVideoResumeRealName;
    this.aiVideoStartPic = aiVideoStartPic;
    this.itemUserInfoLayout = itemUserInfoLayout;
    this.userBaseInfo = userBaseInfo;
    this.userContainer = userContainer;
    this.userContainerClose = userContainerClose;
    this.userIcon = userIcon;
    this.userIconClose = userIconClose;
    this.userIsResumeSuitable = userIsResumeSuitable;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userWantJob = userWantJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeAiVideoCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeAiVideoCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value and lets the parent set layout params. The
    // explicit addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_ai_video_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeAiVideoCloseItemBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order, each setting id first. Example: if user_icon is
    // missing, the first eight lookups succeed, id becomes R.id.user_icon, and the ninth returns
    // null. The search breaks and the message names user_icon, and the later ids are never
    // checked.
    missingId: {
      id = R.id.ai_video_brand_icon;
      SimpleDraweeView aiVideoBrandIcon = rootView.findViewById(id);
      if (aiVideoBrandIcon == null) {
        break missingId;
      }

      id = R.id.ai_video_deliver_time_and_job;
      IMTextView aiVideoDeliverTimeAndJob = rootView.findViewById(id);
      if (aiVideoDeliverTimeAndJob == null) {
        break missingId;
      }

      id = R.id.ai_video_resume_real_name;
      IMImageView aiVideoResumeRealName = rootView.findViewById(id);
      if (aiVideoResumeRealName == null) {
        break missingId;
      }

      id = R.id.ai_video_start_pic;
      IMImageView aiVideoStartPic = rootView.findViewById(id);
      if (aiVideoStartPic == null) {
        break missingId;
      }

      id = R.id.item_user_info_layout;
      // Container views are looked up like any other child. A view with this id that is not a
      // RelativeLayout throws ClassCastException, not the missing-id error.
      RelativeLayout itemUserInfoLayout = rootView.findViewById(id);
      if (itemUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_base_info;
      IMTextView userBaseInfo = rootView.findViewById(id);
      if (userBaseInfo == null) {
        break missingId;
      }

      id = R.id.user_container;
      // user_container is typed as FrameLayout, while the similarly named user_container_close
      // below is a RelativeLayout; each lookup must keep its own type.
      FrameLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_container_close;
      RelativeLayout userContainerClose = rootView.findViewById(id);
      if (userContainerClose == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_close;
      IMImageView userIconClose = rootView.findViewById(id);
      if (userIconClose == null) {
        break missingId;
      }

      id = R.id.user_is_resume_suitable;
      IMImageView userIsResumeSuitable = rootView.findViewById(id);
      if (userIsResumeSuitable == null) {
        break missingId;
      }

      id = R.id.user_name;
      IMTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      // The nested LinearLayout here is a child, distinct from the LinearLayout root returned by
      // getRoot.
      LinearLayout userNameLayout = rootView.findViewById(id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_want_job;
      IMTextView userWantJob = rootView.findViewById(id);
      if (userWantJob == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Its arguments follow the constructor's
      // order exactly.
      return new ResumeAiVideoCloseItemBinding((LinearLayout) rootView, aiVideoBrandIcon,
          aiVideoDeliverTimeAndJob, aiVideoResumeRealName, aiVideoStartPic, itemUserInfoLayout,
          userBaseInfo, userContainer, userContainerClose, userIcon, userIconClose,
          userIsResumeSuitable, userName, userNameLayout, userWantJob);
    }
    // getResourceName gives the package:type/name string of whichever id the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
