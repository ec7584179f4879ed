/*
 * Binds the views of JobCompanyDesTagActivity through ButterKnife: the constructor looks up each
 * required view by id under a root view, stores it in the activity's field, and hooks debounced
 * click handlers to conifrmAddTag and saveValue. unbind reverses this by nulling the activity's
 * fields and removing both listeners. It may run only once per binding, since a second call finds
 * target cleared and throws.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.bangjob.module.companydetail.R;

public class JobCompanyDesTagActivity_ViewBinding implements Unbinder {
  private JobCompanyDesTagActivity target;

  /**
   * Own reference to the add-tag view, kept so unbind can still clear its listener after
   * target.tvAddNewTag has been nulled.
   */
  private View viewTvAddNewTag;

  private View viewBtnSaveValue;

  @UiThread
  public JobCompanyDesTagActivity_ViewBinding(JobCompanyDesTagActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set;
    // otherwise a required id is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCompanyDesTagActivity_ViewBinding(final JobCompanyDesTagActivity target, View source) {
    this.target = target;

    View view;
    target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
    target.compTagRoot = Utils.findRequiredViewAsType(source, R.id.comp_tag_root, "field 'compTagRoot'", IMAutoBreakUpdateViewGroup.class);
    target.compSelfTagRoot = Utils.findRequiredViewAsType(source, R.id.comp_self_tag_root, "field 'compSelfTagRoot'", IMAutoBreakUpdateViewGroup.class);
    target.layoutCompDtlEtView = Utils.findRequiredViewAsType(source, R.id.layout_comp_dtl_et_view, "field 'layoutCompDtlEtView'", IMEditText.class);
    // The lookup and cast are split because this view serves both a field and a click method; the
    // description string only feeds the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_new_tag, "field 'tvAddNewTag' and method 'conifrmAddTag'");
    target.tvAddNewTag = Utils.castView(view, R.id.tv_add_new_tag, "field 'tvAddNewTag'", Button.class);
    viewTvAddNewTag = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call conifrmAddTag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conifrmAddTag();
      }
    });
    // These three margin views are bound as plain View with no cast, so any view type in the
    // layout is accepted.
    target.inputTopMargin = Utils.findRequiredView(source, R.id.v_input_root_top_margin, "field 'inputTopMargin'");
    target.selfRootTopMargin = Utils.findRequiredView(source, R.id.v_layout_selt_root_top_margin, "field 'selfRootTopMargin'");
    target.addTagTopMargin = Utils.findRequiredView(source, R.id.v_add_tag_top_margin, "field 'addTagTopMargin'");
    target.inputRoot = Utils.findRequiredViewAsType(source, R.id.rl_input_root, "field 'inputRoot'", RelativeLayout.class);
    target.addTagRoot = Utils.findRequiredViewAsType(source, R.id.ll_add_new_tag_root, "field 'addTagRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_value, "field 'mSaveBtn' and method 'saveValue'");
    target.mSaveBtn = Utils.castView(view, R.id.btn_save_value, "field 'mSaveBtn'", TextView.class);
    viewBtnSaveValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveValue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompanyDesTagActivity target = this.target;
    // Clearing this.target before the rest makes a second unbind fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compHeader = null;
    target.compTagRoot = null;
    target.compSelfTagRoot = null;
    target.layoutCompDtlEtView = null;
    target.tvAddNewTag = null;
    target.inputTopMargin = null;
    target.selfRootTopMargin = null;
    target.addTagTopMargin = null;
    target.inputRoot = null;
    target.addTagRoot = null;
    target.mSaveBtn = null;

    // Listeners are removed after the fields are nulled; the anonymous handlers hold the activity,
    // so leaving them would let a click call into an activity whose fields are null.
    viewTvAddNewTag.setOnClickListener(null);
    viewTvAddNewTag = null;
    viewBtnSaveValue.setOnClickListener(null);
    viewBtnSaveValue = null;
  }
}
