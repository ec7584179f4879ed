/*
 * Binds the job_person_info_edit layout, whose LinearLayout root holds twenty-two views of several
 * widget types, among them edit fields, text views, image views, a button and an IMHeadBar. The
 * inflate overloads create the view tree and pass its root to bind. Callers holding a tree can
 * call bind themselves. bind resolves each id in a fixed order, assigning each result to a
 * variable of the field's declared type, then hands all of them to the private constructor. If any
 * id is absent it throws, naming that id, so no instance exists with a null field.
 */
package com.dortefen.bangjob.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangjob.R;

public final class JobPersonInfoEditBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind. A root element that is not a
   * LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBtn;

  @NonNull
  public final LinearLayout llHeadTipRoot;

  @NonNull
  public final EditText personCompanyWxItem;

  @NonNull
  public final RelativeLayout personCompanyWxLayout;

  @NonNull
  public final IMTextView personCompanyWxTitle;

  @NonNull
  public final IMImageView personIdentityArrow;

  @NonNull
  public final IMTextView personIdentityItem;

  @NonNull
  public final RelativeLayout personIdentityLayout;

  @NonNull
  public final IMTextView personIdentityTitle;

  @NonNull
  public final SimpleDraweeView personImageItem;

  @NonNull
  public final Button personInfoDoneBtn;

  @NonNull
  public final IMHeadBar personInfoHeader;

  @NonNull
  public final IMTextView personInfoNoDataContent;

  @NonNull
  public final LinearLayout personInfoNoDataView;

  @NonNull
  public final LinearLayout personInfoNormalLayout;

  @NonNull
  public final RegularEditText personNameItem;

  @NonNull
  public final RelativeLayout personNameLayout;

  @NonNull
  public final IMTextView personNameTitle;

  @NonNull
  public final TextView tvUserHeadEmptyTips;

  @NonNull
  public final TextView tvUserHeadEvaluate;

  @NonNull
  public final TextView tvUserHeadRank;

  @NonNull
  public final TextView tvUserHeadScore;

  private JobPersonInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBtn,
      @NonNull LinearLayout llHeadTipRoot, @NonNull EditText personCompanyWxItem,
      @NonNull RelativeLayout personCompanyWxLayout, @NonNull IMTextView personCompanyWxTitle,
      @NonNull IMImageView personIdentityArrow, @NonNull IMTextView personIdentityItem,
      @NonNull RelativeLayout personIdentityLayout, @NonNull IMTextView personIdentityTitle,
      @NonNull SimpleDraweeView personImageItem, @NonNull Button personInfoDoneBtn,
      @NonNull IMHeadBar personInfoHeader, @NonNull IMTextView personInfoNoDataContent,
      @NonNull LinearLayout personInfoNoDataView, @NonNull LinearLayout personInfoNormalLayout,
      @NonNull RegularEditText personNameItem, @NonNull RelativeLayout personNameLayout,
      @NonNull IMTextView personNameTitle, @NonNull TextView tvUserHeadEmptyTips,
      @NonNull TextView tvUserHeadEvaluate, @NonNull TextView tvUserHeadRank,
      @NonNull TextView tvUserHeadScore) {
    this.rootView = rootView;
    this.ivEditBtn = ivEditBtn;
    this.llHeadTipRoot = llHeadTipRoot;
    this.personCompanyWxItem = personCompanyWxItem;
    this.personCompanyWxLayout = personCompanyWxLayout;
    this.personCompanyWxTitle = personCompanyWxTitle;
    this.personIdentityArrow = personIdentityArrow;
    this.personIdentityItem = personIdentityItem;
    this.personIdentityLayout = personIdentityLayout;
    this.personIdentityTitle = personIdentityTitle;
    this.personImageItem = personImageItem;
    this.personInfoDoneBtn = personInfoDoneBtn;
    this.personInfoHeader = personInfoHeader;
    this.personInfoNoDataContent = personInfoNoDataContent;
    this.personInfoNoDataView = personInfoNoDataView;
    this.personInfoNormalLayout = personInfoNormalLayout;
    this.personNameItem = personNameItem;
    this.personNameLayout = personNameLayout;
    this.personNameTitle = personNameTitle;
    this.tvUserHeadEmptyTips = tvUserHeadEmptyTips;
    this.tvUserHeadEvaluate = tvUserHeadEvaluate;
    this.tvUserHeadRank = tvUserHeadRank;
    this.tvUserHeadScore = tvUserHeadScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root, the view bind must receive.
    // parent only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.job_person_info_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPersonInfoEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found and the message
    // can name it.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw. The lookup order
    // decides which id is reported when several are missing: if both person_name_item and
    // tv_user_head_rank are absent, person_name_item is named because it is checked first.
    missingId: {
      id = R.id.iv_edit_btn;
      ImageView ivEditBtn = rootView.findViewById(id);
      if (ivEditBtn == null) {
        break missingId;
      }

      id = R.id.ll_head_tip_root;
      LinearLayout llHeadTipRoot = rootView.findViewById(id);
      if (llHeadTipRoot == null) {
        break missingId;
      }

      id = R.id.person_company_wx_item;
      EditText personCompanyWxItem = rootView.findViewById(id);
      if (personCompanyWxItem == null) {
        break missingId;
      }

      id = R.id.person_company_wx_layout;
      RelativeLayout personCompanyWxLayout = rootView.findViewById(id);
      if (personCompanyWxLayout == null) {
        break missingId;
      }

      id = R.id.person_company_wx_title;
      IMTextView personCompanyWxTitle = rootView.findViewById(id);
      if (personCompanyWxTitle == null) {
        break missingId;
      }

      id = R.id.person_identity_arrow;
      IMImageView personIdentityArrow = rootView.findViewById(id);
      if (personIdentityArrow == null) {
        break missingId;
      }

      id = R.id.person_identity_item;
      IMTextView personIdentityItem = rootView.findViewById(id);
      if (personIdentityItem == null) {
        break missingId;
      }

      id = R.id.person_identity_layout;
      RelativeLayout personIdentityLayout = rootView.findViewById(id);
      if (personIdentityLayout == null) {
        break missingId;
      }

      id = R.id.person_identity_title;
      IMTextView personIdentityTitle = rootView.findViewById(id);
      if (personIdentityTitle == null) {
        break missingId;
      }

      id = R.id.person_image_item;
      // findViewById is generic, so its result is cast to the variable's type here. If the view in
      // the layout is not a SimpleDraweeView, this line throws ClassCastException rather than
      // breaking to the missing-id path. The same applies to every lookup.
      SimpleDraweeView personImageItem = rootView.findViewById(id);
      if (personImageItem == null) {
        break missingId;
      }

      id = R.id.person_info_done_btn;
      Button personInfoDoneBtn = rootView.findViewById(id);
      if (personInfoDoneBtn == null) {
        break missingId;
      }

      id = R.id.person_info_header;
      IMHeadBar personInfoHeader = rootView.findViewById(id);
      if (personInfoHeader == null) {
        break missingId;
      }

      id = R.id.person_info_no_data_content;
      IMTextView personInfoNoDataContent = rootView.findViewById(id);
      if (personInfoNoDataContent == null) {
        break missingId;
      }

      id = R.id.person_info_no_data_view;
      LinearLayout personInfoNoDataView = rootView.findViewById(id);
      if (personInfoNoDataView == null) {
        break missingId;
      }

      id = R.id.person_info_normal_layout;
      LinearLayout personInfoNormalLayout = rootView.findViewById(id);
      if (personInfoNormalLayout == null) {
        break missingId;
      }

      id = R.id.person_name_item;
      RegularEditText personNameItem = rootView.findViewById(id);
      if (personNameItem == null) {
        break missingId;
      }

      id = R.id.person_name_layout;
      RelativeLayout personNameLayout = rootView.findViewById(id);
      if (personNameLayout == null) {
        break missingId;
      }

      id = R.id.person_name_title;
      IMTextView personNameTitle = rootView.findViewById(id);
      if (personNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_head_empty_tips;
      TextView tvUserHeadEmptyTips = rootView.findViewById(id);
      if (tvUserHeadEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_user_head_evaluate;
      TextView tvUserHeadEvaluate = rootView.findViewById(id);
      if (tvUserHeadEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_user_head_rank;
      TextView tvUserHeadRank = rootView.findViewById(id);
      if (tvUserHeadRank == null) {
        break missingId;
      }

      id = R.id.tv_user_head_score;
      TextView tvUserHeadScore = rootView.findViewById(id);
      if (tvUserHeadScore == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, for example the four TextViews, so a swap would still compile but bind the wrong
      // views.
      return new JobPersonInfoEditBinding((LinearLayout) rootView, ivEditBtn, llHeadTipRoot,
          personCompanyWxItem, personCompanyWxLayout, personCompanyWxTitle, personIdentityArrow,
          personIdentityItem, personIdentityLayout, personIdentityTitle, personImageItem,
          personInfoDoneBtn, personInfoHeader, personInfoNoDataContent, personInfoNoDataView,
          personInfoNormalLayout, personNameItem, personNameLayout, personNameTitle,
          tvUserHeadEmptyTips, tvUserHeadEvaluate, tvUserHeadRank, tvUserHeadScore);
    }
    // Resolves the failing id to its package:type/entry name for the message. An id without a
    // resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required view as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
