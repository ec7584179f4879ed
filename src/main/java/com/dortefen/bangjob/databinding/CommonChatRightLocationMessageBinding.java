/*
 * Inflates the common_chat_right_location_message layout and binds its map, address, time, status
 * and avatar views into final fields. Both inflate overloads delegate to bind. bind checks seven
 * IDs in a fixed order and, when all are found, builds the binding through the private
 * constructor. The root is cast and reused as messageItemBackground, so getRoot() and that field
 * return the same object. A missing ID raises NullPointerException with that ID's resource name.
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

public final class CommonChatRightLocationMessageBinding implements ViewBinding {
  /**
   * Backs getRoot(); the same object is also held in messageItemBackground.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final IMTextView commonChatMsgItemMapAddressTv;

  @NonNull
  public final IMImageView commonChatMsgItemMapImg;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Taken from the root by cast in bind, not by findViewById.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView otherShowedStatus;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private CommonChatRightLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMTextView commonChatMessageListTimeText,
      @NonNull IMTextView commonChatMsgItemMapAddressTv,
      @NonNull IMImageView commonChatMsgItemMapImg, @NonNull IMImageView commonChatSendFail,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground,
      @NonNull TextView otherShowedStatus) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatMsgItemMapAddressTv = commonChatMsgItemMapAddressTv;
    this.commonChatMsgItemMapImg = commonChatMsgItemMapImg;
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
  public static CommonChatRightLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.common_chat_right_location_message, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in the root and its descendants. A non-LinearLayout root, or a found view
   * of the wrong type, throws ClassCastException instead of NullPointerException.
   */
  @NonNull
  public static CommonChatRightLocationMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.common_chat_item_content;
      LinearLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.common_chat_msg_item_map_address_tv;
      IMTextView commonChatMsgItemMapAddressTv = rootView.findViewById(id);
      if (commonChatMsgItemMapAddressTv == null) {
        break missingId;
      }

      // When both the map address and map image views are missing, the address lookup runs first,
      // so the message names common_chat_msg_item_map_address_tv.
      id = R.id.common_chat_msg_item_map_img;
      IMImageView commonChatMsgItemMapImg = rootView.findViewById(id);
      if (commonChatMsgItemMapImg == null) {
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

      // The cast comes before the last lookup. A root that is not a LinearLayout throws
      // ClassCastException here even if other_showed_status is also absent.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.other_showed_status;
      TextView otherShowedStatus = rootView.findViewById(id);
      if (otherShowedStatus == null) {
        break missingId;
      }

      return new CommonChatRightLocationMessageBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListTimeText, commonChatMsgItemMapAddressTv,
          commonChatMsgItemMapImg, commonChatSendFail, headPortrait, messageItemBackground,
          otherShowedStatus);
    }
    // getResourceName expands the int ID to "package:type/entry", so a missing
    // common_chat_send_fail gives a message ending in "id/common_chat_send_fail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
