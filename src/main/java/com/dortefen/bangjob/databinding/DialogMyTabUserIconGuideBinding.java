/*
 * Holds the views of layout dialog_my_tab_user_icon_guide: a LinearLayout root that bind also
 * exposes as contentLayout, and one IMImageView named image. The inflate overloads end in bind,
 * which needs only the image lookup to succeed.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogMyTabUserIconGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IMImageView image;

  private DialogMyTabUserIconGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull IMImageView image) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyTabUserIconGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyTabUserIconGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_my_tab_user_icon_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyTabUserIconGuideBinding bind(@NonNull View rootView) {
    // The root layout itself is the content layout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // The cast above runs before this lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check.
    int id;
    missingId: {
      id = R.id.image;
      IMImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot() and contentLayout give back
      // one view.
      return new DialogMyTabUserIconGuideBinding((LinearLayout) rootView, contentLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
