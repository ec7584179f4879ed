/*
 * Binds the item_chat_list_quick_handle layout, a ConstraintLayout root that holds an icon, two
 * text views and a plain View, to typed fields. After inflate, bind resolves the four children in
 * a fixed order. Only a complete set yields a binding; otherwise bind throws, naming the first
 * absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemChatListQuickHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvQuickHandleSum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with the view_red_point id satisfies the lookup,
   * and callers get only View methods such as setVisibility.
   */
  @NonNull
  public final View viewRedPoint;

  private ItemChatListQuickHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull TextView tvQuickHandleSum, @NonNull TextView tvTitle,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvQuickHandleSum = tvQuickHandleSum;
    this.tvTitle = tvTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListQuickHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListQuickHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the item's ConstraintLayout; when attaching is
    // requested, it is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list_quick_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListQuickHandleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_quick_handle_sum;
      TextView tvQuickHandleSum = rootView.findViewById(id);
      if (tvQuickHandleSum == null) {
        break missingId;
      }

      // findViewById searches only this item's view tree, so the tv_title id used in other layouts
      // does not clash with it here.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = rootView.findViewById(id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws a
      // ClassCastException here rather than the missing-view message.
      return new ItemChatListQuickHandleBinding((ConstraintLayout) rootView, ivLeftIcon,
          tvQuickHandleSum, tvTitle, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
