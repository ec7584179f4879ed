/*
 * Binds the views of the common_chat_left_job_dynamic_head_card layout: a FrameLayout content
 * area, a plain TextView for the time and a Fresco SimpleDraweeView under head_portrait. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the three ids in
 * order and then builds the instance through the private constructor. The root LinearLayout can be
 * reached both through getRoot and as messageItemBackground. Any missing view makes bind throw a
 * NullPointerException naming the first absent id.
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

public final class CommonChatLeftJobDynamicHeadCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout, or the assignment in
   * bind throws ClassCastException before the null check.
   */
  @NonNull
  public final FrameLayout commonChatItemContent;

  @NonNull
  public final TextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Refers to the root itself, which bind assigns from rootView.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftJobDynamicHeadCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonChatItemContent,
      @NonNull TextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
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
  public static CommonChatLeftJobDynamicHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftJobDynamicHeadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent shapes the root's layout parameters; the
    // addView below attaches only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_chat_left_job_dynamic_head_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftJobDynamicHeadCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // head_portrait is checked last, so when both the time text and head_portrait are missing
      // the exception names the time text id.
      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftJobDynamicHeadCardBinding((LinearLayout) rootView,
          commonChatItemContent, commonChatMessageListTimeText, headPortrait, messageItemBackground);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
