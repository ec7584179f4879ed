/*
 * Binds the job_bangteam_msg_activity layout, a LinearLayout root with a head bar, an error
 * LinearLayout and a RichWebView, to typed final fields. inflate builds the view tree and passes
 * it to bind. bind looks up each child once by ID and calls the private constructor only when it
 * has found all three.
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
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class JobBangteamMsgActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar jobHbTeammsg;

  @NonNull
  public final LinearLayout jobLlMsgflowError;

  @NonNull
  public final RichWebView jobWbBangteamMsg;

  private JobBangteamMsgActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar jobHbTeammsg, @NonNull LinearLayout jobLlMsgflowError,
      @NonNull RichWebView jobWbBangteamMsg) {
    this.rootView = rootView;
    this.jobHbTeammsg = jobHbTeammsg;
    this.jobLlMsgflowError = jobLlMsgflowError;
    this.jobWbBangteamMsg = jobWbBangteamMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBangteamMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBangteamMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, which bind needs.
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_bangteam_msg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBangteamMsgActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_hb_teammsg;
      IMHeadBar jobHbTeammsg = rootView.findViewById(id);
      if (jobHbTeammsg == null) {
        break missingId;
      }

      id = R.id.job_ll_msgflow_error;
      LinearLayout jobLlMsgflowError = rootView.findViewById(id);
      if (jobLlMsgflowError == null) {
        break missingId;
      }

      id = R.id.job_wb_bangteam_msg;
      RichWebView jobWbBangteamMsg = rootView.findViewById(id);
      if (jobWbBangteamMsg == null) {
        break missingId;
      }

      return new JobBangteamMsgActivityBinding((LinearLayout) rootView, jobHbTeammsg,
          jobLlMsgflowError, jobWbBangteamMsg);
    }
    // Lookups stop at the first null, so id still holds the first ID that was not found. For
    // example, a layout without job_ll_msgflow_error gets that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
