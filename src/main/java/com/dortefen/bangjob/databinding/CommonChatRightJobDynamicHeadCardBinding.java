/*
 * Inflates the common_chat_right_job_dynamic_head_card layout and binds three child views by ID,
 * with the root itself as messageItemBackground. inflate hands the tree to bind. bind returns a
 * fully filled binding or throws NullPointerException naming the first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class CommonChatRightJobDynamicHeadCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a FrameLayout here, so this layout must put a FrameLayout-compatible view under
   * common_chat_item_content. A LinearLayout under that ID would throw ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout commonChatItemContent;

  @NonNull
  public final TextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatRightJobDynamicHeadCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonChatItemContent, @NonNull TextView commonChatMessageListTimeText,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatItemContent = commonChatItemContent;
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
  public static CommonChatRightJobDynamicHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightJobDynamicHeadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Adding to it happens below and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_chat_right_job_dynamic_head_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in order, then the root cast. With head_portrait missing and a
   * non-LinearLayout root, the result is NullPointerException, because the lookup fails before the
   * cast is reached.
   */
  @NonNull
  public static CommonChatRightJobDynamicHeadCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.common_chat_item_content;
      FrameLayout commonChatItemContent = rootView.findViewById(id);
      if (commonChatItemContent == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      TextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatRightJobDynamicHeadCardBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListTimeText, headPortrait,
          messageItemBackground);
    }
    // For a missing head_portrait, the message ends with the full resource name,
    // "…:id/head_portrait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
