/*
 * Connects the job edit activity to its layout. It fills the text, edit-text, button and layout
 * fields from the window's view tree and wires click listeners. Taps on the publish button, the
 * whole form layout and the education, welfare, experience, job info, salary and work place rows
 * then call the activity's handlers. Each view that gets a listener is also kept in a private
 * field here, because unbind nulls the activity's fields first and still needs those references to
 * remove the listeners. Binding has to happen after the content view is set, and unbind may run
 * only once.
 */
package com.dortefen.client.module.ganji.job.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.ganji.job.R;

public class GanjiJobModifyActivity_ViewBinding implements Unbinder {
  private GanjiJobModifyActivity target;

  /**
   * These eight references exist only so unbind can detach listeners; they stay set for the
   * binding's lifetime and become null after unbind.
   */
  private View publishBtnView;
  private View educationLayoutView;
  private View welfareLayoutView;
  private View experienceLayoutView;
  private View jobInfoLayoutView;
  private View mainLinearLayoutView;
  private View salaryLayoutView;
  private View workspaceLayoutView;

  @UiThread
  public GanjiJobModifyActivity_ViewBinding(GanjiJobModifyActivity target) {
    // The one-argument form searches the activity window's decor view, so every id below must be
    // present in the layout set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanjiJobModifyActivity_ViewBinding(final GanjiJobModifyActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a listener; it is reassigned
    // before each such pair.
    View view;
    target.workspaceTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_work_place_txt, "field 'workspaceTxt'", IMTextView.class);
    target.welfareTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_welfare_txt, "field 'welfareTxt'", IMTextView.class);
    target.jobNameTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_job_name_txt, "field 'jobNameTxt'", IMEditText.class);
    target.jobClassTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_jobclass_txt, "field 'jobClassTxt'", IMTextView.class);
    target.jobInfoTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_jobinfo_txt, "field 'jobInfoTxt'", IMTextView.class);
    target.educationTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_education_txt, "field 'educationTxt'", IMTextView.class);
    target.experienceTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_experience_txt, "field 'experienceTxt'", IMTextView.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_contact_txt, "field 'contactTxt'", IMEditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_phone_txt, "field 'phoneTxt'", IMEditText.class);
    target.peopleNumTxt = Utils.findRequiredViewAsType(source, R.id.ganji_modify_peoplenum_txt, "field 'peopleNumTxt'", IMEditText.class);
    // For clickable views the lookup and the cast are split, so the same view object can be stored
    // in the target field, kept here and given a listener. The quoted text names both the field
    // and the method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ganji_modify_btn, "field 'publishBtn' and method 'onPublishCk'");
    target.publishBtn = Utils.castView(view, R.id.ganji_modify_btn, "field 'publishBtn'", IMButton.class);
    publishBtnView = view;
    // The library's debouncing listener drops clicks until a runnable posted to the main thread
    // re-enables it, so two taps handled in the same main-thread pass trigger the handler once.
    // The gate is shared, so a tap on another bound view in that pass is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishCk(p0);
      }
    });
    target.headBar = Utils.findRequiredViewAsType(source, R.id.ganji_modify_headbar, "field 'headBar'", IMHeadBar.class);
    view = Utils.findRequiredView(source, R.id.ganji_modify_education_layout, "field 'educationLayout' and method 'onEducationCk'");
    target.educationLayout = Utils.castView(view, R.id.ganji_modify_education_layout, "field 'educationLayout'", IMRelativeLayout.class);
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationCk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_modify_welfare_layout, "field 'welfareLayout' and method 'onWelfareCk'");
    target.welfareLayout = Utils.castView(view, R.id.ganji_modify_welfare_layout, "field 'welfareLayout'", IMRelativeLayout.class);
    welfareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfareCk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_modify_experience_layout, "field 'experienceLayout' and method 'onExperienceCk'");
    target.experienceLayout = Utils.castView(view, R.id.ganji_modify_experience_layout, "field 'experienceLayout'", IMRelativeLayout.class);
    experienceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperienceCk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_modify_jobinfo_layout, "field 'jobInfoLayout' and method 'onJobInfoCK'");
    target.jobInfoLayout = Utils.castView(view, R.id.ganji_modify_jobinfo_layout, "field 'jobInfoLayout'", IMRelativeLayout.class);
    jobInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobInfoCK(p0);
      }
    });
    // The whole form container is clickable and calls ItemJobModifyClick, so a tap on the form
    // that no clickable child consumes reaches that handler.
    view = Utils.findRequiredView(source, R.id.ganji_job_modify_linearlayout, "field 'mainLinearLayout' and method 'ItemJobModifyClick'");
    target.mainLinearLayout = Utils.castView(view, R.id.ganji_job_modify_linearlayout, "field 'mainLinearLayout'", IMLinearLayout.class);
    mainLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemJobModifyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_modify_salary_layout, "field 'salaryLayout' and method 'onSalaryCk'");
    target.salaryLayout = Utils.castView(view, R.id.ganji_modify_salary_layout, "field 'salaryLayout'", IMRelativeLayout.class);
    salaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalaryCk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_modify_work_place_layout, "field 'workspaceLayout' and method 'onWorkPlaceCk'");
    target.workspaceLayout = Utils.castView(view, R.id.ganji_modify_work_place_layout, "field 'workspaceLayout'", IMRelativeLayout.class);
    workspaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkPlaceCk(p0);
      }
    });
    // jobClassLayout and salary are bound as plain fields with no listener, so taps on the job
    // class row are not routed to any handler here.
    target.jobClassLayout = Utils.findRequiredViewAsType(source, R.id.ganji_modify_jobclass_layout, "field 'jobClassLayout'", IMRelativeLayout.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.ganji_salary, "field 'salary'", IMTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanjiJobModifyActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; the listener removal
    // below drops the views' references to the activity, which each anonymous listener captured.
    target.workspaceTxt = null;
    target.welfareTxt = null;
    target.jobNameTxt = null;
    target.jobClassTxt = null;
    target.jobInfoTxt = null;
    target.educationTxt = null;
    target.experienceTxt = null;
    target.contactTxt = null;
    target.phoneTxt = null;
    target.peopleNumTxt = null;
    target.publishBtn = null;
    target.headBar = null;
    target.educationLayout = null;
    target.welfareLayout = null;
    target.experienceLayout = null;
    target.jobInfoLayout = null;
    target.mainLinearLayout = null;
    target.salaryLayout = null;
    target.workspaceLayout = null;
    target.jobClassLayout = null;
    target.salary = null;

    // These references are non-null here because the constructor's required lookups either set all
    // eight or threw.
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    welfareLayoutView.setOnClickListener(null);
    welfareLayoutView = null;
    experienceLayoutView.setOnClickListener(null);
    experienceLayoutView = null;
    jobInfoLayoutView.setOnClickListener(null);
    jobInfoLayoutView = null;
    mainLinearLayoutView.setOnClickListener(null);
    mainLinearLayoutView = null;
    salaryLayoutView.setOnClickListener(null);
    salaryLayoutView = null;
    workspaceLayoutView.setOnClickListener(null);
    workspaceLayoutView = null;
  }
}
