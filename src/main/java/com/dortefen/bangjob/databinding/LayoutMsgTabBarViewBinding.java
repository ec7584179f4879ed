/*
 * Binds the layout_msg_tab_bar_view layout, whose root is a FrameLayout, to a binding that exposes
 * one RecyclerView. The inflate overloads create the tree and hand its root to bind, which looks
 * up rv_tag_container. bind throws NullPointerException naming that ID when the view is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutMsgTabBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTagContainer;

  /**
   * Private; bind is the only caller, and it passes the cast root with a found RecyclerView.
   */
  private LayoutMsgTabBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTagContainer) {
    this.rootView = rootView;
    this.rvTagContainer = rvTagContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTabBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind expects; attaching happens below.
    View root = inflater.inflate(R.layout.layout_msg_tab_bar_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTabBarViewBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.rv_tag_container;
      RecyclerView rvTagContainer = rootView.findViewById(id);
      if (rvTagContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a missing rv_tag_container is
      // reported before a wrong root type.
      return new LayoutMsgTabBarViewBinding((FrameLayout) rootView, rvTagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
