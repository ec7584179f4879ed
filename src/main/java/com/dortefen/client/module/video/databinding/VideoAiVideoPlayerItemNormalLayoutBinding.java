/*
 * Binds the normal player item layout to its player view, overlay, drag area, dialogue view and a
 * float layout, with an IMRelativeLayout root. bind looks up all five by id in a fixed order and
 * throws for the first one that is missing. inflate wraps bind and can also attach the new root to
 * a parent.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.recorder.commonview.AIWPlayerVideoView;
import com.dortefen.client.module.video.view.widget.AIFloatLayout;
import com.dortefen.client.module.video.view.widget.AIScrollLinearLayout;

public final class VideoAiVideoPlayerItemNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final AIScrollLinearLayout dialogueView;

  /**
   * Bound to R.id.layout, not to an id matching its name, so look for R.id.layout in the layout
   * when tracing this field.
   */
  @NonNull
  public final AIFloatLayout layout_2;

  @NonNull
  public final RelativeLayout layoutDrag;

  @NonNull
  public final AIWPlayerVideoView videoPlayer;

  /**
   * Declared as a plain View, so any view class under videoPlayerOverLay satisfies the lookup;
   * bind checks only that it is present.
   */
  @NonNull
  public final View videoPlayerOverLay;

  private VideoAiVideoPlayerItemNormalLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull AIScrollLinearLayout dialogueView, @NonNull AIFloatLayout layout_2,
      @NonNull RelativeLayout layoutDrag, @NonNull AIWPlayerVideoView videoPlayer,
      @NonNull View videoPlayerOverLay) {
    this.rootView = rootView;
    this.dialogueView = dialogueView;
    this.layout_2 = layout_2;
    this.layoutDrag = layoutDrag;
    this.videoPlayer = videoPlayer;
    this.videoPlayerOverLay = videoPlayerOverLay;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAiVideoPlayerItemNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerItemNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the item layout itself and not the parent;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.video_ai_video_player_item_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAiVideoPlayerItemNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogue_view;
      AIScrollLinearLayout dialogueView = rootView.findViewById(id);
      if (dialogueView == null) {
        break missingId;
      }

      // The id is R.id.layout while the local and the field are named layout_2, so a missing view
      // here is reported as id/layout.
      id = R.id.layout;
      AIFloatLayout layout_2 = rootView.findViewById(id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.layout_drag;
      RelativeLayout layoutDrag = rootView.findViewById(id);
      if (layoutDrag == null) {
        break missingId;
      }

      // videoPlayer must be an AIWPlayerVideoView; unlike the overlay, a view of another class
      // under this id throws ClassCastException on assignment.
      id = R.id.videoPlayer;
      AIWPlayerVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerOverLay;
      View videoPlayerOverLay = rootView.findViewById(id);
      if (videoPlayerOverLay == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires the layout's root to
      // be an IMRelativeLayout.
      return new VideoAiVideoPlayerItemNormalLayoutBinding((IMRelativeLayout) rootView,
          dialogueView, layout_2, layoutDrag, videoPlayer, videoPlayerOverLay);
    }
    // id still holds the lookup that returned null; for example, a layout without
    // videoPlayerOverLay yields a message ending in id/videoPlayerOverLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
