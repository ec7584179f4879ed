/*
 * Binds a chat-list card under a RelativeLayout. The card has a time IMTextView, a
 * SimpleDraweeView icon, a status ImageView, a ShapeConstraintLayout background, two ShapeTextView
 * buttons and four TextViews. The inflate methods create the card and delegate to bind. bind
 * searches the ten children in a fixed order and passes them, in that same order, to the private
 * constructor. The result is a holder whose fields are all non-null, or a NullPointerException
 * naming the first child not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class ItemAiInterRoomCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShapeConstraintLayout messageItemBackground;

  @NonNull
  public final ShapeTextView stvBtnFirst;

  @NonNull
  public final ShapeTextView stvBtnSecond;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, with no checks of its own. It relies on bind having already
   * rejected every null before it is called, and it is private so bind is the only way in.
   */
  private ItemAiInterRoomCardListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView ivIcon,
      @NonNull ImageView ivStatus, @NonNull ShapeConstraintLayout messageItemBackground,
      @NonNull ShapeTextView stvBtnFirst, @NonNull ShapeTextView stvBtnSecond,
      @NonNull TextView tvExperience, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.messageItemBackground = messageItemBackground;
    this.stvBtnFirst = stvBtnFirst;
    this.stvBtnSecond = stvBtnSecond;
    this.tvExperience = tvExperience;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInterRoomCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInterRoomCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the inflated card, not the parent, is what
    // gets bound. Attaching is done below, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_inter_room_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInterRoomCardListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so at a break it points at the first absent child in
    // this order. For example, if iv_status is missing, common_chat_message_list_time_text and
    // iv_icon pass, id becomes R.id.iv_status, and the remaining seven are never searched.
    missingId: {
      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // findViewById searches the whole subtree below the root, so children nested inside this
      // background layout are still reached from rootView. The declared type must match the
      // layout's view, or the assignment throws ClassCastException.
      id = R.id.message_item_background;
      ShapeConstraintLayout messageItemBackground = rootView.findViewById(id);
      if (messageItemBackground == null) {
        break missingId;
      }

      id = R.id.stv_btn_first;
      ShapeTextView stvBtnFirst = rootView.findViewById(id);
      if (stvBtnFirst == null) {
        break missingId;
      }

      id = R.id.stv_btn_second;
      ShapeTextView stvBtnSecond = rootView.findViewById(id);
      if (stvBtnSecond == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The argument list mirrors the constructor's
      // parameter order, so adding or moving a child means editing the fields, the constructor and
      // this call together.
      return new ItemAiInterRoomCardListLayoutBinding((RelativeLayout) rootView,
          commonChatMessageListTimeText, ivIcon, ivStatus, messageItemBackground, stvBtnFirst,
          stvBtnSecond, tvExperience, tvName, tvPosition, tvTitle);
    }
    // The numeric id becomes its package:id/entry resource name, for example ending in
    // id/iv_status, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
