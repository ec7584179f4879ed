/*
 * Binds the interview container layout, a RelativeLayout root holding a custom view pager, a
 * search text view, a tab bar view and a top frame container. inflate creates the tree and passes
 * it to bind. bind locates the four views in declaration order, and the first one it cannot find
 * ends binding with a NullPointerException naming that id. When all are found, the private
 * constructor stores them in final fields, and getRoot returns the root as a RelativeLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.bangjob.job.widgets.MainMsgTabBarView;

public final class FragmentMainMsgInterviewContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager msgInterviewContainerVp;

  @NonNull
  public final IMTextView msgInterviewSearchTv;

  @NonNull
  public final MainMsgTabBarView msgInterviewTabView;

  @NonNull
  public final FrameLayout msgInterviewTopContainer;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentMainMsgInterviewContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager msgInterviewContainerVp,
      @NonNull IMTextView msgInterviewSearchTv, @NonNull MainMsgTabBarView msgInterviewTabView,
      @NonNull FrameLayout msgInterviewTopContainer) {
    this.rootView = rootView;
    this.msgInterviewContainerVp = msgInterviewContainerVp;
    this.msgInterviewSearchTv = msgInterviewSearchTv;
    this.msgInterviewTabView = msgInterviewTabView;
    this.msgInterviewTopContainer = msgInterviewTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root's layout_ attributes are not applied because no parent is available during inflation.
   */
  @NonNull
  public static FragmentMainMsgInterviewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgInterviewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root itself; with attachToParent true the parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_main_msg_interview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgInterviewContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // If msg_interview_search_tv is missing, the view pager lookup succeeds first and the error
    // names the search view's id; the later two are never looked up.
    missingId: {
      id = R.id.msg_interview_container_vp;
      CustomViewPager msgInterviewContainerVp = rootView.findViewById(id);
      if (msgInterviewContainerVp == null) {
        break missingId;
      }

      id = R.id.msg_interview_search_tv;
      IMTextView msgInterviewSearchTv = rootView.findViewById(id);
      if (msgInterviewSearchTv == null) {
        break missingId;
      }

      id = R.id.msg_interview_tab_view;
      MainMsgTabBarView msgInterviewTabView = rootView.findViewById(id);
      if (msgInterviewTabView == null) {
        break missingId;
      }

      id = R.id.msg_interview_top_container;
      FrameLayout msgInterviewTopContainer = rootView.findViewById(id);
      if (msgInterviewTopContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentMainMsgInterviewContainerBinding((RelativeLayout) rootView,
          msgInterviewContainerVp, msgInterviewSearchTv, msgInterviewTabView,
          msgInterviewTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
