/*
 * Gives typed access to a sent-message row with a card of title, description, first and second
 * texts inside a layout, plus the avatar. Unlike the other rows, it has no time text, send-failure
 * icon or status text. Inflating the layout resource leads to bind, which finds each required
 * child by id and builds the holder through the private constructor. The root LinearLayout is
 * returned by getRoot and also exposed as messageItemBackground.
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
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatRightSendExchangeWxMessageBinding implements ViewBinding {
  /**
   * Outer view of the row; bind casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonChatExchangeWxDescTv;

  @NonNull
  public final IMTextView commonChatExchangeWxFirstTv;

  @NonNull
  public final IMTextView commonChatExchangeWxSecondTv;

  @NonNull
  public final IMTextView commonChatExchangeWxTitleTv;

  @NonNull
  public final LinearLayout commonChatSendExchangeWxLayout;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as rootView, exposed so callers can work on the row background under that name.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatRightSendExchangeWxMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonChatExchangeWxDescTv,
      @NonNull IMTextView commonChatExchangeWxFirstTv,
      @NonNull IMTextView commonChatExchangeWxSecondTv,
      @NonNull IMTextView commonChatExchangeWxTitleTv,
      @NonNull LinearLayout commonChatSendExchangeWxLayout, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatExchangeWxDescTv = commonChatExchangeWxDescTv;
    this.commonChatExchangeWxFirstTv = commonChatExchangeWxFirstTv;
    this.commonChatExchangeWxSecondTv = commonChatExchangeWxSecondTv;
    this.commonChatExchangeWxTitleTv = commonChatExchangeWxTitleTv;
    this.commonChatSendExchangeWxLayout = commonChatSendExchangeWxLayout;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatRightSendExchangeWxMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatRightSendExchangeWxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameter creation here; adding to it is a separate step, so
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.common_chat_right_send_exchange_wx_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatRightSendExchangeWxMessageBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: description, first, second, title, card layout, avatar; the first missing
    // one stops the block, and the rest are not looked up.
    missingId: {
      id = R.id.common_chat_exchange_wx_desc_tv;
      IMTextView commonChatExchangeWxDescTv = rootView.findViewById(id);
      if (commonChatExchangeWxDescTv == null) {
        break missingId;
      }

      id = R.id.common_chat_exchange_wx_first_tv;
      IMTextView commonChatExchangeWxFirstTv = rootView.findViewById(id);
      if (commonChatExchangeWxFirstTv == null) {
        break missingId;
      }

      id = R.id.common_chat_exchange_wx_second_tv;
      IMTextView commonChatExchangeWxSecondTv = rootView.findViewById(id);
      if (commonChatExchangeWxSecondTv == null) {
        break missingId;
      }

      id = R.id.common_chat_exchange_wx_title_tv;
      IMTextView commonChatExchangeWxTitleTv = rootView.findViewById(id);
      if (commonChatExchangeWxTitleTv == null) {
        break missingId;
      }

      id = R.id.common_chat_send_exchange_wx_layout;
      LinearLayout commonChatSendExchangeWxLayout = rootView.findViewById(id);
      if (commonChatSendExchangeWxLayout == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // Cast after all six lookups succeed; a root of another type throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatRightSendExchangeWxMessageBinding((LinearLayout) rootView,
          commonChatExchangeWxDescTv, commonChatExchangeWxFirstTv, commonChatExchangeWxSecondTv,
          commonChatExchangeWxTitleTv, commonChatSendExchangeWxLayout, headPortrait,
          messageItemBackground);
    }
    // id still holds the value set just before the failed lookup, so the exception names that
    // view, such as "id/common_chat_exchange_wx_second_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
