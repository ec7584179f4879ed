/*
 * Gives typed access to the fourteen views of the dialog_auth_bind_phone_58_2gj layout. These are
 * a title image and title text, phone and code inputs with their divider lines and row containers,
 * a code-request view, an error text, and cancel and OK buttons. Callers get an instance from one
 * of the inflate methods or from bind on a view they already hold. bind resolves every field by id
 * before building the object, and throws a NullPointerException naming the first missing id, so
 * every field of an instance refers to a real view. The layout root is cast to LinearLayout, which
 * getRoot returns.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Instances are built only in bind, after all fourteen lookups succeed.
 */
public final class DialogAuthBindPhone582gjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView btnCancel;

  @NonNull
  public final IMTextView btnOk;

  @NonNull
  public final IMTextView dialogBindPhoneTitle;

  @NonNull
  public final EditText etVolidateCode;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineSpaceCodeBtm;

  /**
   * Typed as plain View, like the code divider line.
   */
  @NonNull
  public final View lineSpacePhoneBtm;

  /**
   * Container for the code-entry row, separate from the phone row container, so either row can be
   * shown or hidden as a unit.
   */
  @NonNull
  public final LinearLayout llBindCodeRoot;

  @NonNull
  public final LinearLayout llBindPhoneRoot;

  @NonNull
  public final IMTextView obtainValidateCode;

  @NonNull
  public final EditText phoneNum;

  /**
   * Used together with titleImg and viewDialogInviteResume, which are found in the same lookup
   * chain and appear by the same ids in the invite-download dialog binding.
   */
  @NonNull
  public final RelativeLayout rlDialogInviteResume;

  @NonNull
  public final IMImageView titleImg;

  @NonNull
  public final View viewDialogInviteResume;

  @NonNull
  public final IMTextView volidateCodeError;

  private DialogAuthBindPhone582gjBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView btnCancel, @NonNull IMTextView btnOk,
      @NonNull IMTextView dialogBindPhoneTitle, @NonNull EditText etVolidateCode,
      @NonNull View lineSpaceCodeBtm, @NonNull View lineSpacePhoneBtm,
      @NonNull LinearLayout llBindCodeRoot, @NonNull LinearLayout llBindPhoneRoot,
      @NonNull IMTextView obtainValidateCode, @NonNull EditText phoneNum,
      @NonNull RelativeLayout rlDialogInviteResume, @NonNull IMImageView titleImg,
      @NonNull View viewDialogInviteResume, @NonNull IMTextView volidateCodeError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogBindPhoneTitle = dialogBindPhoneTitle;
    this.etVolidateCode = etVolidateCode;
    this.lineSpaceCodeBtm = lineSpaceCodeBtm;
    this.lineSpacePhoneBtm = lineSpacePhoneBtm;
    this.llBindCodeRoot = llBindCodeRoot;
    this.llBindPhoneRoot = llBindPhoneRoot;
    this.obtainValidateCode = obtainValidateCode;
    this.phoneNum = phoneNum;
    this.rlDialogInviteResume = rlDialogInviteResume;
    this.titleImg = titleImg;
    this.viewDialogInviteResume = viewDialogInviteResume;
    this.volidateCodeError = volidateCodeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBindPhone582gjBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so layout params in the root's XML come out without a parent to resolve them
    // against; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBindPhone582gjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so the root passed to bind is the
    // layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_auth_bind_phone_58_2gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBindPhone582gjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code with id still set
    // to the id that failed. Later ids are not checked, so the message names only the first
    // missing view.
    missingId: {
      // The lookups follow the fields' alphabetical order, which also decides which missing id is
      // reported first.
      id = R.id.btn_cancel;
      IMTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      IMTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_bind_phone_title;
      IMTextView dialogBindPhoneTitle = rootView.findViewById(id);
      if (dialogBindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.et_volidate_code;
      EditText etVolidateCode = rootView.findViewById(id);
      if (etVolidateCode == null) {
        break missingId;
      }

      id = R.id.line_space_code_btm;
      View lineSpaceCodeBtm = rootView.findViewById(id);
      if (lineSpaceCodeBtm == null) {
        break missingId;
      }

      id = R.id.line_space_phone_btm;
      View lineSpacePhoneBtm = rootView.findViewById(id);
      if (lineSpacePhoneBtm == null) {
        break missingId;
      }

      id = R.id.ll_bind_code_root;
      LinearLayout llBindCodeRoot = rootView.findViewById(id);
      if (llBindCodeRoot == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone_root;
      LinearLayout llBindPhoneRoot = rootView.findViewById(id);
      if (llBindPhoneRoot == null) {
        break missingId;
      }

      id = R.id.obtain_validate_code;
      IMTextView obtainValidateCode = rootView.findViewById(id);
      if (obtainValidateCode == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.rl_dialog_invite_resume;
      RelativeLayout rlDialogInviteResume = rootView.findViewById(id);
      if (rlDialogInviteResume == null) {
        break missingId;
      }

      id = R.id.title_img;
      IMImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.view_dialog_invite_resume;
      View viewDialogInviteResume = rootView.findViewById(id);
      if (viewDialogInviteResume == null) {
        break missingId;
      }

      id = R.id.volidate_code_error;
      IMTextView volidateCodeError = rootView.findViewById(id);
      if (volidateCodeError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new DialogAuthBindPhone582gjBinding((LinearLayout) rootView, btnCancel, btnOk,
          dialogBindPhoneTitle, etVolidateCode, lineSpaceCodeBtm, lineSpacePhoneBtm, llBindCodeRoot,
          llBindPhoneRoot, obtainValidateCode, phoneNum, rlDialogInviteResume, titleImg,
          viewDialogInviteResume, volidateCodeError);
    }
    // getResourceName gives the package-qualified name for id; the message puts that name after a
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
