/*
 * Binds the registration layout under a ConstraintLayout root, with nineteen child views: seven
 * TextView, three Button, one CheckBox, three EditText, two Guideline and three plain View. bind
 * looks them up one by one in the order the fields are declared. The first missing id ends the
 * search with a NullPointerException carrying that id's resource name, so a binding never holds a
 * null field. inflate inflates without attaching, attaches to parent when asked, and then calls
 * bind, so both ways in share those checks.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPwClear;

  @NonNull
  public final Button btnRegister58;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final EditText etUserPassword;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final EditText etUserVerifyCode;

  /**
   * The Guideline fields are required just like the input views: bind fails if either one is
   * absent.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPhoneDelete;

  /**
   * Typed Button despite its tv prefix, as tvSendVoiceCode is too. bind assigns the lookup to a
   * Button, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final Button tvPhoneNumTips;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView tvPwEncript;

  @NonNull
  public final Button tvSendVoiceCode;

  @NonNull
  public final TextView tvTopClose;

  @NonNull
  public final TextView tvVoiceVerifyCodeTips;

  /**
   * bind accepts any view class for these three plain View fields, so only their absence can make
   * it fail.
   */
  @NonNull
  public final View vUserCodeLine;

  @NonNull
  public final View vUserPhoneLine;

  @NonNull
  public final View vUserPwLine;

  /**
   * Private, so instances come only from bind, which passes every argument after a non-null check;
   * callers can read the public fields without checking for null. The parameter order here must
   * match the argument order in bind.
   */
  private ClientFrameworkActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPwClear, @NonNull Button btnRegister58,
      @NonNull CheckBox cbProtocolAgree, @NonNull EditText etUserPassword,
      @NonNull EditText etUserPhone, @NonNull EditText etUserVerifyCode,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPhoneDelete,
      @NonNull Button tvPhoneNumTips, @NonNull TextView tvProtocolTitle,
      @NonNull TextView tvPwEncript, @NonNull Button tvSendVoiceCode,
      @NonNull TextView tvTopClose, @NonNull TextView tvVoiceVerifyCodeTips,
      @NonNull View vUserCodeLine, @NonNull View vUserPhoneLine, @NonNull View vUserPwLine) {
    this.rootView = rootView;
    this.btnPwClear = btnPwClear;
    this.btnRegister58 = btnRegister58;
    this.cbProtocolAgree = cbProtocolAgree;
    this.etUserPassword = etUserPassword;
    this.etUserPhone = etUserPhone;
    this.etUserVerifyCode = etUserVerifyCode;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.tvPageTitle = tvPageTitle;
    this.tvPhoneDelete = tvPhoneDelete;
    this.tvPhoneNumTips = tvPhoneNumTips;
    this.tvProtocolTitle = tvProtocolTitle;
    this.tvPwEncript = tvPwEncript;
    this.tvSendVoiceCode = tvSendVoiceCode;
    this.tvTopClose = tvTopClose;
    this.tvVoiceVerifyCodeTips = tvVoiceVerifyCodeTips;
    this.vUserCodeLine = vUserCodeLine;
    this.vUserPhoneLine = vUserPhoneLine;
    this.vUserPwLine = vUserPwLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters. The attach flag is honored by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.client_framework_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several ids are missing only the first is
    // reported. For example, a layout lacking both et_user_phone and v_user_pw_line fails naming
    // et_user_phone.
    missingId: {
      id = R.id.btn_pw_clear;
      TextView btnPwClear = rootView.findViewById(id);
      if (btnPwClear == null) {
        break missingId;
      }

      id = R.id.btn_register_58;
      Button btnRegister58 = rootView.findViewById(id);
      if (btnRegister58 == null) {
        break missingId;
      }

      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.et_user_password;
      EditText etUserPassword = rootView.findViewById(id);
      if (etUserPassword == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = rootView.findViewById(id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.et_user_verify_code;
      EditText etUserVerifyCode = rootView.findViewById(id);
      if (etUserVerifyCode == null) {
        break missingId;
      }

      id = R.id.guide_line_v_left;
      // A Guideline lookup behaves like any other: if it is absent, control breaks out of the
      // block and guide_line_v_left is reported.
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_delete;
      TextView tvPhoneDelete = rootView.findViewById(id);
      if (tvPhoneDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_tips;
      Button tvPhoneNumTips = rootView.findViewById(id);
      if (tvPhoneNumTips == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.tv_pw_encript;
      TextView tvPwEncript = rootView.findViewById(id);
      if (tvPwEncript == null) {
        break missingId;
      }

      id = R.id.tv_send_voice_code;
      Button tvSendVoiceCode = rootView.findViewById(id);
      if (tvSendVoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_top_close;
      TextView tvTopClose = rootView.findViewById(id);
      if (tvTopClose == null) {
        break missingId;
      }

      id = R.id.tv_voice_verify_code_tips;
      TextView tvVoiceVerifyCodeTips = rootView.findViewById(id);
      if (tvVoiceVerifyCodeTips == null) {
        break missingId;
      }

      id = R.id.v_user_code_line;
      View vUserCodeLine = rootView.findViewById(id);
      if (vUserCodeLine == null) {
        break missingId;
      }

      id = R.id.v_user_phone_line;
      View vUserPhoneLine = rootView.findViewById(id);
      if (vUserPhoneLine == null) {
        break missingId;
      }

      id = R.id.v_user_pw_line;
      View vUserPwLine = rootView.findViewById(id);
      if (vUserPwLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded. The root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException even when every
      // child was found.
      return new ClientFrameworkActivityRegisterBinding((ConstraintLayout) rootView, btnPwClear,
          btnRegister58, cbProtocolAgree, etUserPassword, etUserPhone, etUserVerifyCode,
          guideLineVLeft, guideLineVRight, tvPageTitle, tvPhoneDelete, tvPhoneNumTips,
          tvProtocolTitle, tvPwEncript, tvSendVoiceCode, tvTopClose, tvVoiceVerifyCodeTips,
          vUserCodeLine, vUserPhoneLine, vUserPwLine);
    }
    // id was last assigned by the failing lookup, so the message names, for example,
    // tv_send_voice_code if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
