/*
 * Binds the tsnackbar_noble_view layout, whose FrameLayout root contains a close button, an icon
 * and two text views, to final fields, and also publishes the root as llContainer. Inflation
 * routes through bind. bind resolves the four looked-up children in order and throws with the
 * resource name of the first one it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class TsnackbarNobleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView topTitle;

  private TsnackbarNobleViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView icon, @NonNull FrameLayout llContainer,
      @NonNull TextView text1, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.llContainer = llContainer;
    this.text1 = text1;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarNobleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsnackbarNobleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off from inflation so the parent only provides layout params. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tsnackbar_noble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsnackbarNobleViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the absent view's ID out of the block.
    // For example, id is R.id.top_title when only the title is missing.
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

      // The root doubles as llContainer, so no lookup or ID update happens for it. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout llContainer = (FrameLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      return new TsnackbarNobleViewBinding((FrameLayout) rootView, buttonClose, icon, llContainer,
          text1, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
