/*
 * Binds the views of the common_chat_left_location_message layout: the content LinearLayout, an
 * IMTextView for the time, an IMTextView and an IMImageView under the two map ids, and a Fresco
 * SimpleDraweeView under head_portrait. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks five ids in a fixed order and then builds the instance through the
 * private constructor. The root LinearLayout serves as both getRoot and messageItemBackground. If
 * any view that is looked up is absent, bind throws a NullPointerException naming the first absent
 * id.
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

public final class CommonChatLeftLocationMessageBinding implements ViewBinding {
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
  public final SimpleDraweeView headPortrait;

  /**
   * Not found by id: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMTextView commonChatMessageListTimeText,
      @NonNull IMTextView commonChatMsgItemMapAddressTv,
      @NonNull IMImageView commonChatMsgItemMapImg, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatMsgItemMapAddressTv = commonChatMsgItemMapAddressTv;
    this.commonChatMsgItemMapImg = commonChatMsgItemMapImg;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a given parent only supplies the root's layout
    // parameters; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.common_chat_left_location_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so callers
      // that attach must pass the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftLocationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in constructor-argument order. If the address text and the map image are both
    // missing, the address text id is reported because it is checked first.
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

      id = R.id.common_chat_msg_item_map_img;
      // Declared as IMImageView, so a view of another type under this id makes the assignment
      // throw ClassCastException instead of reaching the null check.
      IMImageView commonChatMsgItemMapImg = rootView.findViewById(id);
      if (commonChatMsgItemMapImg == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftLocationMessageBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListTimeText, commonChatMsgItemMapAddressTv,
          commonChatMsgItemMapImg, headPortrait, messageItemBackground);
    }
    // The id left in id by the last lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
