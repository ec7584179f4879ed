/*
 * Gives typed, non-null access to a progress bar and a tips text view in the img uploading dialog
 * layout, rooted in a FrameLayout. Both inflate overloads funnel into bind, which checks progress,
 * then tips, and builds the binding only if both exist.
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

public final class ClientFrameworkDialogImgUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMProgressBar progress;

  @NonNull
  public final IMTextView tips;

  /**
   * Private; bind supplies both views after null checks.
   */
  private ClientFrameworkDialogImgUploadingBinding(@NonNull FrameLayout rootView,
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
  public static ClientFrameworkDialogImgUploadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot to a container, and the root has no
    // LayoutParams until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogImgUploadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_dialog_img_uploading, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogImgUploadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null from either lookup jumps past the constructor to the exception, which reports that
    // id's resource name. For example, when only tips is absent, the message names tips.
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

      return new ClientFrameworkDialogImgUploadingBinding((FrameLayout) rootView, progress, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
