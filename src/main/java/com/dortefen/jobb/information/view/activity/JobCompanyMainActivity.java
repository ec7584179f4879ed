/*
 * Shows and edits a company's profile page. It loads the main info and the picture data together,
 * fills the base, presentation, picture, brand and other sections, and keeps the latest main info
 * in lastMainVo, which every click handler reads. Taps on a section either fetch an option list
 * from the server and open a selection dialog, or launch another activity whose result returns
 * through onActivityResult. Address and brand results are saved to the server, and a save with no
 * error message reloads the page. Data is requested on each onResume and on each
 * company_main_update bus event.
 */
package com.dortefen.jobb.information.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.task.CompanyGetFeatureTask;
import com.dortefen.jobb.information.task.CompanyGetMainInfoTask;
import com.dortefen.jobb.information.task.CompanyGetScaleTask;
import com.dortefen.jobb.information.task.CompanyGetStoreListTask;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.task.GetPicItemTask;
import com.dortefen.jobb.information.task.GjCateingStoreScaleTask;
import com.dortefen.jobb.information.task.GjCateingTypeDataTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.audit.view.widgets.picture.JobImageSourse;
import com.dortefen.client.core.utils.UUIDUtils;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.jobb.information.view.widgets.CustomBottomDialog;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.jobb.information.view.widgets.JobCompanyBaseView;
import com.dortefen.jobb.information.view.widgets.JobCompanyBrandLayoutView;
import com.dortefen.jobb.information.view.widgets.JobCompanyBrandsDialog;
import com.dortefen.jobb.information.view.widgets.JobCompanyEditDescDialog;
import com.dortefen.jobb.information.view.widgets.JobCompanyPicView;
import com.dortefen.jobb.information.view.widgets.JobCompanyPresentView;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialog;
import com.dortefen.jobb.information.view.widgets.JobCompanySelectDescDialog;
import com.dortefen.jobb.information.view.widgets.JobCompanyStoreSelectDialog;
import com.dortefen.jobb.information.view.widgets.JobCompanyTipsView;
import com.dortefen.jobb.information.view.widgets.JobCompanyWelfareDialog;
import com.dortefen.jobb.information.view.widgets.industry.IIndustrySelect;
import com.dortefen.jobb.information.view.widgets.industry.SelectIndustryDialog;
import com.dortefen.jobb.information.view.widgets.view.JobCompanyOtherView;
import com.dortefen.jobb.information.vo.CompTagRespVo;
import com.dortefen.jobb.information.vo.GjCateingStoreScaleVo;
import com.dortefen.jobb.information.vo.GjCateingTypeVo;
import com.dortefen.jobb.information.vo.IndustryItem;
import com.dortefen.jobb.information.vo.protoconfig.CompAddressInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAllStoreVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBaseInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBrandInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBrandResponse;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBrandVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyGuideInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyImageItem;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyMainInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyWelfareVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;
import com.dortefen.jobb.information.vo.protoconfig.ScaleVo;
import com.dortefen.jobb.information.vo.protoconfig.TypeVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 企业资料主页
 */

public class JobCompanyMainActivity extends RxActivity {

    /**
     * Request code for the brand result, routed to brandResult in onActivityResult. It is public
     * so that code outside this class can start the brand screen with the same code and have the
     * result handled here.
     */
    public static final int BRAND_REQUEST_CODE = 32;

    /**
     * Request code for the address selector started by companyAddressClick. Its value 0 must stay
     * different from BRAND_REQUEST_CODE, or onActivityResult would send both results to the same
     * branch.
     */
    private static final int WORKSPACE_ACTIVITY_CODE = 0;

    private Button compLeftBtn;
    private TextView compRightTv;

    private IMScrollView scrollView;
    private TextView jobCompanyErrorView;
    private JobCompanyTipsView jobCompanyTipsView;
    private JobCompanyBaseView layoutCompBaseView;
    private JobCompanyPresentView layoutCompPresentView;
    private JobCompanyPicView layoutCompPicView;
    /**
     * The four scale dialogs below are created lazily on first use and then reused. Each one is
     * bound to a single kind of choice: company scale, staff scale, store scale or restaurant
     * type.
     */
    private JobCompanyScaleDialog companyScaleDialog;
    private JobCompanyScaleDialog workerScaleDialog;
    private JobCompanyScaleDialog storeScaleDialog;
    private JobCompanyScaleDialog cateTypeDialog;
    private JobCompanySelectDescDialog jobCompanySelectDescDialog;
    private JobCompanyEditDescDialog jobCompanyEditDescDialog;

    /**
     * Created on the first brand render that has items, then reused for every later inflate.
     */
    private LayoutInflater inflater;

    /**
     * Latest main info from the server. It is null until the first successful load, and every
     * handler returns early while it is null. Local edits such as the industry list, the removal
     * of a brand and a picked logo are written straight into this object.
     */
    CompanyMainInfoVo lastMainVo;
    /**
     * Read once when the activity is constructed. handleCompanyData stamps this domain onto server
     * logos so their relative URL can be resolved.
     */
    private String compLogoDomain = Config.getTargetDownloadUrl();
    private View commonErrorView;
    private JobCompanyOtherView mJobCompanyOtherView;
    private TextView companyBrandTitleView;
    private TextView companyBrandContentView;
    private View companyBrandView;
    private JobCompanyBrandLayoutView jobCompanyBrandLayoutView;
    private JobCompanyBrandsDialog companyBrandsDialog;
    private SelectIndustryDialog selectIndustryDialog;

    /**
     * Setup order matters: views must be found before initHeader and initListener attach listeners
     * to them. Data is not loaded here, because onResume always follows onCreate and performs the
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_main_activity);
        initFindView();

        initHeader();
        initListener();
        initEvent();

        ZpTrace.build(this, "b_corporate_information_view", "zp_b_corporate_information").trace();
    }

    /**
     * Besides finding views, this fills the brand row's fixed title and makes a tap anywhere on
     * the row open the brand list dialog.
     */
    private void initFindView() {
        compLeftBtn = (Button) findViewById(R.id.company_main_left_btn);
        compRightTv = (TextView) findViewById(R.id.company_main_right_tv);
        scrollView = findViewById(R.id.layout_comp_scroll_view);
        jobCompanyErrorView = findViewById(R.id.layout_comp_error_view);
        jobCompanyTipsView = findViewById(R.id.layout_comp_tips_view);
        layoutCompBaseView = findViewById(R.id.layout_comp_base_view);
        layoutCompPresentView = findViewById(R.id.layout_comp_present_view);
        layoutCompPicView = findViewById(R.id.layout_comp_pic_view);
        commonErrorView = findViewById(R.id.common_error_view);
        mJobCompanyOtherView = findViewById(R.id.layout_comp_other);

        companyBrandView = findViewById(R.id.company_brand_container);
        companyBrandTitleView = companyBrandView.findViewById(R.id.comp_select_title_tv);
        companyBrandContentView = companyBrandView.findViewById(R.id.comp_select_content_tv);
        jobCompanyBrandLayoutView = companyBrandView.findViewById(R.id.layout_brand);
        companyBrandTitleView.setText("相关品牌");
        companyBrandView.setOnClickListener(v -> clickBrandNewView());
    }

    /**
     * The right header text acts as a preview link. A tap does nothing until main info has loaded
     * with a non-empty preview URL. The same condition controls whether initCompanyInfo sets the
     * review label.
     */
    private void initHeader() {
        compLeftBtn.setOnClickListener(v -> {
            finish();
        });
        compRightTv.setOnClickListener(v -> {
            if (lastMainVo != null && !TextUtils.isEmpty(lastMainVo.getPreviewUrl())) {
                ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_preview_click", "zp_b_corporate_information").trace();
                ServiceProvider.getService(ZpBInfoProxy.class).startCommonWeb(this, lastMainVo.getPreviewUrl());
            }
        });
    }

    /**
     * Wires every section tap to its handler. Handlers that need data check lastMainVo themselves,
     * so taps made before the first load succeeds are ignored.
     */
    private void initListener() {
        jobCompanyTipsView.setBtnClickListener(v -> guideInfoClick());
        layoutCompBaseView.setCompanyScaleClickListener(v -> {
            ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_company_scale_click", "zp_b_corporate_information").trace();
            showScaleDialog("companyScale");
        });
        layoutCompBaseView.setPersonScaleClickListener(v -> {
            showScaleDialog("staffScale");
            ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_staff_scale_click", "zp_b_corporate_information").trace();
        });
        layoutCompBaseView.setCompanyStoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                showStoreDialog();
            }
        });
        // An existing logo opens the overview screen directly. Without one, the user first picks
        // and crops a picture, and the overview opens after the crop.
        layoutCompBaseView.setEditLogoClickListener(v -> {
            ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_logo_click", "zp_b_corporate_information").trace();
            if (hasCompLogo()) {
                openLogoOverView();
            } else {
                openPicLogoEdit();
            }
        });
        layoutCompBaseView.setGoCertifyClickListener(v -> {
            ServiceProvider.getService(ZpBInfoProxy.class).startCerfify(JobCompanyMainActivity.this);
        });

        layoutCompPresentView.setFeatureClickListener(v -> {
            companyWelfareClick();
        });
        layoutCompPresentView.setCompanyPresentListener(v -> {
            companyDescClick();
        });

        // The industry dialog is built once with the list current at that time. Later taps only
        // push the current selection into it with setSelectedItemsParam. A null list is replaced
        // by an empty one so the dialog always receives a list.
        layoutCompBaseView.setIndustryClickListener(v -> {
            ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_industry_click", "zp_b_corporate_information").trace();

            if (lastMainVo == null) {
                return;
            }

            List<IndustryItem> industryItemList;
            if (lastMainVo.getUserIndustryList() == null) {
                industryItemList = new ArrayList<>();
            } else {
                industryItemList = lastMainVo.getUserIndustryList();
            }

            if (selectIndustryDialog == null) {
                selectIndustryDialog = new SelectIndustryDialog(this, industryItemList, new IIndustrySelect() {
                    @Override
                    public void onSelectItem(IndustryItem industryItem) {

                    }

                    // Saving only updates the local lastMainVo. The next server reload replaces it
                    // with whatever the server returns.
                    @Override
                    public void onSave(List<IndustryItem> list) {
                        lastMainVo.setUserIndustryList(list);
                    }
                });
            } else {
                selectIndustryDialog.setSelectedItemsParam(industryItemList);
            }

            selectIndustryDialog.show();
        });

        layoutCompPresentView.setAddressClickListener(v -> {
            ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_company_address_click", "zp_b_corporate_information").trace();
            companyAddressClick();
        });

        layoutCompPresentView.setStoreScaleClickListener(v -> {
            showCateScaleDialog("shopScale");
        });

        layoutCompPresentView.setCateTypeClickListener(v -> {
            showCateTypeDialog("restaurantType");
        });
    }

    /**
     * The dialog and its delete callback are created before the data checks, so the dialog exists
     * even when nothing is shown. It opens only when the brand response and its list are present.
     */
    private void clickBrandNewView() {
        if (companyBrandsDialog == null) {
            companyBrandsDialog = new JobCompanyBrandsDialog(pageInfo(), JobCompanyMainActivity.this, new JobCompanyBrandsDialog.BrandListener() {
                // Finds the first brand whose id matches, removes it from the local list and
                // rebuilds the brand row. The removal happens locally and is not sent to the
                // server here.
                @Override
                public void delete(long id) {
                    if (lastMainVo == null || lastMainVo.getBrandResponse() == null || lastMainVo.getBrandResponse().list == null) {
                        return;
                    }
                    CompanyBrandVo compObj = null;
                    for (CompanyBrandVo brandInfoVo : lastMainVo.getBrandResponse().list) {
                        if (id == brandInfoVo.id) {
                            compObj = brandInfoVo;
                            break;
                        }
                    }
                    lastMainVo.getBrandResponse().list.remove(compObj);
                    setCompanyBrandNew(lastMainVo.getBrandResponse());
                }
            });
        }

        if (lastMainVo == null) {
            return;
        }

        if (lastMainVo.getBrandResponse() == null) {
            return;

        }

        if (lastMainVo.getBrandResponse().list == null) {
            return;
        }
        companyBrandsDialog.setBrandVos(lastMainVo.getBrandResponse().list);
        companyBrandsDialog.show();
    }

    /**
     * Rebuilds the brand row from scratch on every call. With no brands the whole row is hidden.
     * With exactly one brand the content text is that brand's name, and with more it is the count;
     * for example, three brands give "共3个".
     */
    public void setCompanyBrandNew(CompanyBrandResponse companyBrandResponse) {
        List<CompanyBrandVo> brandInfoVos = companyBrandResponse == null ? null : companyBrandResponse.list;
        jobCompanyBrandLayoutView.removeAllViews();

        if (brandInfoVos != null && brandInfoVos.size() > 0) {
            if (inflater == null) {
                inflater = LayoutInflater.from(this);
            }
            String text = String.format("共%s个", brandInfoVos.size());
            if (brandInfoVos.size() == 1) {
                text = brandInfoVos.get(0).name;
            }
            companyBrandContentView.setText(text);
            jobCompanyBrandLayoutView.setVisibility(View.VISIBLE);
            companyBrandView.setVisibility(View.VISIBLE);
            addBrands(brandInfoVos, inflater);
        } else {
            companyBrandView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders at most three badges. A brand with a logo gets an 18dp circular image view. A brand
     * with only a name gets an oval text badge holding the name's first character, coloured by its
     * slot index. Brands with neither are skipped and do not use a slot. Example: [logo, empty,
     * "Cafe", "Deli", "Eat"] gives image, "C", "D", and stops before "Eat".
     */
    private void addBrands(List<CompanyBrandVo> brandInfoVos, LayoutInflater inflater) {
        int index = 0;
        for (CompanyBrandVo brandInfoVo : brandInfoVos) {
            if (TextUtils.isEmpty(brandInfoVo.logo)) {
                if (TextUtils.isEmpty(brandInfoVo.name)) {
                    continue;
                }
                TextView textView = (TextView) inflater.inflate(R.layout.zpb_information_comp_dtl_brand_txt_view, jobCompanyBrandLayoutView, false);
                textView.setText(brandInfoVo.name.substring(0, 1));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(JobCompanyBrandsDialog.colors[index]);
                textView.setBackground(gradientDrawable);
                jobCompanyBrandLayoutView.addView(textView);
            } else {
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(true);
                simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(18.0f), ScreenUtils.dp2px(18.0f));
                jobCompanyBrandLayoutView.addView(simpleDraweeView, params);
                simpleDraweeView.setImageURI(Uri.parse(brandInfoVo.logo));
            }
            index++;
            // Returning at 3 keeps index within slots 0 to 2 when it is used to pick from the
            // colors array.
            if (index == 3) {
                return;
            }
        }
    }

    /**
     * Any part of the app can post company_main_update to force a reload here. The soft keyboard
     * is hidden first, since the event may arrive while an edit dialog still has focus. The
     * subscription is registered with addDisposable.
     */
    private void initEvent() {
        addDisposable(RxBus.getInstance().toObservable("company_main_update").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                hideIMSoftKeyboard();
                requestDataFromServer();
            }
        }));
    }

    /**
     * The guide key names the field the server wants filled. This scrolls to the section holding
     * that field and then simulates a tap on it, which opens the same dialog a manual tap would.
     */
    private void guideInfoClick() {
        ZpTrace.build(this, "zcm_company_page_top_quick_update", "zp_b_corporate_information").trace();
        if (lastMainVo == null || lastMainVo.getGuideInfo() == null) {
            return;
        }

        String key = lastMainVo.getGuideInfo().getKey();

        if (TextUtils.isEmpty(key)) {
            return;
        }
        View targetView = null;
        int scrollHeight = 0;
        // The keys are grouped by section. The scroll target is the section's top plus the field's
        // offset inside it. For example, staffScale with the base view's top at 120 and an offset
        // of 80 scrolls to 200. An unknown key leaves scrollHeight at 0 and targetView null, so
        // nothing happens.
        if ("companyScale".equals(key) || "staffScale".equals(key) || "industryInfo".equals(key)) {
            scrollHeight = layoutCompBaseView.getTop() + layoutCompBaseView.getCurrentViewHeight(key);
            targetView = layoutCompBaseView.getCurrentView(key);
        } else if ("companySummary".equals(key) || "companyWelfare".equals(key) || "addressInfo".equals(key)) {
            scrollHeight = layoutCompPresentView.getTop() + layoutCompPresentView.getCurrentViewHeight(key);
            targetView = layoutCompPresentView.getCurrentView(key);
        } else if ("companyImage".equals(key) || "companyVideo".equals(key)) {
            scrollHeight = layoutCompPicView.getTop() + layoutCompPicView.getCurrentViewHeight(key);
            targetView = layoutCompPicView.getCurrentView(key);
        }
        if (scrollHeight > 0) {
            scrollView.smoothScrollTo(0, scrollHeight);
        }

        if (targetView == null) {
            return;
        }
        // performClick runs the listener that initListener attached to that field, so the guide
        // reuses the normal tap path, including its trace.
        targetView.performClick();
    }


    /**
     * 门店列表
     */
    private void showStoreDialog() {
        // Fetches only the first page of 20 stores. The dialog opens only when the response has at
        // least one shop type; otherwise the tap has no visible effect.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        addDisposable(new CompanyGetStoreListTask(map).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<CompanyAllStoreVo>>() {
                    @Override
                    public void accept(IBaseResponse<CompanyAllStoreVo> iBaseResponse) throws Exception {
                        CompanyAllStoreVo companyAllStoreVo = iBaseResponse.getData();
                        if (companyAllStoreVo == null || CollectionUtil.isEmpty(companyAllStoreVo.shopTypeList)) {
                            return;
                        }
                        JobCompanyStoreSelectDialog.show(JobCompanyMainActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * companyScale 企业规模，其他为人员规模 staffScale
     */
    private void showScaleDialog(final String scaleDialogType) {
        // The dialog type selects both the cached dialog and the server code for the option list.
        // companyScale uses ent.getcomscale, and any other type, staffScale in practice, uses
        // ent.getcompanysize. The dialog is created before the request so it exists by the time
        // the response arrives.
        String paramCode;
        if ("companyScale".equals(scaleDialogType)) {
            if (companyScaleDialog == null) {
                companyScaleDialog = new JobCompanyScaleDialog(this);
            }
            paramCode = "ent.getcomscale";
        } else {
            if (workerScaleDialog == null) {
                workerScaleDialog = new JobCompanyScaleDialog(this);
            }
            paramCode = "ent.getcompanysize";
        }

        addDisposable(new CompanyGetScaleTask(paramCode).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ArrayList<JobCompanyItemDataVo>>>() {
                    @Override
                    public void accept(IBaseResponse<ArrayList<JobCompanyItemDataVo>> iBaseResponse) throws Exception {
                        ArrayList<JobCompanyItemDataVo> dataVos = iBaseResponse.getData();
                        // An empty or null list, or a page with no main info yet, shows no dialog.
                        if (dataVos != null && dataVos.size() > 0) {
                            if (lastMainVo == null) {
                                return;
                            }
                            if ("companyScale".equals(scaleDialogType)) {
                                showCompanyDialog(dataVos);
                            } else {
                                showStaffDialog(dataVos);
                            }
                        }
                    }

                    private void showCompanyDialog(ArrayList<JobCompanyItemDataVo> dataVos) {
                        if (lastMainVo == null) {
                            return;
                        }
                        int selectedIndex;
                        // The dialog opens only when the current value object exists. A missing
                        // selection or an unknown id still opens it, with index -1 meaning nothing
                        // is preselected.
                        if (lastMainVo.getCompanyScale() != null) {
                            selectedIndex = getSelectedIndex(dataVos, lastMainVo.getCompanyScale());
                            if (companyScaleDialog != null) {
                                companyScaleDialog.updateCompanyScaleData(dataVos, selectedIndex, scaleDialogType);
                                companyScaleDialog.show();
                                // The title is set after show. The scale dialog is reused across
                                // different types, so the title is applied on every show.
                                companyScaleDialog.setTitle("企业类型");
                            }
                        }
                    }

                    private void showStaffDialog(ArrayList<JobCompanyItemDataVo> dataVos) {
                        if (lastMainVo == null) {
                            return;
                        }
                        int selectedIndex;
                        if (lastMainVo.getStaffScale() != null) {
                            selectedIndex = getSelectedIndex(dataVos, lastMainVo.getStaffScale());
                            if (workerScaleDialog != null) {
                                workerScaleDialog.updateCompanyScaleData(dataVos, selectedIndex, scaleDialogType);
                                workerScaleDialog.show();
                                workerScaleDialog.setTitle("员工规模");
                            }
                        }
                    }

                    // Linear search for the option whose id equals the current scaleId, returning
                    // the first match. Example: scaleId "3" against ids ["1","3","5"] returns 1.
                    // An empty scaleId always yields -1.
                    private int getSelectedIndex(ArrayList<JobCompanyItemDataVo> dataVos, ScaleVo scaleVo) {
                        int selectedIndex = -1;
                        int size = dataVos.size();
                        for (int i = 0; i < size; i++) {
                            if (!TextUtils.isEmpty(scaleVo.getScaleId()) && scaleVo.getScaleId().equals(dataVos.get(i).getId())) {
                                selectedIndex = i;
                                break;
                            }
                        }
                        return selectedIndex;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * Opens the store-scale picker with the same flow as the company scale: fetch the options,
     * convert them to dialog items, preselect the current shopScale and show the dialog.
     */
    private void showCateScaleDialog(final String scaleDialogType) {
        if (storeScaleDialog == null) {
            storeScaleDialog = new JobCompanyScaleDialog(this);
        }
        ZpTrace.build(this, "b_corporate_information_store_size_click", "zp_b_corporate_information").trace();
        addDisposable(new GjCateingStoreScaleTask().method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<GjCateingStoreScaleVo>>() {
                    @Override
                    public void accept(IBaseResponse<GjCateingStoreScaleVo> iBaseResponse) throws Exception {
                        GjCateingStoreScaleVo data = iBaseResponse.getData();
                        if (data == null || data.restaurantShopScaleList == null) {
                            return;
                        } else {
                            // Server items carry a numeric scaleId and a scale label. They are
                            // converted to the generic dialog item, with the id turned into a
                            // string so it can be compared with ScaleVo.getScaleId. For example,
                            // scaleId 2 becomes "2".
                            ArrayList<JobCompanyItemDataVo> list = new ArrayList<>();
                            JobCompanyItemDataVo temp;
                            for (GjCateingStoreScaleVo.StoreScale storeScale : data.restaurantShopScaleList) {
                                temp = new JobCompanyItemDataVo();
                                temp.setId(String.valueOf(storeScale.scaleId));
                                temp.setData(storeScale.scale);
                                list.add(temp);
                            }
                            // An empty list from the server ends the flow here, so the dialog
                            // never opens with no options.
                            if (list.size() <= 0) {
                                return;
                            } else {
                                if (lastMainVo == null) {
                                    return;
                                } else {
                                    showStoreDialog(list);
                                }
                            }
                        }
                    }

                    // The dialog opens only when shopScale is present. A missing match still opens
                    // it, with no preselection.
                    private void showStoreDialog(ArrayList<JobCompanyItemDataVo> dataVos) {
                        if (lastMainVo == null) {
                            return;
                        }
                        int selectedIndex;
                        if (lastMainVo.shopScale != null) {
                            selectedIndex = getSelectedIndex(dataVos, lastMainVo.shopScale);
                            if (storeScaleDialog != null) {
                                storeScaleDialog.updateCompanyScaleData(dataVos, selectedIndex, scaleDialogType);
                                storeScaleDialog.show();
                                storeScaleDialog.setTitle("门店规模");
                            }
                        }
                    }

                    private int getSelectedIndex(ArrayList<JobCompanyItemDataVo> dataVos, ScaleVo scaleVo) {
                        int selectedIndex = -1;
                        int size = dataVos.size();
                        for (int i = 0; i < size; i++) {
                            if (!TextUtils.isEmpty(scaleVo.getScaleId()) && scaleVo.getScaleId().equals(dataVos.get(i).getId())) {
                                selectedIndex = i;
                                break;
                            }
                        }
                        return selectedIndex;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * Opens the restaurant-type picker in the same way as the store scale, but matches on
     * TypeVo.typeId instead of a ScaleVo.
     */
    private void showCateTypeDialog(final String scaleDialogType) {
        if (cateTypeDialog == null) {
            cateTypeDialog = new JobCompanyScaleDialog(this);
        }
        ZpTrace.build(this, "b_corporate_information_catering_type_click", "zp_b_corporate_information").trace();
        addDisposable(new GjCateingTypeDataTask().method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<GjCateingTypeVo>>() {
                    @Override
                    public void accept(IBaseResponse<GjCateingTypeVo> iBaseResponse) throws Exception {
                        GjCateingTypeVo data = iBaseResponse.getData();
                        if (data == null || data.restaurantTypeList == null) {
                            return;
                        } else {
                            ArrayList<JobCompanyItemDataVo> list = new ArrayList<>();
                            JobCompanyItemDataVo temp;
                            // Numeric typeId values are turned into strings so they can be
                            // compared with the string typeId held on the current restaurantType.
                            for (GjCateingTypeVo.CateingType cateingType : data.restaurantTypeList) {
                                temp = new JobCompanyItemDataVo();
                                temp.setId(String.valueOf(cateingType.typeId));
                                temp.setData(cateingType.typeName);
                                list.add(temp);
                            }
                            if (list.size() <= 0) {
                                return;
                            } else {
                                if (lastMainVo == null) {
                                    return;
                                } else {
                                    showCateTypeDialog(list);
                                }
                            }
                        }
                    }

                    private void showCateTypeDialog(ArrayList<JobCompanyItemDataVo> dataVos) {
                        if (lastMainVo == null) {
                            return;
                        }
                        int selectedIndex;
                        if (lastMainVo.restaurantType != null) {
                            selectedIndex = getSelectedIndex(dataVos, lastMainVo.restaurantType);
                            if (cateTypeDialog != null) {
                                cateTypeDialog.updateCompanyScaleData(dataVos, selectedIndex, scaleDialogType);
                                cateTypeDialog.show();
                                cateTypeDialog.setTitle("餐厅类型");
                            }
                        }
                    }

                    // Returns the first index whose id equals the current typeId, or -1 when
                    // typeId is empty or has no match.
                    private int getSelectedIndex(ArrayList<JobCompanyItemDataVo> dataVos, TypeVo typeVo) {
                        int selectedIndex = -1;
                        int size = dataVos.size();
                        for (int i = 0; i < size; i++) {
                            if (!TextUtils.isEmpty(typeVo.typeId) && typeVo.typeId.equals(dataVos.get(i).getId())) {
                                selectedIndex = i;
                                break;
                            }
                        }
                        return selectedIndex;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    //福利
    public void companyWelfareClick() {
        ZpTrace.build(this, "b_corporate_information_company_welfare_click", "zp_b_corporate_information").trace();
        // Fetches the welfare tag options each time, so the dialog always reflects the server's
        // current tag list.
        addDisposable(new CompanyGetFeatureTask(2).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<CompTagRespVo>>() {
                    @Override
                    public void accept(IBaseResponse<CompTagRespVo> iBaseResponse) throws Exception {
                        CompTagRespVo data = iBaseResponse.getData();
                        showCompanyWelfareDialog(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * A new welfare dialog is built on every call rather than cached. It is seeded with the
     * server's tag options plus the company's selected tags and custom inputs. It opens only when
     * the tag list and the company's welfare object are both present.
     */
    public void showCompanyWelfareDialog(CompTagRespVo data) {
        if (lastMainVo == null || data == null || data.getTagList() == null) {
            return;
        }
        if (lastMainVo.getCompanyWelfare() == null) {
            return;
        }
        CompanyWelfareVo welfareVo = lastMainVo.getCompanyWelfare();
        JobCompanyWelfareDialog welfareDialog = new JobCompanyWelfareDialog(this);
        welfareDialog.initCompanyTags(data, welfareVo.getWelfare(), welfareVo.getWelfareInputs());
        welfareDialog.show();
    }


    //介绍
    public void companyDescClick() {
        // The description dialogs need a non-empty selected summary. When common text also exists,
        // the user first chooses in the select dialog and can move to the edit dialog from there.
        // Otherwise the edit dialog opens directly.
        if (lastMainVo == null || lastMainVo.getCompanySummary() == null) {
            return;
        }

        if (TextUtils.isEmpty(lastMainVo.getCompanySummary().getSelected())) {
            return;
        }
        ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_company_introduce_click", "zp_b_corporate_information").trace();
        if (!TextUtils.isEmpty(lastMainVo.getCompanySummary().getCommon())) {
            showCompanySelectDescDialog();
        } else {
            showCompanyEditDialog();
        }
    }

    public void showCompanySelectDescDialog() {
        if (lastMainVo == null || lastMainVo.getCompanySummary() == null) {
            return;
        }
        if (TextUtils.isEmpty(lastMainVo.getCompanySummary().getSelected())) {
            return;
        }
        if (jobCompanySelectDescDialog == null) {
            jobCompanySelectDescDialog = new JobCompanySelectDescDialog(this);
        }
        // The listener is reattached on every show. Its button leads to the edit dialog, using the
        // same summary object.
        jobCompanySelectDescDialog.setOnButtonClickListener(new JobCompanySelectDescDialog.OnButtonClickListener() {
            @Override
            public void oneClick() {
                ZpTrace.build(JobCompanyMainActivity.this, "b_corporate_information_company_introduce_custom_click", "zp_b_corporate_information").trace();
                showCompanyEditDialog();
            }
        });
        jobCompanySelectDescDialog.setSummaryInfoVo(lastMainVo.getCompanySummary());
        jobCompanySelectDescDialog.show();
    }

    /**
     * The edit dialog is cached and receives the current summary object again before each show, so
     * it reflects the latest reload.
     */
    public void showCompanyEditDialog() {
        if (lastMainVo == null || lastMainVo.getCompanySummary() == null) {
            return;
        }
        if (TextUtils.isEmpty(lastMainVo.getCompanySummary().getSelected())) {
            return;
        }
        if (jobCompanyEditDescDialog == null) {
            jobCompanyEditDescDialog = new JobCompanyEditDescDialog(this);
        }
        jobCompanyEditDescDialog.setSummaryInfoVo(lastMainVo.getCompanySummary());
        jobCompanyEditDescDialog.show();
    }

    /**
     * Precondition: lastMainVo must be non-null. Both callers guarantee this, one through
     * hasCompLogo and the other through the null check in the album subscriber.
     */
    private void openLogoOverView() {
        Intent intent = new Intent(this, JobCompLogoOverviewActivity.class);
        intent.putExtra("key_logo_data", lastMainVo.getCompanyLogo());
        startActivityForResult(intent, 1010);
    }

    /**
     * The picker opens only after storage permission is granted. Cancelling or denying the
     * permission leaves the page unchanged.
     */
    private void openPicLogoEdit() {
        new CustomBottomDialog.Builder(this).setLayout(R.layout.zpb_information_comp_dtl_logo_select_dialog)
                .setNegativeButton("取消", null)
                .setPositiveButton("从相册选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        ZpPermission.requestPermission(JobCompanyMainActivity.this, BInfoPermissionScene.ALL_STORAGE, new IPermissionCallback() {
                            @Override
                            public void onGranted(boolean allNecessaryGranted) {
                                openAlbum();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {

                            }
                        });
                    }
                }).create().show();
    }

    /**
     * Flow: pick one picture, crop it to a square into a new file in the app's external files
     * directory, then store the crop's local path as the logo and open the overview.
     */
    private void openAlbum() {
        JobImageSourse jobImageSourse = new JobImageSourse(((RxActivity) mContext));
        jobImageSourse.setMaxPictureCount(1);
        addSubscription(jobImageSourse.getFromSelectPicture(null)
                .flatMap(new Func1<String, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return null;
                        }
                        // Each crop gets a file name built from a generated id, so repeated picks
                        // do not overwrite one another.
                        Uri destination = Uri.fromFile(new File(
                                ServiceProvider.getApplication().getExternalFilesDir(null) + "/58bangjob/images", UUIDUtils.get12UUID() + "cropped"));
                        Uri source = Uri.fromFile(new File(path));
                        Intent cropIntent = Crop.of(source, destination).asSquare().getIntent(mContext);
                        // The crop screen's result intent is filtered, then mapped to the output
                        // Uri that the crop library wrote into it.
                        return startActivityForObservable(cropIntent)
                                .filter(intentIsNull)
                                .map(new Func1<Intent, Uri>() {
                                    @Override
                                    public Uri call(Intent intent) {
                                        return Crop.getOutput(intent);
                                    }
                                });
                    }
                })
                .subscribe(new SimpleSubscriber<Uri>() {
                    @Override
                    public void onNext(Uri imageUri) {
                        super.onNext(imageUri);
                        if (lastMainVo == null) {
                            return;
                        }
                        String path = imageUri.getPath();
                        CompanyLogoVo logoVo = lastMainVo.getCompanyLogo();
                        if (logoVo == null) {
                            logoVo = new CompanyLogoVo();
                        }
                        // The domain is set to empty so that the stored URL is the local crop path
                        // alone, not joined with the server domain that handleCompanyData applies
                        // to server logos.
                        logoVo.setUrl(path);
                        logoVo.setDomain("");
                        lastMainVo.setCompanyLogo(logoVo);
                        openLogoOverView();
                    }
                }));
    }

    /**
     * A logo counts only when it has a non-empty URL. A logo object with an empty URL is treated
     * as no logo, so the tap starts a pick instead of the overview.
     */
    private boolean hasCompLogo() {
        if (lastMainVo == null) {
            return false;
        }
        return lastMainVo.getCompanyLogo() != null && !TextUtils.isEmpty(lastMainVo.getCompanyLogo().getUrl());
    }

    /**
     * The selector is prefilled only when the saved address has a city name. Otherwise it starts
     * from an empty JobAreaVo.
     */
    private void companyAddressClick() {
        if (lastMainVo == null) {
            return;
        }
        CompAddressInfoVo addressVo = lastMainVo.getAddressInfo();
        JobAreaVo compAddressDefaultVo = new JobAreaVo();
        if (addressVo != null && !TextUtils.isEmpty(addressVo.getCityname())) {
            compAddressDefaultVo.cityId = addressVo.getCityid();
            compAddressDefaultVo.cityName = addressVo.getCityname();
            compAddressDefaultVo.dispLocalName = addressVo.getLocalname();
            compAddressDefaultVo.dispLocalId = addressVo.getPlocalid();
            compAddressDefaultVo.bussName = addressVo.getSqname();
            compAddressDefaultVo.bussId = addressVo.getSqid();
            compAddressDefaultVo.address = addressVo.getAddress();
            // Coordinates arrive as strings. A value that cannot be parsed stops parsing at that
            // point: the fields already set are kept, and longitude is skipped if latitude fails.
            try {
                if (!TextUtils.isEmpty(addressVo.getLat())) {
                    compAddressDefaultVo.latitude = Double.valueOf(addressVo.getLat());
                }
                if (!TextUtils.isEmpty(addressVo.getLon())) {
                    compAddressDefaultVo.longitude = Double.valueOf(addressVo.getLon());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, JobAreaSelectorWithMapActivity.class);
        // The layout id is passed as the from extra. The result comes back under
        // WORKSPACE_ACTIVITY_CODE.
        intent.putExtra("from", R.layout.zpb_information_comp_dtl_main_activity);
        intent.putExtra("vo", compAddressDefaultVo);
        startActivityForResult(intent, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * Both banners are hidden first, so at most one of them shows after a reload. The auth
     * description takes priority. The guide tip needs both info and key, because guideInfoClick
     * uses the key to find its target.
     */
    private void initCompanyErrorTips(CompanyMainInfoVo obj, CompanyGuideInfoVo guideInfo) {
        jobCompanyErrorView.setVisibility(View.GONE);
        jobCompanyTipsView.setVisibility(View.GONE);
        if (obj == null) {
            return;
        }

        if (!TextUtils.isEmpty(obj.getAuthDesc())) {
            jobCompanyErrorView.setText(obj.getAuthDesc().trim());
            jobCompanyErrorView.setVisibility(View.VISIBLE);
        } else if (guideInfo != null && !TextUtils.isEmpty(guideInfo.getInfo()) && !TextUtils.isEmpty(guideInfo.getKey())) {
            jobCompanyTipsView.setVisibility(View.VISIBLE);
            jobCompanyTipsView.setCompanyTipTitleTv(guideInfo.getInfo());
            jobCompanyTipsView.setCompanyTipBtnTv("去添加");
        }
    }

    /**
     * The review label appears only when a preview URL exists, matching the condition checked by
     * the header click.
     */
    private void initCompanyInfo(CompanyMainInfoVo mainInfo, CompanyBaseInfoVo baseInfo) {
        if (mainInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(mainInfo.getPreviewUrl())) {
            compRightTv.setText(getResources().getString(R.string.zpb_information_review));
        }
        if (baseInfo == null) {
            return;
        }
        layoutCompBaseView.setCompanyHeader(baseInfo);
    }

    private void initCompanyPic(CompanyImageItem pic) {
        layoutCompPicView.setVisibility(View.VISIBLE);
        layoutCompPicView.setCompanyPic(pic);
    }

    /**
     * Both requests run together through zip and must both succeed. A null body or null data
     * throws inside map, which sends zip to the error path and shows the full-page error view.
     * doFinally clears the busy state on success and on failure.
     */
    private void requestDataFromServer() {
        setOnBusy(true);
        addDisposable(io.reactivex.Observable.zip(
                new CompanyGetMainInfoTask().method("POST").exec()
                        .map(response -> {
                            if (response == null || response.getData() == null) {
                                throw new NullPointerException("Company data is null");
                            }
                            return response;
                        }),
                new GetPicItemTask().exec()
                        .map(response -> {
                            if (response == null || response.getData() == null) {
                                throw new NullPointerException("Pic data is null");
                            }
                            return response;
                        }),
                new BiFunction<IBaseResponse<CompanyMainInfoVo>, IBaseResponse<CompanyImageItem>, Pair<CompanyMainInfoVo, CompanyImageItem>>() {
                    @Override
                    public Pair<CompanyMainInfoVo, CompanyImageItem> apply(IBaseResponse<CompanyMainInfoVo> companyResponse, IBaseResponse<CompanyImageItem> compPicResponse) throws Exception {
                        return new Pair<>(companyResponse.getData(), compPicResponse.getData());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    setOnBusy(false);
                })
                .subscribe(response -> {
                    // hideErrorView runs before handleCompanyData. It makes every section visible,
                    // and initCompanyErrorTips then hides whichever banners the new data does not
                    // need.
                    hideErrorView();
                    handleCompanyData(response.first);
                    handlePicData(response.second);
                }, e -> {
                    showErrorView();
                    ErrorResultHelper.showErrorMsg(e);
                }));
    }

    /**
     * The domain is set before the object is stored, so every later reader of lastMainVo sees a
     * logo that can be resolved. Each call replaces lastMainVo with the fresh object, discarding
     * any local edits.
     */
    private void handleCompanyData(CompanyMainInfoVo companyMainInfoVo) {
        if (companyMainInfoVo.getCompanyLogo() != null && !TextUtils.isEmpty(companyMainInfoVo.getCompanyLogo().getUrl())) {
            companyMainInfoVo.getCompanyLogo().setDomain(compLogoDomain);
        }
        lastMainVo = companyMainInfoVo;
        initCompanyErrorTips(companyMainInfoVo, companyMainInfoVo.getGuideInfo());
        if (companyMainInfoVo.getCompanyInfo() != null) {
            initCompanyInfo(companyMainInfoVo, companyMainInfoVo.getCompanyInfo());
        }
        layoutCompBaseView.setCompanyAuthView(companyMainInfoVo.getAuthInfo());
        layoutCompBaseView.setCompanyScale(companyMainInfoVo.getCompanyScale());
        layoutCompBaseView.setCompanyPersonScale(companyMainInfoVo.getStaffScale());
        layoutCompPresentView.setCompanyFeature(companyMainInfoVo.getCompanyWelfare());

        layoutCompBaseView.setCompanyStore(companyMainInfoVo.shopType);
        layoutCompBaseView.setCompanyIndustry(companyMainInfoVo.getUserIndustryList());
        layoutCompPresentView.setCompanyPresent(companyMainInfoVo.getCompanySummary());
        setCompanyBrandNew(companyMainInfoVo.getBrandResponse());
        layoutCompPresentView.setCompanyAddress(companyMainInfoVo.getAddressInfo());
        initCompanyLogo(companyMainInfoVo.getCompanyLogo());
        mJobCompanyOtherView.setOtherData(this, companyMainInfoVo.getCompanyOtherManage());
        // Store scale and restaurant type are filled only for catering accounts.
        if (ServiceProvider.getService(ZpBInfoProxy.class).isCatering()) {
            layoutCompPresentView.setStoreScale(companyMainInfoVo.getShopScale());
            layoutCompPresentView.setCateTypeScale(companyMainInfoVo.getRestaurantType());
        }
    }

    private void handlePicData(CompanyImageItem pic) {
        initCompanyPic(pic);
    }

    private void initCompanyLogo(CompanyLogoVo companyLogoVo) {
        layoutCompBaseView.setLogoData(companyLogoVo);
    }

    /**
     * Hides all content sections and shows the common error view. Its no-data image retries the
     * full load; the listener is set again on each failure.
     */
    private void showErrorView() {
        ZpTrace.build(this, "companyPages_loadFail", "zp_b_corporate_information").trace();
        jobCompanyErrorView.setVisibility(View.GONE);
        layoutCompBaseView.setVisibility(View.GONE);
        layoutCompPicView.setVisibility(View.GONE);
        layoutCompPresentView.setVisibility(View.GONE);
        jobCompanyTipsView.setVisibility(View.GONE);
        commonErrorView.setVisibility(View.VISIBLE);
        commonErrorView.findViewById(R.id.no_data_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                requestDataFromServer();
            }
        });
    }

    private void hideErrorView() {
        jobCompanyErrorView.setVisibility(View.VISIBLE);
        layoutCompBaseView.setVisibility(View.VISIBLE);
        layoutCompPicView.setVisibility(View.VISIBLE);
        layoutCompPresentView.setVisibility(View.VISIBLE);
        jobCompanyTipsView.setVisibility(View.VISIBLE);
        commonErrorView.setVisibility(View.GONE);
    }

    /**
     * The response data is parsed as JSON. A non-empty errorMessage is shown as a toast and stops
     * the flow. Otherwise the page reloads so it shows what the server stored.
     */
    private void saveMainInfoTask(Map<String, Object> params) {
        addDisposable(new CompanySaveMainInfoTask(params).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        setOnBusy(false);
                        String data = response.getData();

                        JSONObject jsonObject = new JSONObject(data);

                        String errorMessage = jsonObject.optString("errorMessage", "");

                        if (!TextUtils.isEmpty(errorMessage)) {

                            ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(JobCompanyMainActivity.this, "" + errorMessage);
                            return;
                        }
                        requestDataFromServer();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * 返回工作地点选择的结果
     */
    private void workspaceResult(Intent data) {

        // The extra must exist and be a JobAreaVo. Any other value ends without saving.
        if (data == null || data.getSerializableExtra("resultVo") == null) {
            return;
        } else {
            if (!(data.getSerializableExtra("resultVo") instanceof JobAreaVo)) {
                return;
            }
        }

        JobAreaVo resultVo = (JobAreaVo) data.getSerializableExtra("resultVo");

        CompAddressInfoVo addressInfoVo = new CompAddressInfoVo();
        addressInfoVo.setCityid(resultVo.cityId);
        addressInfoVo.setCityname(resultVo.cityName);
        addressInfoVo.setLocalname(resultVo.dispLocalName);
        addressInfoVo.setPlocalid(resultVo.dispLocalId);
        addressInfoVo.setSqname(resultVo.bussName);
        addressInfoVo.setSqid(resultVo.bussId);
        // Coordinates are sent as strings by concatenation; for example, a latitude of 39.9
        // becomes "39.9".
        addressInfoVo.setLat(resultVo.latitude + "");
        addressInfoVo.setLon(resultVo.longitude + "");
        addressInfoVo.setAddress(resultVo.address);

        Map<String, Object> params = new HashMap<>();
        // The address is sent as one JSON string under the addressInfo key.
        params.put("addressInfo", JsonUtils.toJson(addressInfoVo));
        saveMainInfoTask(params);
    }

    /**
     * 相关品牌返回
     */
    private void brandResult(Intent data) {
        // Reads a JSON string extra and uses only its brandName. A missing extra, an empty name or
        // malformed JSON ends without saving.
        if (data == null) {
            return;
        }
        String brandKey = "BUNDLE_RESULT_DATA";
        if (!data.hasExtra(brandKey)) {
            return;
        }
        String jsonString = data.getStringExtra(brandKey);
        String brandName;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            brandName = jsonObject.optString("brandName");
            if (TextUtils.isEmpty(brandName)) {
                return;
            }
            CompanyBrandInfoVo result = new CompanyBrandInfoVo();
            result.setBrandMsg(brandName);
            Map<String, Object> params = new HashMap<>();
            // The brand is sent as JSON under the companyBrand key, and saveMainInfoTask reloads
            // the page on success.
            params.put("companyBrand", JsonUtils.toJson(result));
            saveMainInfoTask(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so nothing is saved
        // unless the other screen confirmed.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case WORKSPACE_ACTIVITY_CODE:
                workspaceResult(data);
                break;
            case BRAND_REQUEST_CODE:
                brandResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the page in step with changes made in screens opened from
        // here, such as the certification or logo overview screens.
        requestDataFromServer();
    }
}
