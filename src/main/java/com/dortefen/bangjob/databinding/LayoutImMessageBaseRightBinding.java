/*
 * Binds the layout_im_message_base_right layout to typed final fields, with the same set of ids
 * and view classes as the left-hand binding. The inflate overloads create the view tree and
 * delegate to bind. bind looks up four children in a fixed order and reuses the root as a fifth
 * field. A binding is only returned when every lookup succeeds; otherwise the method throws on the
 * first id that is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LayoutImMessageBaseRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView commonChatSendFail;

  @NonNull
  public final IMTextView commonChatSendInvitationTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  @NonNull
  public final FrameLayout imMessageContent;

  /**
   * Holds the root LinearLayout again, not a separate child, so changes made through this field
   * and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private LayoutImMessageBaseRightBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView commonChatSendFail,
      @NonNull IMTextView commonChatSendInvitationTimeText,
      @NonNull SimpleDraweeView headPortrait, @NonNull FrameLayout imMessageContent,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatSendFail = commonChatSendFail;
    this.commonChatSendInvitationTimeText = commonChatSendInvitationTimeText;
    this.headPortrait = headPortrait;
    this.imMessageContent = imMessageContent;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImMessageBaseRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImMessageBaseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because false is passed. Only the explicit
    // addView below does so, and that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_im_message_base_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImMessageBaseRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_chat_send_fail;
      // The cast happens before the null check. A child with this id of a class other than
      // IMImageView therefore throws ClassCastException, not the missing-view error.
      IMImageView commonChatSendFail = (IMImageView) rootView.findViewById(id);
      if (commonChatSendFail == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_time_text;
      IMTextView commonChatSendInvitationTimeText = (IMTextView) rootView.findViewById(id);
      if (commonChatSendInvitationTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = (SimpleDraweeView) rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.im_message_content;
      FrameLayout imMessageContent = (FrameLayout) rootView.findViewById(id);
      if (imMessageContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this field is always identical to rootView.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new LayoutImMessageBaseRightBinding((LinearLayout) rootView, commonChatSendFail,
          commonChatSendInvitationTimeText, headPortrait, imMessageContent, messageItemBackground);
    }
    // The name comes from the id left by the last assignment before the break. If
    // common_chat_send_fail is absent, no later lookup runs and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
