/*
 * Gives typed access to the sixteen child views of one inflated resume item layout whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated view to bind. Both routes end in bind, which looks up every required id
 * once, in a fixed order. It fails on the first id not found, so a binding object only exists when
 * every field holds a real view. The object keeps only those references and adds no state or
 * behaviour of its own.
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
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'resume_ai_video_item' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class ResumeAiVideoItemBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to LinearLayout, and is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once by the constructor with a view that
   * bind has already checked for null, so callers may use it without null checks.
   */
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
  public final IMTextView sendMsgBtn;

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
  public final IMAutoBreakViewGroupSingleLine userTagsContainer;

  @NonNull
  public final IMTextView userWantJob;

  /**
   * The constructor is private, so bind is the only way to build an instance. The argument order
   * must match the order in bind's constructor call, because several parameters share a type and a
   * swap would still compile.
   */
  private ResumeAiVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView aiVideoBrandIcon, @NonNull IMTextView aiVideoDeliverTimeAndJob,
      @NonNull IMImageView aiVideoResumeRealName, @NonNull IMImageView aiVideoStartPic,
      @NonNull RelativeLayout itemUserInfoLayout, @NonNull IMTextView sendMsgBtn,
      @NonNull IMTextView userBaseInfo, @NonNull FrameLayout userContainer,
      @NonNull RelativeLayout userContainerClose, @NonNull SimpleDraweeView userIcon,
      @NonNull IMImageView userIconClose, @NonNull IMImageView userIsResumeSuitable,
      @NonNull IMTextView userName, @NonNull LinearLayout userNameLayout,
      @NonNull IMAutoBreakViewGroupSingleLine userTagsContainer, @NonNull IMTextView userWantJob) {
    this.rootView = rootView;
    this.aiVideoBrandIcon = aiVideoBrandIcon;
    this.aiVideoDeliverTimeAndJob = aiVideoDeliverTimeAndJob;
    this.aiVideoResumeRealName = aiVideoResumeRealName;
    this.aiVideoStartPic = aiVideoStartPic;
    this.itemUserInfoLayout = itemUserInfoLayout;
    this.sendMsgBtn = sendMsgBtn;
    this.userBaseInfo = userBaseInfo;
    this.userContainer = userContainer;
    this.userContainerClose = userContainerClose;
    this.userIcon = userIcon;
    this.userIconClose = userIconClose;
    this.userIsResumeSuitable = userIsResumeSuitable;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userTagsContainer = userTagsContainer;
    this.userWantJob = userWantJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than looking it up again, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ResumeAiVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeAiVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; if it
    // attached, it would return the parent, and bind would search the wrong view. The parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.resume_ai_video_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeAiVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id that
    // was not found. For example, if ai_video_start_pic is absent, the first three lookups
    // succeed, and id equals R.id.ai_video_start_pic when control jumps past the block.
    missingId: {
      id = R.id.ai_video_brand_icon;
      // findViewById searches rootView and all its descendants. If a view with this id exists but
      // has another type, the assignment throws ClassCastException instead of taking the break.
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
      RelativeLayout itemUserInfoLayout = rootView.findViewById(id);
      if (itemUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.send_msg_btn;
      IMTextView sendMsgBtn = rootView.findViewById(id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.user_base_info;
      IMTextView userBaseInfo = rootView.findViewById(id);
      if (userBaseInfo == null) {
        break missingId;
      }

      id = R.id.user_container;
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
      LinearLayout userNameLayout = rootView.findViewById(id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_tags_container;
      IMAutoBreakViewGroupSingleLine userTagsContainer = rootView.findViewById(id);
      if (userTagsContainer == null) {
        break missingId;
      }

      id = R.id.user_want_job;
      IMTextView userWantJob = rootView.findViewById(id);
      if (userWantJob == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new ResumeAiVideoItemBinding((LinearLayout) rootView, aiVideoBrandIcon,
          aiVideoDeliverTimeAndJob, aiVideoResumeRealName, aiVideoStartPic, itemUserInfoLayout,
          sendMsgBtn, userBaseInfo, userContainer, userContainerClose, userIcon, userIconClose,
          userIsResumeSuitable, userName, userNameLayout, userTagsContainer, userWantJob);
    }
    // Turns the numeric id left by the failed step into its readable resource name, so the
    // exception names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
