/*
 * Wraps the root LinearLayout of the cm_comp_dtl_fill_area_act layout and six child views found in
 * it by ID, so callers use typed fields instead of repeated findViewById calls. Both inflate
 * methods build the view tree from the layout resource and pass it to bind. bind looks up every
 * required child, builds the instance, and throws as soon as one is absent. bind can also be
 * called on its own for a tree inflated elsewhere. Once built, the instance only holds references
 * and changes nothing in the views.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlFillAreaActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the private constructor. Only bind calls that
   * constructor, after checking that every view is present, so no field is ever null.
   */
  @NonNull
  public final IMHeadBar fillAreaHeadbar;

  @NonNull
  public final RelativeLayout fillAreaName;

  @NonNull
  public final IMImageView fillAreaNameArrow;

  @NonNull
  public final IMTextView fillAreaNameText;

  @NonNull
  public final IMTextView fillAreaPublish;

  @NonNull
  public final IMTextView fillAreaTvName;

  private CmCompDtlFillAreaActBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar fillAreaHeadbar, @NonNull RelativeLayout fillAreaName,
      @NonNull IMImageView fillAreaNameArrow, @NonNull IMTextView fillAreaNameText,
      @NonNull IMTextView fillAreaPublish, @NonNull IMTextView fillAreaTvName) {
    this.rootView = rootView;
    this.fillAreaHeadbar = fillAreaHeadbar;
    this.fillAreaName = fillAreaName;
    this.fillAreaNameArrow = fillAreaNameArrow;
    this.fillAreaNameText = fillAreaNameText;
    this.fillAreaPublish = fillAreaPublish;
    this.fillAreaTvName = fillAreaTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlFillAreaActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlFillAreaActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent.
    // Parent still supplies layout params, and attaching is done separately just below. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cm_comp_dtl_fill_area_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlFillAreaActBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the labelled block is left,
    // id still holds the ID of the first missing view in this order. For example, if
    // fill_area_name_arrow is absent, the head bar and fill_area_name lookups pass and the arrow's
    // ID is reported.
    missingId: {
      id = R.id.fill_area_headbar;
      IMHeadBar fillAreaHeadbar = (IMHeadBar) rootView.findViewById(id);
      if (fillAreaHeadbar == null) {
        break missingId;
      }

      id = R.id.fill_area_name;
      RelativeLayout fillAreaName = (RelativeLayout) rootView.findViewById(id);
      if (fillAreaName == null) {
        break missingId;
      }

      id = R.id.fill_area_name_arrow;
      IMImageView fillAreaNameArrow = (IMImageView) rootView.findViewById(id);
      if (fillAreaNameArrow == null) {
        break missingId;
      }

      id = R.id.fill_area_name_text;
      IMTextView fillAreaNameText = (IMTextView) rootView.findViewById(id);
      if (fillAreaNameText == null) {
        break missingId;
      }

      id = R.id.fill_area_publish;
      IMTextView fillAreaPublish = (IMTextView) rootView.findViewById(id);
      if (fillAreaPublish == null) {
        break missingId;
      }

      id = R.id.fill_area_tv_name;
      IMTextView fillAreaTvName = (IMTextView) rootView.findViewById(id);
      if (fillAreaTvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout. Each child
      // cast above fails the same way for a view of the wrong class.
      return new CmCompDtlFillAreaActBinding((LinearLayout) rootView, fillAreaHeadbar, fillAreaName,
          fillAreaNameArrow, fillAreaNameText, fillAreaPublish, fillAreaTvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
