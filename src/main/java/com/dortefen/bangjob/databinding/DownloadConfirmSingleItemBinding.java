/*
 * Binds the download_confirm_single_item layout, whose root is itself the only bound view, an
 * IMTextView. bind does no lookup. It casts the root and returns a binding whose rootView and
 * confirmLeftSingleItem are the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DownloadConfirmSingleItemBinding implements ViewBinding {
  @NonNull
  private final IMTextView rootView;

  @NonNull
  public final IMTextView confirmLeftSingleItem;

  private DownloadConfirmSingleItemBinding(@NonNull IMTextView rootView,
      @NonNull IMTextView confirmLeftSingleItem) {
    this.rootView = rootView;
    this.confirmLeftSingleItem = confirmLeftSingleItem;
  }

  @Override
  @NonNull
  public IMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_confirm_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmSingleItemBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is on the root; a null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an IMTextView.
    IMTextView confirmLeftSingleItem = (IMTextView) rootView;

    return new DownloadConfirmSingleItemBinding((IMTextView) rootView, confirmLeftSingleItem);
  }
}
