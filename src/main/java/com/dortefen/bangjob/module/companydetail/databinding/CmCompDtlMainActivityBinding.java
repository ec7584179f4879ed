/*
 * Binds an alternative company-detail layout whose LinearLayout root holds a plain View, a Button,
 * several IMTextViews, an IMScrollView, an IMImageView, a LinearLayout under common_error_view,
 * and base, picture, present and tips section widgets. The picture, present and tips widget
 * classes are imported from a different package than the base widget. As in the other bindings,
 * inflate only creates and optionally attaches the tree. bind does every lookup, in field order,
 * and refuses to build an instance unless all fourteen children exist.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyBaseView;
import com.dortefen.jobb.information.view.widgets.JobCompanyPicView;
import com.dortefen.jobb.information.view.widgets.JobCompanyPresentView;
import com.dortefen.jobb.information.view.widgets.JobCompanyTipsView;

public final class CmCompDtlMainActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commonErrorView;

    @NonNull
    public final Button companyMainLeftBtn;

    @NonNull
    public final IMTextView companyMainRightTv;

    @NonNull
    public final IMTextView firstLine;

    @NonNull
    public final IMTextView headBarTextView;

    @NonNull
    public final JobCompanyBaseView layoutCompBaseView;

    /**
     * Distinct from commonErrorView: it has its own id, layout_comp_error_view, and is an
     * IMTextView rather than a LinearLayout.
     */
    @NonNull
    public final IMTextView layoutCompErrorView;

    /**
     * A JobCompanyPicView here, not the JobCompanyMediaView that CmCompDtlMainActBinding binds
     * under the same id, layout_comp_pic_view. Each binding casts to its own layout's class, so
     * the two bindings are not interchangeable.
     */
    @NonNull
    public final JobCompanyPicView layoutCompPicView;

    @NonNull
    public final JobCompanyPresentView layoutCompPresentView;

    @NonNull
    public final IMScrollView layoutCompScrollView;

    @NonNull
    public final JobCompanyTipsView layoutCompTipsView;

    @NonNull
    public final IMImageView noDataIv;

    @NonNull
    public final IMTextView secondLine;

    /**
     * Typed as plain View, so bind accepts any view class under status_bar and checks only that
     * the view is present.
     */
    @NonNull
    public final View statusBar;

    /**
     * Private, so instances exist only after bind has found all fourteen views.
     */
    private CmCompDtlMainActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonErrorView,
            @NonNull Button companyMainLeftBtn, @NonNull IMTextView companyMainRightTv,
            @NonNull IMTextView firstLine, @NonNull IMTextView headBarTextView,
            @NonNull JobCompanyBaseView layoutCompBaseView, @NonNull IMTextView layoutCompErrorView,
            @NonNull JobCompanyPicView layoutCompPicView, @NonNull JobCompanyPresentView layoutCompPresentView,
            @NonNull IMScrollView layoutCompScrollView, @NonNull JobCompanyTipsView layoutCompTipsView,
            @NonNull IMImageView noDataIv, @NonNull IMTextView secondLine, @NonNull View statusBar) {
        this.rootView = rootView;
        this.commonErrorView = commonErrorView;
        this.companyMainLeftBtn = companyMainLeftBtn;
        this.companyMainRightTv = companyMainRightTv;
        this.firstLine = firstLine;
        this.headBarTextView = headBarTextView;
        this.layoutCompBaseView = layoutCompBaseView;
        this.layoutCompErrorView = layoutCompErrorView;
        this.layoutCompPicView = layoutCompPicView;
        this.layoutCompPresentView = layoutCompPresentView;
        this.layoutCompScrollView = layoutCompScrollView;
        this.layoutCompTipsView = layoutCompTipsView;
        this.noDataIv = noDataIv;
        this.secondLine = secondLine;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes the returned view the layout root rather than parent.
        // attachToParent true then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.cm_comp_dtl_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlMainActivityBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the exception below.
        int id;
        // Any break skips the return and falls through to the throw. For example, if every view
        // through layout_comp_tips_view is found but no_data_iv is absent, id is left at
        // no_data_iv, and second_line and status_bar are never looked up.
        missingId: {
            id = R.id.common_error_view;
            LinearLayout commonErrorView = rootView.findViewById(id);
            if (commonErrorView == null) {
                break missingId;
            }

            id = R.id.company_main_left_btn;
            // The result is cast to Button on assignment. A view with this id but an incompatible
            // class throws ClassCastException before the null check.
            Button companyMainLeftBtn = rootView.findViewById(id);
            if (companyMainLeftBtn == null) {
                break missingId;
            }

            id = R.id.company_main_right_tv;
            IMTextView companyMainRightTv = rootView.findViewById(id);
            if (companyMainRightTv == null) {
                break missingId;
            }

            id = R.id.first_line;
            IMTextView firstLine = rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.head_bar_text_view;
            IMTextView headBarTextView = rootView.findViewById(id);
            if (headBarTextView == null) {
                break missingId;
            }

            id = R.id.layout_comp_base_view;
            JobCompanyBaseView layoutCompBaseView = rootView.findViewById(id);
            if (layoutCompBaseView == null) {
                break missingId;
            }

            id = R.id.layout_comp_error_view;
            IMTextView layoutCompErrorView = rootView.findViewById(id);
            if (layoutCompErrorView == null) {
                break missingId;
            }

            id = R.id.layout_comp_pic_view;
            JobCompanyPicView layoutCompPicView = rootView.findViewById(id);
            if (layoutCompPicView == null) {
                break missingId;
            }

            id = R.id.layout_comp_present_view;
            JobCompanyPresentView layoutCompPresentView = rootView.findViewById(id);
            if (layoutCompPresentView == null) {
                break missingId;
            }

            id = R.id.layout_comp_scroll_view;
            IMScrollView layoutCompScrollView = rootView.findViewById(id);
            if (layoutCompScrollView == null) {
                break missingId;
            }

            id = R.id.layout_comp_tips_view;
            JobCompanyTipsView layoutCompTipsView = rootView.findViewById(id);
            if (layoutCompTipsView == null) {
                break missingId;
            }

            id = R.id.no_data_iv;
            IMImageView noDataIv = rootView.findViewById(id);
            if (noDataIv == null) {
                break missingId;
            }

            id = R.id.second_line;
            IMTextView secondLine = rootView.findViewById(id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only when no lookup failed. The root must be a LinearLayout or this cast
            // throws.
            return new CmCompDtlMainActivityBinding((LinearLayout) rootView, commonErrorView, companyMainLeftBtn,
                    companyMainRightTv, firstLine, headBarTextView, layoutCompBaseView, layoutCompErrorView,
                    layoutCompPicView, layoutCompPresentView, layoutCompScrollView, layoutCompTipsView, noDataIv,
                    secondLine, statusBar);
        }
        // The numeric id is turned into its resource name so the message identifies which of the
        // fourteen views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
