/*
 * Binds the activity_job_company_welfare layout into typed fields for a save Button, a head bar
 * and a CenterCellViewGroup container, all under a LinearLayout root. Both inflate overloads end
 * in bind. bind finds the three views by id in the order btn_save, headBar2,
 * job_company_welfare_container. If any lookup returns null, it throws and names the first missing
 * id.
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.common.view.component.CenterCellViewGroup;
import com.dortefen.bangjob.R;

public final class ActivityJobCompanyWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final IMHeadBar headBar2;

  /**
   * Typed as CenterCellViewGroup, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CenterCellViewGroup jobCompanyWelfareContainer;

  private ActivityJobCompanyWelfareBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull IMHeadBar headBar2, @NonNull CenterCellViewGroup jobCompanyWelfareContainer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.headBar2 = headBar2;
    this.jobCompanyWelfareContainer = jobCompanyWelfareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobCompanyWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobCompanyWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_company_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobCompanyWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed; none of these views is optional.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.headBar2;
      IMHeadBar headBar2 = rootView.findViewById(id);
      if (headBar2 == null) {
        break missingId;
      }

      id = R.id.job_company_welfare_container;
      CenterCellViewGroup jobCompanyWelfareContainer = rootView.findViewById(id);
      if (jobCompanyWelfareContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityJobCompanyWelfareBinding((LinearLayout) rootView, btnSave, headBar2,
          jobCompanyWelfareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout mismatch, not a null argument: if btn_save is absent, for
    // example, the message ends in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
