/*
 * Binds the views of the publish form into fields of GanjiPublishActivity, and sends clicks on the
 * form rows, the work-place text, the publish button and the outer container to the activity's
 * handler methods. The constructor looks up each view by id under one root view and stores it on
 * the activity. For each clickable view it also keeps its own reference in a view field and
 * attaches a debounced listener that calls back into the activity. unbind undoes this: it clears
 * every activity field the constructor set and detaches every listener it attached, and it may run
 * only once per binding.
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

/**
 * Holds the activity, plus the clicked views, so that unbind can still reach the views after the
 * activity's own fields have been set to null.
 */
public class GanjiPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means this binding has already been
   * cleared.
   */
  private GanjiPublishActivity target;

  /**
   * Each view field keeps a view that was given a click listener, so unbind can detach that
   * listener even after the activity's field for the same view is null.
   */
  private View view2131364157;

  private View view2131364163;

  private View view2131364178;

  private View view2131364168;

  private View view2131364158;

  private View view2131364164;

  private View view2131364160;

  private View view2131364156;

  private View view2131364172;

  private View view2131365045;

  /**
   * Searches from the activity window's decor view, so the content view must already be set; any
   * view missing from that tree makes the lookup throw.
   */
  @UiThread
  public GanjiPublishActivity_ViewBinding(GanjiPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread; an id not found under source, or found with a different class,
   * stops binding with an IllegalStateException whose message carries the field description
   * string.
   */
  @UiThread
  public GanjiPublishActivity_ViewBinding(final GanjiPublishActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, cast for the activity field, then kept in a view field.
    View view;
    view = Utils.findRequiredView(source, R.id.ganji_work_place_txt, "field 'workspaceTxt' and method 'onWorkPlaceCk'");
    target.workspaceTxt = Utils.castView(view, R.id.ganji_work_place_txt, "field 'workspaceTxt'", IMTextView.class);
    view2131364163 = view;
    // The debounced listener drops a second click that lands before the main thread has processed
    // the first, so a fast double tap reaches onWorkPlaceCk once; this handler receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkPlaceCk(p0);
      }
    });
    // Display-only fields get no listener and no view field, so the typed lookup alone is enough.
    target.welfareTxt = Utils.findRequiredViewAsType(source, R.id.ganji_welfare_txt, "field 'welfareTxt'", IMTextView.class);
    target.jobNameTxt = Utils.findRequiredViewAsType(source, R.id.ganji_job_name_txt, "field 'jobNameTxt'", IMTextView.class);
    target.jobClassTxt = Utils.findRequiredViewAsType(source, R.id.ganji_jobclass_txt, "field 'jobClassTxt'", IMTextView.class);
    target.salaryTxt = Utils.findRequiredViewAsType(source, R.id.ganji_salary_txt, "field 'salaryTxt'", IMTextView.class);
    target.jobInfoTxt = Utils.findRequiredViewAsType(source, R.id.ganji_jobinfo_txt, "field 'jobInfoTxt'", IMTextView.class);
    // The phone, contact and people-count inputs are edit texts, and neither they nor their
    // layouts get a click handler here.
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.ganji_phone_txt, "field 'phoneTxt'", IMEditText.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.ganji_contact_txt, "field 'contactTxt'", IMEditText.class);
    target.peopleNumTxt = Utils.findRequiredViewAsType(source, R.id.ganji_peoplenum_txt, "field 'peopleNumTxt'", IMEditText.class);
    target.educationTxt = Utils.findRequiredViewAsType(source, R.id.ganji_education_txt, "field 'educationTxt'", IMTextView.class);
    target.experienceTxt = Utils.findRequiredViewAsType(source, R.id.ganji_experience_txt, "field 'experienceTxt'", IMTextView.class);
    view = Utils.findRequiredView(source, R.id.ganji_publish_btn, "field 'publishBtn' and method 'onPublishCk'");
    target.publishBtn = Utils.castView(view, R.id.ganji_publish_btn, "field 'publishBtn'", IMButton.class);
    view2131365045 = view;
    // onPublishCk takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishCk();
      }
    });
    target.headBar = Utils.findRequiredViewAsType(source, R.id.ganji_publish_headbar, "field 'headBar'", IMHeadBar.class);
    target.peopleNumLayout = Utils.findRequiredViewAsType(source, R.id.ganji_peoplenum_layout, "field 'peopleNumLayout'", IMRelativeLayout.class);
    // The whole salary row is the click target, not only salaryTxt.
    view = Utils.findRequiredView(source, R.id.ganji_salary_layout, "field 'salaryLayout' and method 'onSalaryCk'");
    target.salaryLayout = Utils.castView(view, R.id.ganji_salary_layout, "field 'salaryLayout'", IMRelativeLayout.class);
    view2131364172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalaryCk();
      }
    });
    // The work-place row layout is only stored; work-place clicks are wired on workspaceTxt above
    // instead.
    target.workspaceLayout = Utils.findRequiredViewAsType(source, R.id.ganji_work_place_layout, "field 'workspaceLayout'", IMRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ganji_welfare_layout, "field 'welfareLayout' and method 'onWelfareCk'");
    target.welfareLayout = Utils.castView(view, R.id.ganji_welfare_layout, "field 'welfareLayout'", IMRelativeLayout.class);
    view2131364178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfareCk(p0);
      }
    });
    // jobNameCK, with its different capitalisation, is called with the clicked view, like
    // onWorkPlaceCk and onWelfareCk.
    view = Utils.findRequiredView(source, R.id.ganji_job_title_layout, "field 'jobNameLayout' and method 'jobNameCK'");
    target.jobNameLayout = Utils.castView(view, R.id.ganji_job_title_layout, "field 'jobNameLayout'", IMRelativeLayout.class);
    view2131364158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jobNameCK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_jobclass_layout, "field 'jobClassLayout' and method 'onJobTypeCk'");
    target.jobClassLayout = Utils.castView(view, R.id.ganji_jobclass_layout, "field 'jobClassLayout'", IMRelativeLayout.class);
    view2131364164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobTypeCk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_jobinfo_layout, "field 'jobInfoLayout' and method 'onJobInfoCK'");
    target.jobInfoLayout = Utils.castView(view, R.id.ganji_jobinfo_layout, "field 'jobInfoLayout'", IMRelativeLayout.class);
    view2131364168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobInfoCK();
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ganji_phone_layout, "field 'phoneLayout'", IMRelativeLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.ganji_contact_layout, "field 'contactLayout'", IMRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ganji_education_layout, "field 'educationLayout' and method 'onEducationCk'");
    target.educationLayout = Utils.castView(view, R.id.ganji_education_layout, "field 'educationLayout'", IMRelativeLayout.class);
    view2131364160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationCk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ganji_experience_layout, "field 'experienceLayout' and method 'onExperienceCk'");
    target.experienceLayout = Utils.castView(view, R.id.ganji_experience_layout, "field 'experienceLayout'", IMRelativeLayout.class);
    view2131364156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperienceCk();
      }
    });
    // The outer linear layout is itself clickable, so a tap that no child view consumes reaches
    // OnContainerClick.
    view = Utils.findRequiredView(source, R.id.job_publish_linearlayout, "field 'mainLinearLayout' and method 'OnContainerClick'");
    target.mainLinearLayout = Utils.castView(view, R.id.job_publish_linearlayout, "field 'mainLinearLayout'", IMLinearLayout.class);
    view2131364157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so a second call finds null and throws
    // instead of clearing twice.
    GanjiPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, including the fields that were bound by type
    // only.
    target.workspaceTxt = null;
    target.welfareTxt = null;
    target.jobNameTxt = null;
    target.jobClassTxt = null;
    target.salaryTxt = null;
    target.jobInfoTxt = null;
    target.phoneTxt = null;
    target.contactTxt = null;
    target.peopleNumTxt = null;
    target.educationTxt = null;
    target.experienceTxt = null;
    target.publishBtn = null;
    target.headBar = null;
    target.peopleNumLayout = null;
    target.salaryLayout = null;
    target.workspaceLayout = null;
    target.welfareLayout = null;
    target.jobNameLayout = null;
    target.jobClassLayout = null;
    target.jobInfoLayout = null;
    target.phoneLayout = null;
    target.contactLayout = null;
    target.educationLayout = null;
    target.experienceLayout = null;
    target.mainLinearLayout = null;

    // Detaching each listener releases the anonymous listener that captured the final target, so
    // the view no longer keeps the activity reachable; then the view field itself is dropped.
    view2131364163.setOnClickListener(null);
    view2131364163 = null;
    view2131365045.setOnClickListener(null);
    view2131365045 = null;
    view2131364172.setOnClickListener(null);
    view2131364172 = null;
    view2131364178.setOnClickListener(null);
    view2131364178 = null;
    view2131364158.setOnClickListener(null);
    view2131364158 = null;
    view2131364164.setOnClickListener(null);
    view2131364164 = null;
    view2131364168.setOnClickListener(null);
    view2131364168 = null;
    view2131364160.setOnClickListener(null);
    view2131364160 = null;
    view2131364156.setOnClickListener(null);
    view2131364156 = null;
    view2131364157.setOnClickListener(null);
    view2131364157 = null;
  }
}
