/*
 * Binds the cm_comp_dtl_edit_view layout: a LinearLayout root with an EditText, a RelativeLayout
 * container, two TextViews and one untyped View. bind locates the five children in declaration
 * order through findViewById on the root. inflate only creates the tree and, on request, adds it
 * to a parent before handing the root to bind. The holder stores the root and the children without
 * further logic.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cmCompDtlEdit;

  @NonNull
  public final RelativeLayout cmCompDtlEditContainer;

  @NonNull
  public final TextView cmCompDtlHintTv;

  /**
   * Typed as plain View, so any widget placed under cm_comp_dtl_hint_view passes the lookup; only
   * an absent id makes bind fail here.
   */
  @NonNull
  public final View cmCompDtlHintView;

  @NonNull
  public final TextView cmCompDtlTitle;

  private CmCompDtlEditViewBinding(@NonNull LinearLayout rootView, @NonNull EditText cmCompDtlEdit,
      @NonNull RelativeLayout cmCompDtlEditContainer, @NonNull TextView cmCompDtlHintTv,
      @NonNull View cmCompDtlHintView, @NonNull TextView cmCompDtlTitle) {
    this.rootView = rootView;
    this.cmCompDtlEdit = cmCompDtlEdit;
    this.cmCompDtlEditContainer = cmCompDtlEditContainer;
    this.cmCompDtlHintTv = cmCompDtlHintTv;
    this.cmCompDtlHintView = cmCompDtlHintView;
    this.cmCompDtlTitle = cmCompDtlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_comp_dtl_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id left on the failing lookup. For instance, a layout
    // lacking cm_comp_dtl_hint_tv stops after three lookups and reports that name, leaving
    // cm_comp_dtl_hint_view and cm_comp_dtl_title unchecked.
    missingId: {
      id = R.id.cm_comp_dtl_edit;
      EditText cmCompDtlEdit = rootView.findViewById(id);
      if (cmCompDtlEdit == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_edit_container;
      RelativeLayout cmCompDtlEditContainer = rootView.findViewById(id);
      if (cmCompDtlEditContainer == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_hint_tv;
      TextView cmCompDtlHintTv = rootView.findViewById(id);
      if (cmCompDtlHintTv == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_hint_view;
      View cmCompDtlHintView = rootView.findViewById(id);
      if (cmCompDtlHintView == null) {
        break missingId;
      }

      id = R.id.cm_comp_dtl_title;
      TextView cmCompDtlTitle = rootView.findViewById(id);
      if (cmCompDtlTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, because the checks above say
      // nothing about the root's type.
      return new CmCompDtlEditViewBinding((LinearLayout) rootView, cmCompDtlEdit,
          cmCompDtlEditContainer, cmCompDtlHintTv, cmCompDtlHintView, cmCompDtlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
