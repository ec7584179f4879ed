/*
 * Holds typed references to the views of the dialog_resume_download_check layout, whose root is an
 * IMScrollView holding text views and one EditText. inflate creates the tree and passes it to
 * bind. bind finds each child by id in a fixed order and only then builds the binding through the
 * private constructor, so a returned binding never carries a null reference. The references are
 * final and tied to the one tree they were read from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogResumeDownloadCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete IMScrollView type, so callers can use it without
   * casting.
   */
  @NonNull
  private final IMScrollView rootView;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView confirm;

  @NonNull
  public final IMTextView obtainValidateCode;

  @NonNull
  public final IMTextView phoneNum;

  /**
   * The only field read as an EditText rather than an IMTextView.
   */
  @NonNull
  public final EditText volidateCode;

  @NonNull
  public final IMTextView volidateCodeError;

  private DialogResumeDownloadCheckBinding(@NonNull IMScrollView rootView,
      @NonNull IMTextView cancel, @NonNull IMTextView confirm,
      @NonNull IMTextView obtainValidateCode, @NonNull IMTextView phoneNum,
      @NonNull EditText volidateCode, @NonNull IMTextView volidateCodeError) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.obtainValidateCode = obtainValidateCode;
    this.phoneNum = phoneNum;
    this.volidateCode = volidateCode;
    this.volidateCodeError = volidateCodeError;
  }

  @Override
  @NonNull
  public IMScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeDownloadCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeDownloadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; when attaching is
    // requested, it is done by hand below.
    View root = inflater.inflate(R.layout.dialog_resume_download_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeDownloadCheckBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Example: if the layout lacked phone_num, the cancel, confirm and obtain_validate_code
    // lookups succeed, id is left at R.id.phone_num, and control leaves the block for the throw.
    missingId: {
      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      IMTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.obtain_validate_code;
      IMTextView obtainValidateCode = rootView.findViewById(id);
      if (obtainValidateCode == null) {
        break missingId;
      }

      id = R.id.phone_num;
      IMTextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.volidate_code;
      EditText volidateCode = rootView.findViewById(id);
      if (volidateCode == null) {
        break missingId;
      }

      id = R.id.volidate_code_error;
      IMTextView volidateCodeError = rootView.findViewById(id);
      if (volidateCodeError == null) {
        break missingId;
      }

      return new DialogResumeDownloadCheckBinding((IMScrollView) rootView, cancel, confirm,
          obtainValidateCode, phoneNum, volidateCode, volidateCodeError);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
