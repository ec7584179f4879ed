/*
 * Binds a reply fragment screen: a no-reply layout, add, add-now and manage texts, an add/manage
 * layout, the reply list and the content layout. inflate creates the screen from its layout and
 * passes the root to bind. bind finds the six children by id, reuses the root as contentLayout and
 * returns a new holder over them. The first child not found stops bind with a NullPointerException
 * naming its resource.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatReplyFragmentBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both are the root cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonChatNoReplyLayout;

  @NonNull
  public final IMTextView commonChatReplayAdd;

  @NonNull
  public final LinearLayout commonChatReplayAddManageLayout;

  @NonNull
  public final IMTextView commonChatReplayAddNow;

  @NonNull
  public final IMTextView commonChatReplayManage;

  /**
   * List of replies, looked up by id like the other children. It is required, so a layout without
   * it makes bind throw.
   */
  @NonNull
  public final IMListView commonChatReplyList;

  @NonNull
  public final LinearLayout contentLayout;

  private CommonChatReplyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonChatNoReplyLayout, @NonNull IMTextView commonChatReplayAdd,
      @NonNull LinearLayout commonChatReplayAddManageLayout,
      @NonNull IMTextView commonChatReplayAddNow, @NonNull IMTextView commonChatReplayManage,
      @NonNull IMListView commonChatReplyList, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.commonChatNoReplyLayout = commonChatNoReplyLayout;
    this.commonChatReplayAdd = commonChatReplayAdd;
    this.commonChatReplayAddManageLayout = commonChatReplayAddManageLayout;
    this.commonChatReplayAddNow = commonChatReplayAddNow;
    this.commonChatReplayManage = commonChatReplayManage;
    this.commonChatReplyList = commonChatReplyList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root stays detached until addView below, which
    // requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_chat_reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatReplyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup so that, after a break, id names the view that
    // was missing and not an earlier one that was found.
    missingId: {
      id = R.id.common_chat_no_reply_layout;
      LinearLayout commonChatNoReplyLayout = rootView.findViewById(id);
      if (commonChatNoReplyLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_replay_add;
      IMTextView commonChatReplayAdd = rootView.findViewById(id);
      if (commonChatReplayAdd == null) {
        break missingId;
      }

      id = R.id.common_chat_replay_add_manage_layout;
      LinearLayout commonChatReplayAddManageLayout = rootView.findViewById(id);
      if (commonChatReplayAddManageLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_replay_add_now;
      IMTextView commonChatReplayAddNow = rootView.findViewById(id);
      if (commonChatReplayAddNow == null) {
        break missingId;
      }

      id = R.id.common_chat_replay_manage;
      IMTextView commonChatReplayManage = rootView.findViewById(id);
      if (commonChatReplayManage == null) {
        break missingId;
      }

      id = R.id.common_chat_reply_list;
      IMListView commonChatReplyList = rootView.findViewById(id);
      if (commonChatReplyList == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself, so this step can fail only with a
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new CommonChatReplyFragmentBinding((LinearLayout) rootView, commonChatNoReplyLayout,
          commonChatReplayAdd, commonChatReplayAddManageLayout, commonChatReplayAddNow,
          commonChatReplayManage, commonChatReplyList, contentLayout);
    }
    // Example: with common_chat_reply_list absent, the first five lookups pass, id holds
    // R.id.common_chat_reply_list, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
