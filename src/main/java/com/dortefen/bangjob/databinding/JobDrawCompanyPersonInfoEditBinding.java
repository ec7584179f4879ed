/*
 * Holds typed references to the views of the job_draw_company_person_info_edit layout, whose root
 * is a LinearLayout. The two inflate methods inflate that layout and pass its root to bind, and a
 * caller that already has the root can call bind directly. bind finds each of the 23 child views
 * by id in declaration order and throws NullPointerException naming the first id it cannot find.
 * The returned binding holds every view non-null, mixing platform widgets with project widgets
 * such as IMHeadBar, RegularEditText and JobCompanyEditView and a Fresco SimpleDraweeView.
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
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyEditView;

/**
 * Built only by bind through the private constructor. Every field is final and non-null, so
 * callers can use any field without checking it.
 */
public final class JobDrawCompanyPersonInfoEditBinding implements ViewBinding {
    /**
     * The layout root, typed as LinearLayout because bind casts the passed view to that class; any
     * other root type throws ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JobCompanyEditView drawCompanyCmPersonSettingPhone;

    @NonNull
    public final IMImageView drawCompanyPersonIdentityArrow;

    @NonNull
    public final IMTextView drawCompanyPersonIdentityItem;

    @NonNull
    public final RelativeLayout drawCompanyPersonIdentityLayout;

    @NonNull
    public final IMTextView drawCompanyPersonIdentityTitle;

    @NonNull
    public final Button drawCompanyPersonInfoDoneBtn;

    @NonNull
    public final IMHeadBar drawCompanyPersonInfoHeader;

    /**
     * Both this view and drawCompanyPersonInfoNormalLayout are required by bind, so the layout
     * must contain each of them even if only one is shown at a time.
     */
    @NonNull
    public final LinearLayout drawCompanyPersonInfoNoDataView;

    @NonNull
    public final IMScrollView drawCompanyPersonInfoNormalLayout;

    @NonNull
    public final RegularEditText drawCompanyPersonNameItem;

    @NonNull
    public final RelativeLayout drawCompanyPersonNameLayout;

    @NonNull
    public final IMTextView drawCompanyPersonNameTitle;

    @NonNull
    public final JobCompanyEditView drawCompanyPersonSettingEmail;

    @NonNull
    public final EditText drawCompanyWxItem;

    @NonNull
    public final RelativeLayout drawCompanyWxLayout;

    @NonNull
    public final IMTextView drawCompanyWxTitle;

    @NonNull
    public final ImageView ivEditBtn;

    @NonNull
    public final LinearLayout llHeadTipRoot;

    /**
     * A Fresco SimpleDraweeView, so images are set on it through Fresco's controller or URI
     * methods rather than as a plain bitmap.
     */
    @NonNull
    public final SimpleDraweeView personImageItem;

    @NonNull
    public final TextView tvUserHeadEmptyTips;

    @NonNull
    public final TextView tvUserHeadEvaluate;

    @NonNull
    public final TextView tvUserHeadRank;

    @NonNull
    public final TextView tvUserHeadScore;

    /**
     * Takes views bind has already null-checked and only assigns them; its parameter order must
     * match the argument order in bind's return statement.
     */
    private JobDrawCompanyPersonInfoEditBinding(@NonNull LinearLayout rootView,
            @NonNull JobCompanyEditView drawCompanyCmPersonSettingPhone,
            @NonNull IMImageView drawCompanyPersonIdentityArrow,
            @NonNull IMTextView drawCompanyPersonIdentityItem,
            @NonNull RelativeLayout drawCompanyPersonIdentityLayout,
            @NonNull IMTextView drawCompanyPersonIdentityTitle,
            @NonNull Button drawCompanyPersonInfoDoneBtn,
            @NonNull IMHeadBar drawCompanyPersonInfoHeader,
            @NonNull LinearLayout drawCompanyPersonInfoNoDataView,
            @NonNull IMScrollView drawCompanyPersonInfoNormalLayout,
            @NonNull RegularEditText drawCompanyPersonNameItem,
            @NonNull RelativeLayout drawCompanyPersonNameLayout,
            @NonNull IMTextView drawCompanyPersonNameTitle,
            @NonNull JobCompanyEditView drawCompanyPersonSettingEmail,
            @NonNull EditText drawCompanyWxItem, @NonNull RelativeLayout drawCompanyWxLayout,
            @NonNull IMTextView drawCompanyWxTitle, @NonNull ImageView ivEditBtn,
            @NonNull LinearLayout llHeadTipRoot, @NonNull SimpleDraweeView personImageItem,
            @NonNull TextView tvUserHeadEmptyTips, @NonNull TextView tvUserHeadEvaluate,
            @NonNull TextView tvUserHeadRank, @NonNull TextView tvUserHeadScore) {
        this.rootView = rootView;
        this.drawCompanyCmPersonSettingPhone = drawCompanyCmPersonSettingPhone;
        this.drawCompanyPersonIdentityArrow = drawCompanyPersonIdentityArrow;
        this.drawCompanyPersonIdentityItem = drawCompanyPersonIdentityItem;
        this.drawCompanyPersonIdentityLayout = drawCompanyPersonIdentityLayout;
        this.drawCompanyPersonIdentityTitle = drawCompanyPersonIdentityTitle;
        this.drawCompanyPersonInfoDoneBtn = drawCompanyPersonInfoDoneBtn;
        this.drawCompanyPersonInfoHeader = drawCompanyPersonInfoHeader;
        this.drawCompanyPersonInfoNoDataView = drawCompanyPersonInfoNoDataView;
        this.drawCompanyPersonInfoNormalLayout = drawCompanyPersonInfoNormalLayout;
        this.drawCompanyPersonNameItem = drawCompanyPersonNameItem;
        this.drawCompanyPersonNameLayout = drawCompanyPersonNameLayout;
        this.drawCompanyPersonNameTitle = drawCompanyPersonNameTitle;
        this.drawCompanyPersonSettingEmail = drawCompanyPersonSettingEmail;
        this.drawCompanyWxItem = drawCompanyWxItem;
        this.drawCompanyWxLayout = drawCompanyWxLayout;
        this.drawCompanyWxTitle = drawCompanyWxTitle;
        this.ivEditBtn = ivEditBtn;
        this.llHeadTipRoot = llHeadTipRoot;
        this.personImageItem = personImageItem;
        this.tvUserHeadEmptyTips = tvUserHeadEmptyTips;
        this.tvUserHeadEvaluate = tvUserHeadEvaluate;
        this.tvUserHeadRank = tvUserHeadRank;
        this.tvUserHeadScore = tvUserHeadScore;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent, so the root's layout params are not fitted to any
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static JobDrawCompanyPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called without a
     * check.
     */
    @NonNull
    public static JobDrawCompanyPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent, while
        // parent still supplies the layout params. bind relies on getting that root.
        View root = inflater.inflate(R.layout.job_draw_company_person_info_edit, parent, false);
        if (attachToParent) {
            // Adding the view before bind means a binding returned with attachToParent true is
            // already in the hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, including one inflated elsewhere;
     * findViewById also matches the root itself.
     */
    @NonNull
    public static JobDrawCompanyPersonInfoEditBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // id is updated before every lookup, so a break leaves it holding the id that failed. For
        // example, if only tv_user_head_score is absent, the 22 earlier lookups succeed and the
        // error names tv_user_head_score. Lookups past the first failure are skipped.
        missingId: {
            id = R.id.draw_company_cm_person_setting_phone;
            // findViewById is generic, so the target type comes from this declaration. A view with
            // the right id but another class fails with ClassCastException here, not with the
            // missing-view error.
            JobCompanyEditView drawCompanyCmPersonSettingPhone = rootView.findViewById(id);
            if (drawCompanyCmPersonSettingPhone == null) {
                break missingId;
            }

            id = R.id.draw_company_person_identity_arrow;
            IMImageView drawCompanyPersonIdentityArrow = rootView.findViewById(id);
            if (drawCompanyPersonIdentityArrow == null) {
                break missingId;
            }

            id = R.id.draw_company_person_identity_item;
            IMTextView drawCompanyPersonIdentityItem = rootView.findViewById(id);
            if (drawCompanyPersonIdentityItem == null) {
                break missingId;
            }

            id = R.id.draw_company_person_identity_layout;
            RelativeLayout drawCompanyPersonIdentityLayout = rootView.findViewById(id);
            if (drawCompanyPersonIdentityLayout == null) {
                break missingId;
            }

            id = R.id.draw_company_person_identity_title;
            IMTextView drawCompanyPersonIdentityTitle = rootView.findViewById(id);
            if (drawCompanyPersonIdentityTitle == null) {
                break missingId;
            }

            id = R.id.draw_company_person_info_done_btn;
            Button drawCompanyPersonInfoDoneBtn = rootView.findViewById(id);
            if (drawCompanyPersonInfoDoneBtn == null) {
                break missingId;
            }

            id = R.id.draw_company_person_info_header;
            IMHeadBar drawCompanyPersonInfoHeader = rootView.findViewById(id);
            if (drawCompanyPersonInfoHeader == null) {
                break missingId;
            }

            id = R.id.draw_company_person_info_no_data_view;
            LinearLayout drawCompanyPersonInfoNoDataView = rootView.findViewById(id);
            if (drawCompanyPersonInfoNoDataView == null) {
                break missingId;
            }

            id = R.id.draw_company_person_info_normal_layout;
            IMScrollView drawCompanyPersonInfoNormalLayout = rootView.findViewById(id);
            if (drawCompanyPersonInfoNormalLayout == null) {
                break missingId;
            }

            id = R.id.draw_company_person_name_item;
            RegularEditText drawCompanyPersonNameItem = rootView.findViewById(id);
            if (drawCompanyPersonNameItem == null) {
                break missingId;
            }

            id = R.id.draw_company_person_name_layout;
            RelativeLayout drawCompanyPersonNameLayout = rootView.findViewById(id);
            if (drawCompanyPersonNameLayout == null) {
                break missingId;
            }

            id = R.id.draw_company_person_name_title;
            IMTextView drawCompanyPersonNameTitle = rootView.findViewById(id);
            if (drawCompanyPersonNameTitle == null) {
                break missingId;
            }

            id = R.id.draw_company_person_setting_email;
            JobCompanyEditView drawCompanyPersonSettingEmail = rootView.findViewById(id);
            if (drawCompanyPersonSettingEmail == null) {
                break missingId;
            }

            id = R.id.draw_company_wx_item;
            // Declared as a plain EditText, unlike drawCompanyPersonNameItem, which must be a
            // RegularEditText for its lookup to succeed.
            EditText drawCompanyWxItem = rootView.findViewById(id);
            if (drawCompanyWxItem == null) {
                break missingId;
            }

            id = R.id.draw_company_wx_layout;
            RelativeLayout drawCompanyWxLayout = rootView.findViewById(id);
            if (drawCompanyWxLayout == null) {
                break missingId;
            }

            id = R.id.draw_company_wx_title;
            IMTextView drawCompanyWxTitle = rootView.findViewById(id);
            if (drawCompanyWxTitle == null) {
                break missingId;
            }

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

            id = R.id.person_image_item;
            // Same rule as every lookup: a null result breaks out, and a view of another class
            // throws ClassCastException on assignment.
            SimpleDraweeView personImageItem = rootView.findViewById(id);
            if (personImageItem == null) {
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

            // The cast to LinearLayout is the only check on the root's type; the root is not
            // looked up by id.
            return new JobDrawCompanyPersonInfoEditBinding((LinearLayout) rootView,
                    drawCompanyCmPersonSettingPhone, drawCompanyPersonIdentityArrow, drawCompanyPersonIdentityItem,
                    drawCompanyPersonIdentityLayout, drawCompanyPersonIdentityTitle, drawCompanyPersonInfoDoneBtn,
                    drawCompanyPersonInfoHeader, drawCompanyPersonInfoNoDataView,
                    drawCompanyPersonInfoNormalLayout, drawCompanyPersonNameItem, drawCompanyPersonNameLayout,
                    drawCompanyPersonNameTitle, drawCompanyPersonSettingEmail, drawCompanyWxItem,
                    drawCompanyWxLayout, drawCompanyWxTitle, ivEditBtn, llHeadTipRoot, personImageItem,
                    tvUserHeadEmptyTips, tvUserHeadEvaluate, tvUserHeadRank, tvUserHeadScore);
        }
        // Runs only after a break, since a full match returns inside the block. getResourceName
        // gives the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
