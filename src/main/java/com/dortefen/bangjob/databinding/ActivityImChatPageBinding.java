/*
 * Binds the activity_im_chat_page view tree, rooted in a LinearLayout, to six typed fields: a list
 * view, a refresh layout, a head bar with a separate image view, and two LinearLayout sections.
 * The inflate methods produce the tree and pass it to bind, which finds each child by id and fails
 * with a NullPointerException naming the first id it cannot find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.refresh.IMSmartRefreshLayout;
import com.dortefen.bangjob.R;

public final class ActivityImChatPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMListView fragImChatContentListView;

  @NonNull
  public final LinearLayout imBottomLayout;

  @NonNull
  public final IMHeadBar imHeadbar;

  /**
   * Looked up from the root like every other field, so it is found wherever it sits in the tree,
   * including inside the head bar.
   */
  @NonNull
  public final IMImageView imHeadbarRightBtn;

  @NonNull
  public final LinearLayout imTopPromptLayout;

  @NonNull
  public final IMSmartRefreshLayout smartRefreshLayout;

  private ActivityImChatPageBinding(@NonNull LinearLayout rootView,
      @NonNull IMListView fragImChatContentListView, @NonNull LinearLayout imBottomLayout,
      @NonNull IMHeadBar imHeadbar, @NonNull IMImageView imHeadbarRightBtn,
      @NonNull LinearLayout imTopPromptLayout, @NonNull IMSmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.fragImChatContentListView = fragImChatContentListView;
    this.imBottomLayout = imBottomLayout;
    this.imHeadbar = imHeadbar;
    this.imHeadbarRightBtn = imHeadbarRightBtn;
    this.imTopPromptLayout = imTopPromptLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_im_chat_page, parent, false);
    // Requires a non-null parent when true; the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below; the order of the checks decides which id gets
    // reported when several are absent.
    missingId: {
      id = R.id.frag_im_chat_content_list_view;
      IMListView fragImChatContentListView = rootView.findViewById(id);
      if (fragImChatContentListView == null) {
        break missingId;
      }

      id = R.id.im_bottom_layout;
      LinearLayout imBottomLayout = rootView.findViewById(id);
      if (imBottomLayout == null) {
        break missingId;
      }

      id = R.id.im_headbar;
      IMHeadBar imHeadbar = rootView.findViewById(id);
      if (imHeadbar == null) {
        break missingId;
      }

      id = R.id.im_headbar_right_btn;
      IMImageView imHeadbarRightBtn = rootView.findViewById(id);
      if (imHeadbarRightBtn == null) {
        break missingId;
      }

      id = R.id.im_top_prompt_layout;
      LinearLayout imTopPromptLayout = rootView.findViewById(id);
      if (imTopPromptLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      IMSmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind was given a root of another
      // type.
      return new ActivityImChatPageBinding((LinearLayout) rootView, fragImChatContentListView,
          imBottomLayout, imHeadbar, imHeadbarRightBtn, imTopPromptLayout, smartRefreshLayout);
    }
    // id is the last id tried, for example im_headbar if the list view and bottom layout were
    // found but the head bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
