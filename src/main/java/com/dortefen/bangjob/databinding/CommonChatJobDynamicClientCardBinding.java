/*
 * Binds the views of the common_chat_job_dynamic_client_card layout, whose root is a LinearLayout,
 * into one object with typed fields. Both inflate overloads inflate that layout and hand the root
 * to bind. bind looks up the content FrameLayout and the time TextView by id and builds the
 * instance through the private constructor. A missing view stops bind with a NullPointerException,
 * so a caller gets either a complete binding or none.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class CommonChatJobDynamicClientCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonChatItemContent;

  @NonNull
  public final TextView commonChatMessageListTimeText;

  private CommonChatJobDynamicClientCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonChatItemContent,
      @NonNull TextView commonChatMessageListTimeText) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatJobDynamicClientCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatJobDynamicClientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a given parent only supplies the root's layout
    // parameters and the addView below does the attaching.
    View root = inflater.inflate(R.layout.common_chat_job_dynamic_client_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatJobDynamicClientCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_chat_item_content;
      FrameLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      TextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new CommonChatJobDynamicClientCardBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListTimeText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
