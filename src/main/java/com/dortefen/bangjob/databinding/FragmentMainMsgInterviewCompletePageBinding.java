/*
 * Binds the interview-complete message page, a LinearLayout root with an error container, a
 * pull-to-refresh list and a no-data container. Both inflate overloads produce the view tree and
 * delegate to bind. bind finds the three ids in a fixed order and creates the instance only if all
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * Each field is assigned once in the private constructor and stays non-null afterwards.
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

public final class FragmentMainMsgInterviewCompletePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobInterviewCompleteErrorContainer;

  @NonNull
  public final PullToRefreshListView jobInterviewCompleteListview;

  @NonNull
  public final LinearLayout jobInterviewCompleteNoDataContainer;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private FragmentMainMsgInterviewCompletePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobInterviewCompleteErrorContainer,
      @NonNull PullToRefreshListView jobInterviewCompleteListview,
      @NonNull LinearLayout jobInterviewCompleteNoDataContainer) {
    this.rootView = rootView;
    this.jobInterviewCompleteErrorContainer = jobInterviewCompleteErrorContainer;
    this.jobInterviewCompleteListview = jobInterviewCompleteListview;
    this.jobInterviewCompleteNoDataContainer = jobInterviewCompleteNoDataContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation with a null parent leaves the root's layout_ attributes unapplied until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static FragmentMainMsgInterviewCompletePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgInterviewCompletePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attachment follows only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_msg_interview_complete_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgInterviewCompletePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Lookups stop at the first null. For example, a layout lacking both the listview and the
    // no-data container reports only job_interview_complete_listview.
    missingId: {
      id = R.id.job_interview_complete_error_container;
      LinearLayout jobInterviewCompleteErrorContainer = rootView.findViewById(id);
      if (jobInterviewCompleteErrorContainer == null) {
        break missingId;
      }

      id = R.id.job_interview_complete_listview;
      PullToRefreshListView jobInterviewCompleteListview = rootView.findViewById(id);
      if (jobInterviewCompleteListview == null) {
        break missingId;
      }

      id = R.id.job_interview_complete_no_data_container;
      LinearLayout jobInterviewCompleteNoDataContainer = rootView.findViewById(id);
      if (jobInterviewCompleteNoDataContainer == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout.
      return new FragmentMainMsgInterviewCompletePageBinding((LinearLayout) rootView,
          jobInterviewCompleteErrorContainer, jobInterviewCompleteListview,
          jobInterviewCompleteNoDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
