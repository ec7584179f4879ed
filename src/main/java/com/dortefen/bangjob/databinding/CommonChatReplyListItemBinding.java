/*
 * Binds a single reply list item whose LinearLayout root holds one text view. inflate creates the
 * item from its layout, and bind finds the text by id, returning a holder or throwing if it is
 * absent.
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

public final class CommonChatReplyListItemBinding implements ViewBinding {
  /**
   * Root of the item as given to bind and cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonChatReplyListItemText;

  private CommonChatReplyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonChatReplyListItemText) {
    this.rootView = rootView;
    this.commonChatReplyListItemText = commonChatReplyListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_chat_reply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatReplyListItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. If it returns null, id still holds common_chat_reply_list_item_text, and
    // the code after the block reports that resource name in a NullPointerException.
    missingId: {
      id = R.id.common_chat_reply_list_item_text;
      IMTextView commonChatReplyListItemText = rootView.findViewById(id);
      if (commonChatReplyListItemText == null) {
        break missingId;
      }

      return new CommonChatReplyListItemBinding((LinearLayout) rootView, commonChatReplyListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
