/*
 * Binds twelve views of JobCompDtlMainActivity's layout to its fields and releases them again on
 * unbind. It covers the same header, scroll view, message, media, profile, welfare, error and logo
 * views as JobCompDrawMainActivity's binding, and adds feature, about and business-info sections.
 * The two-argument constructor performs all lookups against a given root. unbind nulls the same
 * fields in the same order and can be called only once.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyAboutView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyBusInfoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyLogoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyMediaView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyProfileView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyTagView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompayMsgView;

public class JobCompDtlMainActivity_ViewBinding implements Unbinder {
    private JobCompDtlMainActivity target;

    @UiThread
    public JobCompDtlMainActivity_ViewBinding(JobCompDtlMainActivity target) {
        // Using the decor view as the root means the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCompDtlMainActivity_ViewBinding(JobCompDtlMainActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws an IllegalStateException whose message
        // includes the quoted field description.
        target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_comp_scroll_view, "field 'scrollView'", IMScrollView.class);
        target.layoutCompMsgView = Utils.findRequiredViewAsType(source, R.id.layout_comp_msg_view, "field 'layoutCompMsgView'", JobCompayMsgView.class);
        target.layoutCompPicView = Utils.findRequiredViewAsType(source, R.id.layout_comp_pic_view, "field 'layoutCompPicView'", JobCompanyMediaView.class);
        target.layoutCompProfileView = Utils.findRequiredViewAsType(source, R.id.layout_comp_profile_view, "field 'layoutCompProfileView'", JobCompanyProfileView.class);
        // The feature and welfare sections share the JobCompanyTagView type; only their ids keep
        // them apart.
        target.layoutCompFeatureView = Utils.findRequiredViewAsType(source, R.id.layout_comp_feature_view, "field 'layoutCompFeatureView'", JobCompanyTagView.class);
        target.layoutCompWelfareView = Utils.findRequiredViewAsType(source, R.id.layout_comp_welfare_view, "field 'layoutCompWelfareView'", JobCompanyTagView.class);
        target.layoutCompAboutView = Utils.findRequiredViewAsType(source, R.id.layout_comp_about_view, "field 'layoutCompAboutView'", JobCompanyAboutView.class);
        target.layoutCompBusInfoView = Utils.findRequiredViewAsType(source, R.id.layout_comp_bus_info_view, "field 'layoutCompBusInfoView'", JobCompanyBusInfoView.class);
        // Left as a plain View, so the activity can only use it through the View API unless it
        // casts.
        target.commonErrorView = Utils.findRequiredView(source, R.id.common_error_view, "field 'commonErrorView'");
        target.layoutCompVideoView = Utils.findRequiredViewAsType(source, R.id.layout_comp_video_view, "field 'layoutCompVideoView'", JobCompanyMediaView.class);
        target.layoutCompLogoView = Utils.findRequiredViewAsType(source, R.id.layout_comp_logo_view, "field 'layoutCompLogoView'", JobCompanyLogoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompDtlMainActivity target = this.target;
        // Throwing here keeps unbind from running twice against the same activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree; any field
        // set in the constructor must also appear here.
        target.compHeader = null;
        target.scrollView = null;
        target.layoutCompMsgView = null;
        target.layoutCompPicView = null;
        target.layoutCompProfileView = null;
        target.layoutCompFeatureView = null;
        target.layoutCompWelfareView = null;
        target.layoutCompAboutView = null;
        target.layoutCompBusInfoView = null;
        target.commonErrorView = null;
        target.layoutCompVideoView = null;
        target.layoutCompLogoView = null;
    }
}
