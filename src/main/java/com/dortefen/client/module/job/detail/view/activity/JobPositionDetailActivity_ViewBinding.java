/*
 * Binds the views of a job position detail screen into the activity's fields and removes those
 * references again. The constructor finds each view by resource id under a root view, casts it to
 * the field's type and assigns it straight into the activity. The company location view also gets
 * a click listener that calls the activity's openLocationMap. unbind is meant to run once: it
 * nulls every bound field and detaches that listener, and a second call throws.
 */
package com.dortefen.client.module.job.detail.view.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCertificationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCompanyPicView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailDescribeView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailLocationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailPubliserView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailTopDesView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailWelfareView;

public class JobPositionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private JobPositionDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the location view.
   */
  private View viewCompanyLocation;

  @UiThread
  public JobPositionDetailActivity_ViewBinding(JobPositionDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobPositionDetailActivity_ViewBinding(final JobPositionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent or the view
    // has another type, so a layout missing any of these ids makes construction fail.
    target.jobDetailTopDes = Utils.findRequiredViewAsType(source, R.id.job_detail_top_des, "field 'jobDetailTopDes'", JobDetailTopDesView.class);
    target.jobDetailBtmPannel = Utils.findRequiredViewAsType(source, R.id.job_detail_btm_pannel, "field 'jobDetailBtmPannel'", JobDetailBottomPanel.class);
    // The location view is first found untyped so that the same reference can both be cast into
    // the field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.job_detail_company_location, "field 'jobDetailLocationView' and method 'openLocationMap'");
    target.jobDetailLocationView = Utils.castView(view, R.id.job_detail_company_location, "field 'jobDetailLocationView'", JobDetailLocationView.class);
    viewCompanyLocation = view;
    // The debouncing listener drops rapid repeated clicks, so several quick taps call
    // openLocationMap only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the clicked view. The listener captures the final target parameter, not the
        // field, so it still works after unbind nulls this.target.
        target.openLocationMap(clickedView);
      }
    });
    target.jobDetailDesView = Utils.findRequiredViewAsType(source, R.id.job_detail_des_view, "field 'jobDetailDesView'", JobDetailDescribeView.class);
    target.jobDetailPositionDesView = Utils.findRequiredViewAsType(source, R.id.job_detail_expand_des_view, "field 'jobDetailPositionDesView'", IMExpandableTextView.class);
    target.jobDetailCertificationView = Utils.findRequiredViewAsType(source, R.id.job_detail_certification_view, "field 'jobDetailCertificationView'", JobDetailCertificationView.class);
    target.jobDetailCompanyPicView = Utils.findRequiredViewAsType(source, R.id.job_detail_company_pic_view, "field 'jobDetailCompanyPicView'", JobDetailCompanyPicView.class);
    target.jobDetailPubliserView = Utils.findRequiredViewAsType(source, R.id.job_detail_publisher_view, "field 'jobDetailPubliserView'", JobDetailPubliserView.class);
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.job_overview_head_bar, "field 'mHeadBar'", IMHeadBar.class);
    target.mWelfareView = Utils.findRequiredViewAsType(source, R.id.job_detail_welfare_view, "field 'mWelfareView'", JobDetailWelfareView.class);
    target.mPositionDetailRoot = Utils.findRequiredViewAsType(source, R.id.slv_position_detail, "field 'mPositionDetailRoot'", ScrollView.class);
    target.noDataRoot = Utils.findRequiredViewAsType(source, R.id.job_no_data_root, "field 'noDataRoot'", IMNoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a second unbind throw instead of
    // clearing the fields twice.
    JobPositionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobDetailTopDes = null;
    target.jobDetailBtmPannel = null;
    target.jobDetailLocationView = null;
    target.jobDetailDesView = null;
    target.jobDetailPositionDesView = null;
    target.jobDetailCertificationView = null;
    target.jobDetailCompanyPicView = null;
    target.jobDetailPubliserView = null;
    target.mHeadBar = null;
    target.mWelfareView = null;
    target.mPositionDetailRoot = null;
    target.noDataRoot = null;

    // The anonymous listener holds the activity, so detaching it stops the view from keeping the
    // activity reachable after unbind.
    viewCompanyLocation.setOnClickListener(null);
    viewCompanyLocation = null;
  }
}
