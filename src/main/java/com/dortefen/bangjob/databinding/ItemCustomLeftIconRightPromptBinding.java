/*
 * Binds the item_custom_left_icon_right_prompt layout, rooted in a RelativeLayout, to an arrow
 * ImageView, a Fresco SimpleDraweeView, a content text view and an unread-count text view. inflate
 * builds the tree and bind resolves the four children in order. The binding is created only when
 * every one of them is found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ItemCustomLeftIconRightPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final SimpleDraweeView ivLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView unreadCountTextView;

  private ItemCustomLeftIconRightPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull SimpleDraweeView ivLeft,
      @NonNull TextView tvContent, @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.ivLeft = ivLeft;
    this.tvContent = tvContent;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomLeftIconRightPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomLeftIconRightPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root this item rather than the parent; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_custom_left_icon_right_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomLeftIconRightPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // If arrowImageView is missing, no later id is looked up, so the exception names
      // arrowImageView even when iv_left, tv_content or unreadCountTextView are missing too.
      id = R.id.arrowImageView;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      // iv_left must be declared in the layout as a SimpleDraweeView or a subclass; a different
      // widget with this id fails at this assignment with a ClassCastException, not with the
      // missing-view message.
      SimpleDraweeView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = rootView.findViewById(id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      return new ItemCustomLeftIconRightPromptBinding((RelativeLayout) rootView, arrowImageView,
          ivLeft, tvContent, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
