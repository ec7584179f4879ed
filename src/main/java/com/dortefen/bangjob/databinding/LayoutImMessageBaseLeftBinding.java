/*
 * Wraps the view tree of the layout_im_message_base_left layout in an object that exposes each
 * required child as a typed final field. Both inflate overloads build the tree and pass it to
 * bind. bind finds each child by id and casts it, then either calls the private constructor or
 * throws a NullPointerException naming the first id it could not find. Because the fields are
 * final, a binding stays tied to the tree it was built from.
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

public final class LayoutImMessageBaseLeftBinding implements ViewBinding {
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
   * Refers to the same LinearLayout object as rootView, since bind takes it from the root itself
   * rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private LayoutImMessageBaseLeftBinding(@NonNull LinearLayout rootView,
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
  public static LayoutImMessageBaseLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the new
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImMessageBaseLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below, so parent only supplies layout
    // parameters; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_im_message_base_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImMessageBaseLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_chat_send_fail;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the cast with ClassCastException before it reaches the null check.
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

      // No lookup is done here: the root doubles as this field, so a root that is not a
      // LinearLayout fails this cast.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new LayoutImMessageBaseLeftBinding((LinearLayout) rootView, commonChatSendFail,
          commonChatSendInvitationTimeText, headPortrait, imMessageContent, messageItemBackground);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // head_portrait and im_message_content are both absent, the message names head_portrait,
    // because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
