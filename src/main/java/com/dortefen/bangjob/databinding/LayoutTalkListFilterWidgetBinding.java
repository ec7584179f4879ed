/*
 * Binds the four text views of the layout_talk_list_filter_widget layout under a LinearLayout
 * root. The inflate methods build the tree, and bind either returns the binding or throws naming
 * the first missing view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * Instances never change; each field is set once from a single bind call.
 */
public final class LayoutTalkListFilterWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterAllTv;

  @NonNull
  public final TextView filterExchange;

  @NonNull
  public final TextView filterToExchange;

  @NonNull
  public final TextView filterUnread;

  private LayoutTalkListFilterWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterAllTv, @NonNull TextView filterExchange,
      @NonNull TextView filterToExchange, @NonNull TextView filterUnread) {
    this.rootView = rootView;
    this.filterAllTv = filterAllTv;
    this.filterExchange = filterExchange;
    this.filterToExchange = filterToExchange;
    this.filterUnread = filterUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkListFilterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params, and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkListFilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. parent only supplies layout params, and attaching is done
    // below when asked; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.layout_talk_list_filter_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The four ids are checked in order, so if filter_exchange and
   * filter_unread are both missing, only filter_exchange is reported.
   */
  @NonNull
  public static LayoutTalkListFilterWidgetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter_all_tv;
      TextView filterAllTv = rootView.findViewById(R.id.filter_all_tv);
      if (filterAllTv == null) {
        break missingId;
      }

      id = R.id.filter_exchange;
      TextView filterExchange = rootView.findViewById(R.id.filter_exchange);
      if (filterExchange == null) {
        break missingId;
      }

      id = R.id.filter_to_exchange;
      TextView filterToExchange = rootView.findViewById(R.id.filter_to_exchange);
      if (filterToExchange == null) {
        break missingId;
      }

      id = R.id.filter_unread;
      TextView filterUnread = rootView.findViewById(R.id.filter_unread);
      if (filterUnread == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTalkListFilterWidgetBinding((LinearLayout) rootView, filterAllTv,
          filterExchange, filterToExchange, filterUnread);
    }
    // Converts the remembered id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
