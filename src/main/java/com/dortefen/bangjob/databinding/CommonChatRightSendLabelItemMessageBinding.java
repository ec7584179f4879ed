/*
 * Binds a single-label row: bind finds the one required text view by id and stores it with the
 * root, and inflate builds the layout resource first.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatRightSendLabelItemMessageBinding implements ViewBinding {
  /**
   * Root from getRoot; the cast in bind needs the view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView labelText;

  private CommonChatRightSendLabelItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightSendLabelItemMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightSendLabelItemMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The add happens separately from inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_chat_right_send_label_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightSendLabelItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it returns null, the code below reports "id/label_text".
      id = R.id.label_text;
      IMTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after the label is found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new CommonChatRightSendLabelItemMessageBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
