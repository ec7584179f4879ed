/*
 * Wraps the chat settings screen layout by inflating it, or by taking a view that is already
 * inflated, and looking up ten child views by id into final fields beside the LinearLayout root.
 * Both inflate overloads end in bind, so every instance is built by bind's lookups and none holds
 * a null view. bind checks the ids in a fixed order and throws on the first one that is absent. A
 * caller therefore gets either a fully populated binding or an exception, never a partial one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.view.ChatSettingList;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class ActivityChatSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aiReplySettingViewSplit;

  @NonNull
  public final IMHeadBar cahtSettingHeadBar;

  @NonNull
  public final ImageView chatSettingBlackSwitch;

  @NonNull
  public final TextView chatSettingBlackTxt;

  @NonNull
  public final ImageView chatSettingMsgSwitch;

  @NonNull
  public final TextView chatSettingMsgTxt;

  @NonNull
  public final ChatSettingList chatSettingRv;

  @NonNull
  public final ShapeTextView greetRedDot;

  @NonNull
  public final RelativeLayout layoutAccusation;

  @NonNull
  public final LinearLayout layoutGreet;

  private ActivityChatSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View aiReplySettingViewSplit, @NonNull IMHeadBar cahtSettingHeadBar,
      @NonNull ImageView chatSettingBlackSwitch, @NonNull TextView chatSettingBlackTxt,
      @NonNull ImageView chatSettingMsgSwitch, @NonNull TextView chatSettingMsgTxt,
      @NonNull ChatSettingList chatSettingRv, @NonNull ShapeTextView greetRedDot,
      @NonNull RelativeLayout layoutAccusation, @NonNull LinearLayout layoutGreet) {
    this.rootView = rootView;
    this.aiReplySettingViewSplit = aiReplySettingViewSplit;
    this.cahtSettingHeadBar = cahtSettingHeadBar;
    this.chatSettingBlackSwitch = chatSettingBlackSwitch;
    this.chatSettingBlackTxt = chatSettingBlackTxt;
    this.chatSettingMsgSwitch = chatSettingMsgSwitch;
    this.chatSettingMsgTxt = chatSettingMsgTxt;
    this.chatSettingRv = chatSettingRv;
    this.greetRedDot = greetRedDot;
    this.layoutAccusation = layoutAccusation;
    this.layoutGreet = layoutGreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_chat_setting_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up with findViewById, which searches rootView and its descendants; if a view
   * has the right id but another class than its local variable, the assignment throws
   * ClassCastException before the null check is reached.
   */
  @NonNull
  public static ActivityChatSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are absent the message names the
      // earliest: with both chat_setting_msg_txt and greet_red_dot missing, id still holds
      // chat_setting_msg_txt when the break fires.
      id = R.id.ai_reply_setting_view_split;
      View aiReplySettingViewSplit = rootView.findViewById(id);
      if (aiReplySettingViewSplit == null) {
        break missingId;
      }

      id = R.id.caht_setting_head_bar;
      IMHeadBar cahtSettingHeadBar = rootView.findViewById(id);
      if (cahtSettingHeadBar == null) {
        break missingId;
      }

      id = R.id.chat_setting_black_switch;
      ImageView chatSettingBlackSwitch = rootView.findViewById(id);
      if (chatSettingBlackSwitch == null) {
        break missingId;
      }

      id = R.id.chat_setting_black_txt;
      TextView chatSettingBlackTxt = rootView.findViewById(id);
      if (chatSettingBlackTxt == null) {
        break missingId;
      }

      id = R.id.chat_setting_msg_switch;
      ImageView chatSettingMsgSwitch = rootView.findViewById(id);
      if (chatSettingMsgSwitch == null) {
        break missingId;
      }

      id = R.id.chat_setting_msg_txt;
      TextView chatSettingMsgTxt = rootView.findViewById(id);
      if (chatSettingMsgTxt == null) {
        break missingId;
      }

      id = R.id.chat_setting_rv;
      ChatSettingList chatSettingRv = rootView.findViewById(id);
      if (chatSettingRv == null) {
        break missingId;
      }

      id = R.id.greet_red_dot;
      ShapeTextView greetRedDot = rootView.findViewById(id);
      if (greetRedDot == null) {
        break missingId;
      }

      id = R.id.layout_accusation;
      RelativeLayout layoutAccusation = rootView.findViewById(id);
      if (layoutAccusation == null) {
        break missingId;
      }

      id = R.id.layout_greet;
      LinearLayout layoutGreet = rootView.findViewById(id);
      if (layoutGreet == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // all ten children were found.
      return new ActivityChatSettingLayoutBinding((LinearLayout) rootView, aiReplySettingViewSplit,
          cahtSettingHeadBar, chatSettingBlackSwitch, chatSettingBlackTxt, chatSettingMsgSwitch,
          chatSettingMsgTxt, chatSettingRv, greetRedDot, layoutAccusation, layoutGreet);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
