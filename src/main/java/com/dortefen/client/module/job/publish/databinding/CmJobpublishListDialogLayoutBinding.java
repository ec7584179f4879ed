/*
 * Resolves the views of the cm_jobpublish_list_dialog_layout layout, a FrameLayout root with a
 * close ImageView, a divider View, an IMTextView title and a ListView, into final fields. The
 * inflate overloads create the view tree and delegate to bind; bind can also wrap a tree inflated
 * elsewhere, provided its root is a FrameLayout and all four IDs resolve beneath it. A failed
 * lookup ends in a NullPointerException naming the missing ID, so no instance holds a null field.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final IMTextView imAlertTitle;

  @NonNull
  public final ListView list;

  private CmJobpublishListDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull View divider, @NonNull IMTextView imAlertTitle,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.imAlertTitle = imAlertTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishListDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried so the exit from the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.im_alert_title;
      IMTextView imAlertTitle = rootView.findViewById(id);
      if (imAlertTitle == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; getRoot then returns it with that type, so callers
      // need no cast of their own.
      return new CmJobpublishListDialogLayoutBinding((FrameLayout) rootView, close, divider,
          imAlertTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
