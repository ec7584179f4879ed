/*
 * Holds direct references to the child views of one inflated chat row, so callers can fill the row
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and hand it to bind. bind looks up each required child, fails as soon as one is absent, and only
 * then calls the private constructor. Every field is therefore set once from a checked lookup and
 * stays non-null for the life of the instance. The root LinearLayout is also exposed as
 * messageItemBackground.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

@SuppressWarnings("all")
public final class CommonChatLeftSendAiVideoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final IMTextView commonChatSendAiVideoDescText;

  @NonNull
  public final IMTextView commonChatSendAiVideoJobText;

  @NonNull
  public final LinearLayout commonChatSendAiVideoLayout;

  @NonNull
  public final IMTextView commonChatSendAiVideoNameText;

  @NonNull
  public final IMTextView commonChatSendAiVideoTitleText;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as rootView, not a separate child: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Only bind reaches this, so every argument has already been checked as found. Several arguments
   * share the IMTextView type, so swapping two in the call still compiles but binds the wrong
   * view.
   */
  private CommonChatLeftSendAiVideoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonChatMessageListTimeText,
      @NonNull IMTextView commonChatSendAiVideoDescText,
      @NonNull IMTextView commonChatSendAiVideoJobText,
      @NonNull LinearLayout commonChatSendAiVideoLayout,
      @NonNull IMTextView commonChatSendAiVideoNameText,
      @NonNull IMTextView commonChatSendAiVideoTitleText, @NonNull IMImageView commonChatSendFail,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatSendAiVideoDescText = commonChatSendAiVideoDescText;
    this.commonChatSendAiVideoJobText = commonChatSendAiVideoJobText;
    this.commonChatSendAiVideoLayout = commonChatSendAiVideoLayout;
    this.commonChatSendAiVideoNameText = commonChatSendAiVideoNameText;
    this.commonChatSendAiVideoTitleText = commonChatSendAiVideoTitleText;
    this.commonChatSendFail = commonChatSendFail;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftSendAiVideoMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftSendAiVideoMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but with attachToRoot
    // false so the returned view is the inflated root rather than the parent. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_chat_left_send_ai_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftSendAiVideoMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several ids are absent the error names only the first
    // one checked. For example, a missing time text is reported ahead of a missing description
    // text.
    missingId: {
      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_ai_video_desc_text;
      IMTextView commonChatSendAiVideoDescText = rootView.findViewById(id);
      if (commonChatSendAiVideoDescText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_ai_video_job_text;
      IMTextView commonChatSendAiVideoJobText = rootView.findViewById(id);
      if (commonChatSendAiVideoJobText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_ai_video_layout;
      LinearLayout commonChatSendAiVideoLayout = rootView.findViewById(id);
      if (commonChatSendAiVideoLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_send_ai_video_name_text;
      IMTextView commonChatSendAiVideoNameText = rootView.findViewById(id);
      if (commonChatSendAiVideoNameText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_ai_video_title_text;
      IMTextView commonChatSendAiVideoTitleText = rootView.findViewById(id);
      if (commonChatSendAiVideoTitleText == null) {
        break missingId;
      }

      id = R.id.common_chat_send_fail;
      IMImageView commonChatSendFail = rootView.findViewById(id);
      if (commonChatSendFail == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the layout's top element is not a LinearLayout, it throws
      // ClassCastException instead of the missing-view error.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftSendAiVideoMessageBinding((LinearLayout) rootView,
          commonChatMessageListTimeText, commonChatSendAiVideoDescText,
          commonChatSendAiVideoJobText, commonChatSendAiVideoLayout, commonChatSendAiVideoNameText,
          commonChatSendAiVideoTitleText, commonChatSendFail, headPortrait, messageItemBackground);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
