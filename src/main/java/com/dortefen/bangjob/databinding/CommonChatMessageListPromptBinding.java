/*
 * Binds a prompt row in the chat message list, exposing its prompt text and its background. bind
 * finds the prompt text by id and reuses the root view itself as the background, so only one
 * lookup can fail. inflate creates the row from its layout and passes the root to bind.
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

public final class CommonChatMessageListPromptBinding implements ViewBinding {
  /**
   * Same object as messageItemBackground; both come from the one cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonChatMessageListPromptText;

  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatMessageListPromptBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonChatMessageListPromptText,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatMessageListPromptText = commonChatMessageListPromptText;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatMessageListPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatMessageListPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.common_chat_message_list_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatMessageListPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_chat_message_list_prompt_text;
      IMTextView commonChatMessageListPromptText = rootView.findViewById(id);
      if (commonChatMessageListPromptText == null) {
        break missingId;
      }

      // The root doubles as the background. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatMessageListPromptBinding((LinearLayout) rootView,
          commonChatMessageListPromptText, messageItemBackground);
    }
    // Turns the prompt text id into its resource name, so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
