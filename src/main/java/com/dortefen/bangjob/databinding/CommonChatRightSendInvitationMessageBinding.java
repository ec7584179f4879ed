/*
 * Binds the row layout for a sent invitation to typed references: a send-failure icon, an
 * InvitationCardView, the time text and the avatar. inflate creates the views and delegates to
 * bind. bind resolves each child in turn, and the private constructor stores them. A missing id
 * ends in a NullPointerException naming it, and the root LinearLayout is also stored as
 * messageItemBackground.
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
import com.dortefen.bangjob.common.im.msg.invitation.InvitationCardView;

public final class CommonChatRightSendInvitationMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final InvitationCardView commonChatSendInvitationLayout;

  @NonNull
  public final IMTextView commonChatSendInvitationTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * The root under a second name; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatRightSendInvitationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView commonChatSendFail,
      @NonNull InvitationCardView commonChatSendInvitationLayout,
      @NonNull IMTextView commonChatSendInvitationTimeText,
      @NonNull SimpleDraweeView headPortrait, @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatSendFail = commonChatSendFail;
    this.commonChatSendInvitationLayout = commonChatSendInvitationLayout;
    this.commonChatSendInvitationTimeText = commonChatSendInvitationTimeText;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightSendInvitationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form; no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightSendInvitationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that adding is controlled by attachToParent; that path calls addView on
    // parent and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.common_chat_right_send_invitation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightSendInvitationMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break leaves it on the view that was not found;
    // checks run send-failure icon, card, time text, avatar.
    missingId: {
      id = R.id.common_chat_send_fail;
      IMImageView commonChatSendFail = rootView.findViewById(id);
      if (commonChatSendFail == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_layout;
      // findViewById is generic, so a view with this id but a different class throws
      // ClassCastException here instead of returning null.
      InvitationCardView commonChatSendInvitationLayout = rootView.findViewById(id);
      if (commonChatSendInvitationLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_time_text;
      IMTextView commonChatSendInvitationTimeText = rootView.findViewById(id);
      if (commonChatSendInvitationTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // Cast after all lookups; a non-LinearLayout root throws ClassCastException.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatRightSendInvitationMessageBinding((LinearLayout) rootView, commonChatSendFail,
          commonChatSendInvitationLayout, commonChatSendInvitationTimeText, headPortrait,
          messageItemBackground);
    }
    // Resolves the numeric id to its resource name for the message; a layout without head_portrait
    // reports "id/head_portrait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
