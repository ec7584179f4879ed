/*
 * Wraps the row layout for a picture message into typed view references, so callers can fill in
 * the image, time text, avatar and status text without repeated lookups. Either inflate method
 * builds the view tree from the layout resource and passes it to bind. bind can also be called
 * directly on a view that already exists. It resolves each required child by id and then builds
 * the holder through the private constructor. All references are fixed once built, and rootView
 * and messageItemBackground end up as the same LinearLayout object.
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

public final class CommonChatRightPictureMessageBinding implements ViewBinding {
  /**
   * Root of the row as handed out by getRoot; bind casts the passed view to LinearLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  @NonNull
  public final SimpleDraweeView commonChatMessageListImageView;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Not looked up by id: it is the root view itself under a second name.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView otherShowedStatus;

  private CommonChatRightPictureMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull SimpleDraweeView commonChatMessageListImageView,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull IMImageView commonChatSendFail,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground,
      @NonNull TextView otherShowedStatus) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListImageView = commonChatMessageListImageView;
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
  public static CommonChatRightPictureMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to derive layout parameters from, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightPictureMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout parameters;
    // attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_chat_right_picture_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightPictureMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; for example, a layout without head_portrait leaves id at R.id.head_portrait, and the
    // message ends in "id/head_portrait".
    missingId: {
      id = R.id.common_chat_item_content;
      LinearLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_image_view;
      SimpleDraweeView commonChatMessageListImageView = rootView.findViewById(id);
      if (commonChatMessageListImageView == null) {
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

      // This cast runs before the status text check, so a root that is not a LinearLayout throws
      // ClassCastException even if later ids are present.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.other_showed_status;
      TextView otherShowedStatus = rootView.findViewById(id);
      if (otherShowedStatus == null) {
        break missingId;
      }

      return new CommonChatRightPictureMessageBinding((LinearLayout) rootView, commonChatItemContent,
          commonChatMessageListImageView, commonChatMessageListTimeText, commonChatSendFail,
          headPortrait, messageItemBackground, otherShowedStatus);
    }
    // Reached only through a break, so id is the first missing view; lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
