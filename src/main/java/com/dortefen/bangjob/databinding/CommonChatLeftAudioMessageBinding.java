/*
 * Binds the views of the common_chat_left_audio_message layout into typed fields: the content
 * LinearLayout, an IMImageView, two IMTextViews and a Fresco SimpleDraweeView under head_portrait.
 * Both inflate overloads inflate the layout and pass its root to bind. bind checks five ids in a
 * fixed order and then builds the instance through the private constructor. The root LinearLayout
 * is exposed twice, through getRoot and as messageItemBackground, because bind passes the same
 * object for both. A missing view ends bind with a NullPointerException that names the first
 * absent id.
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

public final class CommonChatLeftAudioMessageBinding implements ViewBinding {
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
  public final SimpleDraweeView headPortrait;

  /**
   * Holds the same LinearLayout as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftAudioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMImageView commonChatMessageListAudioImageView,
      @NonNull IMTextView commonChatMessageListAudioTimeText,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListAudioImageView = commonChatMessageListAudioImageView;
    this.commonChatMessageListAudioTimeText = commonChatMessageListAudioTimeText;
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
  public static CommonChatLeftAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so a given parent only lends layout
    // parameters to the root; the addView below attaches it.
    View root = inflater.inflate(R.layout.common_chat_left_audio_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftAudioMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported. For example, if both the audio time
    // text and head_portrait are missing, the message names the audio time text, checked third,
    // and not head_portrait, checked fifth.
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

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // There is no lookup here, so this view can never be the one reported missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftAudioMessageBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListAudioImageView,
          commonChatMessageListAudioTimeText, commonChatMessageListTimeText, headPortrait,
          messageItemBackground);
    }
    // The id held in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
