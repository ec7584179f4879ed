/*
 * Binds the job_msg_flow layout: a LinearLayout root holding an error container, an IMListView and
 * an IMHeadBar, which bind finds by id and stores in final fields. inflate and bind are the only
 * ways to get an instance, and getRoot returns the root for the caller to place in a hierarchy.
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
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

public final class JobMsgFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobLlMsgflowError;

  @NonNull
  public final IMListView jobLvMsgFlow;

  @NonNull
  public final IMHeadBar jobMsgflowHeadbar;

  private JobMsgFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobLlMsgflowError, @NonNull IMListView jobLvMsgFlow,
      @NonNull IMHeadBar jobMsgflowHeadbar) {
    this.rootView = rootView;
    this.jobLlMsgflowError = jobLlMsgflowError;
    this.jobLvMsgFlow = jobLvMsgFlow;
    this.jobMsgflowHeadbar = jobMsgflowHeadbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMsgFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMsgFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching is a separate step, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.job_msg_flow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMsgFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order error container, list, head bar, and id names the first one missing
    // when the block is left by break.
    missingId: {
      id = R.id.job_ll_msgflow_error;
      LinearLayout jobLlMsgflowError = rootView.findViewById(id);
      if (jobLlMsgflowError == null) {
        break missingId;
      }

      id = R.id.job_lv_msg_flow;
      IMListView jobLvMsgFlow = rootView.findViewById(id);
      if (jobLvMsgFlow == null) {
        break missingId;
      }

      id = R.id.job_msgflow_headbar;
      IMHeadBar jobMsgflowHeadbar = rootView.findViewById(id);
      if (jobMsgflowHeadbar == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new JobMsgFlowBinding((LinearLayout) rootView, jobLlMsgflowError, jobLvMsgFlow,
          jobMsgflowHeadbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
