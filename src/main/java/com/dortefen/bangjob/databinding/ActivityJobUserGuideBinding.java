/*
 * Gives typed access to the job user-guide screen: progress icons and labels, a stage progress
 * bar, title, subtitle and skip texts, header and container layouts, and a floating view. inflate
 * builds the layout and defers to bind. bind looks up each child by id in a fixed order and
 * returns a holder only when every lookup succeeded; otherwise it throws a NullPointerException
 * naming the first id it could not find. The top FloatDraggerView is both getRoot's result and
 * userguideContainerMain, so those two fields hold the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.FloatDraggerView;
import com.dortefen.bangjob.job.widgets.WxCustomServiceFloatFrameLayout;

public final class ActivityJobUserGuideBinding implements ViewBinding {
  @NonNull
  private final FloatDraggerView rootView;

  @NonNull
  public final SimpleDraweeView ivUsergudieProgressAuth;

  @NonNull
  public final SimpleDraweeView ivUsergudieProgressPublish;

  @NonNull
  public final SimpleDraweeView ivUsergudieProgressTip;

  @NonNull
  public final IMLinearLayout layoutUsergudieProgressTip;

  @NonNull
  public final RelativeLayout layoutUserguideContainer;

  @NonNull
  public final IMRelativeLayout layoutUserguideHead;

  @NonNull
  public final IMLinearLayout layoutUserguideStage;

  @NonNull
  public final IMProgressBar pbUserguideStage;

  @NonNull
  public final TextView tvUsergudieProgressAuth;

  @NonNull
  public final TextView tvUsergudieProgressCompany;

  @NonNull
  public final TextView tvUsergudieProgressPublish;

  @NonNull
  public final TextView tvUsergudieProgressTip;

  @NonNull
  public final IMTextView tvUsergudieSkip;

  @NonNull
  public final IMTextView tvUsergudieSubtitle;

  @NonNull
  public final IMTextView tvUsergudieTitle;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final FloatDraggerView userguideContainerMain;

  /**
   * Looked up last, after the root has been assigned to userguideContainerMain.
   */
  @NonNull
  public final WxCustomServiceFloatFrameLayout userguideFloatView;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * calling it.
   */
  private ActivityJobUserGuideBinding(@NonNull FloatDraggerView rootView,
      @NonNull SimpleDraweeView ivUsergudieProgressAuth,
      @NonNull SimpleDraweeView ivUsergudieProgressPublish,
      @NonNull SimpleDraweeView ivUsergudieProgressTip,
      @NonNull IMLinearLayout layoutUsergudieProgressTip,
      @NonNull RelativeLayout layoutUserguideContainer,
      @NonNull IMRelativeLayout layoutUserguideHead, @NonNull IMLinearLayout layoutUserguideStage,
      @NonNull IMProgressBar pbUserguideStage, @NonNull TextView tvUsergudieProgressAuth,
      @NonNull TextView tvUsergudieProgressCompany,
      @NonNull TextView tvUsergudieProgressPublish,
      @NonNull TextView tvUsergudieProgressTip, @NonNull IMTextView tvUsergudieSkip,
      @NonNull IMTextView tvUsergudieSubtitle, @NonNull IMTextView tvUsergudieTitle,
      @NonNull FloatDraggerView userguideContainerMain,
      @NonNull WxCustomServiceFloatFrameLayout userguideFloatView) {
    this.rootView = rootView;
    this.ivUsergudieProgressAuth = ivUsergudieProgressAuth;
    this.ivUsergudieProgressPublish = ivUsergudieProgressPublish;
    this.ivUsergudieProgressTip = ivUsergudieProgressTip;
    this.layoutUsergudieProgressTip = layoutUsergudieProgressTip;
    this.layoutUserguideContainer = layoutUserguideContainer;
    this.layoutUserguideHead = layoutUserguideHead;
    this.layoutUserguideStage = layoutUserguideStage;
    this.pbUserguideStage = pbUserguideStage;
    this.tvUsergudieProgressAuth = tvUsergudieProgressAuth;
    this.tvUsergudieProgressCompany = tvUsergudieProgressCompany;
    this.tvUsergudieProgressPublish = tvUsergudieProgressPublish;
    this.tvUsergudieProgressTip = tvUsergudieProgressTip;
    this.tvUsergudieSkip = tvUsergudieSkip;
    this.tvUsergudieSubtitle = tvUsergudieSubtitle;
    this.tvUsergudieTitle = tvUsergudieTitle;
    this.userguideContainerMain = userguideContainerMain;
    this.userguideFloatView = userguideFloatView;
  }

  @Override
  @NonNull
  public FloatDraggerView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityJobUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attachToParent is true; the addView
   * below attaches it, so a null parent fails there with NullPointerException.
   */
  @NonNull
  public static ActivityJobUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen child lookups run in the order below, and the first null ends the block without
   * searching later ids. For example, if pb_userguide_stage and tv_usergudie_title were both
   * missing, only pb_userguide_stage would be reported, because it is checked first.
   */
  @NonNull
  public static ActivityJobUserGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_usergudie_progress_auth;
      SimpleDraweeView ivUsergudieProgressAuth = rootView.findViewById(id);
      if (ivUsergudieProgressAuth == null) {
        break missingId;
      }

      id = R.id.iv_usergudie_progress_publish;
      SimpleDraweeView ivUsergudieProgressPublish = rootView.findViewById(id);
      if (ivUsergudieProgressPublish == null) {
        break missingId;
      }

      id = R.id.iv_usergudie_progress_tip;
      SimpleDraweeView ivUsergudieProgressTip = rootView.findViewById(id);
      if (ivUsergudieProgressTip == null) {
        break missingId;
      }

      id = R.id.layout_usergudie_progress_tip;
      IMLinearLayout layoutUsergudieProgressTip = rootView.findViewById(id);
      if (layoutUsergudieProgressTip == null) {
        break missingId;
      }

      id = R.id.layout_userguide_container;
      RelativeLayout layoutUserguideContainer = rootView.findViewById(id);
      if (layoutUserguideContainer == null) {
        break missingId;
      }

      id = R.id.layout_userguide_head;
      IMRelativeLayout layoutUserguideHead = rootView.findViewById(id);
      if (layoutUserguideHead == null) {
        break missingId;
      }

      id = R.id.layout_userguide_stage;
      IMLinearLayout layoutUserguideStage = rootView.findViewById(id);
      if (layoutUserguideStage == null) {
        break missingId;
      }

      id = R.id.pb_userguide_stage;
      IMProgressBar pbUserguideStage = rootView.findViewById(id);
      if (pbUserguideStage == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_progress_auth;
      TextView tvUsergudieProgressAuth = rootView.findViewById(id);
      if (tvUsergudieProgressAuth == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_progress_company;
      TextView tvUsergudieProgressCompany = rootView.findViewById(id);
      if (tvUsergudieProgressCompany == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_progress_publish;
      TextView tvUsergudieProgressPublish = rootView.findViewById(id);
      if (tvUsergudieProgressPublish == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_progress_tip;
      TextView tvUsergudieProgressTip = rootView.findViewById(id);
      if (tvUsergudieProgressTip == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_skip;
      IMTextView tvUsergudieSkip = rootView.findViewById(id);
      if (tvUsergudieSkip == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_subtitle;
      IMTextView tvUsergudieSubtitle = rootView.findViewById(id);
      if (tvUsergudieSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_usergudie_title;
      IMTextView tvUsergudieTitle = rootView.findViewById(id);
      if (tvUsergudieTitle == null) {
        break missingId;
      }

      // Taking the root directly searches no id, so id keeps the previous lookup's value and no
      // null check is needed. A layout root of another type fails this cast with
      // ClassCastException.
      FloatDraggerView userguideContainerMain = (FloatDraggerView) rootView;

      id = R.id.userguide_float_view;
      WxCustomServiceFloatFrameLayout userguideFloatView = rootView.findViewById(id);
      if (userguideFloatView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as userguideContainerMain.
      return new ActivityJobUserGuideBinding((FloatDraggerView) rootView, ivUsergudieProgressAuth,
          ivUsergudieProgressPublish, ivUsergudieProgressTip, layoutUsergudieProgressTip,
          layoutUserguideContainer, layoutUserguideHead, layoutUserguideStage, pbUserguideStage,
          tvUsergudieProgressAuth, tvUsergudieProgressCompany, tvUsergudieProgressPublish,
          tvUsergudieProgressTip, tvUsergudieSkip, tvUsergudieSubtitle, tvUsergudieTitle,
          userguideContainerMain, userguideFloatView);
    }
    // id still holds the lookup that returned null, because the root assignment above never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
