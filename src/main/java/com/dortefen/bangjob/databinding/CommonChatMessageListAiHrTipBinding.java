/*
 * Holds typed references to the views of an AI HR tip row in a chat message list: intro text, link
 * text, tip text, icon and a background layout. inflate builds the row from its layout resource
 * and hands it to bind. bind finds each of the five children by id under the root and returns a
 * new holder, or throws naming the first id it could not find. Unlike the rows that reuse their
 * root, the background here is a separate RelativeLayout looked up by id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatMessageListAiHrTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView aiHrIntroText;

  @NonNull
  public final IMTextView aiHrLinkText;

  @NonNull
  public final IMTextView commonChatMessageListTipText;

  @NonNull
  public final SimpleDraweeView commonIcon;

  @NonNull
  public final RelativeLayout messageItemBackground;

  private CommonChatMessageListAiHrTipBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView aiHrIntroText, @NonNull IMTextView aiHrLinkText,
      @NonNull IMTextView commonChatMessageListTipText, @NonNull SimpleDraweeView commonIcon,
      @NonNull RelativeLayout messageItemBackground) {
    this.rootView = rootView;
    this.aiHrIntroText = aiHrIntroText;
    this.aiHrLinkText = aiHrLinkText;
    this.commonChatMessageListTipText = commonChatMessageListTipText;
    this.commonIcon = commonIcon;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatMessageListAiHrTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatMessageListAiHrTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked, happens through addView,
    // so the root given to bind is the inflated view itself.
    View root = inflater.inflate(R.layout.common_chat_message_list_ai_hr_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatMessageListAiHrTipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is set before each one, so the first null
    // lookup leaves id pointing at the missing view.
    missingId: {
      id = R.id.ai_hr_intro_text;
      IMTextView aiHrIntroText = rootView.findViewById(id);
      if (aiHrIntroText == null) {
        break missingId;
      }

      id = R.id.ai_hr_link_text;
      IMTextView aiHrLinkText = rootView.findViewById(id);
      if (aiHrLinkText == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_tip_text;
      IMTextView commonChatMessageListTipText = rootView.findViewById(id);
      if (commonChatMessageListTipText == null) {
        break missingId;
      }

      id = R.id.common_icon;
      SimpleDraweeView commonIcon = rootView.findViewById(id);
      if (commonIcon == null) {
        break missingId;
      }

      id = R.id.message_item_background;
      // The background is searched for by id under the root. findViewById also matches the root
      // itself, so a root carrying this id would satisfy the lookup.
      RelativeLayout messageItemBackground = rootView.findViewById(id);
      if (messageItemBackground == null) {
        break missingId;
      }

      return new CommonChatMessageListAiHrTipBinding((FrameLayout) rootView, aiHrIntroText,
          aiHrLinkText, commonChatMessageListTipText, commonIcon, messageItemBackground);
    }
    // Converts the numeric id into its resource name for the message. With ai_hr_link_text absent,
    // the message names ai_hr_link_text, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
