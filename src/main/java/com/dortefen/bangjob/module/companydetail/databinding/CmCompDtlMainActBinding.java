/*
 * Binds the main company-detail layout to typed fields. Its LinearLayout root contains an
 * IMHeadBar, an IMScrollView, company section widgets (about, business info, feature and welfare
 * tags, logo, message, picture and video media, profile), a LinearLayout under common_error_view,
 * an IMImageView and two IMTextViews. inflate only builds the tree and optionally attaches it.
 * bind resolves all fifteen children in field order and constructs the binding only when every one
 * is found. Callers then reach each view through the public final fields, and this class never
 * queries the tree again.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyAboutView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyBusInfoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyLogoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyMediaView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyProfileView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyTagView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompayMsgView;

/**
 * 企业详情页主界面 ViewBinding 类
 */
public final class CmCompDtlMainActBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout commonErrorView;

    /**
     * Looked up by the id compHeader, the only id in this layout not written in snake_case, so
     * renaming it in the layout means changing the lookup in bind to match.
     */
    @NonNull
    public final IMHeadBar compHeader;

    @NonNull
    public final IMTextView firstLine;

    @NonNull
    public final JobCompanyAboutView layoutCompAboutView;

    @NonNull
    public final JobCompanyBusInfoView layoutCompBusInfoView;

    /**
     * Shares its type with layoutCompWelfareView. The two are told apart only by their ids,
     * layout_comp_feature_view and layout_comp_welfare_view, so swapping those ids in the layout
     * silently swaps the fields.
     */
    @NonNull
    public final JobCompanyTagView layoutCompFeatureView;

    @NonNull
    public final JobCompanyLogoView layoutCompLogoView;

    @NonNull
    public final JobCompayMsgView layoutCompMsgView;

    /**
     * Shares the JobCompanyMediaView type with layoutCompVideoView. The ids layout_comp_pic_view
     * and layout_comp_video_view are the only thing that separates them.
     */
    @NonNull
    public final JobCompanyMediaView layoutCompPicView;

    @NonNull
    public final JobCompanyProfileView layoutCompProfileView;

    @NonNull
    public final IMScrollView layoutCompScrollView;

    @NonNull
    public final JobCompanyMediaView layoutCompVideoView;

    @NonNull
    public final JobCompanyTagView layoutCompWelfareView;

    @NonNull
    public final IMImageView noDataIv;

    @NonNull
    public final IMTextView secondLine;

    /**
     * Private, so every instance comes from bind, which has checked each argument for null and
     * cast each to its declared type before calling.
     */
    private CmCompDtlMainActBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonErrorView,
            @NonNull IMHeadBar compHeader, @NonNull IMTextView firstLine,
            @NonNull JobCompanyAboutView layoutCompAboutView, @NonNull JobCompanyBusInfoView layoutCompBusInfoView,
            @NonNull JobCompanyTagView layoutCompFeatureView, @NonNull JobCompanyLogoView layoutCompLogoView,
            @NonNull JobCompayMsgView layoutCompMsgView, @NonNull JobCompanyMediaView layoutCompPicView,
            @NonNull JobCompanyProfileView layoutCompProfileView, @NonNull IMScrollView layoutCompScrollView,
            @NonNull JobCompanyMediaView layoutCompVideoView, @NonNull JobCompanyTagView layoutCompWelfareView,
            @NonNull IMImageView noDataIv, @NonNull IMTextView secondLine) {
        this.rootView = rootView;
        this.commonErrorView = commonErrorView;
        this.compHeader = compHeader;
        this.firstLine = firstLine;
        this.layoutCompAboutView = layoutCompAboutView;
        this.layoutCompBusInfoView = layoutCompBusInfoView;
        this.layoutCompFeatureView = layoutCompFeatureView;
        this.layoutCompLogoView = layoutCompLogoView;
        this.layoutCompMsgView = layoutCompMsgView;
        this.layoutCompPicView = layoutCompPicView;
        this.layoutCompProfileView = layoutCompProfileView;
        this.layoutCompScrollView = layoutCompScrollView;
        this.layoutCompVideoView = layoutCompVideoView;
        this.layoutCompWelfareView = layoutCompWelfareView;
        this.noDataIv = noDataIv;
        this.secondLine = secondLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlMainActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlMainActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root instead of parent, which
        // bind needs, while parent's layout params still apply. attachToParent true then adds the
        // view by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_comp_dtl_main_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlMainActBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the exception below.
        int id;
        // Any break jumps past the return to the throw. Lookups run in field order and stop at the
        // first miss. For example, if common_error_view and compHeader are found but first_line is
        // not, id ends at first_line, that is the name reported, and the remaining twelve lookups
        // never run.
        missingId: {
            id = R.id.common_error_view;
            // findViewById searches rootView and its descendants. Its result is cast to the
            // declared type on assignment, so a view with the right id but the wrong class throws
            // ClassCastException instead of reaching the null check.
            LinearLayout commonErrorView = rootView.findViewById(id);
            if (commonErrorView == null) {
                break missingId;
            }

            id = R.id.compHeader;
            IMHeadBar compHeader = rootView.findViewById(id);
            if (compHeader == null) {
                break missingId;
            }

            id = R.id.first_line;
            IMTextView firstLine = rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.layout_comp_about_view;
            JobCompanyAboutView layoutCompAboutView = rootView.findViewById(id);
            if (layoutCompAboutView == null) {
                break missingId;
            }

            id = R.id.layout_comp_bus_info_view;
            JobCompanyBusInfoView layoutCompBusInfoView = rootView.findViewById(id);
            if (layoutCompBusInfoView == null) {
                break missingId;
            }

            id = R.id.layout_comp_feature_view;
            JobCompanyTagView layoutCompFeatureView = rootView.findViewById(id);
            if (layoutCompFeatureView == null) {
                break missingId;
            }

            id = R.id.layout_comp_logo_view;
            // The logo section is a JobCompanyLogoView, a widget class bound as a single view
            // here, not through CmCompDtlLogoViewBinding.
            JobCompanyLogoView layoutCompLogoView = rootView.findViewById(id);
            if (layoutCompLogoView == null) {
                break missingId;
            }

            id = R.id.layout_comp_msg_view;
            JobCompayMsgView layoutCompMsgView = rootView.findViewById(id);
            if (layoutCompMsgView == null) {
                break missingId;
            }

            id = R.id.layout_comp_pic_view;
            JobCompanyMediaView layoutCompPicView = rootView.findViewById(id);
            if (layoutCompPicView == null) {
                break missingId;
            }

            id = R.id.layout_comp_profile_view;
            JobCompanyProfileView layoutCompProfileView = rootView.findViewById(id);
            if (layoutCompProfileView == null) {
                break missingId;
            }

            id = R.id.layout_comp_scroll_view;
            IMScrollView layoutCompScrollView = rootView.findViewById(id);
            if (layoutCompScrollView == null) {
                break missingId;
            }

            id = R.id.layout_comp_video_view;
            JobCompanyMediaView layoutCompVideoView = rootView.findViewById(id);
            if (layoutCompVideoView == null) {
                break missingId;
            }

            id = R.id.layout_comp_welfare_view;
            JobCompanyTagView layoutCompWelfareView = rootView.findViewById(id);
            if (layoutCompWelfareView == null) {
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

            // Reached only when all fifteen lookups succeed. The root cast requires the layout's
            // root to be a LinearLayout.
            return new CmCompDtlMainActBinding((LinearLayout) rootView, commonErrorView, compHeader, firstLine,
                    layoutCompAboutView, layoutCompBusInfoView, layoutCompFeatureView, layoutCompLogoView,
                    layoutCompMsgView, layoutCompPicView, layoutCompProfileView, layoutCompScrollView,
                    layoutCompVideoView, layoutCompWelfareView, noDataIv, secondLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
