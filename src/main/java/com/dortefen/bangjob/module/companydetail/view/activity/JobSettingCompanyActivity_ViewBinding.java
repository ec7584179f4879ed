/*
 * Binds JobSettingCompanyActivity's head bar and five clickable views through ButterKnife. Four
 * are JobCompanyEditView rows for url, email, contact and phone, and one is an IMButton that calls
 * clickSaveBtn. Each clickable view is looked up, cast, saved in a private field and given a
 * debounced listener that hands the clicked view to the matching click method on the activity.
 * unbind clears the six activity fields, then removes the five listeners through the saved views,
 * and refuses a second call.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyEditView;

public class JobSettingCompanyActivity_ViewBinding implements Unbinder {
  private JobSettingCompanyActivity target;

  /**
   * Saved copies of the five click targets; they outlive the activity fields nulled in unbind, so
   * the listeners can still be removed.
   */
  private View viewComUrl;

  private View viewComEmail;

  private View viewComContact;

  private View viewComPhone;

  private View viewComSave;

  @UiThread
  public JobSettingCompanyActivity_ViewBinding(JobSettingCompanyActivity target) {
    // Needs setContentView to have run first, since all lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSettingCompanyActivity_ViewBinding(final JobSettingCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The head bar gets no listener, so unlike the other five views it has no saved copy.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_setting_head_tv, "field 'headBar'", IMHeadBar.class);
    view = Utils.findRequiredView(source, R.id.cm_comp_dtl_setting_url, "field 'comUrlView' and method 'clickUrlLayout'");
    // castView throws if the view found is not a JobCompanyEditView, and its message uses the
    // field description given here.
    target.comUrlView = Utils.castView(view, R.id.cm_comp_dtl_setting_url, "field 'comUrlView'", JobCompanyEditView.class);
    viewComUrl = view;
    // Debouncing keeps a rapid second tap from reaching clickUrlLayout; the same holds for the
    // four listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUrlLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_comp_dtl_setting_email, "field 'comEmaillView' and method 'clickEmailLayout'");
    target.comEmaillView = Utils.castView(view, R.id.cm_comp_dtl_setting_email, "field 'comEmaillView'", JobCompanyEditView.class);
    viewComEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEmailLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_comp_dtl_setting_contact, "field 'comContactView' and method 'clickContactLayout'");
    target.comContactView = Utils.castView(view, R.id.cm_comp_dtl_setting_contact, "field 'comContactView'", JobCompanyEditView.class);
    viewComContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContactLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_comp_dtl_setting_phone, "field 'comPhoneView' and method 'clickPhoneLayout'");
    target.comPhoneView = Utils.castView(view, R.id.cm_comp_dtl_setting_phone, "field 'comPhoneView'", JobCompanyEditView.class);
    viewComPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoneLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_comp_dtl_setting_save_btn, "field 'comSaveView' and method 'clickSaveBtn'");
    // Typed as IMButton, unlike the four edit rows above; a different view type at this id makes
    // the cast throw.
    target.comSaveView = Utils.castView(view, R.id.cm_comp_dtl_setting_save_btn, "field 'comSaveView'", IMButton.class);
    viewComSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSaveBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSettingCompanyActivity target = this.target;
    // Fails on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.comUrlView = null;
    target.comEmaillView = null;
    target.comContactView = null;
    target.comPhoneView = null;
    target.comSaveView = null;

    // The activity's fields are already null here, so listeners are cleared on the saved views,
    // which also drops each handler's hold on the activity.
    viewComUrl.setOnClickListener(null);
    viewComUrl = null;
    viewComEmail.setOnClickListener(null);
    viewComEmail = null;
    viewComContact.setOnClickListener(null);
    viewComContact = null;
    viewComPhone.setOnClickListener(null);
    viewComPhone = null;
    viewComSave.setOnClickListener(null);
    viewComSave = null;
  }
}
