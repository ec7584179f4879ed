/*
 * Binds the job_invite_item_label_view layout, whose root is a LinearLayout, to its one
 * IMTextView, label_text. Both inflate methods end in bind. bind looks the text view up once and
 * either returns a binding with it set or throws naming the missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInviteItemLabelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView labelText;

  private JobInviteItemLabelViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteItemLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteItemLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.job_invite_item_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteItemLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      IMTextView labelText = rootView.findViewById(R.id.label_text);
      if (labelText == null) {
        id = R.id.label_text;
        break missingId;
      }
      // A root of any class other than LinearLayout throws ClassCastException here, even when
      // label_text was found.
      return new JobInviteItemLabelViewBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
