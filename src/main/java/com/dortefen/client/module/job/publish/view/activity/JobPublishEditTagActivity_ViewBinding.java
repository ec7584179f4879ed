/*
 * Fills the fields of a job tag editing activity with views found by id under a root view, and
 * clears them again in unbind. It binds two info item views, a description view, two title bar
 * text views and two plain line views. No listeners are attached, so unbind only nulls fields and
 * marks the binding as cleared.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobItemDesView;
import com.dortefen.client.module.job.publish.view.widgets.JobItemInfoView;

public class JobPublishEditTagActivity_ViewBinding implements Unbinder {
  private JobPublishEditTagActivity target;

  @UiThread
  public JobPublishEditTagActivity_ViewBinding(JobPublishEditTagActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobPublishEditTagActivity_ViewBinding(JobPublishEditTagActivity target, View source) {
    this.target = target;

    target.itemInfoPositionName = Utils.findRequiredViewAsType(source, R.id.item_info_position_name, "field 'itemInfoPositionName'", JobItemInfoView.class);
    target.itemInfoPositionType = Utils.findRequiredViewAsType(source, R.id.item_info_position_type, "field 'itemInfoPositionType'", JobItemInfoView.class);
    target.itemInfoDes = Utils.findRequiredViewAsType(source, R.id.item_info_des, "field 'itemInfoDes'", JobItemDesView.class);
    target.tvTitleLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_title_left_btn, "field 'tvTitleLeftBtn'", TextView.class);
    target.tvTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_title_right_btn, "field 'tvTitleRightBtn'", TextView.class);
    // These two lines bind plain View fields with no cast, so any view type at these ids is
    // accepted.
    target.mTypeLineTopMargin = Utils.findRequiredView(source, R.id.v_type_btm_line_margin, "field 'mTypeLineTopMargin'");
    target.mTypeLine = Utils.findRequiredView(source, R.id.v_type_btm_line, "field 'mTypeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobPublishEditTagActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInfoPositionName = null;
    target.itemInfoPositionType = null;
    target.itemInfoDes = null;
    target.tvTitleLeftBtn = null;
    target.tvTitleRightBtn = null;
    target.mTypeLineTopMargin = null;
    target.mTypeLine = null;
  }
}
