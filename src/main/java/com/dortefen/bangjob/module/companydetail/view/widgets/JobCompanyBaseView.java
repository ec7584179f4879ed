/*
 * Shows a company's base profile in one inflated layout: header texts, logo, certification row,
 * two selectable scale rows, a website field, a store row and welfare labels. The constructor
 * inflates the layout into this view, and onFinishInflate caches the child views in fields that
 * the setters read. The header, certification and scale setters hide their views first and then
 * show only the parts that carry non-empty text, so a later call with new data resets the section.
 * Callers attach click and editor listeners through the set...Listener methods. getCurrentView and
 * getCurrentViewHeight map a type key to a section container.
 */
package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAuthInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBaseInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyStoreNameVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyWelfareVo;
import com.dortefen.jobb.information.vo.protoconfig.ScaleVo;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobCompanyBaseView extends LinearLayout {

    /**
     * Text views cached in onFinishInflate. Each scale title/content pair is found inside its own
     * container, because both containers reuse the same child ids.
     */
    private IMTextView companyTitleTv,   // 企业名称  如：有限责任
            companyNameTv,               // 登记名称
            companyTitleDescTv,          // 非工商信息，平台维护
            companyDescTv,               // 登记名称
            companyTypeTv,               // 企业标签
            companyAuthTitleTv,          // 机构认证  如：真实性认证
            companyAuthContentTv,        // 机构认证
            companyScaleTitleTv,         // 企业性质  如：行业类型
            companyScaleContentTv,       // 企业性质  如：进出口公司
            companyPersonScaleTitleTv,   // 企业规模  如：员工规模
            companyPersonScaleContentTv, // 企业规模  如：1000-9999人
            companyStoreTitleTV,         // 商圈
            companyStoreContentTv
            ;
    private SimpleDraweeView logoDrawView;
    private EditText companyPersonEdit;
    private IMAutoBreakViewGroup featureViewGroup;
    /**
     * Section containers whose visibility and click listeners the methods below control.
     * featureEmptyView is shown instead of the label group when no welfare text is present.
     */
    private View companyScaleView, companyPersonScaleView, companyAuthView, companyPersonWebView, companyFeatureView, companyHintView, featureEmptyView, logoView, companyStoreView ;

    public JobCompanyBaseView(Context context) {
        this(context, null);
    }

    public JobCompanyBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout with this view as parent, so the child views already belong to this
        // LinearLayout when they are looked up.
        inflate(context, R.layout.cm_comp_dtl_base_view, this);
    }

    @Override
    protected void onFinishInflate() {
        // Runs when this view is inflated from XML. The setters check the cached fields for null
        // and return early when a lookup did not happen or found nothing.
        super.onFinishInflate();
        // 企业抬头
        companyTitleTv = (IMTextView) findViewById(R.id.tv_comp_name);
        companyTitleDescTv = findViewById(R.id.tv_comp_name_desc);

        // 企业Logo
        companyNameTv = findViewById(R.id.company_name_tv);

        logoView = findViewById(R.id.company_logo_container);
        logoDrawView = (SimpleDraweeView) findViewById(R.id.company_logo_draw);

        companyDescTv = findViewById(R.id.company_desc_tv);
        companyHintView = findViewById(R.id.company_desc_hint_tv);

        companyTypeTv = findViewById(R.id.company_type_tv);

        // 企业认证信息
        companyAuthView = findViewById(R.id.company_auth_container);
        companyAuthTitleTv = findViewById(R.id.company_auth_title_tv);
        companyAuthContentTv = findViewById(R.id.company_auth_content_tv);

        // 所有select组件
        // 企业性质
        companyScaleView = findViewById(R.id.company_scale_container);
        // Looked up inside companyScaleView because the person-scale container uses the same child
        // ids; a lookup on this whole view would return whichever match comes first.
        companyScaleTitleTv = companyScaleView.findViewById(R.id.comp_select_title_tv);
        companyScaleContentTv = companyScaleView.findViewById(R.id.comp_select_content_tv);
        // 企业规模
        companyPersonScaleView = findViewById(R.id.company_person_scale_container);
        companyPersonScaleTitleTv = companyPersonScaleView.findViewById(R.id.comp_select_title_tv);
        companyPersonScaleContentTv = companyPersonScaleView.findViewById(R.id.comp_select_content_tv);
        // 企业Web
        companyPersonWebView = findViewById(R.id.company_web_container);
        companyPersonEdit = findViewById(R.id.company_web_edit_tv);
        // 员工福利
        companyFeatureView = findViewById(R.id.company_feature_container);
        featureViewGroup = findViewById(R.id.company_feature_view_group);
        featureEmptyView = findViewById(R.id.company_feature_empty_view);

        // The two rows share one layout, so each gets its own title here from string resources.
        companyScaleTitleTv.setText(getResources().getText(R.string.cm_comp_dtl_type_hint));
        companyPersonScaleTitleTv.setText(getResources().getText(R.string.cm_comp_dtl_people_hint));
        IMTextView welfareTitle = companyFeatureView.findViewById(R.id.comp_subtitle_tv);
        welfareTitle.setText(getResources().getText(R.string.cm_comp_dtl_title_comp_welfare));

        // 商圈
        companyStoreView = findViewById(R.id.company_store_name_container);
        companyStoreTitleTV = findViewById(R.id.comp_store_title_tv);
        companyStoreContentTv = findViewById(R.id.comp_store_content_tv);
    }

    /**
     * 设置公司抬头
     */
    public void setCompanyHeader(CompanyBaseInfoVo data) {
        if (companyTitleTv == null || companyTitleDescTv == null || companyNameTv == null || companyDescTv == null || companyTypeTv == null) {
            return;
        }

        // Everything starts hidden so that fields missing from a new data object do not keep text
        // from an earlier call. A null data object leaves the whole header hidden.
        companyTitleTv.setVisibility(View.GONE);
        companyTitleDescTv.setVisibility(View.GONE);
        companyNameTv.setVisibility(View.GONE);
        companyDescTv.setVisibility(View.GONE);
        companyTypeTv.setVisibility(View.GONE);
        companyHintView.setVisibility(View.GONE);


        if (data == null) {
            return ;
        }

        if (!TextUtils.isEmpty(data.getInfo())) {
            companyTitleTv.setVisibility(View.VISIBLE);
            companyTitleTv.setText(data.getInfo());
        }

        if (!TextUtils.isEmpty(data.getRemark())) {
            companyTitleDescTv.setVisibility(View.VISIBLE);
            companyTitleDescTv.setText(data.getRemark());
        }

        if (!TextUtils.isEmpty(data.getName())) {
            companyNameTv.setVisibility(View.VISIBLE);
            companyNameTv.setText(data.getName());
        }

        if (!TextUtils.isEmpty(data.getAnotherName())) {
            companyDescTv.setVisibility(View.VISIBLE);
            companyDescTv.setText(data.getAnotherName());
        }

        if (!TextUtils.isEmpty(data.getProperty())) {
            companyTypeTv.setVisibility(View.VISIBLE);
            companyTypeTv.setText(data.getProperty());
        }

        // The hint appears only when both property and anotherName are non-empty. For example,
        // property set and anotherName empty keeps the hint hidden while companyTypeTv still
        // shows.
        if (!TextUtils.isEmpty(data.getProperty()) && !TextUtils.isEmpty(data.getAnotherName())) {
            companyHintView.setVisibility(View.VISIBLE);
        }
    }

    public void setCompanyAuthView(CompanyAuthInfoVo vo) {
        if (companyAuthView == null || companyAuthTitleTv == null || companyAuthContentTv == null) {
            return;
        }

        companyAuthView.setVisibility(View.GONE);
        companyAuthTitleTv.setVisibility(View.GONE);
        companyAuthContentTv.setVisibility(View.GONE);

        // The block shows only when both info and name are non-empty. If either is empty or vo is
        // null, the whole container stays hidden, including its click target.
        if (vo == null || TextUtils.isEmpty(vo.getInfo()) || TextUtils.isEmpty(vo.getName())) {
            return;
        }

        if (vo != null) {
            companyAuthView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(vo.getInfo())) {
            companyAuthTitleTv.setVisibility(View.VISIBLE);
            companyAuthTitleTv.setText(vo.getInfo());
        }

        if (!TextUtils.isEmpty(vo.getName())) {
            companyAuthContentTv.setVisibility(View.VISIBLE);
            companyAuthContentTv.setText(vo.getName());
        }
    }

    public void setCompanyStore(CompanyStoreNameVo vo) {
        // The store row needs both title and typeName. If either is empty or vo is null, the row
        // is hidden rather than showing half of the pair.
        if (vo != null && !TextUtils.isEmpty(vo.title) && !TextUtils.isEmpty(vo.typeName)) {
            companyStoreView.setVisibility(VISIBLE);
            companyStoreTitleTV.setText(vo.title);
            companyStoreContentTv.setText(vo.typeName);
        } else {
            companyStoreView.setVisibility(GONE);
        }
    }

    /**
     * 设置公司性质
     */
    public void setCompanyScale(ScaleVo vo) {
        // The string passed here is the placeholder that setInfoValue shows when the scale is
        // empty.
        setInfoValue(companyScaleContentTv, vo, getResources().getString(R.string.cm_comp_dtl_base_info_select_ygxz_title));
    }

    /**
     * 设置公司规模
     */
    public void setCompanyPersonScale(ScaleVo vo) {
        setInfoValue(companyPersonScaleContentTv, vo, getResources().getString(R.string.cm_comp_dtl_base_info_select_gsgm_title));
    }

    /**
     * 设置公司网站
     */
    public void setCompanyPersonScale(String url) {
        // Only shows the website row and sets its text. Unlike the other setters it never hides
        // the row, and url goes straight to setText even when null.
        if (companyPersonWebView == null || companyPersonEdit == null) {
            return;
        }
        companyPersonWebView.setVisibility(View.VISIBLE);
        companyPersonEdit.setText(url);
    }

    /**
     * A null vo hides the row. Otherwise the row shows: an empty scale displays the placeholder
     * text in the hint color resource, and a non-empty scale displays its value in the regular
     * text color resource.
     */
    private void setInfoValue(IMTextView textView, ScaleVo vo, String hintResIds) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(GONE);
        if (vo == null) {
            return;
        }
        textView.setVisibility(VISIBLE);

        if(TextUtils.isEmpty(vo.getScale())) {
            textView.setText(hintResIds);
            textView.setTextColor(getResources().getColor(R.color.jobb_font_d3_color));
        } else {
            textView.setText(vo.getScale());
            textView.setTextColor(getResources().getColor(R.color.color_111));
        }
    }

    /**
     * 设置公司福利
     */
    public void setCompanyFeature(CompanyWelfareVo vo) {
        if (companyFeatureView == null || featureViewGroup == null) {
            return;
        }
        // A null welfare object hides the whole section. A non-null one always shows the section,
        // either with labels or with the empty placeholder.
        if(vo == null) {
            companyFeatureView.setVisibility(View.GONE);
            featureViewGroup.setVisibility(View.GONE);
            return;
        }

        companyFeatureView.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(vo.getWelfare()) && TextUtils.isEmpty(vo.getWelfareInputs())) {
            featureViewGroup.setVisibility(GONE);
            featureEmptyView.setVisibility(VISIBLE);
        } else {
            featureViewGroup.setVisibility(VISIBLE);
            featureEmptyView.setVisibility(GONE);

            // Preset welfare entries come first, then typed ones, each split on commas, and
            // duplicates across the two are kept. Example: welfare "a,,b" and inputs "c" give
            // ["a", "", "b", "c"]; addLabels skips the empty entry and shows a, b, c.
            List<String> welfareList = new ArrayList<>();

            if(!TextUtils.isEmpty(vo.getWelfare())) {
                welfareList.addAll(Arrays.asList(vo.getWelfare().split(",")));
            }

            if(!TextUtils.isEmpty(vo.getWelfareInputs())) {
                welfareList.addAll(Arrays.asList(vo.getWelfareInputs().split(",")));
            }
            addLabels(featureViewGroup, welfareList);
        }
    }

    private void addLabels(ViewGroup parent, List<String> list) {
        // Clears earlier labels first, so repeated calls replace the labels rather than append to
        // them. Each non-empty string gets its own inflated label view.
        parent.removeAllViews();
        if (list != null && list.size() > 0) {
            for(String str : list) {
                if (StringUtils.isNotEmpty(str)) {
                    // Inflated with a null parent, so the label root's layout attributes from XML
                    // are not applied; addView then gives it the parent's default layout params.
                    View subView = LayoutInflater.from(getContext()).inflate(R.layout.cm_comp_dtl_feature_label_view, null);
                    if (subView != null) {
                        TextView textView = (TextView) subView.findViewById(R.id.label_text);
                        textView.setText(str);
                        parent.addView(subView);
                    }
                }
            }
        }
    }

    public void setLogoData(CompanyLogoVo vo) {
        // A null vo or an empty url shows the bundled default logo. A url without a domain only
        // logs and returns, leaving whatever image was shown before.
        if (vo == null) {
            updateView(new ArrayList<String>());
            return;
        }
        if (!TextUtils.isEmpty(vo.getUrl())) {
            if (TextUtils.isEmpty(vo.getDomain())) {
                Logger.dn(JobCompanyLogoView.class.getSimpleName(), "请先完善LOGO domain设置");
                return;
            }

            // Domain and url are joined with no separator, so the domain has to carry any needed
            // slash. The upload service then derives the icon address from the joined string.
            String logoUrl = vo.getDomain() + vo.getUrl();
            String iconUrl = ServiceProvider.getService(CFUploadInterface.class).getNewIconUrl(logoUrl, 2);

            List<String> ulrList = new ArrayList<>();
            ulrList.add(iconUrl);
            updateView(ulrList);
        } else {
            updateView(new ArrayList<String>());
        }
    }

    /**
     * 更新控件
     */
    private void updateView(List<String> urlList) {
        if (logoDrawView == null) {
            return;
        }

        if (urlList.size() == 0) {
            logoDrawView.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.cm_comp_dtl_default_logo_icon));
        } else {
            String url = urlList.get(0);
            if (!TextUtils.isEmpty(url)) {
                logoDrawView.setImageURI(url);
            }
        }
    }

    /**
     * A null listener is ignored rather than clearing an existing one; every set...Listener method
     * below behaves the same way.
     */
    public void setEditLogoClickListener(OnClickListener listener) {
        if (listener == null || logoView == null) {
            return;
        }
        logoView.setOnClickListener(listener);
    }

    public void setCompanyStoreClickListener(OnClickListener listener) {
        if (listener == null || companyStoreView == null) {
            return;
        }

        companyStoreView.setOnClickListener(listener);
    }

    public void setCompanyScaleClickListener(OnClickListener listener) {
        if (listener == null || companyScaleView == null) {
            return;
        }
        companyScaleView.setOnClickListener(listener);
    }

    public void setPersonScaleClickListener(OnClickListener listener) {
        if (listener == null || companyPersonScaleView == null) {
            return;
        }
        companyPersonScaleView.setOnClickListener(listener);
    }

    public void setWebSiteEditorListener(TextView.OnEditorActionListener listener) {
        if (listener == null || companyPersonEdit == null) {
            return;
        }
        companyPersonEdit.setOnEditorActionListener(listener);
    }

    /**
     * Returns the current text of the website field, or an empty string when the field was never
     * found.
     */
    public String getWebSiteUrl() {
        if (companyPersonEdit != null) {
            return companyPersonEdit.getText().toString();
        }

        return "";
    }

    /**
     * Maps "companyScale", "staffScale" or "companyWelfare" to its section container. Any other
     * key, or any missing container, gives null.
     */
    public View getCurrentView(String type) {
        if (companyScaleView == null || companyPersonScaleView == null || companyFeatureView == null) {
            return null;
        }

        if ("companyScale".equals(type)){
            return companyScaleView;
        } else if ("staffScale".equals(type)) {
            return companyPersonScaleView;
        } else if ("companyWelfare".equals(type)) {
            return companyFeatureView;
        }

        return null;
    }

    /**
     * Returns the chosen container's top edge in pixels relative to its parent, not its height.
     * Unknown keys or missing containers give 0, and getTop is also 0 before layout.
     */
    public int getCurrentViewHeight(String type) {
        if (companyScaleView == null || companyPersonScaleView == null || companyFeatureView == null) {
            return 0;
        }

        if ("companyScale".equals(type)){
            return companyScaleView.getTop();
        } else if ("staffScale".equals(type)) {
            return companyPersonScaleView.getTop();
        } else if ("companyWelfare".equals(type)) {
            return companyFeatureView.getTop();
        }

        return 0;
    }

    /**
     * The certification container is the click target, so the listener cannot fire while
     * setCompanyAuthView keeps the container hidden.
     */
    public void setGoCertifyClickListener(OnClickListener listener) {
        if (listener == null || companyAuthView == null) {
            return;
        }
        companyAuthView.setOnClickListener(listener);
    }

    public void setFeatureClickListener(OnClickListener listener) {
        if (listener == null || companyFeatureView == null) {
            return;
        }
        companyFeatureView.setOnClickListener(listener);
    }



}
