/*
 * Binds the views of the common_chat_left_post_message layout into typed fields: a content
 * LinearLayout, four IMTextViews, a Fresco SimpleDraweeView under the footprint post picture id
 * and another under head_portrait. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks seven ids in a fixed order and returns an instance only when every one is
 * found. The root LinearLayout is both getRoot and messageItemBackground. If any lookup fails,
 * bind throws a NullPointerException naming the first absent id, so no partly filled binding is
 * ever returned.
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

public final class CommonChatLeftPostMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatItemContent;

  /**
   * The three footprint post fields come from separate ids and are checked one after another in
   * bind, info before picture before title.
   */
  @NonNull
  public final IMTextView commonChatMessageListFootprintPostInfo;

  /**
   * Shares its view type with headPortrait, so only the ids in the layout keep the two apart.
   */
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
   * Set in bind to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftPostMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatItemContent,
      @NonNull IMTextView commonChatMessageListFootprintPostInfo,
      @NonNull SimpleDraweeView commonChatMessageListFootprintPostPicture,
      @NonNull IMTextView commonChatMessageListFootprintPostTitle,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull IMTextView commonChatPostPrompt,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
    this.commonChatMessageListFootprintPostInfo = commonChatMessageListFootprintPostInfo;
    this.commonChatMessageListFootprintPostPicture = commonChatMessageListFootprintPostPicture;
    this.commonChatMessageListFootprintPostTitle = commonChatMessageListFootprintPostTitle;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.commonChatPostPrompt = commonChatPostPrompt;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftPostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftPostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; a given parent only supplies layout parameters for the
    // root, and attaching is done below.
    View root = inflater.inflate(R.layout.common_chat_left_post_message, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftPostMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order decides what is reported. For example, with the post title and the prompt
    // both missing, the title id is named, because the title is checked fourth and the prompt
    // sixth.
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftPostMessageBinding((LinearLayout) rootView, commonChatItemContent,
          commonChatMessageListFootprintPostInfo, commonChatMessageListFootprintPostPicture,
          commonChatMessageListFootprintPostTitle, commonChatMessageListTimeText,
          commonChatPostPrompt, headPortrait, messageItemBackground);
    }
    // The id set just before the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
