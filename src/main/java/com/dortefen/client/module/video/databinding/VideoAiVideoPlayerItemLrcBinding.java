/*
 * Binds the lrc item layout to its dialogue container and title text and exposes the root as an
 * IMLinearLayout; bind creates an instance only after both lookups succeed.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.client.module.video.R;

public final class VideoAiVideoPlayerItemLrcBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  /**
   * A plain LinearLayout, while the root is the module's IMLinearLayout; each id must carry the
   * class named in its field, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout layoutDialogue;

  @NonNull
  public final TextView txtTitle;

  private VideoAiVideoPlayerItemLrcBinding(@NonNull IMLinearLayout rootView,
      @NonNull LinearLayout layoutDialogue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutDialogue = layoutDialogue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed LayoutParams without
    // attaching it; attaching happens only below, and only when requested.
    View root = inflater.inflate(R.layout.video_ai_video_player_item_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLrcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layout_dialogue first and then txt_title; if both are missing, only
    // layout_dialogue is reported, because the first break ends the block.
    missingId: {
      id = R.id.layout_dialogue;
      LinearLayout layoutDialogue = rootView.findViewById(id);
      if (layoutDialogue == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new VideoAiVideoPlayerItemLrcBinding((IMLinearLayout) rootView, layoutDialogue,
          txtTitle);
    }
    // Resolves the id left by the failed lookup to its full resource name, so the message shows
    // which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
