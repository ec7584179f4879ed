/*
 * Holds typed references for a sent-message row whose card shows title, name, job and description
 * texts inside a layout, next to the time text, a send-failure icon and the avatar. The layout
 * resource is inflated by inflate and resolved by bind. bind can also attach to an existing view.
 * Every required child is found by id before the private constructor runs, and any missing one
 * raises a NullPointerException naming it. The root LinearLayout doubles as messageItemBackground.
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

public final class CommonChatRightSendAiVideoMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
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
   * The root itself, cast rather than looked up, so it and rootView are one object.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatRightSendAiVideoMessageBinding(@NonNull LinearLayout rootView,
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
  public static CommonChatRightSendAiVideoMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightSendAiVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose so the layout parameters come from parent while the add below
    // stays optional; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.common_chat_right_send_ai_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightSendAiVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in order: time, description, job, card layout, name, title, send-failure icon,
    // avatar. id is set just before each one, so when a check breaks out of this block id points
    // at the view that was missing.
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

      // Here the cast is the last step before construction, so every id has already been checked;
      // a root of another type then throws ClassCastException instead of the missing-view message.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatRightSendAiVideoMessageBinding((LinearLayout) rootView,
          commonChatMessageListTimeText, commonChatSendAiVideoDescText, commonChatSendAiVideoJobText,
          commonChatSendAiVideoLayout, commonChatSendAiVideoNameText, commonChatSendAiVideoTitleText,
          commonChatSendFail, headPortrait, messageItemBackground);
    }
    // getResourceName turns the numeric id into a readable name; for example, if
    // common_chat_send_fail is absent, the message ends with "id/common_chat_send_fail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
