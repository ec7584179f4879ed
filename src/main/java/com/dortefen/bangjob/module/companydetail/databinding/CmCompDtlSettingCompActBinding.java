/*
 * Binds the settings screen layout, whose LinearLayout root holds a header bar, four
 * JobCompanyEditView inputs (contact, email, phone, url) and a save button. inflate builds the
 * tree and delegates to bind. bind looks up the six children by ID in a fixed order and stops at
 * the first one that is missing. Only when all six are found does it call the private constructor.
 * Afterwards the instance gives direct, cast-free access to each child through its public final
 * field.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyEditView;

/**
 * Instances cannot be changed after construction, so each field stays tied to the view tree it was
 * bound from.
 */
public final class CmCompDtlSettingCompActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Contact, email, phone and url share the custom JobCompanyEditView type, so any code that
   * handles one input can be applied to all four.
   */
  @NonNull
  public final JobCompanyEditView cmCompDtlSettingContact;

  @NonNull
  public final JobCompanyEditView cmCompDtlSettingEmail;

  @NonNull
  public final IMHeadBar cmCompDtlSettingHeadTv;

  @NonNull
  public final JobCompanyEditView cmCompDtlSettingPhone;

  @NonNull
  public final Button cmCompDtlSettingSaveBtn;

  @NonNull
  public final JobCompanyEditView cmCompDtlSettingUrl;

  private CmCompDtlSettingCompActBinding(@NonNull LinearLayout rootView,
      @NonNull JobCompanyEditView cmCompDtlSettingContact,
      @NonNull JobCompanyEditView cmCompDtlSettingEmail,
      @NonNull IMHeadBar cmCompDtlSettingHeadTv,
      @NonNull JobCompanyEditView cmCompDtlSettingPhone, @NonNull Button cmCompDtlSettingSaveBtn,
      @NonNull JobCompanyEditView cmCompDtlSettingUrl) {
    this.rootView = rootView;
    this.cmCompDtlSettingContact = cmCompDtlSettingContact;
    this.cmCompDtlSettingEmail = cmCompDtlSettingEmail;
    this.cmCompDtlSettingHeadTv = cmCompDtlSettingHeadTv;
    this.cmCompDtlSettingPhone = cmCompDtlSettingPhone;
    this.cmCompDtlSettingSaveBtn = cmCompDtlSettingSaveBtn;
    this.cmCompDtlSettingUrl = cmCompDtlSettingUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlSettingCompActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlSettingCompActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToRoot to false here and calling addView below means the view is added to the
    // parent at most once, even though the parent is also used for layout params.
    View root = inflater.inflate(R.layout.cm_comp_dtl_setting_comp_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlSettingCompActBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the alphabetical order of the field names. When several children are
    // missing, the error reports the first in that order, e.g. email before url.
    missingId: {
      id = R.id.cm_comp_dtl_setting_contact;
      // findViewById casts its result to the declared type. A view with this ID but of another
      // class fails with ClassCastException instead of a null break.
      JobCompanyEditView cmCompDtlSettingContact = rootView.findViewById(id);
      if (cmCompDtlSettingContact == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_setting_email;
      JobCompanyEditView cmCompDtlSettingEmail = rootView.findViewById(id);
      if (cmCompDtlSettingEmail == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_setting_head_tv;
      IMHeadBar cmCompDtlSettingHeadTv = rootView.findViewById(id);
      if (cmCompDtlSettingHeadTv == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_setting_phone;
      JobCompanyEditView cmCompDtlSettingPhone = rootView.findViewById(id);
      if (cmCompDtlSettingPhone == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_setting_save_btn;
      Button cmCompDtlSettingSaveBtn = rootView.findViewById(id);
      if (cmCompDtlSettingSaveBtn == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_setting_url;
      JobCompanyEditView cmCompDtlSettingUrl = rootView.findViewById(id);
      if (cmCompDtlSettingUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type. Any other root class
      // throws here after all six lookups have succeeded.
      return new CmCompDtlSettingCompActBinding((LinearLayout) rootView, cmCompDtlSettingContact,
          cmCompDtlSettingEmail, cmCompDtlSettingHeadTv, cmCompDtlSettingPhone,
          cmCompDtlSettingSaveBtn, cmCompDtlSettingUrl);
    }
    // Reached only through a break, so id is the ID of a child that was not found rather than the
    // last one in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
