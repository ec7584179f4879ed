/*
 * Binds dialog_goku_validate_image, a LinearLayout holding one EditText, two IMImageView and three
 * IMTextView children. inflate builds the tree and hands it to bind. bind looks up all six
 * children by id in order and either constructs the binding or throws a NullPointerException
 * naming the first id not found. Some ids here are camelCase and others snake_case. Each R.id
 * constant matches the layout id exactly as it is written.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGokuValidateImageBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMImageView clearText;

  @NonNull
  public final IMTextView errorCodeView;

  @NonNull
  public final IMTextView publish;

  @NonNull
  public final EditText validateCodeEt;

  @NonNull
  public final IMImageView validateCodeImg;

  /**
   * Private, so bind is the only entry point, and every argument has passed its null check.
   */
  private DialogGokuValidateImageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView cancel, @NonNull IMImageView clearText,
      @NonNull IMTextView errorCodeView, @NonNull IMTextView publish,
      @NonNull EditText validateCodeEt, @NonNull IMImageView validateCodeImg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearText = clearText;
    this.errorCodeView = errorCodeView;
    this.publish = publish;
    this.validateCodeEt = validateCodeEt;
    this.validateCodeImg = validateCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGokuValidateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGokuValidateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goku_validate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGokuValidateImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If both clear_text and publish are missing, the message
      // reports clear_text.
      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_text;
      IMImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.errorCodeView;
      IMTextView errorCodeView = rootView.findViewById(id);
      if (errorCodeView == null) {
        break missingId;
      }

      id = R.id.publish;
      IMTextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.validateCodeEt;
      EditText validateCodeEt = rootView.findViewById(id);
      if (validateCodeEt == null) {
        break missingId;
      }

      id = R.id.validateCodeImg;
      IMImageView validateCodeImg = rootView.findViewById(id);
      if (validateCodeImg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown after
      // all lookups have succeeded.
      return new DialogGokuValidateImageBinding((LinearLayout) rootView, cancel, clearText,
          errorCodeView, publish, validateCodeEt, validateCodeImg);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
