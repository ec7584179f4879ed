/*
 * Binds nine views of JobCompDrawMainActivity's layout to its fields and clears them on unbind.
 * These are a header, a scroll container, several company widgets and an error view. The
 * two-argument constructor does the lookups, and the one-argument form passes the window's decor
 * view as the search root. Every lookup is required, so a layout lacking any of these ids makes
 * binding throw rather than leave a null field.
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
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyLogoView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyMediaView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyProfileView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyTagView;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompayMsgView;

public class JobCompDrawMainActivity_ViewBinding implements Unbinder {
    private JobCompDrawMainActivity target;

    @UiThread
    public JobCompDrawMainActivity_ViewBinding(JobCompDrawMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCompDrawMainActivity_ViewBinding(JobCompDrawMainActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the declared class; a
        // missing id or a wrong type raises an IllegalStateException naming the quoted field.
        target.compHeader = Utils.findRequiredViewAsType(source, R.id.compHeader, "field 'compHeader'", IMHeadBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_comp_scroll_view, "field 'scrollView'", IMScrollView.class);
        target.layoutCompMsgView = Utils.findRequiredViewAsType(source, R.id.layout_comp_msg_view, "field 'layoutCompMsgView'", JobCompayMsgView.class);
        // The picture and video sections both use JobCompanyMediaView but come from different ids,
        // so swapping the ids would bind each field to the other section without any error.
        target.layoutCompPicView = Utils.findRequiredViewAsType(source, R.id.layout_comp_pic_view, "field 'layoutCompPicView'", JobCompanyMediaView.class);
        target.layoutCompProfileView = Utils.findRequiredViewAsType(source, R.id.layout_comp_profile_view, "field 'layoutCompProfileView'", JobCompanyProfileView.class);
        target.layoutCompWelfareView = Utils.findRequiredViewAsType(source, R.id.layout_comp_welfare_view, "field 'layoutCompWelfareView'", JobCompanyTagView.class);
        // Bound without a cast, so this field receives a plain View whatever widget the layout
        // uses.
        target.commonErrorView = Utils.findRequiredView(source, R.id.common_error_view, "field 'commonErrorView'");
        target.layoutCompVideoView = Utils.findRequiredViewAsType(source, R.id.layout_comp_video_view, "field 'layoutCompVideoView'", JobCompanyMediaView.class);
        target.layoutCompLogoView = Utils.findRequiredViewAsType(source, R.id.layout_comp_logo_view, "field 'layoutCompLogoView'", JobCompanyLogoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompDrawMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeat call hits the check above instead of
        // nulling the fields twice.
        this.target = null;

        // Fields are nulled so the activity no longer references the views once the binding is
        // released; code reading them afterwards sees null.
        target.compHeader = null;
        target.scrollView = null;
        target.layoutCompMsgView = null;
        target.layoutCompPicView = null;
        target.layoutCompProfileView = null;
        target.layoutCompWelfareView = null;
        target.commonErrorView = null;
        target.layoutCompVideoView = null;
        target.layoutCompLogoView = null;
    }
}
