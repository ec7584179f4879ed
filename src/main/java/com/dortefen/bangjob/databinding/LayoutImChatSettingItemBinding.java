/*
 * Binds the chat setting item layout: a ConstraintLayout root with a title TextView and a plain
 * View held as chatSettingItemLine. inflate creates the item and passes it to bind. bind looks up
 * the line first and then the title, and throws NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutImChatSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind; callers can still
   * change its visibility or background.
   */
  @NonNull
  public final View chatSettingItemLine;

  @NonNull
  public final TextView chatSettingItemTitle;

  private LayoutImChatSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatSettingItemLine, @NonNull TextView chatSettingItemTitle) {
    this.rootView = rootView;
    this.chatSettingItemLine = chatSettingItemLine;
    this.chatSettingItemTitle = chatSettingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the item gets parent layout params only when a
   * container adds it.
   */
  @NonNull
  public static LayoutImChatSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImChatSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_im_chat_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImChatSettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the latest lookup, which is the id the error message reports if
    // that lookup returns null.
    missingId: {
      id = R.id.chat_setting_item_line;
      View chatSettingItemLine = rootView.findViewById(id);
      if (chatSettingItemLine == null) {
        break missingId;
      }

      id = R.id.chat_setting_item_title;
      TextView chatSettingItemTitle = rootView.findViewById(id);
      if (chatSettingItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, the type that getRoot returns.
      return new LayoutImChatSettingItemBinding((ConstraintLayout) rootView, chatSettingItemLine,
          chatSettingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
