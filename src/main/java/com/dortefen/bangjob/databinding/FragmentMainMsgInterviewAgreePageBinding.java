/*
 * Binds the interview-agree message page, a LinearLayout root that holds an error container, a
 * pull-to-refresh list, a no-data container and a top tip view. inflate builds the tree from the
 * layout and hands it to bind. bind looks up the four ids in order and stops at the first absent
 * one, throwing a NullPointerException that carries that id's resource name. Only a complete set
 * of views reaches the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.MsgTabTipView;

public final class FragmentMainMsgInterviewAgreePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobInterviewAgreeErrorContainer;

  @NonNull
  public final PullToRefreshListView jobInterviewAgreeListview;

  @NonNull
  public final LinearLayout jobInterviewAgreeNoDataContainer;

  @NonNull
  public final MsgTabTipView jobInterviewTopView;

  /**
   * Private; the only caller is bind, after all four lookups have returned views.
   */
  private FragmentMainMsgInterviewAgreePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobInterviewAgreeErrorContainer,
      @NonNull PullToRefreshListView jobInterviewAgreeListview,
      @NonNull LinearLayout jobInterviewAgreeNoDataContainer,
      @NonNull MsgTabTipView jobInterviewTopView) {
    this.rootView = rootView;
    this.jobInterviewAgreeErrorContainer = jobInterviewAgreeErrorContainer;
    this.jobInterviewAgreeListview = jobInterviewAgreeListview;
    this.jobInterviewAgreeNoDataContainer = jobInterviewAgreeNoDataContainer;
    this.jobInterviewTopView = jobInterviewTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no layout params here.
   */
  @NonNull
  public static FragmentMainMsgInterviewAgreePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgInterviewAgreePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so bind always gets the inflated root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_msg_interview_agree_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgInterviewAgreePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Example: if only job_interview_top_view is absent, the first three lookups pass, id ends as
    // that last id, and the message names it.
    missingId: {
      id = R.id.job_interview_agree_error_container;
      LinearLayout jobInterviewAgreeErrorContainer = rootView.findViewById(id);
      if (jobInterviewAgreeErrorContainer == null) {
        break missingId;
      }

      id = R.id.job_interview_agree_listview;
      PullToRefreshListView jobInterviewAgreeListview = rootView.findViewById(id);
      if (jobInterviewAgreeListview == null) {
        break missingId;
      }

      id = R.id.job_interview_agree_no_data_container;
      LinearLayout jobInterviewAgreeNoDataContainer = rootView.findViewById(id);
      if (jobInterviewAgreeNoDataContainer == null) {
        break missingId;
      }

      id = R.id.job_interview_top_view;
      MsgTabTipView jobInterviewTopView = rootView.findViewById(id);
      if (jobInterviewTopView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMainMsgInterviewAgreePageBinding((LinearLayout) rootView,
          jobInterviewAgreeErrorContainer, jobInterviewAgreeListview, jobInterviewAgreeNoDataContainer,
          jobInterviewTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
