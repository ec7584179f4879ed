/*
 * Binds twenty-five views of an activity's layout to its fields. They include a header bar, layout
 * rows paired with text views, error tip groups for name and address, an editable alias field and
 * a save button. All of them are looked up under one root by cm_comp_dtl_info ids, and this
 * binding attaches no click listeners. unbind nulls the same twenty-five fields and fails if
 * called again.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.view.widgets.JobCompanyRegularEditText;

public class JobCompanyBaseInfoActivity_ViewBinding implements Unbinder {
    private JobCompanyBaseInfoActivity target;

    @UiThread
    public JobCompanyBaseInfoActivity_ViewBinding(JobCompanyBaseInfoActivity target) {
        // The decor view root requires the layout to be set on the activity before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCompanyBaseInfoActivity_ViewBinding(JobCompanyBaseInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, quoting the field description, when
        // the id is absent or the view has a different class, so the layout and the field types
        // must change together.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_head_tv, "field 'headBar'", IMHeadBar.class);
        // Rows are bound by id group, not by field name: companyAliasLayout and companyNameText
        // use the mc ids, while companyNameLayout, companyAliasEditText and companyAliasText use
        // the bmc ids.
        target.companyAliasLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_mc_layout, "field 'companyAliasLayout'", RelativeLayout.class);
        target.companyNameText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_mc_item, "field 'companyNameText'", IMTextView.class);
        // The error tip group is bound as a plain View, while its icon and message below keep
        // their IMImageView and IMTextView types.
        target.nameErrorTipVG = Utils.findRequiredView(source, R.id.cm_comp_dtl_info_name_error_layout, "field 'nameErrorTipVG'");
        target.nameErrorIV = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_name_error_iv, "field 'nameErrorIV'", IMImageView.class);
        target.nameErrorTV = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_name_error_tv, "field 'nameErrorTV'", IMTextView.class);
        target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_bmc_layout, "field 'companyNameLayout'", IMRelativeLayout.class);
        // The bmc group has two views, an editable JobCompanyRegularEditText and a TextView, each
        // bound under its own id.
        target.companyAliasEditText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_bmc_item, "field 'companyAliasEditText'", JobCompanyRegularEditText.class);
        target.companyAliasText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_bmc_item_text, "field 'companyAliasText'", TextView.class);
        target.brandLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_brand_layout, "field 'brandLayout'", IMRelativeLayout.class);
        target.brandText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_brand_item, "field 'brandText'", IMTextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_address_layout, "field 'addressLayout'", IMRelativeLayout.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_address_item, "field 'addressText'", IMTextView.class);
        // The address error group mirrors the name error group: a plain View container plus an
        // icon and a text view.
        target.addressErrorTipVG = Utils.findRequiredView(source, R.id.cm_comp_dtl_info_address_error_layout, "field 'addressErrorTipVG'");
        target.addressErrorIV = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_address_error_iv, "field 'addressErrorIV'", IMImageView.class);
        target.addressErrorTV = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_address_error_tv, "field 'addressErrorTV'", IMTextView.class);
        // The remaining four rows each pair an IMRelativeLayout with an IMTextView, using ids that
        // share one stem.
        target.sshyLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_hy_layout, "field 'sshyLayout'", IMRelativeLayout.class);
        target.sshyText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_hy_item, "field 'sshyText'", IMTextView.class);
        target.gsgmLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_gsgm_layout, "field 'gsgmLayout'", IMRelativeLayout.class);
        target.gsgmText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_gsgm_item, "field 'gsgmText'", IMTextView.class);
        target.yggmLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_yggm_layout, "field 'yggmLayout'", IMRelativeLayout.class);
        target.yggmText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_yggm_item, "field 'yggmText'", IMTextView.class);
        target.gsxzLayout = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_gsxz_layout, "field 'gsxzLayout'", IMRelativeLayout.class);
        target.gsxzText = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_gsxz_item, "field 'gsxzText'", IMTextView.class);
        // The save button is bound only as a field; no listener is set here.
        target.comSaveView = Utils.findRequiredViewAsType(source, R.id.cm_comp_dtl_info_save_btn, "field 'comSaveView'", IMButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompanyBaseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any later unbind into the IllegalStateException above.
        this.target = null;

        // Nulling each of the twenty-five fields releases the activity's references to its views;
        // a field added to the constructor needs a matching line here.
        target.headBar = null;
        target.companyAliasLayout = null;
        target.companyNameText = null;
        target.nameErrorTipVG = null;
        target.nameErrorIV = null;
        target.nameErrorTV = null;
        target.companyNameLayout = null;
        target.companyAliasEditText = null;
        target.companyAliasText = null;
        target.brandLayout = null;
        target.brandText = null;
        target.addressLayout = null;
        target.addressText = null;
        target.addressErrorTipVG = null;
        target.addressErrorIV = null;
        target.addressErrorTV = null;
        target.sshyLayout = null;
        target.sshyText = null;
        target.gsgmLayout = null;
        target.gsgmText = null;
        target.yggmLayout = null;
        target.yggmText = null;
        target.gsxzLayout = null;
        target.gsxzText = null;
        target.comSaveView = null;
    }
}
