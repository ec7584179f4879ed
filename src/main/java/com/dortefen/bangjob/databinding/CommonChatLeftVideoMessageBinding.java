/*
 * Wraps one inflated left-side video chat message row and exposes its click area, message text,
 * time text, head portrait and background as typed fields. Callers either inflate the row layout
 * through inflate, which then calls bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id and builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first missing id. The holder keeps no other state, so each call to bind
 * returns a new object over the same views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.CopyTextView;
import com.dortefen.bangjob.R;

public final class CommonChatLeftVideoMessageBinding implements ViewBinding {
  /**
   * Root view of the row, cast from the view given to bind. getRoot returns it, and
   * messageItemBackground points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatMessageListClickArea;

  @NonNull
  public final CopyTextView commonChatMessageListMessageText;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftVideoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatMessageListClickArea,
      @NonNull CopyTextView commonChatMessageListMessageText,
      @NonNull IMTextView commonChatMessageListTimeText,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatMessageListClickArea = commonChatMessageListClickArea;
    this.commonChatMessageListMessageText = commonChatMessageListMessageText;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only to build layout
    // params. Attaching is done separately below, so bind runs on the same root either way. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_chat_left_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.common_chat_message_list_click_area;
      LinearLayout commonChatMessageListClickArea = rootView.findViewById(id);
      if (commonChatMessageListClickArea == null) {
        break missingId;
      }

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

      // No lookup happens here because the background is the root itself. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftVideoMessageBinding((LinearLayout) rootView,
          commonChatMessageListClickArea, commonChatMessageListMessageText,
          commonChatMessageListTimeText, headPortrait, messageItemBackground);
    }
    // Example: if head_portrait is absent, id still holds R.id.head_portrait, and the message ends
    // with the full resource name of that id, in package:id/head_portrait form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
