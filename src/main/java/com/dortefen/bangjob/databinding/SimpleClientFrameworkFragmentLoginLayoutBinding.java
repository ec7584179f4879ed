/*
 * Wraps the view tree of one login layout resource and exposes each required child widget as a
 * typed, final field, so callers reach the account and password inputs, the agreement checkbox,
 * the suggestion list and the other entries without doing their own lookups. Callers either call
 * inflate, which builds the tree and hands its root to bind, or call bind on a tree they already
 * have. bind resolves every id in a fixed order and only then calls the private constructor, so an
 * instance exists only when all twenty-four views were found. The root must be a RelativeLayout,
 * and getRoot returns that same root for the host to display.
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

public final class SimpleClientFrameworkFragmentLoginLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. bind casts it to this type, so a
   * layout whose top element is another view type fails with ClassCastException even after every
   * lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final TextView btnAccountDelete;

  @NonNull
  public final TextView btnMoreAccount;

  @NonNull
  public final TextView btnPwClear;

  @NonNull
  public final TextView btnPwVisiable;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final ImageView ivAccountLoginBack;

  @NonNull
  public final LinearLayout llSuggestContainer;

  /**
   * This field is declared as a Button here, while the phone-login binding declares its login58 as
   * a TextView. Code shared between the two screens can therefore rely only on TextView members
   * for it.
   */
  @NonNull
  public final Button login58;

  @NonNull
  public final TextView loginGanji;

  @NonNull
  public final TextView loginGateway;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TextView loginSimple;

  @NonNull
  public final TextView loginWb;

  @NonNull
  public final TextView loginWx;

  @NonNull
  public final ImageView loginZcmIcon;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout rlAccountNameContainer;

  @NonNull
  public final RelativeLayout rlPassportContainer;

  @NonNull
  public final RecyclerView rvSuggestContainer;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView updatePassword;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every argument is a
   * view bind has just checked as non-null, passed in the same order as the fields.
   */
  private SimpleClientFrameworkFragmentLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountName, @NonNull TextView btnAccountDelete,
      @NonNull TextView btnMoreAccount, @NonNull TextView btnPwClear,
      @NonNull TextView btnPwVisiable, @NonNull CheckBox cbProtocolAgree,
      @NonNull ImageView ivAccountLoginBack, @NonNull LinearLayout llSuggestContainer,
      @NonNull Button login58, @NonNull TextView loginGanji, @NonNull TextView loginGateway,
      @NonNull TextView loginQq, @NonNull TextView loginRegister, @NonNull TextView loginSimple,
      @NonNull TextView loginWb, @NonNull TextView loginWx, @NonNull ImageView loginZcmIcon,
      @NonNull TextView otherLoginText, @NonNull EditText password,
      @NonNull RelativeLayout rlAccountNameContainer, @NonNull RelativeLayout rlPassportContainer,
      @NonNull RecyclerView rvSuggestContainer, @NonNull TextView tvProtocolTitle,
      @NonNull TextView updatePassword) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.btnAccountDelete = btnAccountDelete;
    this.btnMoreAccount = btnMoreAccount;
    this.btnPwClear = btnPwClear;
    this.btnPwVisiable = btnPwVisiable;
    this.cbProtocolAgree = cbProtocolAgree;
    this.ivAccountLoginBack = ivAccountLoginBack;
    this.llSuggestContainer = llSuggestContainer;
    this.login58 = login58;
    this.loginGanji = loginGanji;
    this.loginGateway = loginGateway;
    this.loginQq = loginQq;
    this.loginRegister = loginRegister;
    this.loginSimple = loginSimple;
    this.loginWb = loginWb;
    this.loginWx = loginWx;
    this.loginZcmIcon = loginZcmIcon;
    this.otherLoginText = otherLoginText;
    this.password = password;
    this.rlAccountNameContainer = rlAccountNameContainer;
    this.rlPassportContainer = rlPassportContainer;
    this.rvSuggestContainer = rvSuggestContainer;
    this.tvProtocolTitle = tvProtocolTitle;
    this.updatePassword = updatePassword;
  }

  /**
   * Returns the exact root passed to bind, not a copy, so adding it to a container or changing its
   * children acts on the live view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static SimpleClientFrameworkFragmentLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static SimpleClientFrameworkFragmentLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachRoot false even when the caller asked to attach, so the inflater returns
    // the layout's own root rather than parent. Passing parent still lets the inflater build
    // layout params for that root from parent's type.
    View root = inflater.inflate(R.layout.simple_client_framework_fragment_login_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // in order to search its children and cast it to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, for example a root inflated elsewhere.
   * findViewById checks the view itself and then its descendants. The final cast still needs
   * rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static SimpleClientFrameworkFragmentLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes its id into id before checking for null. For example, if account_name and
    // btn_account_delete are found but btn_more_account is not, the block exits with id holding
    // R.id.btn_more_account, and no later id is checked.
    missingId: {
      id = R.id.account_name;
      EditText accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.btn_account_delete;
      TextView btnAccountDelete = rootView.findViewById(id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = R.id.btn_more_account;
      TextView btnMoreAccount = rootView.findViewById(id);
      if (btnMoreAccount == null) {
        break missingId;
      }

      id = R.id.btn_pw_clear;
      TextView btnPwClear = rootView.findViewById(id);
      if (btnPwClear == null) {
        break missingId;
      }

      id = R.id.btn_pw_visiable;
      TextView btnPwVisiable = rootView.findViewById(id);
      if (btnPwVisiable == null) {
        break missingId;
      }

      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.iv_account_login_back;
      ImageView ivAccountLoginBack = rootView.findViewById(id);
      if (ivAccountLoginBack == null) {
        break missingId;
      }

      id = R.id.ll_suggest_container;
      LinearLayout llSuggestContainer = rootView.findViewById(id);
      if (llSuggestContainer == null) {
        break missingId;
      }

      id = R.id.login_58;
      Button login58 = rootView.findViewById(id);
      if (login58 == null) {
        break missingId;
      }

      id = R.id.login_ganji;
      TextView loginGanji = rootView.findViewById(id);
      if (loginGanji == null) {
        break missingId;
      }

      id = R.id.login_gateway;
      TextView loginGateway = rootView.findViewById(id);
      if (loginGateway == null) {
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

      id = R.id.login_simple;
      TextView loginSimple = rootView.findViewById(id);
      if (loginSimple == null) {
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

      id = R.id.login_zcm_icon;
      ImageView loginZcmIcon = rootView.findViewById(id);
      if (loginZcmIcon == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rl_account_name_container;
      RelativeLayout rlAccountNameContainer = rootView.findViewById(id);
      if (rlAccountNameContainer == null) {
        break missingId;
      }

      id = R.id.rl_passport_container;
      RelativeLayout rlPassportContainer = rootView.findViewById(id);
      if (rlPassportContainer == null) {
        break missingId;
      }

      id = R.id.rv_suggest_container;
      RecyclerView rvSuggestContainer = rootView.findViewById(id);
      if (rvSuggestContainer == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.update_password;
      TextView updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new SimpleClientFrameworkFragmentLoginLayoutBinding((RelativeLayout) rootView,
          accountName, btnAccountDelete, btnMoreAccount, btnPwClear, btnPwVisiable, cbProtocolAgree,
          ivAccountLoginBack, llSuggestContainer, login58, loginGanji, loginGateway, loginQq,
          loginRegister, loginSimple, loginWb, loginWx, loginZcmIcon, otherLoginText, password,
          rlAccountNameContainer, rlPassportContainer, rvSuggestContainer, tvProtocolTitle,
          updatePassword);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
