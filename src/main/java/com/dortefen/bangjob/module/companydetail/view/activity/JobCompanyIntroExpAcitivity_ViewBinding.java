/*
 * Binds three views of JobCompanyIntroExpAcitivity through ButterKnife: a header bar, a plain
 * spacing view and a RecyclerView. None of them gets a click handler, so unbind only nulls the
 * three fields after checking that it has not run before.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;

public class JobCompanyIntroExpAcitivity_ViewBinding implements Unbinder {
  private JobCompanyIntroExpAcitivity target;

  @UiThread
  public JobCompanyIntroExpAcitivity_ViewBinding(JobCompanyIntroExpAcitivity target) {
    // Roots the lookup at the window decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCompanyIntroExpAcitivity_ViewBinding(JobCompanyIntroExpAcitivity target, View source) {
    this.target = target;

    target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
    // Bound as plain View, so no type check is done for this id.
    target.vPicGuideTopMargin = Utils.findRequiredView(source, R.id.v_pic_guide_top_margin, "field 'vPicGuideTopMargin'");
    target.layoutCompRecycleView = Utils.findRequiredViewAsType(source, R.id.layout_comp_recycle_view, "field 'layoutCompRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompanyIntroExpAcitivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compHeader = null;
    target.vPicGuideTopMargin = null;
    target.layoutCompRecycleView = null;
  }
}
