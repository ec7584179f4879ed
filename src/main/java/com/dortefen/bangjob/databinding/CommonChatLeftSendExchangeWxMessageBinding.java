/*
 * Binds the views of one chat row inflated from the common_chat_left_send_exchange_wx_message
 * layout. inflate creates the tree and passes it to bind, which checks six children by id before
 * building the instance. The seventh reference is the root itself. A successful bind leaves every
 * public field non-null and fixed, while any missing child stops construction with an exception
 * naming its id.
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

@SuppressWarnings("all")
public final class CommonChatLeftSendExchangeWxMessageBinding implements ViewBinding {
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
   * Aliases rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  /**
   * Private, so instances come only from bind after each view has been found. Four arguments are
   * IMTextView, so their positional order must match the field they are stored in.
   */
  private CommonChatLeftSendExchangeWxMessageBinding(@NonNull LinearLayout rootView,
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
  public static CommonChatLeftSendExchangeWxMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's own layout params from the resource are not
    // applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftSendExchangeWxMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row root, which bind needs; attaching,
    // when asked, happens separately. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_chat_left_send_exchange_wx_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftSendExchangeWxMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run top to bottom, so if both the description and first text views are absent, only
    // the description id is reported.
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

      // Casting instead of looking up means a root of another class throws ClassCastException
      // before any instance is built.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftSendExchangeWxMessageBinding((LinearLayout) rootView,
          commonChatExchangeWxDescTv, commonChatExchangeWxFirstTv, commonChatExchangeWxSecondTv,
          commonChatExchangeWxTitleTv, commonChatSendExchangeWxLayout, headPortrait,
          messageItemBackground);
    }
    // id still holds the value set just before the failed lookup, which makes the message name
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
