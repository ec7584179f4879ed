/*
 * Binds the views of a text chat row: a copyable message text, a time text, an avatar and an AI
 * identification label. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks three children, casts the root, checks the fourth child, and only then calls the
 * constructor. Every field is non-null once an instance exists.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.CopyTextView;
import com.dortefen.bangjob.R;

@SuppressWarnings("all")
public final class CommonChatLeftTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CopyTextView; a different class under this id throws ClassCastException at the typed lookup.
   */
  @NonNull
  public final CopyTextView commonChatMessageListMessageText;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * The same object as rootView, cast by bind rather than looked up.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView tvAiIdentification;

  private CommonChatLeftTextMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CopyTextView commonChatMessageListMessageText,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground, @NonNull TextView tvAiIdentification) {
    this.rootView = rootView;
    this.commonChatMessageListMessageText = commonChatMessageListMessageText;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
    this.tvAiIdentification = tvAiIdentification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means root layout params from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.common_chat_left_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftTextMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_chat_message_list_message_text;
      CopyTextView commonChatMessageListMessageText = rootView.findViewById(id);
      if (commonChatMessageListMessageText == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The cast runs before the label lookup below, so a non-LinearLayout root fails with
      // ClassCastException even if the label is also missing.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.tv_ai_identification;
      TextView tvAiIdentification = rootView.findViewById(id);
      if (tvAiIdentification == null) {
        break missingId;
      }

      return new CommonChatLeftTextMessageBinding((LinearLayout) rootView,
          commonChatMessageListMessageText, commonChatMessageListTimeText, headPortrait,
          messageItemBackground, tvAiIdentification);
    }
    // id is whichever lookup came back null, so the message names that view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
