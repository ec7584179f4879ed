/*
 * Wraps the dialog_authenize_account_58_2gj layout in one object with a public final field for
 * each view: an IMImageView, a nested LinearLayout and six TextViews under a LinearLayout root.
 * inflate builds the tree from the layout resource and hands its root to bind. bind resolves the
 * eight child ids in declaration order and passes them to the private constructor, or throws if
 * any of them is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogAuthenizeAccount582gjBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. It stays private and is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView jobPutShelvesClose;

  /**
   * tipLayout is a separate LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final TextView tvBtnRefuse;

  @NonNull
  public final TextView tvClauseGjSecret;

  @NonNull
  public final TextView tvClauseGjService;

  @NonNull
  public final TextView tvClauseZcmSecret;

  @NonNull
  public final TextView tvDesGetService;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * all eight views.
   */
  private DialogAuthenizeAccount582gjBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView jobPutShelvesClose, @NonNull LinearLayout tipLayout,
      @NonNull TextView tvBtnAgree, @NonNull TextView tvBtnRefuse,
      @NonNull TextView tvClauseGjSecret, @NonNull TextView tvClauseGjService,
      @NonNull TextView tvClauseZcmSecret, @NonNull TextView tvDesGetService) {
    this.rootView = rootView;
    this.jobPutShelvesClose = jobPutShelvesClose;
    this.tipLayout = tipLayout;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnRefuse = tvBtnRefuse;
    this.tvClauseGjSecret = tvClauseGjSecret;
    this.tvClauseGjService = tvClauseGjService;
    this.tvClauseZcmSecret = tvClauseZcmSecret;
    this.tvDesGetService = tvDesGetService;
  }

  /**
   * Returns the root typed as LinearLayout, which satisfies ViewBinding and keeps the concrete
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and false. The result is a detached tree with no
   * container layout params.
   */
  @NonNull
  public static DialogAuthenizeAccount582gjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenizeAccount582gjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below. That call runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_authenize_account_58_2gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids beneath rootView. Each lookup is a findViewById call
   * on it.
   */
  @NonNull
  public static DialogAuthenizeAccount582gjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out with id still set. For example, if tv_clause_gj_secret is
    // missing, the four earlier lookups succeed, the message names that id, and the three later
    // TextViews are never searched.
    missingId: {
      id = R.id.job_put_shelves_close;
      IMImageView jobPutShelvesClose = rootView.findViewById(id);
      if (jobPutShelvesClose == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_agree;
      TextView tvBtnAgree = rootView.findViewById(id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn_refuse;
      TextView tvBtnRefuse = rootView.findViewById(id);
      if (tvBtnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_clause_gj_secret;
      TextView tvClauseGjSecret = rootView.findViewById(id);
      if (tvClauseGjSecret == null) {
        break missingId;
      }

      id = R.id.tv_clause_gj_service;
      TextView tvClauseGjService = rootView.findViewById(id);
      if (tvClauseGjService == null) {
        break missingId;
      }

      id = R.id.tv_clause_zcm_secret;
      TextView tvClauseZcmSecret = rootView.findViewById(id);
      if (tvClauseZcmSecret == null) {
        break missingId;
      }

      id = R.id.tv_des_get_service;
      TextView tvDesGetService = rootView.findViewById(id);
      if (tvDesGetService == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast then requires the
      // root to be a LinearLayout, or it throws ClassCastException.
      return new DialogAuthenizeAccount582gjBinding((LinearLayout) rootView, jobPutShelvesClose,
          tipLayout, tvBtnAgree, tvBtnRefuse, tvClauseGjSecret, tvClauseGjService, tvClauseZcmSecret,
          tvDesGetService);
    }
    // getResourceName maps the id kept at the break to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
