package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.vo.IndustryItem;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAuthInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBaseInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyStoreNameVo;
import com.dortefen.jobb.information.vo.protoconfig.ScaleVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.List;

/**
 * description： 公司基础信息：抬头、LOGO、认证、企业性质、企业规模、所属行业、商圈
 */
public class JobCompanyBaseView extends LinearLayout {

    private TextView companyTitleTv, companyTitleDescTv, companyNameTv, companyDescTv, companyTypeTv;
    private TextView companyAuthTitleTv, companyAuthContentTv;
    private TextView companyScaleContentTv, companyPersonScaleContentTv, companyIndustryContentTv;
    private TextView companyStoreTitleTv, companyStoreContentTv;
    private SimpleDraweeView logoDrawView;
    private View companyHintView, logoView, companyAuthView, companyScaleView, companyPersonScaleView,
            companyIndustryView, companyStoreView;

    public JobCompanyBaseView(Context context) {
        this(context, null);
    }

    public JobCompanyBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.zpb_information_comp_dtl_base_view, this);
        companyTitleTv = findViewById(R.id.tv_comp_name);
        companyTitleDescTv = findViewById(R.id.tv_comp_name_desc);
        companyNameTv = findViewById(R.id.company_name_tv);
        companyDescTv = findViewById(R.id.company_desc_tv);
        companyTypeTv = findViewById(R.id.company_type_tv);
        companyHintView = findViewById(R.id.company_desc_hint_tv);
        logoView = findViewById(R.id.company_logo_container);
        logoDrawView = findViewById(R.id.company_logo_draw);

        companyAuthView = findViewById(R.id.company_auth_container);
        companyAuthTitleTv = findViewById(R.id.company_auth_title_tv);
        companyAuthContentTv = findViewById(R.id.company_auth_content_tv);

        // The rows share one row layout, so each title and content is looked up inside its row.
        companyScaleView = findViewById(R.id.company_scale_container);
        companyScaleContentTv = initRow(companyScaleView, R.string.zpb_information_comp_scale_title);
        companyPersonScaleView = findViewById(R.id.company_person_scale_container);
        companyPersonScaleContentTv = initRow(companyPersonScaleView, R.string.zpb_information_comp_person_scale_title);
        companyIndustryView = findViewById(R.id.company_industry_container);
        companyIndustryContentTv = initRow(companyIndustryView, R.string.zpb_information_comp_industry_title);
        companyStoreView = findViewById(R.id.company_store_name_container);
        companyStoreTitleTv = companyStoreView.findViewById(R.id.comp_select_title_tv);
        companyStoreContentTv = companyStoreView.findViewById(R.id.comp_select_content_tv);
    }

    private TextView initRow(View row, int titleRes) {
        ((TextView) row.findViewById(R.id.comp_select_title_tv)).setText(titleRes);
        return row.findViewById(R.id.comp_select_content_tv);
    }

    /**
     * 设置公司抬头：每次先全部隐藏，再显示有内容的项
     */
    public void setCompanyHeader(CompanyBaseInfoVo data) {
        companyTitleTv.setVisibility(GONE);
        companyTitleDescTv.setVisibility(GONE);
        companyNameTv.setVisibility(GONE);
        companyDescTv.setVisibility(GONE);
        companyTypeTv.setVisibility(GONE);
        companyHintView.setVisibility(GONE);
        if (data == null) {
            return;
        }
        showText(companyTitleTv, data.getInfo());
        showText(companyTitleDescTv, data.getRemark());
        showText(companyNameTv, data.getName());
        showText(companyDescTv, data.getAnotherName());
        showText(companyTypeTv, data.getProperty());
        if (!TextUtils.isEmpty(data.getProperty()) && !TextUtils.isEmpty(data.getAnotherName())) {
            companyHintView.setVisibility(VISIBLE);
        }
    }

    private void showText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 认证信息：info 与 name 都有内容时才显示
     */
    public void setCompanyAuthView(CompanyAuthInfoVo vo) {
        if (vo == null || TextUtils.isEmpty(vo.getInfo()) || TextUtils.isEmpty(vo.getName())) {
            companyAuthView.setVisibility(GONE);
            return;
        }
        companyAuthView.setVisibility(VISIBLE);
        companyAuthTitleTv.setText(vo.getInfo());
        companyAuthContentTv.setText(vo.getName());
    }

    public void setCompanyStore(CompanyStoreNameVo vo) {
        if (vo != null && !TextUtils.isEmpty(vo.title) && !TextUtils.isEmpty(vo.typeName)) {
            companyStoreView.setVisibility(VISIBLE);
            companyStoreTitleTv.setText(vo.title);
            companyStoreContentTv.setText(vo.typeName);
        } else {
            companyStoreView.setVisibility(GONE);
        }
    }

    public void setCompanyScale(ScaleVo vo) {
        setInfoValue(companyScaleContentTv, vo == null ? null : vo.getScale(), R.string.zpb_information_comp_scale_hint);
    }

    public void setCompanyPersonScale(ScaleVo vo) {
        setInfoValue(companyPersonScaleContentTv, vo == null ? null : vo.getScale(), R.string.zpb_information_comp_person_scale_hint);
    }

    /**
     * 所属行业：多个行业名以“、”连接
     */
    public void setCompanyIndustry(List<IndustryItem> list) {
        StringBuilder names = new StringBuilder();
        if (list != null) {
            for (IndustryItem item : list) {
                if (item == null || TextUtils.isEmpty(item.getName())) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(item.getName());
            }
        }
        setInfoValue(companyIndustryContentTv, names.toString(), R.string.zpb_information_comp_industry_hint);
    }

    /**
     * An empty value shows the hint in the light colour; otherwise the value in the dark one.
     */
    private void setInfoValue(TextView textView, String value, int hintRes) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(hintRes);
            textView.setTextColor(getResources().getColor(R.color.jobb_font_d3_color));
        } else {
            textView.setText(value);
            textView.setTextColor(getResources().getColor(R.color.zpb_information_color_111));
        }
    }

    /**
     * LOGO 地址为 domain + url；没有 url 或 domain 时不显示图片
     */
    public void setLogoData(CompanyLogoVo vo) {
        if (vo == null || TextUtils.isEmpty(vo.getUrl()) || TextUtils.isEmpty(vo.getDomain())) {
            logoDrawView.setImageURI((Uri) null);
            return;
        }
        String logoUrl = vo.getDomain() + vo.getUrl();
        CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
        logoDrawView.setImageURI(upload != null ? upload.getNewIconUrl(logoUrl, 2) : logoUrl);
    }

    public void setEditLogoClickListener(OnClickListener listener) {
        logoView.setOnClickListener(listener);
    }

    public void setCompanyStoreClickListener(OnClickListener listener) {
        companyStoreView.setOnClickListener(listener);
    }

    public void setCompanyScaleClickListener(OnClickListener listener) {
        companyScaleView.setOnClickListener(listener);
    }

    public void setPersonScaleClickListener(OnClickListener listener) {
        companyPersonScaleView.setOnClickListener(listener);
    }

    public void setIndustryClickListener(OnClickListener listener) {
        companyIndustryView.setOnClickListener(listener);
    }

    public void setGoCertifyClickListener(OnClickListener listener) {
        companyAuthView.setOnClickListener(listener);
    }

    /**
     * Keys are "companyScale", "staffScale" and "industryInfo"; any other key gives null.
     */
    public View getCurrentView(String type) {
        if ("companyScale".equals(type)) {
            return companyScaleView;
        } else if ("staffScale".equals(type)) {
            return companyPersonScaleView;
        } else if ("industryInfo".equals(type)) {
            return companyIndustryView;
        }
        return null;
    }

    /**
     * The row's top inside this view (0 before layout or for an unknown key).
     */
    public int getCurrentViewHeight(String type) {
        View view = getCurrentView(type);
        return view == null ? 0 : view.getTop();
    }
}
