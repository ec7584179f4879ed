/*
 * Holds direct references to the views of layout_scroll_switcher_item: a LinearLayout root holding
 * a content area, an icon, a title, a text and a nested RelativeLayout. inflate creates the tree
 * and passes its root to bind. bind checks five ids in order and returns the holder only when all
 * were found; otherwise it throws with the name of the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class LayoutScrollSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final SimpleDraweeView userCaseIcon;

  @NonNull
  public final RelativeLayout userCaseRl1;

  @NonNull
  public final TextView userCaseText;

  @NonNull
  public final TextView userCaseTitle;

  private LayoutScrollSwitcherItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentArea, @NonNull SimpleDraweeView userCaseIcon,
      @NonNull RelativeLayout userCaseRl1, @NonNull TextView userCaseText,
      @NonNull TextView userCaseTitle) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.userCaseIcon = userCaseIcon;
    this.userCaseRl1 = userCaseRl1;
    this.userCaseText = userCaseText;
    this.userCaseTitle = userCaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from the parent. The
    // optional attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_scroll_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollSwitcherItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id for the message below. For
    // example, with content_area and user_case_icon present but user_case_rl1 absent, the third
    // check breaks and the error names user_case_rl1.
    missingId: {
      id = R.id.content_area;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.user_case_icon;
      SimpleDraweeView userCaseIcon = rootView.findViewById(id);
      if (userCaseIcon == null) {
        break missingId;
      }

      id = R.id.user_case_rl1;
      RelativeLayout userCaseRl1 = rootView.findViewById(id);
      if (userCaseRl1 == null) {
        break missingId;
      }

      id = R.id.user_case_text;
      TextView userCaseText = rootView.findViewById(id);
      if (userCaseText == null) {
        break missingId;
      }

      id = R.id.user_case_title;
      TextView userCaseTitle = rootView.findViewById(id);
      if (userCaseTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; it must be a LinearLayout, or
      // ClassCastException is thrown here.
      return new LayoutScrollSwitcherItemBinding((LinearLayout) rootView, contentArea, userCaseIcon,
          userCaseRl1, userCaseText, userCaseTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message
    // identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
