/*
 * Holds typed references to the views of the dialog_ai_reply_detail_edit layout, so callers can
 * reach its button, text views, edit box, image and layouts without looking them up themselves.
 * Both inflate overloads end in bind. bind finds eleven required child views by id and passes
 * them, with the root cast to RelativeLayout, to the private constructor. Every field is final and
 * set once, and bind creates no instance unless all eleven views were found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogAiReplyDetailEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final IMTextView chkCustom;

  @NonNull
  public final IMTextView chkOther;

  @NonNull
  public final IMTextView chkOtherContent;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final View dismissView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IMImageView imgSwitch;

  @NonNull
  public final LinearLayout layoutChk;

  @NonNull
  public final IMTextView tvContentLength;

  @NonNull
  public final IMTextView txtName;

  private DialogAiReplyDetailEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull IMTextView chkCustom, @NonNull IMTextView chkOther,
      @NonNull IMTextView chkOtherContent, @NonNull LinearLayout dialogLayout,
      @NonNull View dismissView, @NonNull EditText etContent, @NonNull IMImageView imgSwitch,
      @NonNull LinearLayout layoutChk, @NonNull IMTextView tvContentLength,
      @NonNull IMTextView txtName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chkCustom = chkCustom;
    this.chkOther = chkOther;
    this.chkOtherContent = chkOtherContent;
    this.dialogLayout = dialogLayout;
    this.dismissView = dismissView;
    this.etContent = etContent;
    this.imgSwitch = imgSwitch;
    this.layoutChk = layoutChk;
    this.tvContentLength = tvContentLength;
    this.txtName = txtName;
  }

  /**
   * Overriding with a RelativeLayout return type lets callers use RelativeLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must place it in a window or view.
   */
  @NonNull
  public static DialogAiReplyDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiReplyDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets the parent supply layout params for the root
    // while still attaching it only once. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_ai_reply_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also accepts any view already inflated from this layout. findViewById searches rootView
   * and all of its descendants.
   */
  @NonNull
  public static DialogAiReplyDetailEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block past the constructor call, leaving id set to the id
    // that failed. For example, if btn_save is found but chk_custom is not, id equals
    // R.id.chk_custom at the break and the nine later views are never searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_custom;
      IMTextView chkCustom = rootView.findViewById(id);
      if (chkCustom == null) {
        break missingId;
      }

      id = R.id.chk_other;
      IMTextView chkOther = rootView.findViewById(id);
      if (chkOther == null) {
        break missingId;
      }

      id = R.id.chk_other_content;
      IMTextView chkOtherContent = rootView.findViewById(id);
      if (chkOtherContent == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_view;
      View dismissView = rootView.findViewById(id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_switch;
      IMImageView imgSwitch = rootView.findViewById(id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.layout_chk;
      LinearLayout layoutChk = rootView.findViewById(id);
      if (layoutChk == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      IMTextView tvContentLength = rootView.findViewById(id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.txt_name;
      IMTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child id was found.
      return new DialogAiReplyDetailEditBinding((RelativeLayout) rootView, btnSave, chkCustom,
          chkOther, chkOtherContent, dialogLayout, dismissView, etContent, imgSwitch, layoutChk,
          tvContentLength, txtName);
    }
    // This code runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
