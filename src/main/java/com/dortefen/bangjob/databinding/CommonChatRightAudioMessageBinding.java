/*
 * Inflates the common_chat_right_audio_message layout and holds its required child views as typed
 * final fields. Both inflate overloads end in bind. bind looks up each child by ID once and stops
 * at the first one that is absent; otherwise it hands every reference to the private constructor,
 * so a returned binding never has a null field. The root itself serves as messageItemBackground,
 * so that field and getRoot() are the same object.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatRightAudioMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same LinearLayout object is also stored in messageItemBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  @NonNull
  public final IMImageView commonChatMessageListAudioImageView;

  @NonNull
  public final IMTextView commonChatMessageListAudioTimeText;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Not found by ID: bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView otherShowedStatus;

  /**
   * Private, so bind is the only caller, and it calls here only after every lookup has succeeded.
   */
  private CommonChatRightAudioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMImageView commonChatMessageListAudioImageView,
      @NonNull IMTextView commonChatMessageListAudioTimeText,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull IMImageView commonChatSendFail,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground,
      @NonNull TextView otherShowedStatus) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListAudioImageView = commonChatMessageListAudioImageView;
    this.commonChatMessageListAudioTimeText = commonChatMessageListAudioTimeText;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatSendFail = commonChatSendFail;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
    this.otherShowedStatus = otherShowedStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself while still letting a non-null
    // parent supply layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.common_chat_right_audio_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException at the cast. A child whose ID
   * matches a view of another type fails the same way at its assignment.
   */
  @NonNull
  public static CommonChatRightAudioMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.common_chat_item_content;
      LinearLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_audio_image_view;
      IMImageView commonChatMessageListAudioImageView = rootView.findViewById(id);
      if (commonChatMessageListAudioImageView == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_audio_time_text;
      IMTextView commonChatMessageListAudioTimeText = rootView.findViewById(id);
      if (commonChatMessageListAudioTimeText == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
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

      LinearLayout messageItemBackground = (LinearLayout) rootView;

      // Lookups run in a fixed order, so when several views are missing the message names the
      // first one; with head_portrait and other_showed_status both absent, it reports
      // head_portrait.
      id = R.id.other_showed_status;
      TextView otherShowedStatus = rootView.findViewById(id);
      if (otherShowedStatus == null) {
        break missingId;
      }

      return new CommonChatRightAudioMessageBinding((LinearLayout) rootView, commonChatItemContent,
          commonChatMessageListAudioImageView, commonChatMessageListAudioTimeText,
          commonChatMessageListTimeText, commonChatSendFail, headPortrait, messageItemBackground,
          otherShowedStatus);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name, so a missing
    // other_showed_status gives a message ending in "id/other_showed_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
