/*
 * Binds the lrc dialogue item layout to an avatar image and an IMTextView, with an IMLinearLayout
 * root; inflate creates the tree, and bind checks both children before it builds the instance.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoAiVideoPlayerItemLrcDialogueBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView; the view under img_avatar must be that class or a subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final IMTextView txtAi;

  private VideoAiVideoPlayerItemLrcDialogueBinding(@NonNull IMLinearLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull IMTextView txtAi) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.txtAi = txtAi;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcDialogueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcDialogueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the item itself; a caller passing attachToParent
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.video_ai_video_player_item_lrc_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcDialogueBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view; a null txt_ai
    // after a found img_avatar reports txt_ai.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_ai;
      IMTextView txtAi = rootView.findViewById(id);
      if (txtAi == null) {
        break missingId;
      }

      return new VideoAiVideoPlayerItemLrcDialogueBinding((IMLinearLayout) rootView, imgAvatar,
          txtAi);
    }
    // The missing-view message is built from the full name of whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
