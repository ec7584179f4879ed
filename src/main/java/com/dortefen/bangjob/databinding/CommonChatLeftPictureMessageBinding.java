/*
 * Binds the views of the common_chat_left_picture_message layout: the content LinearLayout, a
 * Fresco SimpleDraweeView for the picture, an IMTextView for the time and another SimpleDraweeView
 * under head_portrait. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up four ids in order and builds the instance through the private constructor. The root
 * LinearLayout is returned by getRoot and also stored as messageItemBackground. A missing view
 * makes bind throw a NullPointerException naming the first absent id.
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
import com.dortefen.bangjob.R;

public final class CommonChatLeftPictureMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  /**
   * Has the same view type as headPortrait, so only the ids tell the two apart; swapping those ids
   * in the layout would swap the fields without any error.
   */
  @NonNull
  public final SimpleDraweeView commonChatMessageListImageView;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * The root itself, set in bind without a lookup.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftPictureMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull SimpleDraweeView commonChatMessageListImageView,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListImageView = commonChatMessageListImageView;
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
  public static CommonChatLeftPictureMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftPictureMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // parameters to the root; addView below attaches it on request.
    View root = inflater.inflate(R.layout.common_chat_left_picture_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftPictureMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four views are checked in order. If only head_portrait is missing, the first three lookups
    // pass and the exception names head_portrait.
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

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftPictureMessageBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListImageView, commonChatMessageListTimeText,
          headPortrait, messageItemBackground);
    }
    // Builds the message from the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
