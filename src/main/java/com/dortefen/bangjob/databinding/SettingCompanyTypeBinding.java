package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'setting_company_type' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class SettingCompanyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar companyTypeTitle;

  @NonNull
  public final IMGridView gridCompanyType;

  /**
   * Only bind constructs this, after both child views are found, so neither field is null.
   */
  private SettingCompanyTypeBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar companyTypeTitle, @NonNull IMGridView gridCompanyType) {
    this.rootView = rootView;
    this.companyTypeTitle = companyTypeTitle;
    this.gridCompanyType = gridCompanyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCompanyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCompanyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching is done below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_company_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCompanyTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it identifies the view that was
      // not found. If both are missing, only company_type_title is reported.
      id = R.id.company_type_title;
      IMHeadBar companyTypeTitle = rootView.findViewById(id);
      if (companyTypeTitle == null) {
        break missingId;
      }

      id = R.id.grid_company_type;
      IMGridView gridCompanyType = rootView.findViewById(id);
      if (gridCompanyType == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the LinearLayout root of this layout.
      return new SettingCompanyTypeBinding((LinearLayout) rootView, companyTypeTitle,
          gridCompanyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
