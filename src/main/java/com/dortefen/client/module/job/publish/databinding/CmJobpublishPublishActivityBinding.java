/*
 * Holds direct references to the views of the job-publish layout, so calling code can reach each
 * row, label, input and button without doing its own lookups. A caller gets an instance from
 * inflate, which builds the layout from R.layout.cm_jobpublish_publish_activity and can attach it
 * to a parent, or from bind, which works on a view tree that already exists. bind looks up every
 * required id under the given root and stops at the first lookup that finds nothing, throwing a
 * NullPointerException that names that id. Otherwise it passes all found views to the private
 * constructor, which stores them in final fields. The guide section is wrapped in its own
 * CmJobpublishDesAddPosTemplateBinding, so its inner views are reached through that object rather
 * than from here.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobPublishPlatformView;
import com.dortefen.client.module.job.publish.view.widgets.PublishSalaryLayout;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * The class is final and its constructor private, so the static inflate and bind methods below are
 * the only way to get an instance.
 */
public final class CmJobpublishPublishActivityBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to LinearLayout when it calls the
   * constructor, so a root of any other type fails there with a ClassCastException, after all the
   * id lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jobPublishLinearlayout;

  /**
   * Custom widget held like any other view; bind only checks that a view of this type exists under
   * its id and does nothing else with it.
   */
  @NonNull
  public final JobPublishPlatformView publishBottomPlatform;

  @NonNull
  public final LinearLayout publishCheckBgShowLl;

  @NonNull
  public final IMTextView publishCheckBgTv;

  /**
   * Custom salary widget found by the id salary; it is a separate view from templateSalaryLayout,
   * which bind finds under its own id.
   */
  @NonNull
  public final PublishSalaryLayout salary;

  @NonNull
  public final RelativeLayout templateCompanynameLayout;

  @NonNull
  public final EditText templateCompanynameTxt;

  @NonNull
  public final RelativeLayout templateContactLayout;

  @NonNull
  public final EditText templateContactTxt;

  @NonNull
  public final IMImageView templateEducationArrow;

  @NonNull
  public final RelativeLayout templateEducationLayout;

  @NonNull
  public final IMTextView templateEducationTxt;

  @NonNull
  public final IMImageView templateExperienceArrow;

  @NonNull
  public final RelativeLayout templateExperienceLayout;

  @NonNull
  public final IMTextView templateExperienceTxt;

  @NonNull
  public final IMImageView templateJobCompanyArrow;

  @NonNull
  public final RelativeLayout templateJobCompanyLayout;

  @NonNull
  public final IMTextView templateJobCompanyTxt;

  @NonNull
  public final IMImageView templateJobNameArrow;

  @NonNull
  public final IMTextView templateJobNameTxt;

  /**
   * Container of the row whose text view is templateJobNameTxt and whose arrow is
   * templateJobNameArrow; its name differs from theirs, so search for all three when changing that
   * row.
   */
  @NonNull
  public final RelativeLayout templateJobTitleLayout;

  @NonNull
  public final IMImageView templateJobclassArrow;

  @NonNull
  public final RelativeLayout templateJobclassLayout;

  @NonNull
  public final IMTextView templateJobclassTxt;

  @NonNull
  public final LinearLayout templateJobinfoLayout;

  /**
   * Not a view but a child binding: bind finds the guide container as a plain View and hands it to
   * CmJobpublishDesAddPosTemplateBinding.bind, so the views inside that section are reached as
   * fields of this object.
   */
  @NonNull
  public final CmJobpublishDesAddPosTemplateBinding templateJobinfoTemplateGuideLayout;

  @NonNull
  public final IMTextView templateJobinfoTxt;

  /**
   * Typed IMTextView, unlike the other fields ending in Arrow, which are IMImageView; bind looks
   * it up with this type, so the layout element for this id and this declaration must change
   * together.
   */
  @NonNull
  public final IMTextView templatePeoplenumArrow;

  @NonNull
  public final RelativeLayout templatePeoplenumLayout;

  /**
   * An EditText, so the head count is typed in directly, while rows such as education and
   * experience show an IMTextView next to an arrow image.
   */
  @NonNull
  public final EditText templatePeoplenumTxt;

  @NonNull
  public final RelativeLayout templatePhoneLayout;

  @NonNull
  public final EditText templatePhoneTxt;

  /**
   * A plain platform Button, not one of the IM widgets used for most labels and images here.
   */
  @NonNull
  public final Button templatePublishBtn;

  @NonNull
  public final IMHeadBar templatePublishHeadbar;

  @NonNull
  public final LinearLayout templateSalaryLayout;

  @NonNull
  public final IMTextView templateTxtCompanyname;

  @NonNull
  public final IMTextView templateTxtContact;

  @NonNull
  public final IMTextView templateTxtEducation;

  @NonNull
  public final IMTextView templateTxtExperience;

  @NonNull
  public final IMTextView templateTxtJobCompany;

  @NonNull
  public final IMTextView templateTxtJobName;

  @NonNull
  public final IMTextView templateTxtJobclass;

  @NonNull
  public final IMTextView templateTxtJobinfo;

  @NonNull
  public final IMTextView templateTxtPeoplenum;

  @NonNull
  public final IMTextView templateTxtPhone;

  @NonNull
  public final IMTextView templateTxtWelfare;

  @NonNull
  public final IMTextView templateTxtWorkPlace;

  @NonNull
  public final IMImageView templateWelfareArrow;

  @NonNull
  public final RelativeLayout templateWelfareLayout;

  @NonNull
  public final IMTextView templateWelfareTxt;

  @NonNull
  public final IMTextView templateWorkAreaTxt;

  @NonNull
  public final IMImageView templateWorkPlaceArrow;

  /**
   * The work-place row is a ConstraintLayout, while the other row containers are RelativeLayout or
   * LinearLayout; code that sets layout params on its children must use the ConstraintLayout kind.
   */
  @NonNull
  public final ConstraintLayout templateWorkPlaceLayout;

  @NonNull
  public final IMTextView templateWorkPlaceTxt;

  private CmJobpublishPublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobPublishLinearlayout, @NonNull JobPublishPlatformView publishBottomPlatform,
      @NonNull LinearLayout publishCheckBgShowLl, @NonNull IMTextView publishCheckBgTv,
      @NonNull PublishSalaryLayout salary, @NonNull RelativeLayout templateCompanynameLayout,
      @NonNull EditText templateCompanynameTxt, @NonNull RelativeLayout templateContactLayout,
      @NonNull EditText templateContactTxt, @NonNull IMImageView templateEducationArrow,
      @NonNull RelativeLayout templateEducationLayout, @NonNull IMTextView templateEducationTxt,
      @NonNull IMImageView templateExperienceArrow, @NonNull RelativeLayout templateExperienceLayout,
      @NonNull IMTextView templateExperienceTxt, @NonNull IMImageView templateJobCompanyArrow,
      @NonNull RelativeLayout templateJobCompanyLayout, @NonNull IMTextView templateJobCompanyTxt,
      @NonNull IMImageView templateJobNameArrow, @NonNull IMTextView templateJobNameTxt,
      @NonNull RelativeLayout templateJobTitleLayout, @NonNull IMImageView templateJobclassArrow,
      @NonNull RelativeLayout templateJobclassLayout, @NonNull IMTextView templateJobclassTxt,
      @NonNull LinearLayout templateJobinfoLayout,
      @NonNull CmJobpublishDesAddPosTemplateBinding templateJobinfoTemplateGuideLayout,
      @NonNull IMTextView templateJobinfoTxt, @NonNull IMTextView templatePeoplenumArrow,
      @NonNull RelativeLayout templatePeoplenumLayout, @NonNull EditText templatePeoplenumTxt,
      @NonNull RelativeLayout templatePhoneLayout, @NonNull EditText templatePhoneTxt,
      @NonNull Button templatePublishBtn, @NonNull IMHeadBar templatePublishHeadbar,
      @NonNull LinearLayout templateSalaryLayout, @NonNull IMTextView templateTxtCompanyname,
      @NonNull IMTextView templateTxtContact, @NonNull IMTextView templateTxtEducation,
      @NonNull IMTextView templateTxtExperience, @NonNull IMTextView templateTxtJobCompany,
      @NonNull IMTextView templateTxtJobName, @NonNull IMTextView templateTxtJobclass,
      @NonNull IMTextView templateTxtJobinfo, @NonNull IMTextView templateTxtPeoplenum,
      @NonNull IMTextView templateTxtPhone, @NonNull IMTextView templateTxtWelfare,
      @NonNull IMTextView templateTxtWorkPlace, @NonNull IMImageView templateWelfareArrow,
      @NonNull RelativeLayout templateWelfareLayout, @NonNull IMTextView templateWelfareTxt,
      @NonNull IMTextView templateWorkAreaTxt, @NonNull IMImageView templateWorkPlaceArrow,
      @NonNull ConstraintLayout templateWorkPlaceLayout, @NonNull IMTextView templateWorkPlaceTxt) {
    // Assignments only. Every field is final, so these are the sole writes, and an instance never
    // points at a different view tree later.
    this.rootView = rootView;
    this.jobPublishLinearlayout = jobPublishLinearlayout;
    this.publishBottomPlatform = publishBottomPlatform;
    this.publishCheckBgShowLl = publishCheckBgShowLl;
    this.publishCheckBgTv = publishCheckBgTv;
    this.salary = salary;
    this.templateCompanynameLayout = templateCompanynameLayout;
    this.templateCompanynameTxt = templateCompanynameTxt;
    this.templateContactLayout = templateContactLayout;
    this.templateContactTxt = templateContactTxt;
    this.templateEducationArrow = templateEducationArrow;
    this.templateEducationLayout = templateEducationLayout;
    this.templateEducationTxt = templateEducationTxt;
    this.templateExperienceArrow = templateExperienceArrow;
    this.templateExperienceLayout = templateExperienceLayout;
    this.templateExperienceTxt = templateExperienceTxt;
    this.templateJobCompanyArrow = templateJobCompanyArrow;
    this.templateJobCompanyLayout = templateJobCompanyLayout;
    this.templateJobCompanyTxt = templateJobCompanyTxt;
    this.templateJobNameArrow = templateJobNameArrow;
    this.templateJobNameTxt = templateJobNameTxt;
    this.templateJobTitleLayout = templateJobTitleLayout;
    this.templateJobclassArrow = templateJobclassArrow;
    this.templateJobclassLayout = templateJobclassLayout;
    this.templateJobclassTxt = templateJobclassTxt;
    this.templateJobinfoLayout = templateJobinfoLayout;
    this.templateJobinfoTemplateGuideLayout = templateJobinfoTemplateGuideLayout;
    this.templateJobinfoTxt = templateJobinfoTxt;
    this.templatePeoplenumArrow = templatePeoplenumArrow;
    this.templatePeoplenumLayout = templatePeoplenumLayout;
    this.templatePeoplenumTxt = templatePeoplenumTxt;
    this.templatePhoneLayout = templatePhoneLayout;
    this.templatePhoneTxt = templatePhoneTxt;
    this.templatePublishBtn = templatePublishBtn;
    this.templatePublishHeadbar = templatePublishHeadbar;
    this.templateSalaryLayout = templateSalaryLayout;
    this.templateTxtCompanyname = templateTxtCompanyname;
    this.templateTxtContact = templateTxtContact;
    this.templateTxtEducation = templateTxtEducation;
    this.templateTxtExperience = templateTxtExperience;
    this.templateTxtJobCompany = templateTxtJobCompany;
    this.templateTxtJobName = templateTxtJobName;
    this.templateTxtJobclass = templateTxtJobclass;
    this.templateTxtJobinfo = templateTxtJobinfo;
    this.templateTxtPeoplenum = templateTxtPeoplenum;
    this.templateTxtPhone = templateTxtPhone;
    this.templateTxtWelfare = templateTxtWelfare;
    this.templateTxtWorkPlace = templateTxtWorkPlace;
    this.templateWelfareArrow = templateWelfareArrow;
    this.templateWelfareLayout = templateWelfareLayout;
    this.templateWelfareTxt = templateWelfareTxt;
    this.templateWorkAreaTxt = templateWorkAreaTxt;
    this.templateWorkPlaceArrow = templateWorkPlaceArrow;
    this.templateWorkPlaceLayout = templateWorkPlaceLayout;
    this.templateWorkPlaceTxt = templateWorkPlaceTxt;
  }

  /**
   * Returns the same LinearLayout that was given to bind, so a caller can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. With a null parent, LayoutInflater does
   * not build layout params for the XML root, so its layout_ attributes take effect only once the
   * view is added somewhere.
   */
  @NonNull
  public static CmJobpublishPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent may be null only when
   * attachToParent is false, because parent.addView is called directly when attachToParent is
   * true.
   */
  @NonNull
  public static CmJobpublishPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks to attach, so the inflater returns the
    // layout's own root rather than parent. parent is still given so that the root's layout params
    // are built for that parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_publish_activity, parent, false);
    // Attaching here instead of through the inflater keeps root, not parent, as the value handed
    // to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is absent, the exception is raised with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Binds to a view tree that is already built, for example one from inflate or one set as an
   * activity's content. Lookups run in a fixed order; the first id that returns null ends the
   * search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static CmJobpublishPublishActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each null check breaks out of it to the throw below, and only the return at
    // its end leaves the method normally. The label shares its name with a String declared after
    // the block, which Java allows because labels and local variables live in separate namespaces.
    missingId: {
      // id is written before every lookup, so when a break happens it still holds the id that
      // failed, and the code after the block can report that exact view.
      id = R.id.job_publish_linearlayout;
      // findViewById checks rootView itself and then its descendants. Its generic result is cast
      // to the variable's type, so a view of another class under this id throws ClassCastException
      // here instead of taking the break.
      LinearLayout jobPublishLinearlayout = rootView.findViewById(id);
      if (jobPublishLinearlayout == null) {
        break missingId;
      }

      id = R.id.publish_bottom_platform;
      JobPublishPlatformView publishBottomPlatform = rootView.findViewById(id);
      if (publishBottomPlatform == null) {
        break missingId;
      }

      id = R.id.publish_check_bg_show_ll;
      LinearLayout publishCheckBgShowLl = rootView.findViewById(id);
      if (publishCheckBgShowLl == null) {
        break missingId;
      }

      id = R.id.publish_check_bg_tv;
      IMTextView publishCheckBgTv = rootView.findViewById(id);
      if (publishCheckBgTv == null) {
        break missingId;
      }

      id = R.id.salary;
      PublishSalaryLayout salary = rootView.findViewById(id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.template_companyname_layout;
      RelativeLayout templateCompanynameLayout = rootView.findViewById(id);
      if (templateCompanynameLayout == null) {
        break missingId;
      }

      // Text inputs are found the same way as labels. The declared type, EditText here, decides
      // what the caller can do with the field; nothing in the id decides that.
      id = R.id.template_companyname_txt;
      EditText templateCompanynameTxt = rootView.findViewById(id);
      if (templateCompanynameTxt == null) {
        break missingId;
      }

      id = R.id.template_contact_layout;
      RelativeLayout templateContactLayout = rootView.findViewById(id);
      if (templateContactLayout == null) {
        break missingId;
      }

      id = R.id.template_contact_txt;
      EditText templateContactTxt = rootView.findViewById(id);
      if (templateContactTxt == null) {
        break missingId;
      }

      id = R.id.template_education_arrow;
      IMImageView templateEducationArrow = rootView.findViewById(id);
      if (templateEducationArrow == null) {
        break missingId;
      }

      id = R.id.template_education_layout;
      RelativeLayout templateEducationLayout = rootView.findViewById(id);
      if (templateEducationLayout == null) {
        break missingId;
      }

      id = R.id.template_education_txt;
      IMTextView templateEducationTxt = rootView.findViewById(id);
      if (templateEducationTxt == null) {
        break missingId;
      }

      id = R.id.template_experience_arrow;
      IMImageView templateExperienceArrow = rootView.findViewById(id);
      if (templateExperienceArrow == null) {
        break missingId;
      }

      id = R.id.template_experience_layout;
      RelativeLayout templateExperienceLayout = rootView.findViewById(id);
      if (templateExperienceLayout == null) {
        break missingId;
      }

      id = R.id.template_experience_txt;
      IMTextView templateExperienceTxt = rootView.findViewById(id);
      if (templateExperienceTxt == null) {
        break missingId;
      }

      id = R.id.template_job_company_arrow;
      IMImageView templateJobCompanyArrow = rootView.findViewById(id);
      if (templateJobCompanyArrow == null) {
        break missingId;
      }

      id = R.id.template_job_company_layout;
      RelativeLayout templateJobCompanyLayout = rootView.findViewById(id);
      if (templateJobCompanyLayout == null) {
        break missingId;
      }

      id = R.id.template_job_company_txt;
      IMTextView templateJobCompanyTxt = rootView.findViewById(id);
      if (templateJobCompanyTxt == null) {
        break missingId;
      }

      id = R.id.template_job_name_arrow;
      IMImageView templateJobNameArrow = rootView.findViewById(id);
      if (templateJobNameArrow == null) {
        break missingId;
      }

      id = R.id.template_job_name_txt;
      IMTextView templateJobNameTxt = rootView.findViewById(id);
      if (templateJobNameTxt == null) {
        break missingId;
      }

      id = R.id.template_job_title_layout;
      RelativeLayout templateJobTitleLayout = rootView.findViewById(id);
      if (templateJobTitleLayout == null) {
        break missingId;
      }

      id = R.id.template_jobclass_arrow;
      IMImageView templateJobclassArrow = rootView.findViewById(id);
      if (templateJobclassArrow == null) {
        break missingId;
      }

      id = R.id.template_jobclass_layout;
      RelativeLayout templateJobclassLayout = rootView.findViewById(id);
      if (templateJobclassLayout == null) {
        break missingId;
      }

      id = R.id.template_jobclass_txt;
      IMTextView templateJobclassTxt = rootView.findViewById(id);
      if (templateJobclassTxt == null) {
        break missingId;
      }

      // The job-info container is looked up before the guide section and the job-info label, and
      // it is stored as a LinearLayout in its own field.
      id = R.id.template_jobinfo_layout;
      LinearLayout templateJobinfoLayout = rootView.findViewById(id);
      if (templateJobinfoLayout == null) {
        break missingId;
      }

      id = R.id.template_jobinfo_template_guide_layout;
      // Found as a plain View because it is only needed as the root that the nested binding works
      // on.
      View templateJobinfoTemplateGuideLayout = rootView.findViewById(id);
      if (templateJobinfoTemplateGuideLayout == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the outer lookups. Anything it throws for its
      // own views leaves this method at once, before any later id in this block is checked.
      CmJobpublishDesAddPosTemplateBinding binding_templateJobinfoTemplateGuideLayout = CmJobpublishDesAddPosTemplateBinding.bind(templateJobinfoTemplateGuideLayout);

      id = R.id.template_jobinfo_txt;
      IMTextView templateJobinfoTxt = rootView.findViewById(id);
      if (templateJobinfoTxt == null) {
        break missingId;
      }

      id = R.id.template_peoplenum_arrow;
      // Looked up as IMTextView to match its field; changing it to IMImageView here without
      // changing the field and the constructor parameter would not compile.
      IMTextView templatePeoplenumArrow = rootView.findViewById(id);
      if (templatePeoplenumArrow == null) {
        break missingId;
      }

      id = R.id.template_peoplenum_layout;
      RelativeLayout templatePeoplenumLayout = rootView.findViewById(id);
      if (templatePeoplenumLayout == null) {
        break missingId;
      }

      id = R.id.template_peoplenum_txt;
      EditText templatePeoplenumTxt = rootView.findViewById(id);
      if (templatePeoplenumTxt == null) {
        break missingId;
      }

      id = R.id.template_phone_layout;
      RelativeLayout templatePhoneLayout = rootView.findViewById(id);
      if (templatePhoneLayout == null) {
        break missingId;
      }

      id = R.id.template_phone_txt;
      EditText templatePhoneTxt = rootView.findViewById(id);
      if (templatePhoneTxt == null) {
        break missingId;
      }

      id = R.id.template_publish_btn;
      // The button is found like the other views; a null result breaks out exactly as for a label
      // or row.
      Button templatePublishBtn = rootView.findViewById(id);
      if (templatePublishBtn == null) {
        break missingId;
      }

      id = R.id.template_publish_headbar;
      IMHeadBar templatePublishHeadbar = rootView.findViewById(id);
      if (templatePublishHeadbar == null) {
        break missingId;
      }

      id = R.id.template_salary_layout;
      LinearLayout templateSalaryLayout = rootView.findViewById(id);
      if (templateSalaryLayout == null) {
        break missingId;
      }

      id = R.id.template_txt_companyname;
      IMTextView templateTxtCompanyname = rootView.findViewById(id);
      if (templateTxtCompanyname == null) {
        break missingId;
      }

      id = R.id.template_txt_contact;
      IMTextView templateTxtContact = rootView.findViewById(id);
      if (templateTxtContact == null) {
        break missingId;
      }

      id = R.id.template_txt_education;
      IMTextView templateTxtEducation = rootView.findViewById(id);
      if (templateTxtEducation == null) {
        break missingId;
      }

      id = R.id.template_txt_experience;
      IMTextView templateTxtExperience = rootView.findViewById(id);
      if (templateTxtExperience == null) {
        break missingId;
      }

      id = R.id.template_txt_job_company;
      IMTextView templateTxtJobCompany = rootView.findViewById(id);
      if (templateTxtJobCompany == null) {
        break missingId;
      }

      id = R.id.template_txt_job_name;
      IMTextView templateTxtJobName = rootView.findViewById(id);
      if (templateTxtJobName == null) {
        break missingId;
      }

      id = R.id.template_txt_jobclass;
      IMTextView templateTxtJobclass = rootView.findViewById(id);
      if (templateTxtJobclass == null) {
        break missingId;
      }

      id = R.id.template_txt_jobinfo;
      IMTextView templateTxtJobinfo = rootView.findViewById(id);
      if (templateTxtJobinfo == null) {
        break missingId;
      }

      id = R.id.template_txt_peoplenum;
      IMTextView templateTxtPeoplenum = rootView.findViewById(id);
      if (templateTxtPeoplenum == null) {
        break missingId;
      }

      id = R.id.template_txt_phone;
      IMTextView templateTxtPhone = rootView.findViewById(id);
      if (templateTxtPhone == null) {
        break missingId;
      }

      id = R.id.template_txt_welfare;
      IMTextView templateTxtWelfare = rootView.findViewById(id);
      if (templateTxtWelfare == null) {
        break missingId;
      }

      id = R.id.template_txt_work_place;
      IMTextView templateTxtWorkPlace = rootView.findViewById(id);
      if (templateTxtWorkPlace == null) {
        break missingId;
      }

      id = R.id.template_welfare_arrow;
      IMImageView templateWelfareArrow = rootView.findViewById(id);
      if (templateWelfareArrow == null) {
        break missingId;
      }

      id = R.id.template_welfare_layout;
      RelativeLayout templateWelfareLayout = rootView.findViewById(id);
      if (templateWelfareLayout == null) {
        break missingId;
      }

      id = R.id.template_welfare_txt;
      IMTextView templateWelfareTxt = rootView.findViewById(id);
      if (templateWelfareTxt == null) {
        break missingId;
      }

      id = R.id.template_work_area_txt;
      IMTextView templateWorkAreaTxt = rootView.findViewById(id);
      if (templateWorkAreaTxt == null) {
        break missingId;
      }

      id = R.id.template_work_place_arrow;
      IMImageView templateWorkPlaceArrow = rootView.findViewById(id);
      if (templateWorkPlaceArrow == null) {
        break missingId;
      }

      id = R.id.template_work_place_layout;
      // The ConstraintLayout type here must match the layout element for this id, or the cast
      // inside findViewById throws ClassCastException.
      ConstraintLayout templateWorkPlaceLayout = rootView.findViewById(id);
      if (templateWorkPlaceLayout == null) {
        break missingId;
      }

      // Last lookup in the block. Getting past this check means every id resolved, including the
      // nested section.
      id = R.id.template_work_place_txt;
      IMTextView templateWorkPlaceTxt = rootView.findViewById(id);
      if (templateWorkPlaceTxt == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout and passes all views in constructor parameter order; the
      // guide section goes in as binding_templateJobinfoTemplateGuideLayout, not as the raw View.
      // Swapping two arguments of the same type would still compile but would put views in the
      // wrong fields.
      return new CmJobpublishPublishActivityBinding((LinearLayout) rootView, jobPublishLinearlayout,
          publishBottomPlatform, publishCheckBgShowLl, publishCheckBgTv, salary,
          templateCompanynameLayout, templateCompanynameTxt, templateContactLayout,
          templateContactTxt, templateEducationArrow, templateEducationLayout, templateEducationTxt,
          templateExperienceArrow, templateExperienceLayout, templateExperienceTxt,
          templateJobCompanyArrow, templateJobCompanyLayout, templateJobCompanyTxt,
          templateJobNameArrow, templateJobNameTxt, templateJobTitleLayout, templateJobclassArrow,
          templateJobclassLayout, templateJobclassTxt, templateJobinfoLayout,
          binding_templateJobinfoTemplateGuideLayout, templateJobinfoTxt, templatePeoplenumArrow,
          templatePeoplenumLayout, templatePeoplenumTxt, templatePhoneLayout, templatePhoneTxt,
          templatePublishBtn, templatePublishHeadbar, templateSalaryLayout, templateTxtCompanyname,
          templateTxtContact, templateTxtEducation, templateTxtExperience, templateTxtJobCompany,
          templateTxtJobName, templateTxtJobclass, templateTxtJobinfo, templateTxtPeoplenum,
          templateTxtPhone, templateTxtWelfare, templateTxtWorkPlace, templateWelfareArrow,
          templateWelfareLayout, templateWelfareTxt, templateWorkAreaTxt, templateWorkPlaceArrow,
          templateWorkPlaceLayout, templateWorkPlaceTxt);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name in the form package:type/entry. For example, if template_phone_txt is absent from the
    // layout, id still holds R.id.template_phone_txt and the name ends in id/template_phone_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name in the message, so the log points at the
    // exact absent view. The caller gets no binding object in this case, and nothing found earlier
    // is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
