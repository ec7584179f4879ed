/*
 * Inflates the common_chat_right_face_message layout and binds four child views by ID, plus the
 * root. inflate builds the view tree and hands it to bind. bind either fills every field through
 * the private constructor or throws NullPointerException naming the first ID it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatRightFaceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView commonChatMessageListMessageFace;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as the root, obtained by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  @NonNull
  public final TextView otherShowedStatus;

  private CommonChatRightFaceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView commonChatMessageListMessageFace,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground, @NonNull TextView otherShowedStatus) {
    this.rootView = rootView;
    this.commonChatMessageListMessageFace = commonChatMessageListMessageFace;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
    this.otherShowedStatus = otherShowedStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightFaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightFaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is added to later, and only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_chat_right_face_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightFaceMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.common_chat_message_list_message_face;
      SimpleDraweeView commonChatMessageListMessageFace = rootView.findViewById(id);
      if (commonChatMessageListMessageFace == null) {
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

      // This step sets no ID, so a failure message can never name it. A non-LinearLayout root
      // throws ClassCastException here even if other_showed_status is also missing.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      id = R.id.other_showed_status;
      TextView otherShowedStatus = rootView.findViewById(id);
      if (otherShowedStatus == null) {
        break missingId;
      }

      return new CommonChatRightFaceMessageBinding((LinearLayout) rootView,
          commonChatMessageListMessageFace, commonChatMessageListTimeText, headPortrait,
          messageItemBackground, otherShowedStatus);
    }
    // For example, a layout without head_portrait yields "Missing required view with ID: "
    // followed by a name ending in "id/head_portrait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
