/*
 * Binds the video_player_network_status_dialog layout: inflate builds the view tree and bind looks
 * up the exit text and the ok container under it. It returns a binding whose root is cast to
 * IMLinearLayout, or throws with the resource name of the first child not found.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoPlayerNetworkStatusDialogBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  @NonNull
  public final IMTextView exit;

  @NonNull
  public final IMLinearLayout ok;

  private VideoPlayerNetworkStatusDialogBinding(@NonNull IMLinearLayout rootView,
      @NonNull IMTextView exit, @NonNull IMLinearLayout ok) {
    this.rootView = rootView;
    this.exit = exit;
    this.ok = ok;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerNetworkStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerNetworkStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_player_network_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerNetworkStatusDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exit is looked up before ok, so when both are missing the message names exit.
      id = R.id.exit;
      IMTextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.ok;
      IMLinearLayout ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The root must itself be an IMLinearLayout, or this cast throws ClassCastException.
      return new VideoPlayerNetworkStatusDialogBinding((IMLinearLayout) rootView, exit, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
