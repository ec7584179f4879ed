/*
 * Binds the common_activity_chat_post_list layout, rooted in a LinearLayout, to typed references
 * for four children. These are a PullToRefreshListView, an IMHeadBar, a LinearLayout loading
 * container and an IMTextView no-data label. Either inflate overload produces the tree and passes
 * it to bind, which resolves the four children in a fixed order. The first missing child aborts
 * binding with an exception naming its id. A binding therefore always holds four non-null views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class CommonActivityChatPostListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PullToRefreshListView commonChatPostList;

  public final IMHeadBar commonChatPostListHeadbar;

  /**
   * Bound as a plain LinearLayout, so only container-level operations are available through this
   * reference.
   */
  public final LinearLayout commonChatPostListIntegrityLoading;

  public final IMTextView commonChatPostListNodata;

  private CommonActivityChatPostListBinding(LinearLayout rootView,
      PullToRefreshListView commonChatPostList, IMHeadBar commonChatPostListHeadbar,
      LinearLayout commonChatPostListIntegrityLoading, IMTextView commonChatPostListNodata) {
    this.rootView = rootView;
    this.commonChatPostList = commonChatPostList;
    this.commonChatPostListHeadbar = commonChatPostListHeadbar;
    this.commonChatPostListIntegrityLoading = commonChatPostListIntegrityLoading;
    this.commonChatPostListNodata = commonChatPostListNodata;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonActivityChatPostListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonActivityChatPostListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent supplies layout params only. addView then
    // attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_chat_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonActivityChatPostListBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order: list, head bar, loading container, no-data label. If the head
      // bar and the no-data label are both missing, only common_chat_post_list_headbar is
      // reported.
      id = R.id.common_chat_post_list;
      PullToRefreshListView commonChatPostList = rootView.findViewById(id);
      if (commonChatPostList == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_headbar;
      IMHeadBar commonChatPostListHeadbar = rootView.findViewById(id);
      if (commonChatPostListHeadbar == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_integrity_loading;
      LinearLayout commonChatPostListIntegrityLoading = rootView.findViewById(id);
      if (commonChatPostListIntegrityLoading == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_nodata;
      IMTextView commonChatPostListNodata = rootView.findViewById(id);
      if (commonChatPostListNodata == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after all four lookups pass.
      return new CommonActivityChatPostListBinding((LinearLayout) rootView, commonChatPostList,
          commonChatPostListHeadbar, commonChatPostListIntegrityLoading, commonChatPostListNodata);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
