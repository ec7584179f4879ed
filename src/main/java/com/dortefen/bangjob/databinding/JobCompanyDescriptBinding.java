/*
 * Binds the job_company_descript layout: a LinearLayout root with a Button, an IMHeadBar, an
 * EditText and three IMTextView children. inflate builds the tree without attaching it, attaches
 * it if asked, and calls bind. bind resolves the six children in a fixed order and throws on the
 * first one that is missing. The resulting fields are final, so the binding is a fixed set of
 * references into one tree.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobCompanyDescriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type must match the cast applied at its assignment in bind. If a view's class in
   * the layout changes without a matching change here, bind throws ClassCastException.
   */
  @NonNull
  public final Button jobCompanyDescriptButton;

  @NonNull
  public final IMHeadBar jobCompanyDescriptHeader;

  @NonNull
  public final EditText jobCompanyDescriptText;

  @NonNull
  public final IMTextView jobCompanySwitchButton;

  @NonNull
  public final IMTextView jobCompanySwitchText;

  @NonNull
  public final IMTextView wordsNumber;

  private JobCompanyDescriptBinding(@NonNull LinearLayout rootView,
      @NonNull Button jobCompanyDescriptButton, @NonNull IMHeadBar jobCompanyDescriptHeader,
      @NonNull EditText jobCompanyDescriptText, @NonNull IMTextView jobCompanySwitchButton,
      @NonNull IMTextView jobCompanySwitchText, @NonNull IMTextView wordsNumber) {
    this.rootView = rootView;
    this.jobCompanyDescriptButton = jobCompanyDescriptButton;
    this.jobCompanyDescriptHeader = jobCompanyDescriptHeader;
    this.jobCompanyDescriptText = jobCompanyDescriptText;
    this.jobCompanySwitchButton = jobCompanySwitchButton;
    this.jobCompanySwitchText = jobCompanySwitchText;
    this.wordsNumber = wordsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCompanyDescriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCompanyDescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the next
    // step and dereferences parent, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_company_descript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCompanyDescriptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The six lookups run in declaration order. With the button present but the header absent,
      // id is R.id.job_company_descript_header at the break, and the remaining four views are
      // never searched.
      id = R.id.job_company_descript_button;
      Button jobCompanyDescriptButton = rootView.findViewById(id);
      if (jobCompanyDescriptButton == null) {
        break missingId;
      }

      id = R.id.job_company_descript_header;
      IMHeadBar jobCompanyDescriptHeader = rootView.findViewById(id);
      if (jobCompanyDescriptHeader == null) {
        break missingId;
      }

      id = R.id.job_company_descript_text;
      EditText jobCompanyDescriptText = rootView.findViewById(id);
      if (jobCompanyDescriptText == null) {
        break missingId;
      }

      id = R.id.job_company_switch_button;
      IMTextView jobCompanySwitchButton = rootView.findViewById(id);
      if (jobCompanySwitchButton == null) {
        break missingId;
      }

      id = R.id.job_company_switch_text;
      IMTextView jobCompanySwitchText = rootView.findViewById(id);
      if (jobCompanySwitchText == null) {
        break missingId;
      }

      id = R.id.words_number;
      IMTextView wordsNumber = rootView.findViewById(id);
      if (wordsNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found. A root of another
      // class fails with ClassCastException instead of the missing-view error.
      return new JobCompanyDescriptBinding((LinearLayout) rootView, jobCompanyDescriptButton,
          jobCompanyDescriptHeader, jobCompanyDescriptText, jobCompanySwitchButton,
          jobCompanySwitchText, wordsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
