/*
 * Binds the phone-number login layout by turning nineteen required child views into typed final
 * fields, including the phone and SMS code inputs, the code-request and login buttons, the
 * agreement checkbox and the suggestion list. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks each id up in a fixed order, throws on the first one it
 * cannot find, and only then calls the private constructor. The root has to be a RelativeLayout,
 * and getRoot hands that root back to the host.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class SimpleClientFrameworkFragmentLoginPhoneLayoutBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot. Its type is fixed by the cast in bind,
   * so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMorePhone;

  @NonNull
  public final TextView btnPhoneDelete;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final Button getSmsCode;

  @NonNull
  public final ImageView ivPhoneLoginBack;

  @NonNull
  public final LinearLayout llSuggestContainer;

  /**
   * This field is a TextView here, whereas the account-login binding types login58 as a Button.
   * The field type must match the element in the layout, or the assignment from findViewById in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView login58;

  @NonNull
  public final Button loginPhone;

  @NonNull
  public final TextView loginPhoneSimple;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TextView loginWb;

  @NonNull
  public final TextView loginWx;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final RelativeLayout rlPhoneNumContainer;

  @NonNull
  public final RecyclerView rvSuggestContainer;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final TextView tvProtocolTitle;

  /**
   * Only bind calls this constructor, and only after checking all nineteen views, so no field of a
   * built instance is null.
   */
  private SimpleClientFrameworkFragmentLoginPhoneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMorePhone, @NonNull TextView btnPhoneDelete,
      @NonNull CheckBox cbProtocolAgree, @NonNull Button getSmsCode,
      @NonNull ImageView ivPhoneLoginBack, @NonNull LinearLayout llSuggestContainer,
      @NonNull TextView login58, @NonNull Button loginPhone, @NonNull TextView loginPhoneSimple,
      @NonNull TextView loginQq, @NonNull TextView loginRegister, @NonNull TextView loginWb,
      @NonNull TextView loginWx, @NonNull TextView otherLoginText, @NonNull EditText phoneNum,
      @NonNull RelativeLayout rlPhoneNumContainer, @NonNull RecyclerView rvSuggestContainer,
      @NonNull EditText smsCode, @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.btnMorePhone = btnMorePhone;
    this.btnPhoneDelete = btnPhoneDelete;
    this.cbProtocolAgree = cbProtocolAgree;
    this.getSmsCode = getSmsCode;
    this.ivPhoneLoginBack = ivPhoneLoginBack;
    this.llSuggestContainer = llSuggestContainer;
    this.login58 = login58;
    this.loginPhone = loginPhone;
    this.loginPhoneSimple = loginPhoneSimple;
    this.loginQq = loginQq;
    this.loginRegister = loginRegister;
    this.loginWb = loginWb;
    this.loginWx = loginWx;
    this.otherLoginText = otherLoginText;
    this.phoneNum = phoneNum;
    this.rlPhoneNumContainer = rlPhoneNumContainer;
    this.rvSuggestContainer = rvSuggestContainer;
    this.smsCode = smsCode;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  /**
   * Returns the same object bind received, so changes made through it act on the live tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller adds getRoot to a hierarchy itself, and
   * the root gets no layout params from a container.
   */
  @NonNull
  public static SimpleClientFrameworkFragmentLoginPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleClientFrameworkFragmentLoginPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root even when a parent is given.
    // The parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.simple_client_framework_fragment_login_phone_layout, parent, false);
    // attachToParent set to true needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is itself a RelativeLayout and holds all nineteen ids in its own
   * subtree. An id absent from the tree ends the lookup early.
   */
  @NonNull
  public static SimpleClientFrameworkFragmentLoginPhoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if btn_more_phone through get_sms_code are found but iv_phone_login_back is
    // absent, the block ends with id set to R.id.iv_phone_login_back, and the later ids are not
    // looked up.
    missingId: {
      id = R.id.btn_more_phone;
      TextView btnMorePhone = rootView.findViewById(id);
      if (btnMorePhone == null) {
        break missingId;
      }

      id = R.id.btn_phone_delete;
      TextView btnPhoneDelete = rootView.findViewById(id);
      if (btnPhoneDelete == null) {
        break missingId;
      }

      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      Button getSmsCode = rootView.findViewById(id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_login_back;
      ImageView ivPhoneLoginBack = rootView.findViewById(id);
      if (ivPhoneLoginBack == null) {
        break missingId;
      }

      id = R.id.ll_suggest_container;
      LinearLayout llSuggestContainer = rootView.findViewById(id);
      if (llSuggestContainer == null) {
        break missingId;
      }

      id = R.id.login_58;
      TextView login58 = rootView.findViewById(id);
      if (login58 == null) {
        break missingId;
      }

      id = R.id.login_phone;
      Button loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_simple;
      TextView loginPhoneSimple = rootView.findViewById(id);
      if (loginPhoneSimple == null) {
        break missingId;
      }

      id = R.id.login_qq;
      TextView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = rootView.findViewById(id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.login_wb;
      TextView loginWb = rootView.findViewById(id);
      if (loginWb == null) {
        break missingId;
      }

      id = R.id.login_wx;
      TextView loginWx = rootView.findViewById(id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.rl_phone_num_container;
      RelativeLayout rlPhoneNumContainer = rootView.findViewById(id);
      if (rlPhoneNumContainer == null) {
        break missingId;
      }

      id = R.id.rv_suggest_container;
      RecyclerView rvSuggestContainer = rootView.findViewById(id);
      if (rvSuggestContainer == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      return new SimpleClientFrameworkFragmentLoginPhoneLayoutBinding((RelativeLayout) rootView,
          btnMorePhone, btnPhoneDelete, cbProtocolAgree, getSmsCode, ivPhoneLoginBack,
          llSuggestContainer, login58, loginPhone, loginPhoneSimple, loginQq, loginRegister, loginWb,
          loginWx, otherLoginText, phoneNum, rlPhoneNumContainer, rvSuggestContainer, smsCode,
          tvProtocolTitle);
    }
    // The resource name lets the message identify which layout id is absent. Throwing here means a
    // tree that does not match this binding never yields a partial instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
