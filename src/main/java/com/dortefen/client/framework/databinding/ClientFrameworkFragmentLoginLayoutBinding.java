/*
 * Turns the view tree of R.layout.client_framework_fragment_login_layout into eighteen typed child
 * references under a RelativeLayout root, including two EditText fields and a RecyclerView.
 * inflate only builds and optionally attaches the tree. bind does all the lookups in a fixed order
 * and calls the private constructor once every one has succeeded. Each field is final and set
 * once, so a binding never re-reads the tree and keeps the same view objects for its lifetime. Any
 * absent ID stops binding with a NullPointerException that names it.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkFragmentLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * accountName and password are the only EditText fields; bind stores references to them and
   * never reads or changes their text.
   */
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
  public final ImageView ivAccountLoginBack;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llSuggestContainer;

  /**
   * login58 is a Button here, while ClientFrameworkFragmentLoginGuideLayoutBinding binds the same
   * ID as an IMTextView. The field type must match the view class declared in this layout.
   */
  @NonNull
  public final Button login58;

  @NonNull
  public final TextView loginGanji;

  /**
   * loginGateway is a TextView here but a Button in
   * ClientFrameworkFragmentLoginGuideLayoutBinding, so R.id.login_gateway maps to a different
   * class in each layout.
   */
  @NonNull
  public final TextView loginGateway;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TextView loginSimple;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout rlAccountNameContainer;

  @NonNull
  public final RelativeLayout rlPassportContainer;

  /**
   * The binding only looks this view up and sets no adapter on it, so the RecyclerView shows no
   * items until the caller attaches one.
   */
  @NonNull
  public final RecyclerView rvSuggestContainer;

  @NonNull
  public final TextView updatePassword;

  private ClientFrameworkFragmentLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountName, @NonNull TextView btnAccountDelete,
      @NonNull TextView btnMoreAccount, @NonNull TextView btnPwClear,
      @NonNull TextView btnPwVisiable, @NonNull ImageView ivAccountLoginBack,
      @NonNull TextView label, @NonNull LinearLayout llSuggestContainer, @NonNull Button login58,
      @NonNull TextView loginGanji, @NonNull TextView loginGateway, @NonNull TextView loginRegister,
      @NonNull TextView loginSimple, @NonNull EditText password,
      @NonNull RelativeLayout rlAccountNameContainer, @NonNull RelativeLayout rlPassportContainer,
      @NonNull RecyclerView rvSuggestContainer, @NonNull TextView updatePassword) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.btnAccountDelete = btnAccountDelete;
    this.btnMoreAccount = btnMoreAccount;
    this.btnPwClear = btnPwClear;
    this.btnPwVisiable = btnPwVisiable;
    this.ivAccountLoginBack = ivAccountLoginBack;
    this.label = label;
    this.llSuggestContainer = llSuggestContainer;
    this.login58 = login58;
    this.loginGanji = loginGanji;
    this.loginGateway = loginGateway;
    this.loginRegister = loginRegister;
    this.loginSimple = loginSimple;
    this.password = password;
    this.rlAccountNameContainer = rlAccountNameContainer;
    this.rlPassportContainer = rlPassportContainer;
    this.rvSuggestContainer = rvSuggestContainer;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no LayoutParams from the inflater and is not attached
   * anywhere, so the caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static ClientFrameworkFragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attachToRoot false, so the inflater only uses it for LayoutParams.
   * Attaching happens through addView below, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ClientFrameworkFragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_fragment_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a RelativeLayout holding all eighteen IDs; findViewById searches
   * the root and all of its descendants.
   */
  @NonNull
  public static ClientFrameworkFragmentLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Eighteen lookups run top to bottom, so the earliest missing one is reported. For example,
    // with password and update_password both absent, the message names password, because it comes
    // first in this sequence.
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

      id = R.id.iv_account_login_back;
      ImageView ivAccountLoginBack = rootView.findViewById(id);
      if (ivAccountLoginBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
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

      id = R.id.update_password;
      TextView updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      // This line runs only after all eighteen views were found. The cast then makes a root of any
      // class other than RelativeLayout fail with ClassCastException.
      return new ClientFrameworkFragmentLoginLayoutBinding((RelativeLayout) rootView, accountName,
          btnAccountDelete, btnMoreAccount, btnPwClear, btnPwVisiable, ivAccountLoginBack, label,
          llSuggestContainer, login58, loginGanji, loginGateway, loginRegister, loginSimple,
          password, rlAccountNameContainer, rlPassportContainer, rvSuggestContainer,
          updatePassword);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly the view that
    // stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
