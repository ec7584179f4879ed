/*
 * Gives typed, non-null access to the sixteen views of fragment_quick_handler_video_content, whose
 * root must be a RelativeLayout. Either inflate call builds the tree and goes through bind, which
 * checks fifteen child ids one by one. Bind reports the first absent id as a NullPointerException
 * carrying its resource name and builds the instance only when all are present. Field types mix
 * platform widgets, a Fresco drawee view and app-specific views. Every lookup except v_gray_layer
 * also checks the found view's type through an implicit cast.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;

public final class FragmentQuickHandlerVideoContentBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayerSmallDeal;

  @NonNull
  public final FrameLayout flQuickHandleVideo;

  @NonNull
  public final MHorizontalProgressBar hpbVideoPlay;

  @NonNull
  public final IMImageView ivPlayerExpand;

  @NonNull
  public final IMImageView ivPlayerSilence;

  @NonNull
  public final IMImageView ivVideoPlay;

  @NonNull
  public final IMImageView ivVideoPlayReset;

  @NonNull
  public final IMImageView ivVideoReadState;

  @NonNull
  public final RelativeLayout rlUserMsg;

  @NonNull
  public final SimpleDraweeView sdvUserImg;

  @NonNull
  public final IMTextView tvInterviewTime;

  @NonNull
  public final IMTextView tvUserDetail;

  @NonNull
  public final IMTextView tvUserMsg;

  @NonNull
  public final IMTextView tvUserName;

  /**
   * Declared as plain View, so any kind of view carrying v_gray_layer satisfies bind.
   */
  @NonNull
  public final View vGrayLayer;

  /**
   * Only bind calls this, after every lookup has succeeded. Runs of same-typed parameters, such as
   * the five IMImageView ones, rely on bind passing them in this exact order, since a swap would
   * still compile.
   */
  private FragmentQuickHandlerVideoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayerSmallDeal, @NonNull FrameLayout flQuickHandleVideo,
      @NonNull MHorizontalProgressBar hpbVideoPlay, @NonNull IMImageView ivPlayerExpand,
      @NonNull IMImageView ivPlayerSilence, @NonNull IMImageView ivVideoPlay,
      @NonNull IMImageView ivVideoPlayReset, @NonNull IMImageView ivVideoReadState,
      @NonNull RelativeLayout rlUserMsg, @NonNull SimpleDraweeView sdvUserImg,
      @NonNull IMTextView tvInterviewTime, @NonNull IMTextView tvUserDetail,
      @NonNull IMTextView tvUserMsg, @NonNull IMTextView tvUserName, @NonNull View vGrayLayer) {
    this.rootView = rootView;
    this.flPlayerSmallDeal = flPlayerSmallDeal;
    this.flQuickHandleVideo = flQuickHandleVideo;
    this.hpbVideoPlay = hpbVideoPlay;
    this.ivPlayerExpand = ivPlayerExpand;
    this.ivPlayerSilence = ivPlayerSilence;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPlayReset = ivVideoPlayReset;
    this.ivVideoReadState = ivVideoReadState;
    this.rlUserMsg = rlUserMsg;
    this.sdvUserImg = sdvUserImg;
    this.tvInterviewTime = tvInterviewTime;
    this.tvUserDetail = tvUserDetail;
    this.tvUserMsg = tvUserMsg;
    this.tvUserName = tvUserName;
    this.vGrayLayer = vGrayLayer;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get layout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind instead of the
    // parent. The parent still shapes the root's layout params, and addView needs it non-null when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_quick_handler_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in field order. If tv_user_msg were missing, the throw would name it,
    // and tv_user_name and v_gray_layer would not be searched for.
    missingId: {
      id = R.id.fl_player_small_deal;
      FrameLayout flPlayerSmallDeal = rootView.findViewById(id);
      if (flPlayerSmallDeal == null) {
        break missingId;
      }

      id = R.id.fl_quick_handle_video;
      FrameLayout flQuickHandleVideo = rootView.findViewById(id);
      if (flQuickHandleVideo == null) {
        break missingId;
      }

      id = R.id.hpb_video_play;
      MHorizontalProgressBar hpbVideoPlay = rootView.findViewById(id);
      if (hpbVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_player_expand;
      IMImageView ivPlayerExpand = rootView.findViewById(id);
      if (ivPlayerExpand == null) {
        break missingId;
      }

      id = R.id.iv_player_silence;
      IMImageView ivPlayerSilence = rootView.findViewById(id);
      if (ivPlayerSilence == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      IMImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_play_reset;
      IMImageView ivVideoPlayReset = rootView.findViewById(id);
      if (ivVideoPlayReset == null) {
        break missingId;
      }

      id = R.id.iv_video_read_state;
      IMImageView ivVideoReadState = rootView.findViewById(id);
      if (ivVideoReadState == null) {
        break missingId;
      }

      id = R.id.rl_user_msg;
      RelativeLayout rlUserMsg = rootView.findViewById(id);
      if (rlUserMsg == null) {
        break missingId;
      }

      id = R.id.sdv_user_img;
      // findViewById searches the whole subtree, so this id is found however deeply the drawee
      // view is nested below the root.
      SimpleDraweeView sdvUserImg = rootView.findViewById(id);
      if (sdvUserImg == null) {
        break missingId;
      }

      id = R.id.tv_interview_time;
      IMTextView tvInterviewTime = rootView.findViewById(id);
      if (tvInterviewTime == null) {
        break missingId;
      }

      id = R.id.tv_user_detail;
      IMTextView tvUserDetail = rootView.findViewById(id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_msg;
      IMTextView tvUserMsg = rootView.findViewById(id);
      if (tvUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      IMTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_gray_layer;
      // Assigned to View, so this lookup can fail only when the view is absent, never because of
      // its type.
      View vGrayLayer = rootView.findViewById(id);
      if (vGrayLayer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type passes all fifteen lookups
      // and then throws ClassCastException here.
      return new FragmentQuickHandlerVideoContentBinding((RelativeLayout) rootView,
          flPlayerSmallDeal, flQuickHandleVideo, hpbVideoPlay, ivPlayerExpand, ivPlayerSilence,
          ivVideoPlay, ivVideoPlayReset, ivVideoReadState, rlUserMsg, sdvUserImg, tvInterviewTime,
          tvUserDetail, tvUserMsg, tvUserName, vGrayLayer);
    }
    // Only the break path reaches this. id still holds the value that failed, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
