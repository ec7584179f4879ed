/*
 * Binds the views of a resume card list item, whose root is a FrameLayout. The item holds a user
 * icon and name, an info line, a sex icon, a source icon, two record views, a chat position label,
 * a phone label and a separator. inflate inflates the item layout and hands its root to bind; bind
 * can also be called on an existing item view, such as one being recycled. Every view is looked up
 * by id in declaration order, and the first one missing aborts with a NullPointerException
 * carrying that view's resource name. Because of this check, a binding is constructed only when
 * all views are present.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.view.JobResumeCardMsgView;

public final class CommonResumeCardListItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to FrameLayout, so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView cardUserInfoTv;

  @NonNull
  public final SimpleDraweeView commonUserIcon;

  @NonNull
  public final LinearLayout commonUserLayout;

  @NonNull
  public final IMTextView commonUserName;

  @NonNull
  public final SimpleDraweeView iconComeFrom;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout llFirst;

  /**
   * Only records 1 and 3 are bound; these two fields are the only JobResumeCardMsgView references
   * held.
   */
  @NonNull
  public final JobResumeCardMsgView resumeCardUserRecord1;

  @NonNull
  public final JobResumeCardMsgView resumeCardUserRecord3;

  @NonNull
  public final TextView tvChatPosition;

  @NonNull
  public final TextView tvResumeCardPhone;

  /**
   * Typed as plain View, since the separator needs no widget-specific methods.
   */
  @NonNull
  public final View viewChatSeparator;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private CommonResumeCardListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView cardUserInfoTv, @NonNull SimpleDraweeView commonUserIcon,
      @NonNull LinearLayout commonUserLayout, @NonNull IMTextView commonUserName,
      @NonNull SimpleDraweeView iconComeFrom, @NonNull ImageView ivSex,
      @NonNull RelativeLayout llFirst, @NonNull JobResumeCardMsgView resumeCardUserRecord1,
      @NonNull JobResumeCardMsgView resumeCardUserRecord3, @NonNull TextView tvChatPosition,
      @NonNull TextView tvResumeCardPhone, @NonNull View viewChatSeparator) {
    this.rootView = rootView;
    this.cardUserInfoTv = cardUserInfoTv;
    this.commonUserIcon = commonUserIcon;
    this.commonUserLayout = commonUserLayout;
    this.commonUserName = commonUserName;
    this.iconComeFrom = iconComeFrom;
    this.ivSex = ivSex;
    this.llFirst = llFirst;
    this.resumeCardUserRecord1 = resumeCardUserRecord1;
    this.resumeCardUserRecord3 = resumeCardUserRecord3;
    this.tvChatPosition = tvChatPosition;
    this.tvResumeCardPhone = tvResumeCardPhone;
    this.viewChatSeparator = viewChatSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonResumeCardListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container is used to resolve layout parameters and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonResumeCardListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps root as the item's own root
    // view. With attach true, inflate would return the parent, and bind would search that parent.
    View root = inflater.inflate(R.layout.common_resume_card_list_item_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonResumeCardListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a view is absent the break exits with id still
    // pointing at it. The normal path returns from inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.card_user_info_tv;
      IMTextView cardUserInfoTv = rootView.findViewById(id);
      if (cardUserInfoTv == null) {
        break missingId;
      }

      id = R.id.common_user_icon;
      SimpleDraweeView commonUserIcon = rootView.findViewById(id);
      if (commonUserIcon == null) {
        break missingId;
      }

      id = R.id.common_user_layout;
      LinearLayout commonUserLayout = rootView.findViewById(id);
      if (commonUserLayout == null) {
        break missingId;
      }

      id = R.id.common_user_name;
      IMTextView commonUserName = rootView.findViewById(id);
      if (commonUserName == null) {
        break missingId;
      }

      id = R.id.icon_come_from;
      SimpleDraweeView iconComeFrom = rootView.findViewById(id);
      if (iconComeFrom == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_first;
      RelativeLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.resume_card_user_record_1;
      JobResumeCardMsgView resumeCardUserRecord1 = rootView.findViewById(id);
      if (resumeCardUserRecord1 == null) {
        break missingId;
      }

      id = R.id.resume_card_user_record_3;
      JobResumeCardMsgView resumeCardUserRecord3 = rootView.findViewById(id);
      if (resumeCardUserRecord3 == null) {
        break missingId;
      }

      id = R.id.tv_chat_position;
      TextView tvChatPosition = rootView.findViewById(id);
      if (tvChatPosition == null) {
        break missingId;
      }

      id = R.id.tv_resume_card_phone;
      TextView tvResumeCardPhone = rootView.findViewById(id);
      if (tvResumeCardPhone == null) {
        break missingId;
      }

      id = R.id.view_chat_separator;
      View viewChatSeparator = rootView.findViewById(id);
      if (viewChatSeparator == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout.
      return new CommonResumeCardListItemLayoutBinding((FrameLayout) rootView, cardUserInfoTv,
          commonUserIcon, commonUserLayout, commonUserName, iconComeFrom, ivSex, llFirst,
          resumeCardUserRecord1, resumeCardUserRecord3, tvChatPosition, tvResumeCardPhone,
          viewChatSeparator);
    }
    // getResourceName converts the numeric id into a readable name such as one ending in
    // id/tv_resume_card_phone, which makes the exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
