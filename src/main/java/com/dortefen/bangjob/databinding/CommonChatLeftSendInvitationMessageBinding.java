/*
 * Binds the views of one chat row inflated from the invitation layout. inflate builds the tree and
 * bind checks four children by id before calling the private constructor. It also reuses the root
 * LinearLayout as messageItemBackground. Each public field is therefore non-null once an instance
 * exists.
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

@SuppressWarnings("all")
public final class CommonChatLeftSendInvitationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView commonChatSendFail;

  /**
   * Typed as InvitationCardView. The generic findViewById casts on assignment, so a view of
   * another class under that id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final InvitationCardView commonChatSendInvitationLayout;

  @NonNull
  public final IMTextView commonChatSendInvitationTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as rootView; bind stores the cast root here.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Reached only from bind, after each argument's lookup has been checked for null.
   */
  private CommonChatLeftSendInvitationMessageBinding(@NonNull LinearLayout rootView,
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
  public static CommonChatLeftSendInvitationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so root layout params from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftSendInvitationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.common_chat_left_send_invitation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftSendInvitationMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The fail icon is checked first, so it is the id reported when several views are missing at
    // once.
    missingId: {
      id = R.id.common_chat_send_fail;
      IMImageView commonChatSendFail = rootView.findViewById(id);
      if (commonChatSendFail == null) {
        break missingId;
      }

      id = R.id.common_chat_send_invitation_layout;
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

      // A cast rather than a lookup; a non-LinearLayout root throws ClassCastException.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftSendInvitationMessageBinding((LinearLayout) rootView,
          commonChatSendFail, commonChatSendInvitationLayout, commonChatSendInvitationTimeText,
          headPortrait, messageItemBackground);
    }
    // id keeps the value from the lookup that came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
