/*
 * Binds the views of the area selector screen layout so callers get typed references without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up nine views by id, in a fixed order, and stops at the first
 * that is absent. Only when every view is found does it call the private constructor, so a binding
 * instance never holds a null field. The finished object exposes the root through getRoot and each
 * child through a public final field.
 */
package com.dortefen.client.module.number.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;

public final class CmNumberPublishAreaSelectorActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobAreaSelectorAddressTip;

  @NonNull
  public final TextView jobJobmodifyAreaSelectorAddressLabel;

  @NonNull
  public final RegularEditText jobJobmodifyAreaSelectorAddressTxt;

  @NonNull
  public final TextView jobJobmodifyAreaSelectorAreaLabel;

  @NonNull
  public final TextView jobJobmodifyAreaSelectorAreaTxt;

  @NonNull
  public final TextView jobJobmodifyAreaSelectorCityLabel;

  @NonNull
  public final TextView jobJobmodifyAreaSelectorCityTxt;

  @NonNull
  public final HeadBar jobJobmodifyAreaSelectorHeadbar;

  @NonNull
  public final FrameLayout llMapcontainer;

  private CmNumberPublishAreaSelectorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobAreaSelectorAddressTip,
      @NonNull TextView jobJobmodifyAreaSelectorAddressLabel,
      @NonNull RegularEditText jobJobmodifyAreaSelectorAddressTxt,
      @NonNull TextView jobJobmodifyAreaSelectorAreaLabel,
      @NonNull TextView jobJobmodifyAreaSelectorAreaTxt,
      @NonNull TextView jobJobmodifyAreaSelectorCityLabel,
      @NonNull TextView jobJobmodifyAreaSelectorCityTxt,
      @NonNull HeadBar jobJobmodifyAreaSelectorHeadbar, @NonNull FrameLayout llMapcontainer) {
    // Reached only from bind after every lookup returned non-null, which is what lets each field
    // carry @NonNull; the fields are final, so a binding keeps pointing at the same views for its
    // whole life.
    this.rootView = rootView;
    this.jobAreaSelectorAddressTip = jobAreaSelectorAddressTip;
    this.jobJobmodifyAreaSelectorAddressLabel = jobJobmodifyAreaSelectorAddressLabel;
    this.jobJobmodifyAreaSelectorAddressTxt = jobJobmodifyAreaSelectorAddressTxt;
    this.jobJobmodifyAreaSelectorAreaLabel = jobJobmodifyAreaSelectorAreaLabel;
    this.jobJobmodifyAreaSelectorAreaTxt = jobJobmodifyAreaSelectorAreaTxt;
    this.jobJobmodifyAreaSelectorCityLabel = jobJobmodifyAreaSelectorCityLabel;
    this.jobJobmodifyAreaSelectorCityTxt = jobJobmodifyAreaSelectorCityTxt;
    this.jobJobmodifyAreaSelectorHeadbar = jobJobmodifyAreaSelectorHeadbar;
    this.llMapcontainer = llMapcontainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, so callers attach or display this object rather than
    // re-inflating the layout.
    return rootView;
  }

  @NonNull
  public static CmNumberPublishAreaSelectorActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based LayoutParams and is not added anywhere; the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmNumberPublishAreaSelectorActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate matching LayoutParams
    // without adding the view; attaching is done separately below. When attachToParent is true the
    // parent must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.cm_number_publish_area_selector_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same root that may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static CmNumberPublishAreaSelectorActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so control falls to
    // the throw below with id still holding the failed view's id. For example, if only address_txt
    // is absent, the first two lookups succeed, id is set to
    // job_jobmodify_area_selector_address_txt, the check breaks, and the exception names that
    // entry.
    missingId: {
      id = R.id.job_area_selector_address_tip;
      // findViewById searches rootView and all its descendants; the result is cast to the declared
      // type, so a view with this id but a different class fails with ClassCastException rather
      // than the missing-view error.
      TextView jobAreaSelectorAddressTip = rootView.findViewById(id);
      if (jobAreaSelectorAddressTip == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_address_label;
      TextView jobJobmodifyAreaSelectorAddressLabel = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorAddressLabel == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_address_txt;
      RegularEditText jobJobmodifyAreaSelectorAddressTxt = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorAddressTxt == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_area_label;
      TextView jobJobmodifyAreaSelectorAreaLabel = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorAreaLabel == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_area_txt;
      TextView jobJobmodifyAreaSelectorAreaTxt = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorAreaTxt == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_city_label;
      TextView jobJobmodifyAreaSelectorCityLabel = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorCityLabel == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_city_txt;
      TextView jobJobmodifyAreaSelectorCityTxt = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorCityTxt == null) {
        break missingId;
      }

      id = R.id.job_jobmodify_area_selector_headbar;
      HeadBar jobJobmodifyAreaSelectorHeadbar = rootView.findViewById(id);
      if (jobJobmodifyAreaSelectorHeadbar == null) {
        break missingId;
      }

      id = R.id.ll_mapcontainer;
      FrameLayout llMapcontainer = rootView.findViewById(id);
      if (llMapcontainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other kind of root throws
      // ClassCastException here even though all child lookups passed.
      return new CmNumberPublishAreaSelectorActivityBinding((LinearLayout) rootView,
          jobAreaSelectorAddressTip, jobJobmodifyAreaSelectorAddressLabel,
          jobJobmodifyAreaSelectorAddressTxt, jobJobmodifyAreaSelectorAreaLabel,
          jobJobmodifyAreaSelectorAreaTxt, jobJobmodifyAreaSelectorCityLabel,
          jobJobmodifyAreaSelectorCityTxt, jobJobmodifyAreaSelectorHeadbar, llMapcontainer);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
