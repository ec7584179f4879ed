/*
 * Gives typed references to the views of the cm_jobpublish_modify_activity layout, so callers need
 * no lookups of their own. Each inflate overload expands that layout and passes its root to bind.
 * bind resolves one id after another under the root, wraps the included template subtree in its
 * own CmJobpublishDesAddPosTemplateBinding, and builds the instance through the private
 * constructor. If any lookup comes back null, bind throws instead, naming the missing id. Every
 * field is final and set once, and getRoot returns the top LinearLayout for the caller to place on
 * screen.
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
 * Implements ViewBinding, whose one required method is getRoot. The private constructor is reached
 * only through bind, so every instance holds a non-null reference for each field, all found under
 * one root view.
 */
public final class CmJobpublishModifyActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it is given to
   * LinearLayout, so the layout's top element must be a LinearLayout, or binding ends in a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind. If this button is absent together with other views, the exception
   * names this one, because checking stops at the first null.
   */
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout jobModifyLinearlayout;

  @NonNull
  public final Button modifyBtn;

  @NonNull
  public final RelativeLayout modifyContactLayout;

  /**
   * Typed as EditText, like the job name, head count and phone fields, while the other value
   * fields are IMTextView. The layout, this declaration and the lookup in bind must all agree on
   * the class.
   */
  @NonNull
  public final EditText modifyContactTxt;

  /**
   * The arrow fields are IMImageView, except modifyPeoplenumArrow. The widget class here must
   * match the element in the layout, because bind assigns the lookup result to this type.
   */
  @NonNull
  public final IMImageView modifyEducationArrow;

  @NonNull
  public final RelativeLayout modifyEducationLayout;

  @NonNull
  public final IMTextView modifyEducationTxt;

  @NonNull
  public final IMImageView modifyExperienceArrow;

  @NonNull
  public final RelativeLayout modifyExperienceLayout;

  @NonNull
  public final IMTextView modifyExperienceTxt;

  /**
   * Custom head bar from the shared uicomponents package. Its API lives in that class, not in this
   * binding.
   */
  @NonNull
  public final IMHeadBar modifyHeadbar;

  @NonNull
  public final IMImageView modifyJobCompanyArrow;

  @NonNull
  public final RelativeLayout modifyJobCompanyLayout;

  @NonNull
  public final IMTextView modifyJobCompanyTxt;

  @NonNull
  public final IMImageView modifyJobNameArrow;

  @NonNull
  public final EditText modifyJobNameTxt;

  @NonNull
  public final RelativeLayout modifyJobTitleLayout;

  @NonNull
  public final IMImageView modifyJobclassArrow;

  @NonNull
  public final RelativeLayout modifyJobclassLayout;

  @NonNull
  public final IMTextView modifyJobclassTxt;

  @NonNull
  public final LinearLayout modifyJobinfoLayout;

  @NonNull
  public final IMTextView modifyJobinfoTxt;

  @NonNull
  public final IMTextView modifyLimitTipTv;

  /**
   * Declared as IMTextView, unlike the other arrow fields, which are IMImageView. The field, the
   * constructor parameter and the local in bind all use this type, so changing the layout's widget
   * means changing all three.
   */
  @NonNull
  public final IMTextView modifyPeoplenumArrow;

  @NonNull
  public final RelativeLayout modifyPeoplenumLayout;

  @NonNull
  public final EditText modifyPeoplenumTxt;

  @NonNull
  public final RelativeLayout modifyPhoneLayout;

  @NonNull
  public final EditText modifyPhoneTxt;

  @NonNull
  public final RelativeLayout modifySalaryLayout;

  @NonNull
  public final IMTextView modifyTxtContact;

  @NonNull
  public final IMTextView modifyTxtEducation;

  @NonNull
  public final IMTextView modifyTxtExperience;

  @NonNull
  public final IMTextView modifyTxtJobCompany;

  @NonNull
  public final IMTextView modifyTxtJobName;

  @NonNull
  public final IMTextView modifyTxtJobclass;

  @NonNull
  public final IMTextView modifyTxtJobinfo;

  @NonNull
  public final IMTextView modifyTxtPeoplenum;

  @NonNull
  public final IMTextView modifyTxtPhone;

  @NonNull
  public final IMTextView modifyTxtSalary;

  @NonNull
  public final IMTextView modifyTxtWelfare;

  @NonNull
  public final IMTextView modifyTxtWorkPlace;

  @NonNull
  public final IMTextView modifyTxtWorkPublishPlace;

  @NonNull
  public final IMImageView modifyWelfareArrow;

  @NonNull
  public final RelativeLayout modifyWelfareLayout;

  @NonNull
  public final IMTextView modifyWelfareTxt;

  @NonNull
  public final IMTextView modifyWorkAreaTxt;

  @NonNull
  public final IMImageView modifyWorkPlaceArrow;

  /**
   * The only row container typed as ConstraintLayout. The other row layouts here are
   * RelativeLayout or LinearLayout, so code that treats the rows alike must allow for this one.
   */
  @NonNull
  public final ConstraintLayout modifyWorkPlaceLayout;

  @NonNull
  public final IMTextView modifyWorkPlaceTxt;

  @NonNull
  public final RelativeLayout modifyWorkPublishPlaceLayout;

  @NonNull
  public final IMTextView modifyWorkPublishPlaceTxt;

  /**
   * Custom widget from this module's widgets package. bind only finds it; any setup it needs is
   * left to whoever holds the binding.
   */
  @NonNull
  public final JobPublishPlatformView publishBottomPlatform;

  /**
   * Bound from the id salary, not from a modify_ prefixed id like most fields. The id string is
   * what bind uses, so renaming the field alone does not change the lookup.
   */
  @NonNull
  public final PublishSalaryLayout salary;

  /**
   * Holds a nested binding, not a View. bind builds it from the view found under
   * template_jobinfo_template_guide_layout, so the views inside the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final CmJobpublishDesAddPosTemplateBinding templateJobinfoTemplateGuideLayout;

  /**
   * Private, so bind is the only way to create an instance. The long parameter list must stay in
   * the same order as the arguments bind passes, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private CmJobpublishModifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeBtn, @NonNull LinearLayout jobModifyLinearlayout,
      @NonNull Button modifyBtn, @NonNull RelativeLayout modifyContactLayout,
      @NonNull EditText modifyContactTxt, @NonNull IMImageView modifyEducationArrow,
      @NonNull RelativeLayout modifyEducationLayout, @NonNull IMTextView modifyEducationTxt,
      @NonNull IMImageView modifyExperienceArrow, @NonNull RelativeLayout modifyExperienceLayout,
      @NonNull IMTextView modifyExperienceTxt, @NonNull IMHeadBar modifyHeadbar,
      @NonNull IMImageView modifyJobCompanyArrow, @NonNull RelativeLayout modifyJobCompanyLayout,
      @NonNull IMTextView modifyJobCompanyTxt, @NonNull IMImageView modifyJobNameArrow,
      @NonNull EditText modifyJobNameTxt, @NonNull RelativeLayout modifyJobTitleLayout,
      @NonNull IMImageView modifyJobclassArrow, @NonNull RelativeLayout modifyJobclassLayout,
      @NonNull IMTextView modifyJobclassTxt, @NonNull LinearLayout modifyJobinfoLayout,
      @NonNull IMTextView modifyJobinfoTxt, @NonNull IMTextView modifyLimitTipTv,
      @NonNull IMTextView modifyPeoplenumArrow, @NonNull RelativeLayout modifyPeoplenumLayout,
      @NonNull EditText modifyPeoplenumTxt, @NonNull RelativeLayout modifyPhoneLayout,
      @NonNull EditText modifyPhoneTxt, @NonNull RelativeLayout modifySalaryLayout,
      @NonNull IMTextView modifyTxtContact, @NonNull IMTextView modifyTxtEducation,
      @NonNull IMTextView modifyTxtExperience, @NonNull IMTextView modifyTxtJobCompany,
      @NonNull IMTextView modifyTxtJobName, @NonNull IMTextView modifyTxtJobclass,
      @NonNull IMTextView modifyTxtJobinfo, @NonNull IMTextView modifyTxtPeoplenum,
      @NonNull IMTextView modifyTxtPhone, @NonNull IMTextView modifyTxtSalary,
      @NonNull IMTextView modifyTxtWelfare, @NonNull IMTextView modifyTxtWorkPlace,
      @NonNull IMTextView modifyTxtWorkPublishPlace, @NonNull IMImageView modifyWelfareArrow,
      @NonNull RelativeLayout modifyWelfareLayout, @NonNull IMTextView modifyWelfareTxt,
      @NonNull IMTextView modifyWorkAreaTxt, @NonNull IMImageView modifyWorkPlaceArrow,
      @NonNull ConstraintLayout modifyWorkPlaceLayout, @NonNull IMTextView modifyWorkPlaceTxt,
      @NonNull RelativeLayout modifyWorkPublishPlaceLayout,
      @NonNull IMTextView modifyWorkPublishPlaceTxt,
      @NonNull JobPublishPlatformView publishBottomPlatform, @NonNull PublishSalaryLayout salary,
      @NonNull CmJobpublishDesAddPosTemplateBinding templateJobinfoTemplateGuideLayout) {
    // Plain assignments with no checks. Non-null values are ensured by bind, which returns before
    // this point if any lookup failed.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.jobModifyLinearlayout = jobModifyLinearlayout;
    this.modifyBtn = modifyBtn;
    this.modifyContactLayout = modifyContactLayout;
    this.modifyContactTxt = modifyContactTxt;
    this.modifyEducationArrow = modifyEducationArrow;
    this.modifyEducationLayout = modifyEducationLayout;
    this.modifyEducationTxt = modifyEducationTxt;
    this.modifyExperienceArrow = modifyExperienceArrow;
    this.modifyExperienceLayout = modifyExperienceLayout;
    this.modifyExperienceTxt = modifyExperienceTxt;
    this.modifyHeadbar = modifyHeadbar;
    this.modifyJobCompanyArrow = modifyJobCompanyArrow;
    this.modifyJobCompanyLayout = modifyJobCompanyLayout;
    this.modifyJobCompanyTxt = modifyJobCompanyTxt;
    this.modifyJobNameArrow = modifyJobNameArrow;
    this.modifyJobNameTxt = modifyJobNameTxt;
    this.modifyJobTitleLayout = modifyJobTitleLayout;
    this.modifyJobclassArrow = modifyJobclassArrow;
    this.modifyJobclassLayout = modifyJobclassLayout;
    this.modifyJobclassTxt = modifyJobclassTxt;
    this.modifyJobinfoLayout = modifyJobinfoLayout;
    this.modifyJobinfoTxt = modifyJobinfoTxt;
    this.modifyLimitTipTv = modifyLimitTipTv;
    this.modifyPeoplenumArrow = modifyPeoplenumArrow;
    this.modifyPeoplenumLayout = modifyPeoplenumLayout;
    this.modifyPeoplenumTxt = modifyPeoplenumTxt;
    this.modifyPhoneLayout = modifyPhoneLayout;
    this.modifyPhoneTxt = modifyPhoneTxt;
    this.modifySalaryLayout = modifySalaryLayout;
    this.modifyTxtContact = modifyTxtContact;
    this.modifyTxtEducation = modifyTxtEducation;
    this.modifyTxtExperience = modifyTxtExperience;
    this.modifyTxtJobCompany = modifyTxtJobCompany;
    this.modifyTxtJobName = modifyTxtJobName;
    this.modifyTxtJobclass = modifyTxtJobclass;
    this.modifyTxtJobinfo = modifyTxtJobinfo;
    this.modifyTxtPeoplenum = modifyTxtPeoplenum;
    this.modifyTxtPhone = modifyTxtPhone;
    this.modifyTxtSalary = modifyTxtSalary;
    this.modifyTxtWelfare = modifyTxtWelfare;
    this.modifyTxtWorkPlace = modifyTxtWorkPlace;
    this.modifyTxtWorkPublishPlace = modifyTxtWorkPublishPlace;
    this.modifyWelfareArrow = modifyWelfareArrow;
    this.modifyWelfareLayout = modifyWelfareLayout;
    this.modifyWelfareTxt = modifyWelfareTxt;
    this.modifyWorkAreaTxt = modifyWorkAreaTxt;
    this.modifyWorkPlaceArrow = modifyWorkPlaceArrow;
    this.modifyWorkPlaceLayout = modifyWorkPlaceLayout;
    this.modifyWorkPlaceTxt = modifyWorkPlaceTxt;
    this.modifyWorkPublishPlaceLayout = modifyWorkPublishPlaceLayout;
    this.modifyWorkPublishPlaceTxt = modifyWorkPublishPlaceTxt;
    this.publishBottomPlatform = publishBottomPlatform;
    this.salary = salary;
    this.templateJobinfoTemplateGuideLayout = templateJobinfoTemplateGuideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; getRoot never inflates again or creates a new
    // view.
    return rootView;
  }

  @NonNull
  public static CmJobpublishModifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. The caller
    // attaches it later, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when the caller asks to attach. A non-null
    // parent is still used to build the root's layout params, while attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.cm_jobpublish_modify_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. With the one-argument overload this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was obtained, resolving the child views is left to bind, so inflate
    // and bind give the same result for the same view tree.
    return bind(root);
  }

  /**
   * Can also be called on a view tree that was inflated elsewhere. Every listed id must resolve
   * under rootView, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static CmJobpublishModifyActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets each failed check use break instead of repeating the throw. Its only
    // normal exit is the return, so any code after the block runs only when a lookup failed.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that was just searched
      // for. The message after the block depends on that.
      id = R.id.close_btn;
      // findViewById searches rootView and its descendants, and its generic return type is cast to
      // the local's declared type. A view of another class under this id throws ClassCastException
      // rather than breaking out with a missing-view error.
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.job_modify_linearlayout;
      LinearLayout jobModifyLinearlayout = rootView.findViewById(id);
      if (jobModifyLinearlayout == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      Button modifyBtn = rootView.findViewById(id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_contact_layout;
      RelativeLayout modifyContactLayout = rootView.findViewById(id);
      if (modifyContactLayout == null) {
        break missingId;
      }

      id = R.id.modify_contact_txt;
      EditText modifyContactTxt = rootView.findViewById(id);
      if (modifyContactTxt == null) {
        break missingId;
      }

      id = R.id.modify_education_arrow;
      IMImageView modifyEducationArrow = rootView.findViewById(id);
      if (modifyEducationArrow == null) {
        break missingId;
      }

      id = R.id.modify_education_layout;
      RelativeLayout modifyEducationLayout = rootView.findViewById(id);
      if (modifyEducationLayout == null) {
        break missingId;
      }

      id = R.id.modify_education_txt;
      IMTextView modifyEducationTxt = rootView.findViewById(id);
      if (modifyEducationTxt == null) {
        break missingId;
      }

      id = R.id.modify_experience_arrow;
      IMImageView modifyExperienceArrow = rootView.findViewById(id);
      if (modifyExperienceArrow == null) {
        break missingId;
      }

      id = R.id.modify_experience_layout;
      RelativeLayout modifyExperienceLayout = rootView.findViewById(id);
      if (modifyExperienceLayout == null) {
        break missingId;
      }

      id = R.id.modify_experience_txt;
      IMTextView modifyExperienceTxt = rootView.findViewById(id);
      if (modifyExperienceTxt == null) {
        break missingId;
      }

      id = R.id.modify_headbar;
      IMHeadBar modifyHeadbar = rootView.findViewById(id);
      if (modifyHeadbar == null) {
        break missingId;
      }

      id = R.id.modify_job_company_arrow;
      IMImageView modifyJobCompanyArrow = rootView.findViewById(id);
      if (modifyJobCompanyArrow == null) {
        break missingId;
      }

      id = R.id.modify_job_company_layout;
      RelativeLayout modifyJobCompanyLayout = rootView.findViewById(id);
      if (modifyJobCompanyLayout == null) {
        break missingId;
      }

      id = R.id.modify_job_company_txt;
      IMTextView modifyJobCompanyTxt = rootView.findViewById(id);
      if (modifyJobCompanyTxt == null) {
        break missingId;
      }

      id = R.id.modify_job_name_arrow;
      IMImageView modifyJobNameArrow = rootView.findViewById(id);
      if (modifyJobNameArrow == null) {
        break missingId;
      }

      id = R.id.modify_job_name_txt;
      EditText modifyJobNameTxt = rootView.findViewById(id);
      if (modifyJobNameTxt == null) {
        break missingId;
      }

      id = R.id.modify_job_title_layout;
      RelativeLayout modifyJobTitleLayout = rootView.findViewById(id);
      if (modifyJobTitleLayout == null) {
        break missingId;
      }

      id = R.id.modify_jobclass_arrow;
      IMImageView modifyJobclassArrow = rootView.findViewById(id);
      if (modifyJobclassArrow == null) {
        break missingId;
      }

      id = R.id.modify_jobclass_layout;
      RelativeLayout modifyJobclassLayout = rootView.findViewById(id);
      if (modifyJobclassLayout == null) {
        break missingId;
      }

      id = R.id.modify_jobclass_txt;
      IMTextView modifyJobclassTxt = rootView.findViewById(id);
      if (modifyJobclassTxt == null) {
        break missingId;
      }

      id = R.id.modify_jobinfo_layout;
      LinearLayout modifyJobinfoLayout = rootView.findViewById(id);
      if (modifyJobinfoLayout == null) {
        break missingId;
      }

      id = R.id.modify_jobinfo_txt;
      IMTextView modifyJobinfoTxt = rootView.findViewById(id);
      if (modifyJobinfoTxt == null) {
        break missingId;
      }

      id = R.id.modify_limit_tip_tv;
      IMTextView modifyLimitTipTv = rootView.findViewById(id);
      if (modifyLimitTipTv == null) {
        break missingId;
      }

      // This local is IMTextView, like the field it feeds. A layout that puts an image view under
      // this id fails here with a cast error.
      id = R.id.modify_peoplenum_arrow;
      IMTextView modifyPeoplenumArrow = rootView.findViewById(id);
      if (modifyPeoplenumArrow == null) {
        break missingId;
      }

      id = R.id.modify_peoplenum_layout;
      RelativeLayout modifyPeoplenumLayout = rootView.findViewById(id);
      if (modifyPeoplenumLayout == null) {
        break missingId;
      }

      id = R.id.modify_peoplenum_txt;
      EditText modifyPeoplenumTxt = rootView.findViewById(id);
      if (modifyPeoplenumTxt == null) {
        break missingId;
      }

      id = R.id.modify_phone_layout;
      RelativeLayout modifyPhoneLayout = rootView.findViewById(id);
      if (modifyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.modify_phone_txt;
      EditText modifyPhoneTxt = rootView.findViewById(id);
      if (modifyPhoneTxt == null) {
        break missingId;
      }

      id = R.id.modify_salary_layout;
      RelativeLayout modifySalaryLayout = rootView.findViewById(id);
      if (modifySalaryLayout == null) {
        break missingId;
      }

      id = R.id.modify_txt_contact;
      IMTextView modifyTxtContact = rootView.findViewById(id);
      if (modifyTxtContact == null) {
        break missingId;
      }

      id = R.id.modify_txt_education;
      IMTextView modifyTxtEducation = rootView.findViewById(id);
      if (modifyTxtEducation == null) {
        break missingId;
      }

      id = R.id.modify_txt_experience;
      IMTextView modifyTxtExperience = rootView.findViewById(id);
      if (modifyTxtExperience == null) {
        break missingId;
      }

      id = R.id.modify_txt_job_company;
      IMTextView modifyTxtJobCompany = rootView.findViewById(id);
      if (modifyTxtJobCompany == null) {
        break missingId;
      }

      id = R.id.modify_txt_job_name;
      IMTextView modifyTxtJobName = rootView.findViewById(id);
      if (modifyTxtJobName == null) {
        break missingId;
      }

      id = R.id.modify_txt_jobclass;
      IMTextView modifyTxtJobclass = rootView.findViewById(id);
      if (modifyTxtJobclass == null) {
        break missingId;
      }

      id = R.id.modify_txt_jobinfo;
      IMTextView modifyTxtJobinfo = rootView.findViewById(id);
      if (modifyTxtJobinfo == null) {
        break missingId;
      }

      id = R.id.modify_txt_peoplenum;
      IMTextView modifyTxtPeoplenum = rootView.findViewById(id);
      if (modifyTxtPeoplenum == null) {
        break missingId;
      }

      id = R.id.modify_txt_phone;
      IMTextView modifyTxtPhone = rootView.findViewById(id);
      if (modifyTxtPhone == null) {
        break missingId;
      }

      id = R.id.modify_txt_salary;
      IMTextView modifyTxtSalary = rootView.findViewById(id);
      if (modifyTxtSalary == null) {
        break missingId;
      }

      id = R.id.modify_txt_welfare;
      IMTextView modifyTxtWelfare = rootView.findViewById(id);
      if (modifyTxtWelfare == null) {
        break missingId;
      }

      id = R.id.modify_txt_work_place;
      IMTextView modifyTxtWorkPlace = rootView.findViewById(id);
      if (modifyTxtWorkPlace == null) {
        break missingId;
      }

      id = R.id.modify_txt_work_publish_place;
      IMTextView modifyTxtWorkPublishPlace = rootView.findViewById(id);
      if (modifyTxtWorkPublishPlace == null) {
        break missingId;
      }

      id = R.id.modify_welfare_arrow;
      IMImageView modifyWelfareArrow = rootView.findViewById(id);
      if (modifyWelfareArrow == null) {
        break missingId;
      }

      id = R.id.modify_welfare_layout;
      RelativeLayout modifyWelfareLayout = rootView.findViewById(id);
      if (modifyWelfareLayout == null) {
        break missingId;
      }

      id = R.id.modify_welfare_txt;
      IMTextView modifyWelfareTxt = rootView.findViewById(id);
      if (modifyWelfareTxt == null) {
        break missingId;
      }

      id = R.id.modify_work_area_txt;
      IMTextView modifyWorkAreaTxt = rootView.findViewById(id);
      if (modifyWorkAreaTxt == null) {
        break missingId;
      }

      id = R.id.modify_work_place_arrow;
      IMImageView modifyWorkPlaceArrow = rootView.findViewById(id);
      if (modifyWorkPlaceArrow == null) {
        break missingId;
      }

      // Assigned to a ConstraintLayout local. The layout's modify_work_place_layout element must
      // be that class, or a subclass of it.
      id = R.id.modify_work_place_layout;
      ConstraintLayout modifyWorkPlaceLayout = rootView.findViewById(id);
      if (modifyWorkPlaceLayout == null) {
        break missingId;
      }

      id = R.id.modify_work_place_txt;
      IMTextView modifyWorkPlaceTxt = rootView.findViewById(id);
      if (modifyWorkPlaceTxt == null) {
        break missingId;
      }

      id = R.id.modify_work_publish_place_layout;
      RelativeLayout modifyWorkPublishPlaceLayout = rootView.findViewById(id);
      if (modifyWorkPublishPlaceLayout == null) {
        break missingId;
      }

      id = R.id.modify_work_publish_place_txt;
      IMTextView modifyWorkPublishPlaceTxt = rootView.findViewById(id);
      if (modifyWorkPublishPlaceTxt == null) {
        break missingId;
      }

      id = R.id.publish_bottom_platform;
      JobPublishPlatformView publishBottomPlatform = rootView.findViewById(id);
      if (publishBottomPlatform == null) {
        break missingId;
      }

      // The custom salary widget is found by the short id salary. If another element under the
      // root uses that same id, findViewById returns whichever it reaches first in its search.
      id = R.id.salary;
      PublishSalaryLayout salary = rootView.findViewById(id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.template_jobinfo_template_guide_layout;
      // Looked up as a plain View because only its children matter here. Their typed references
      // come from the nested binding built next.
      View templateJobinfoTemplateGuideLayout = rootView.findViewById(id);
      if (templateJobinfoTemplateGuideLayout == null) {
        break missingId;
      }
      // Passes the included subtree to the nested binding's own bind. The nested views are
      // therefore resolved inside that call, and any failure in it comes from that call rather
      // than from this method's missingId path.
      CmJobpublishDesAddPosTemplateBinding binding_templateJobinfoTemplateGuideLayout = CmJobpublishDesAddPosTemplateBinding.bind(templateJobinfoTemplateGuideLayout);

      // The cast to LinearLayout happens only after every lookup has succeeded. A root of the
      // wrong class with a missing child therefore reports the missing view, not the cast error.
      return new CmJobpublishModifyActivityBinding((LinearLayout) rootView, closeBtn,
          jobModifyLinearlayout, modifyBtn, modifyContactLayout, modifyContactTxt,
          modifyEducationArrow, modifyEducationLayout, modifyEducationTxt,
          modifyExperienceArrow, modifyExperienceLayout, modifyExperienceTxt,
          modifyHeadbar, modifyJobCompanyArrow, modifyJobCompanyLayout,
          modifyJobCompanyTxt, modifyJobNameArrow, modifyJobNameTxt,
          modifyJobTitleLayout, modifyJobclassArrow, modifyJobclassLayout,
          modifyJobclassTxt, modifyJobinfoLayout, modifyJobinfoTxt, modifyLimitTipTv,
          modifyPeoplenumArrow, modifyPeoplenumLayout, modifyPeoplenumTxt,
          modifyPhoneLayout, modifyPhoneTxt, modifySalaryLayout, modifyTxtContact,
          modifyTxtEducation, modifyTxtExperience, modifyTxtJobCompany, modifyTxtJobName,
          modifyTxtJobclass, modifyTxtJobinfo, modifyTxtPeoplenum, modifyTxtPhone,
          modifyTxtSalary, modifyTxtWelfare, modifyTxtWorkPlace, modifyTxtWorkPublishPlace,
          modifyWelfareArrow, modifyWelfareLayout, modifyWelfareTxt, modifyWorkAreaTxt,
          modifyWorkPlaceArrow, modifyWorkPlaceLayout, modifyWorkPlaceTxt,
          modifyWorkPublishPlaceLayout, modifyWorkPublishPlaceTxt, publishBottomPlatform, salary,
          binding_templateJobinfoTemplateGuideLayout);
    }
    // Turns the numeric id saved at the break into its full resource name. For example, if
    // close_btn is found but job_modify_linearlayout is not, id holds R.id.job_modify_linearlayout
    // and the name comes back as <package>:id/job_modify_linearlayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure shows which view
    // was absent instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
