/*
 * Holds typed references to the views of the talk list tip layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child, throws if one is absent, and stores the results in final fields. The root is a
 * LinearLayout and also serves as the tipRoot reference.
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

public final class LayoutTalkListTipWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout tipRoot;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutTalkListTipWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tipIcon, @NonNull LinearLayout tipRoot, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipIcon = tipIcon;
    this.tipRoot = tipRoot;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkListTipWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkListTipWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the view is added by hand, so root is the inflated layout and
    // not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_talk_list_tip_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkListTipWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id first, so when a check breaks out, id still names the view that was
    // not found.
    missingId: {
      id = R.id.tip_icon;
      ImageView tipIcon = rootView.findViewById(id);
      if (tipIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so tipRoot and getRoot() return the same object; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout tipRoot = (LinearLayout) rootView;

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new LayoutTalkListTipWidgetBinding((LinearLayout) rootView, tipIcon, tipRoot, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
