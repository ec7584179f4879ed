/*
 * Binds the tsnackbar_view layout, a LinearLayout root with a close button, an icon and three text
 * views, to final fields, and exposes the root again as llContainer. Both inflate overloads finish
 * in bind, which resolves the five looked-up children in order. It throws a NullPointerException
 * carrying the first missing ID's resource name, so a returned binding has no null fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class TsnackbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView topTitle;

  private TsnackbarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView icon, @NonNull LinearLayout llContainer, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.llContainer = llContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attachment follows via addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.tsnackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsnackbarViewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to that view's ID. If text2 is
    // absent, text1 has already been found and the message names text2.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // llContainer is the root cast to LinearLayout rather than a looked-up child, so it never
      // triggers the missing-ID path and matches getRoot.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      return new TsnackbarViewBinding((LinearLayout) rootView, buttonClose, icon, llContainer,
          text1, text2, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
