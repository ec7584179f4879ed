/*
 * Fills the company summary section: description, address, store scale, category type and welfare
 * labels. Each part is filled by its own setter from a view object, and when a value is empty a
 * hint is shown in a hint color. Child views are looked up in onFinishInflate, not in the
 * constructor; until then the fields are null and most setters and getters return without effect.
 * The listener setters attach host click handlers to individual rows. getCurrentView and
 * getCurrentViewHeight map module keys to the summary, address and welfare containers.
 */
package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.jobb.information.vo.protoconfig.CompAddressInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBrandInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyMainInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanySummaryInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyWelfareVo;
import com.dortefen.jobb.information.vo.protoconfig.ScaleVo;
import com.dortefen.jobb.information.vo.protoconfig.TypeVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description： 公司简介基础信息：地址、企业简介、商圈、经营类型、福利、品牌
 */

public class JobCompanyPresentView extends LinearLayout {
    private View companyPresentView;
    private TextView companyPresentTitleView;
    private TextView companyPresentDescView;
    private View companyAddressView;
    private TextView companyAddressTitleView;
    private TextView companyAddressContentView;
    private View storeScaleView;
    private TextView storeScaleTitleTv;
    private TextView storeScaleContentTv;
    private View cateTypeScaleView;
    private TextView cateTypeScaleTitleTv;
    private TextView cateTypeScaleContentTv;
    private View companyFeatureView;
    private IMAutoBreakViewGroup featureViewGroup;
    private View featureEmptyView;

    public JobCompanyPresentView(Context context) {
        this(context, null);
    }

    public JobCompanyPresentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyPresentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attaches the layout; the view references are resolved later, in onFinishInflate.
        inflate(context, R.layout.zpb_information_comp_dtl_present_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        companyPresentView = findViewById(R.id.company_present_container);
        companyPresentTitleView = (TextView) findViewById(R.id.comp_subtitle_tv);
        companyPresentDescView = (TextView) findViewById(R.id.company_present_desc_tv);

        companyAddressView = findViewById(R.id.company_address_container);
        // The address, store and category rows reuse the same ids, so each title and content view
        // is looked up inside its own container; a search from this view would return the first
        // match in the tree.
        companyAddressTitleView = companyAddressView.findViewById(R.id.comp_select_title_tv);
        companyAddressContentView = companyAddressView.findViewById(R.id.comp_select_content_tv);
        // 地址内容不显示图标
        companyAddressContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        storeScaleView = findViewById(R.id.store_scale_container);
        storeScaleTitleTv = storeScaleView.findViewById(R.id.comp_select_title_tv);
        storeScaleContentTv = storeScaleView.findViewById(R.id.comp_select_content_tv);

        cateTypeScaleView = findViewById(R.id.cate_type_scale_container);
        cateTypeScaleTitleTv = cateTypeScaleView.findViewById(R.id.comp_select_title_tv);
        cateTypeScaleContentTv = cateTypeScaleView.findViewById(R.id.comp_select_content_tv);

        companyFeatureView = findViewById(R.id.company_feature_container);
        featureViewGroup = (IMAutoBreakViewGroup) findViewById(R.id.company_feature_view_group);
        featureEmptyView = findViewById(R.id.company_feature_empty_view);

        // Row titles are set once here; only the content text changes in the setters below.
        companyAddressTitleView.setText(getResources().getText(R.string.zpb_information_dtl_title_comp_address));
        companyPresentTitleView.setText(getResources().getText(R.string.zpb_information_comp_dtl_base_company_present_title));
        storeScaleTitleTv.setText(getResources().getText(R.string.zpb_information_comp_dtl_store_title));
        cateTypeScaleTitleTv.setText(getResources().getText(R.string.zpb_information_comp_dtl_cate_title));
        // 设置 福利标题
        TextView companyFeatureTitle = (TextView) companyFeatureView.findViewById(R.id.comp_subtitle_tv);
        companyFeatureTitle.setText(getResources().getText(R.string.zpb_information_dtl_title_comp_welfare));
    }



    public void setCompanyPresent(CompanySummaryInfoVo companyPresent) {
        // A null summary returns early and leaves the description from an earlier bind on screen.
        if (companyPresent == null)
            return;
        // The selected flag chooses between the common and the custom text; either one falls back
        // to the summary hint when it is empty.
        if (CompanyMainInfoVo.isCommon(companyPresent.getSelected())) {
            String common = companyPresent.getCommon();
            setInfoValue(companyPresentDescView, common, getResources().getString(R.string.zpb_information_dtl_comp_present_hint));
        } else {
            String custom = companyPresent.getCustom();
            setInfoValue(companyPresentDescView, custom, getResources().getString(R.string.zpb_information_dtl_comp_present_hint));
        }
    }

    public void setCompanyAddress(CompAddressInfoVo address) {
        // A null address keeps the previous text, while an empty address string shows the address
        // hint.
        if (address == null)
            return;
        setInfoValue(companyAddressContentView, address.getAddress(), getResources().getString(R.string.zpb_information_dtl_comp_address_hint));
    }

    /**
     * Resolves to the ScaleVo overload, so a null scale hides the content text rather than showing
     * the hint.
     */
    public void setStoreScale(ScaleVo storeScale) {
        setInfoValue(storeScaleContentTv, storeScale, getResources().getString(R.string.zpb_information_comp_dtl_store_hint));
    }

    public void setCateTypeScale(TypeVo cateTypeScale) {
        setInfoValue(cateTypeScaleContentTv, cateTypeScale, getResources().getString(R.string.zpb_information_comp_dtl_cate_hint));
    }

    public void setCompanyBrand(CompanyBrandInfoVo brandInfoVo) {

    }

    /**
     * A null welfare object, or missing views, hides the whole welfare block. When the block is
     * shown but both strings are empty, the empty placeholder replaces the label group.
     */
    public void setCompanyFeature(CompanyWelfareVo welfareInfo) {
        if (welfareInfo == null || companyFeatureView == null || featureViewGroup == null) {
            if (companyFeatureView != null)
                companyFeatureView.setVisibility(GONE);
            if (featureViewGroup != null)
                featureViewGroup.setVisibility(GONE);
            return;
        }
        companyFeatureView.setVisibility(VISIBLE);
        // feature empty
        if (TextUtils.isEmpty(welfareInfo.getWelfare()) && TextUtils.isEmpty(welfareInfo.getWelfareInputs())) {
            featureViewGroup.setVisibility(GONE);
            featureEmptyView.setVisibility(VISIBLE);
            return;
        }
        featureViewGroup.setVisibility(VISIBLE);
        featureEmptyView.setVisibility(GONE);
        // 添加福利标签
        List<String> welfareList = new ArrayList<>();
        if (!TextUtils.isEmpty(welfareInfo.getWelfare())) {
            String[] welfares = welfareInfo.getWelfare().split(",");
            welfareList.addAll(Arrays.asList(welfares));
        }
        if (!TextUtils.isEmpty(welfareInfo.getWelfareInputs())) {
            String[] inputs = welfareInfo.getWelfareInputs().split(",");
            welfareList.addAll(Arrays.asList(inputs));
        }
        addLabels(featureViewGroup, welfareList);
    }

    private void addLabels(ViewGroup container, List<String> labels) {
        // Clears the old labels first so that binding again replaces them rather than appending to
        // them.
        container.removeAllViews();
        if (labels != null && labels.size() > 0) {
            for (String label : labels) {
                if (TextUtils.isEmpty(label)) {
                    continue;
                }

                // Inflated with a null parent, so the label's root layout params from XML are not
                // applied; addView gives it the container's default params.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.zpb_information_comp_dtl_feature_label_view, null);
                if (v != null) {
                    TextView textView = (TextView) v.findViewById(R.id.label_text);
                    textView.setText(label);
                    container.addView(v);
                }
            }
        }
    }

    public void setCompanyPresentListener(OnClickListener listener) {
        // A null listener is ignored, so this method cannot clear a listener already set. The
        // container and the description text both get the listener, so a tap on either one runs
        // it.
        if (listener == null || companyPresentView == null || companyPresentDescView == null)
            return;
        companyPresentView.setOnClickListener(listener);
        companyPresentDescView.setOnClickListener(listener);
    }

    /**
     * Returns null until all three containers have been found, and for any key other than the
     * three listed.
     */
    public View getCurrentView(String module) {
        if (companyPresentView == null || companyAddressView == null || companyFeatureView == null) {
            return null;
        }
        if ("companySummary".equals(module)) {
            return companyPresentView;
        } else if ("addressInfo".equals(module)) {
            return companyAddressView;
        } else if ("companyWelfare".equals(module)) {
            return companyFeatureView;
        }

        return null;
    }

    /**
     * Gives the container's top offset within its parent in pixels, not its height; it is 0 before
     * layout and for unknown keys.
     */
    public int getCurrentViewHeight(String module) {
        if (companyPresentView == null || companyAddressView == null || companyFeatureView == null) {
            return 0;
        }
        if ("companySummary".equals(module)) {
            return companyPresentView.getTop();
        } else if ("addressInfo".equals(module)) {
            return companyAddressView.getTop();
        } else if ("companyWelfare".equals(module)) {
            return companyFeatureView.getTop();
        }
        return 0;
    }

    public void setAddressClickListener(OnClickListener listener) {
        if (listener == null || companyAddressView == null) {
            return;
        }
        companyAddressView.setOnClickListener(listener);
    }

    public void setStoreScaleClickListener(OnClickListener listener) {
        if (listener == null || storeScaleView == null) {
            return;
        }
        storeScaleView.setOnClickListener(listener);
    }

    public void setCateTypeClickListener(OnClickListener listener) {
        if (listener == null || cateTypeScaleView == null) {
            return;
        }
        cateTypeScaleView.setOnClickListener(listener);
    }

    public void setBrandClickListener(OnClickListener listener) {

    }

    public void setFeatureClickListener(OnClickListener listener) {
        if (listener == null || companyFeatureView == null) {
            return;
        }
        companyFeatureView.setOnClickListener(listener);
    }

    /**
     * An empty or null value shows defaultContent in the hint color; otherwise the value is shown
     * in the normal text color.
     */
    private void setInfoValue(TextView contentView, String content, String defaultContent) {
        if (contentView == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            contentView.setText(defaultContent);
            contentView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
        } else {
            contentView.setText(content);
            contentView.setTextColor(getResources().getColor(R.color.zpb_information_color_111));
        }
    }

    /**
     * Only storeScaleView is shown here, whichever TextView is passed; its one caller passes
     * storeScaleContentTv. The content line is hidden first, so a null scale leaves it hidden,
     * while the row's own visibility is left unchanged.
     */
    private void setInfoValue(TextView contentView, ScaleVo scaleVo, String defaultContent) {
        if (contentView == null || storeScaleView == null) {
            return;
        }
        contentView.setVisibility(GONE);
        if (scaleVo == null) {
            return;
        }

        storeScaleView.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
        // A non-null ScaleVo with an empty scale still shows the row, with the store hint in the
        // hint color.
        String content = scaleVo.getScale();
        if (TextUtils.isEmpty(content)) {
            contentView.setText(defaultContent);
            contentView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
        } else {
            contentView.setText(content);
            contentView.setTextColor(getResources().getColor(R.color.zpb_information_color_111));
        }
    }

    /**
     * Mirrors the ScaleVo overload for the category row. Visibility is toggled on
     * cateTypeScaleView, the content is hidden on null, and an empty typeName shows the category
     * hint.
     */
    private void setInfoValue(TextView contentView, TypeVo typeVo, String defaultContent) {
        if (contentView == null || cateTypeScaleView == null) {
            return;
        }

        contentView.setVisibility(GONE);
        if (typeVo == null) {
            return;
        }

        cateTypeScaleView.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
        String content = typeVo.typeName;
        if (TextUtils.isEmpty(content)) {
            contentView.setText(defaultContent);
            contentView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
        } else {
            contentView.setText(content);
            contentView.setTextColor(getResources().getColor(R.color.zpb_information_color_111));
        }
    }
}
