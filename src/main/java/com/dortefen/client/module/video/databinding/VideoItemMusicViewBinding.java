/*
 * Wraps the video_item_music_view layout in a holder for its root and four children, one of them a
 * SimpleDraweeView for the cover. Either inflate overload produces the tree and hands it to bind.
 * bind resolves the children in field order and is the only caller of the private constructor.
 * After that nothing is reassigned, and the root must be an IMRelativeLayout that contains all
 * four IDs.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoItemMusicViewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMusicCover;

  @NonNull
  public final IMImageView ivViewMusicFrame;

  @NonNull
  public final IMRelativeLayout layoutMusic;

  @NonNull
  public final IMTextView textMusicName;

  private VideoItemMusicViewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull SimpleDraweeView ivMusicCover, @NonNull IMImageView ivViewMusicFrame,
      @NonNull IMRelativeLayout layoutMusic, @NonNull IMTextView textMusicName) {
    this.rootView = rootView;
    this.ivMusicCover = ivMusicCover;
    this.ivViewMusicFrame = ivViewMusicFrame;
    this.layoutMusic = layoutMusic;
    this.textMusicName = textMusicName;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemMusicViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_music_cover;
      // findViewById checks the root and all its descendants, so an ID set on the root itself
      // would also match.
      SimpleDraweeView ivMusicCover = rootView.findViewById(id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.iv_view_music_frame;
      IMImageView ivViewMusicFrame = rootView.findViewById(id);
      if (ivViewMusicFrame == null) {
        break missingId;
      }

      id = R.id.layout_music;
      IMRelativeLayout layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.text_music_name;
      IMTextView textMusicName = rootView.findViewById(id);
      if (textMusicName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is some other view type.
      return new VideoItemMusicViewBinding((IMRelativeLayout) rootView, ivMusicCover,
          ivViewMusicFrame, layoutMusic, textMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking text_music_name, id still holds R.id.text_music_name when the block
    // exits, so the exception text names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
