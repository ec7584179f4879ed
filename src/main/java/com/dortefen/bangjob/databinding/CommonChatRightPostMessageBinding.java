/*
 * Binds the row layout for a post message to typed references: the post's picture, title and info
 * text, a prompt line, the time text, the avatar, the status text and the content container.
 * inflate turns the layout resource into views and delegates to bind. bind checks every required
 * child in a fixed order and only then calls the private constructor, so a returned object never
 * holds a null reference. getRoot returns the outer LinearLayout, which also serves as
 * messageItemBackground.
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
import com.dortefen.bangjob.R;

public final class CommonChatRightPostMessageBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row; it is the same object stored in messageItemBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  @NonNull
  public final IMTextView commonChatMessageListFootprintPostInfo;

  @NonNull
  public final SimpleDraweeView commonChatMessageListFootprintPostPicture;

  @NonNull
  public final IMTextView commonChatMessageListFootprintPostTitle;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final IMTextView commonChatPostPrompt;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Taken from the root by a cast rather than a lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView otherShowedStatus;

  private CommonChatRightPostMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMTextView commonChatMessageListFootprintPostInfo,
      @NonNull SimpleDraweeView commonChatMessageListFootprintPostPicture,
      @NonNull IMTextView commonChatMessageListFootprintPostTitle,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull IMTextView commonChatPostPrompt,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground,
      @NonNull TextView otherShowedStatus) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListFootprintPostInfo = commonChatMessageListFootprintPostInfo;
    this.commonChatMessageListFootprintPostPicture = commonChatMessageListFootprintPostPicture;
    this.commonChatMessageListFootprintPostTitle = commonChatMessageListFootprintPostTitle;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatPostPrompt = commonChatPostPrompt;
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
  public static CommonChatRightPostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightPostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters of the parent's type while
    // attach stays false; the optional addView then happens here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_chat_right_post_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightPostMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: content, post info, post picture, post title, time, prompt,
    // avatar, then the status text. The first null breaks out, and id still holds that view's id
    // for the error message.
    missingId: {
      id = R.id.common_chat_item_content;
      LinearLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_footprint_post_info;
      IMTextView commonChatMessageListFootprintPostInfo = rootView.findViewById(id);
      if (commonChatMessageListFootprintPostInfo == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_footprint_post_picture;
      SimpleDraweeView commonChatMessageListFootprintPostPicture = rootView.findViewById(id);
      if (commonChatMessageListFootprintPostPicture == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_footprint_post_title;
      IMTextView commonChatMessageListFootprintPostTitle = rootView.findViewById(id);
      if (commonChatMessageListFootprintPostTitle == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.common_chat_post_prompt;
      IMTextView commonChatPostPrompt = rootView.findViewById(id);
      if (commonChatPostPrompt == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The cast happens after the avatar check and before the status text check, so a
      // non-LinearLayout root gives ClassCastException instead of the missing-view message for the
      // status text.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.other_showed_status;
      TextView otherShowedStatus = rootView.findViewById(id);
      if (otherShowedStatus == null) {
        break missingId;
      }

      return new CommonChatRightPostMessageBinding((LinearLayout) rootView, commonChatItemContent,
          commonChatMessageListFootprintPostInfo, commonChatMessageListFootprintPostPicture,
          commonChatMessageListFootprintPostTitle, commonChatMessageListTimeText,
          commonChatPostPrompt, headPortrait, messageItemBackground, otherShowedStatus);
    }
    // getResourceName turns the numeric id into its full resource name so the exception names the
    // missing view; a layout without common_chat_post_prompt, for example, reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
