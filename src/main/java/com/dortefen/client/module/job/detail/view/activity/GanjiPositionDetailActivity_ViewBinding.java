/*
 * Binds the views of a position detail screen to fields of its activity and wires one debounced
 * click to openLocationMap, then undoes both on unbind. Each required id is resolved in a source
 * view, and a missing or wrongly typed view fails at once. Construct first, then call unbind
 * exactly once.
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
import com.dortefen.client.module.job.detail.view.widgets.JobDetailDescribeView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailLocationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailTopDesView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailWelfareView;

public class GanjiPositionDetailActivity_ViewBinding implements Unbinder {
  private GanjiPositionDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's typed field is cleared
   * before that step.
   */
  private View jobDetailLocationRawView;

  @UiThread
  public GanjiPositionDetailActivity_ViewBinding(GanjiPositionDetailActivity target) {
    // The window's decor view contains the activity's whole content, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiPositionDetailActivity_ViewBinding(final GanjiPositionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is of another class, this throws, and the quoted text names
    // the field in the message.
    target.jobDetailTopDes = Utils.findRequiredViewAsType(source, R.id.job_detail_top_des, "field 'jobDetailTopDes'", JobDetailTopDesView.class);
    target.jobDetailBtmPannel = Utils.findRequiredViewAsType(source, R.id.job_detail_btm_pannel, "field 'jobDetailBtmPannel'", JobDetailBottomPanel.class);
    // The find and the cast are split here because the same view also gets a click listener, so
    // the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.job_detail_company_location, "field 'jobDetailLocationView' and method 'openLocationMap'");
    target.jobDetailLocationView = Utils.castView(view, R.id.job_detail_company_location, "field 'jobDetailLocationView'", JobDetailLocationView.class);
    jobDetailLocationRawView = view;
    // Debouncing drops a second click that arrives right after the first, so a double tap opens
    // the map once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openLocationMap(clickedView);
      }
    });
    target.jobDetailDesView = Utils.findRequiredViewAsType(source, R.id.job_detail_des_view, "field 'jobDetailDesView'", JobDetailDescribeView.class);
    target.jobDetailPositionDesView = Utils.findRequiredViewAsType(source, R.id.job_detail_expand_des_view, "field 'jobDetailPositionDesView'", IMExpandableTextView.class);
    target.jobDetailCertificationView = Utils.findRequiredViewAsType(source, R.id.job_detail_certification_view, "field 'jobDetailCertificationView'", JobDetailCertificationView.class);
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.job_overview_head_bar, "field 'mHeadBar'", IMHeadBar.class);
    target.mWelfareView = Utils.findRequiredViewAsType(source, R.id.job_detail_welfare_view, "field 'mWelfareView'", JobDetailWelfareView.class);
    target.mPositionDetailRoot = Utils.findRequiredViewAsType(source, R.id.slv_position_detail, "field 'mPositionDetailRoot'", ScrollView.class);
    target.noDataRoot = Utils.findRequiredViewAsType(source, R.id.job_no_data_root, "field 'noDataRoot'", IMNoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiPositionDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobDetailTopDes = null;
    target.jobDetailBtmPannel = null;
    target.jobDetailLocationView = null;
    target.jobDetailDesView = null;
    target.jobDetailPositionDesView = null;
    target.jobDetailCertificationView = null;
    target.mHeadBar = null;
    target.mWelfareView = null;
    target.mPositionDetailRoot = null;
    target.noDataRoot = null;

    // The anonymous listener captures the activity, so removing it keeps the view from holding the
    // activity after unbind.
    jobDetailLocationRawView.setOnClickListener(null);
    jobDetailLocationRawView = null;
  }
}
