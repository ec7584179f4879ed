/*
 * Collects the eleven required views of fragment_quick_handler_page into public final fields on
 * one object and keeps the LinearLayout root for getRoot. Several of those views use types from
 * other com.dortefen packages. Inflating goes through bind, which resolves ids one at a time in
 * the order the fields are declared, so the first absent id decides the error message. Nothing is
 * cached or looked up again later: each bind call walks the tree afresh and returns a new
 * instance.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class FragmentQuickHandlerPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragQuickBottomLayout;

  @NonNull
  public final IMTextView fragQuickBottomMsgContentTv;

  @NonNull
  public final IMTextView fragQuickBottomMsgHHmmTime;

  @NonNull
  public final IMTextView fragQuickBottomMsgTimeTv;

  @NonNull
  public final IMTextView fragQuickBottomMsgTitleTv;

  @NonNull
  public final Button fragQuickBottomUnfitBtn;

  @NonNull
  public final RichWebView fragQuickWebview;

  @NonNull
  public final IMTextView quickHandlerChat;

  @NonNull
  public final IMTextView quickHandlerChatReplayDiyTextView;

  @NonNull
  public final IMTextView quickHandlerChatReplayTips;

  @NonNull
  public final IMListView quickHandlerChatReplyList;

  /**
   * Stores the views exactly as bind found them. The argument order must match the call at the end
   * of bind, because several parameters share the IMTextView type and a swap would still compile.
   */
  private FragmentQuickHandlerPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragQuickBottomLayout,
      @NonNull IMTextView fragQuickBottomMsgContentTv,
      @NonNull IMTextView fragQuickBottomMsgHHmmTime, @NonNull IMTextView fragQuickBottomMsgTimeTv,
      @NonNull IMTextView fragQuickBottomMsgTitleTv, @NonNull Button fragQuickBottomUnfitBtn,
      @NonNull RichWebView fragQuickWebview, @NonNull IMTextView quickHandlerChat,
      @NonNull IMTextView quickHandlerChatReplayDiyTextView,
      @NonNull IMTextView quickHandlerChatReplayTips,
      @NonNull IMListView quickHandlerChatReplyList) {
    this.rootView = rootView;
    this.fragQuickBottomLayout = fragQuickBottomLayout;
    this.fragQuickBottomMsgContentTv = fragQuickBottomMsgContentTv;
    this.fragQuickBottomMsgHHmmTime = fragQuickBottomMsgHHmmTime;
    this.fragQuickBottomMsgTimeTv = fragQuickBottomMsgTimeTv;
    this.fragQuickBottomMsgTitleTv = fragQuickBottomMsgTitleTv;
    this.fragQuickBottomUnfitBtn = fragQuickBottomUnfitBtn;
    this.fragQuickWebview = fragQuickWebview;
    this.quickHandlerChat = quickHandlerChat;
    this.quickHandlerChatReplayDiyTextView = quickHandlerChatReplayDiyTextView;
    this.quickHandlerChatReplayTips = quickHandlerChatReplayTips;
    this.quickHandlerChatReplyList = quickHandlerChatReplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickHandlerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickHandlerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. Attaching, when asked for, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_handler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickHandlerPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All lookups share this labeled block, so any failure exits to one throw with id naming what
    // was missing. If both frag_quick_webview and quick_handler_chat were absent, only
    // frag_quick_webview would be reported.
    missingId: {
      id = R.id.frag_quick_bottom_layout;
      // findViewById searches rootView and everything beneath it, so a view with this id at any
      // depth satisfies the lookup.
      LinearLayout fragQuickBottomLayout = rootView.findViewById(id);
      if (fragQuickBottomLayout == null) {
        break missingId;
      }

      id = R.id.frag_quick_bottom_msg_content_tv;
      IMTextView fragQuickBottomMsgContentTv = rootView.findViewById(id);
      if (fragQuickBottomMsgContentTv == null) {
        break missingId;
      }

      id = R.id.frag_quick_bottom_msg_HHmm_time;
      IMTextView fragQuickBottomMsgHHmmTime = rootView.findViewById(id);
      if (fragQuickBottomMsgHHmmTime == null) {
        break missingId;
      }

      id = R.id.frag_quick_bottom_msg_time_tv;
      IMTextView fragQuickBottomMsgTimeTv = rootView.findViewById(id);
      if (fragQuickBottomMsgTimeTv == null) {
        break missingId;
      }

      id = R.id.frag_quick_bottom_msg_title_tv;
      IMTextView fragQuickBottomMsgTitleTv = rootView.findViewById(id);
      if (fragQuickBottomMsgTitleTv == null) {
        break missingId;
      }

      id = R.id.frag_quick_bottom_unfit_btn;
      Button fragQuickBottomUnfitBtn = rootView.findViewById(id);
      if (fragQuickBottomUnfitBtn == null) {
        break missingId;
      }

      id = R.id.frag_quick_webview;
      // The result is cast to the declared variable type, so a view with this id that is not a
      // RichWebView throws ClassCastException instead of reaching the missing-id path.
      RichWebView fragQuickWebview = rootView.findViewById(id);
      if (fragQuickWebview == null) {
        break missingId;
      }

      id = R.id.quick_handler_chat;
      IMTextView quickHandlerChat = rootView.findViewById(id);
      if (quickHandlerChat == null) {
        break missingId;
      }

      id = R.id.quick_handler_chat_replay_diy_text_view;
      IMTextView quickHandlerChatReplayDiyTextView = rootView.findViewById(id);
      if (quickHandlerChatReplayDiyTextView == null) {
        break missingId;
      }

      id = R.id.quick_handler_chat_replay_tips;
      IMTextView quickHandlerChatReplayTips = rootView.findViewById(id);
      if (quickHandlerChatReplayTips == null) {
        break missingId;
      }

      id = R.id.quick_handler_chat_reply_list;
      IMListView quickHandlerChatReplyList = rootView.findViewById(id);
      if (quickHandlerChatReplyList == null) {
        break missingId;
      }

      // Reached only once all eleven lookups found a view; the root cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new FragmentQuickHandlerPageBinding((LinearLayout) rootView, fragQuickBottomLayout,
          fragQuickBottomMsgContentTv, fragQuickBottomMsgHHmmTime, fragQuickBottomMsgTimeTv,
          fragQuickBottomMsgTitleTv, fragQuickBottomUnfitBtn, fragQuickWebview, quickHandlerChat,
          quickHandlerChatReplayDiyTextView, quickHandlerChatReplayTips, quickHandlerChatReplyList);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message is readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
