/*
 * Binds the views of the fragment_quick_handler_video_content_expand layout to typed final fields,
 * so callers reach the video player, its overlay, the close icon and the drag and float containers
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent. The private constructor runs only when all are found, so every field of a built
 * instance is non-null.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.view.video.AIStrategyWPlayerView;
import com.dortefen.client.module.video.view.widget.AIFloatLayout;
import com.dortefen.client.module.video.view.widget.AIScrollLinearLayout;

public final class FragmentQuickHandlerVideoContentExpandBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AIScrollLinearLayout dialogueView;

  @NonNull
  public final IMImageView ivVideoExpandClose;

  @NonNull
  public final AIFloatLayout layout;

  @NonNull
  public final RelativeLayout layoutDrag;

  @NonNull
  public final RelativeLayout rlPlayerBigDeal;

  @NonNull
  public final AIStrategyWPlayerView videoPlayer;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View videoPlayerOverLay;

  private FragmentQuickHandlerVideoContentExpandBinding(@NonNull FrameLayout rootView,
      @NonNull AIScrollLinearLayout dialogueView, @NonNull IMImageView ivVideoExpandClose,
      @NonNull AIFloatLayout layout, @NonNull RelativeLayout layoutDrag,
      @NonNull RelativeLayout rlPlayerBigDeal, @NonNull AIStrategyWPlayerView videoPlayer,
      @NonNull View videoPlayerOverLay) {
    this.rootView = rootView;
    this.dialogueView = dialogueView;
    this.ivVideoExpandClose = ivVideoExpandClose;
    this.layout = layout;
    this.layoutDrag = layoutDrag;
    this.rlPlayerBigDeal = rlPlayerBigDeal;
    this.videoPlayer = videoPlayer;
    this.videoPlayerOverLay = videoPlayerOverLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_handler_video_content_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContentExpandBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.dialogue_view;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; that null is what triggers the break.
      AIScrollLinearLayout dialogueView = rootView.findViewById(id);
      if (dialogueView == null) {
        break missingId;
      }

      id = R.id.iv_video_expand_close;
      IMImageView ivVideoExpandClose = rootView.findViewById(id);
      if (ivVideoExpandClose == null) {
        break missingId;
      }

      id = R.id.layout;
      AIFloatLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_drag;
      RelativeLayout layoutDrag = rootView.findViewById(id);
      if (layoutDrag == null) {
        break missingId;
      }

      id = R.id.rl_player_big_deal;
      RelativeLayout rlPlayerBigDeal = rootView.findViewById(id);
      if (rlPlayerBigDeal == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      AIStrategyWPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerOverLay;
      View videoPlayerOverLay = rootView.findViewById(id);
      if (videoPlayerOverLay == null) {
        break missingId;
      }

      return new FragmentQuickHandlerVideoContentExpandBinding((FrameLayout) rootView,
          dialogueView, ivVideoExpandClose, layout, layoutDrag, rlPlayerBigDeal, videoPlayer,
          videoPlayerOverLay);
    }
    // For example, if every view through layout is found but layout_drag is not, id still holds
    // R.id.layout_drag and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
