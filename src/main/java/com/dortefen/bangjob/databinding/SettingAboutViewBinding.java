/*
 * Binds the thirteen named child views of an about-style screen whose root is a RelativeLayout.
 * Both inflate methods produce the view tree and pass it to bind, and bind can also be called
 * directly with an existing tree. bind resolves every id once, in a fixed order, and either
 * returns a fully populated object or throws on the first missing id. No field is ever reassigned
 * after construction.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'setting_about_view' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class SettingAboutViewBinding implements ViewBinding {
  /**
   * Stores the view passed to bind after casting it to RelativeLayout; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other view fields are non-null for the whole life of the binding, because bind
   * builds the object only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout aboutHeadbar;

  @NonNull
  public final IMTextView aboutHotfixPatchInfo;

  @NonNull
  public final IMImageView aboutImage1;

  @NonNull
  public final IMTextView aboutVersion;

  @NonNull
  public final IMTextView aboutVersionCode;

  @NonNull
  public final IMTextView aboutVersionName;

  /**
   * Unlike most fields here, this one is typed as a plain platform Button, so the layout's view
   * for this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button headBarLeftButton;

  @NonNull
  public final IMTextView headBarTextView;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final IMTextView tvReportEmail;

  @NonNull
  public final IMTextView tvReportTel;

  @NonNull
  public final IMTextView userAgreement;

  @NonNull
  public final IMTextView userPrivacy;

  /**
   * The constructor is only called from bind, and the positional argument order there must match
   * this parameter list.
   */
  private SettingAboutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutHeadbar, @NonNull IMTextView aboutHotfixPatchInfo,
      @NonNull IMImageView aboutImage1, @NonNull IMTextView aboutVersion,
      @NonNull IMTextView aboutVersionCode, @NonNull IMTextView aboutVersionName,
      @NonNull Button headBarLeftButton, @NonNull IMTextView headBarTextView,
      @NonNull LinearLayout llUserProtocol, @NonNull IMTextView tvReportEmail,
      @NonNull IMTextView tvReportTel, @NonNull IMTextView userAgreement,
      @NonNull IMTextView userPrivacy) {
    this.rootView = rootView;
    this.aboutHeadbar = aboutHeadbar;
    this.aboutHotfixPatchInfo = aboutHotfixPatchInfo;
    this.aboutImage1 = aboutImage1;
    this.aboutVersion = aboutVersion;
    this.aboutVersionCode = aboutVersionCode;
    this.aboutVersionName = aboutVersionName;
    this.headBarLeftButton = headBarLeftButton;
    this.headBarTextView = headBarTextView;
    this.llUserProtocol = llUserProtocol;
    this.tvReportEmail = tvReportEmail;
    this.tvReportTel = tvReportTel;
    this.userAgreement = userAgreement;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup.
    return rootView;
  }

  @NonNull
  public static SettingAboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which bind
    // needs. Any attaching is done in the next step.
    View root = inflater.inflate(R.layout.setting_about_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers must
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id naming the
    // lookup that failed. For example, if only user_privacy is missing, all twelve earlier lookups
    // succeed and the exception reports user_privacy.
    missingId: {
      id = R.id.about_headbar;
      // The lookup covers rootView and its whole subtree. A matching id on a view of the wrong
      // type throws ClassCastException here, not the missing-view exception.
      LinearLayout aboutHeadbar = rootView.findViewById(id);
      if (aboutHeadbar == null) {
        break missingId;
      }

      id = R.id.about_hotfix_patch_info;
      IMTextView aboutHotfixPatchInfo = rootView.findViewById(id);
      if (aboutHotfixPatchInfo == null) {
        break missingId;
      }

      id = R.id.about_image1;
      IMImageView aboutImage1 = rootView.findViewById(id);
      if (aboutImage1 == null) {
        break missingId;
      }

      id = R.id.about_version;
      IMTextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_version_code;
      IMTextView aboutVersionCode = rootView.findViewById(id);
      if (aboutVersionCode == null) {
        break missingId;
      }

      id = R.id.about_version_name;
      IMTextView aboutVersionName = rootView.findViewById(id);
      if (aboutVersionName == null) {
        break missingId;
      }

      id = R.id.head_bar_left_button;
      Button headBarLeftButton = rootView.findViewById(id);
      if (headBarLeftButton == null) {
        break missingId;
      }

      id = R.id.head_bar_text_view;
      IMTextView headBarTextView = rootView.findViewById(id);
      if (headBarTextView == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = rootView.findViewById(id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_report_email;
      IMTextView tvReportEmail = rootView.findViewById(id);
      if (tvReportEmail == null) {
        break missingId;
      }

      id = R.id.tv_report_tel;
      IMTextView tvReportTel = rootView.findViewById(id);
      if (tvReportTel == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      IMTextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      IMTextView userPrivacy = rootView.findViewById(id);
      if (userPrivacy == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new SettingAboutViewBinding((RelativeLayout) rootView, aboutHeadbar,
          aboutHotfixPatchInfo, aboutImage1, aboutVersion, aboutVersionCode, aboutVersionName,
          headBarLeftButton, headBarTextView, llUserProtocol, tvReportEmail, tvReportTel,
          userAgreement, userPrivacy);
    }
    // Resolves the failed numeric id to its resource name so that the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
