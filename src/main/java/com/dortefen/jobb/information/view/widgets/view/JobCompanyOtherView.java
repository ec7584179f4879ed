/*
 * Shows up to two tappable entries, one for brand management and one for store management, each
 * visible only when its route string is non-empty. The layout is inflated once in the constructor
 * and both TextViews are looked up there, so setOtherData can be called any number of times
 * afterwards. A tap first records a trace event under this view's trace page name, then asks the
 * ZpBInfoProxy service from ServiceProvider to open the route in a web page. When the data is null
 * or both routes are empty, the whole view is hidden.
 */
package com.dortefen.jobb.information.view.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.vo.protoconfig.CompanyOtherManage;
import com.dortefen.wand.spi.android.ServiceProvider;

public class JobCompanyOtherView extends LinearLayout implements ITracePage {

    private TextView tvManageBrand, tvManageStore;

    public JobCompanyOtherView(Context context) {
        this(context, null);
    }

    public JobCompanyOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.zpb_information_main_other_view, this);
        initView();
    }

    private void initView() {
        tvManageBrand = findViewById(R.id.tv_manage_brand);
        tvManageStore = findViewById(R.id.tv_manage_store);
    }

    public void setOtherData(Context context, CompanyOtherManage companyOtherManage) {
        // Hides the whole container before either route is checked. For example, brandManageRoute
        // "" and storeManageRoute null both count as empty under TextUtils.isEmpty, so neither
        // entry is shown.
        if (companyOtherManage == null || (TextUtils.isEmpty(companyOtherManage.brandManageRoute) && TextUtils.isEmpty(companyOtherManage.storeManageRoute))) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(companyOtherManage.brandManageRoute)) {
            tvManageBrand.setVisibility(VISIBLE);
            // The listener captures this call's context and data object, and a later call replaces
            // it. The trace event is built before navigation, so it is recorded even if opening
            // the page fails.
            tvManageBrand.setOnClickListener(v -> {
                ZpTrace.build(this, "b_corporate_information_manage_brand_click", "zp_b_corporate_information").trace();
                ServiceProvider.getService(ZpBInfoProxy.class).startCommonWeb(context, companyOtherManage.brandManageRoute);
            });
        } else {
            tvManageBrand.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(companyOtherManage.storeManageRoute)) {
            tvManageStore.setVisibility(VISIBLE);
            tvManageStore.setOnClickListener(v -> {
                ZpTrace.build(this, "b_corporate_information_manage_store_click", "zp_b_corporate_information").trace();
                ServiceProvider.getService(ZpBInfoProxy.class).startCommonWeb(context, companyOtherManage.storeManageRoute);
            });
        } else {
            tvManageStore.setVisibility(GONE);
        }
    }

    @Override
    public String getTracePageName() {
        // Trace events built with this view report the page name PageInfo resolves for it.
        return PageInfo.get(this).getPageName();
    }
}
