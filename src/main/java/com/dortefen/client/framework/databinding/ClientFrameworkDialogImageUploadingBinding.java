/*
 * Gives typed, non-null access to the progress bar and tips text of the image uploading dialog
 * layout, whose root is a FrameLayout. inflate creates the tree, and bind resolves both ids,
 * returning the binding or throwing for the first one missing.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkDialogImageUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMProgressBar progress;

  @NonNull
  public final IMTextView tips;

  /**
   * Private, so a binding exists only once both views have been found.
   */
  private ClientFrameworkDialogImageUploadingBinding(@NonNull FrameLayout rootView,
      @NonNull IMProgressBar progress, @NonNull IMTextView tips) {
    this.rootView = rootView;
    this.progress = progress;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkDialogImageUploadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogImageUploadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own FrameLayout. parent, when
    // given, only supplies LayoutParams until the addView call below.
    View root = inflater.inflate(R.layout.client_framework_dialog_image_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogImageUploadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // If progress is missing, id stays R.id.progress and tips is never looked up, so the message
    // names progress.
    missingId: {
      id = R.id.progress;
      IMProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tips;
      IMTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ClientFrameworkDialogImageUploadingBinding((FrameLayout) rootView, progress, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
