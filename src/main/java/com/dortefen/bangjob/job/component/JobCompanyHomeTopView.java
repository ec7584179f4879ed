/*
 * A company home header that shows a `JobCompanyInfoVo` delivered through the Rx `onNext`
 * callback. It renders the name, an image banner or upload placeholder, the address, welfare tags
 * and the summary. Each section switches between its content and an "add" entry. The "add" entries
 * launch editing activities on the host Activity with request codes 101 to 104. The public setters
 * let the caller write returned values into the held object and redraw only that section. Images
 * uploaded from the placeholder come back through its observable into `setBanner`. Child views are
 * looked up in `onFinishInflate`, which also fills the contact area from the current user info.
 */
package com.dortefen.bangjob.job.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.activity.JobCirclePublishActivity;
import com.dortefen.bangjob.job.activity.JobCompanyAddressMapActivity;
import com.dortefen.bangjob.job.activity.JobCompanySummaryActivity;
import com.dortefen.bangjob.job.activity.JobCompanyWelfareActivity;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class JobCompanyHomeTopView extends IMLinearLayout implements Observer<JobCompanyInfoVo>,
        View.OnClickListener {

    private JobBannerViewV2 bannerView;
    private JobCompanyImagePlaceHolderView jobCompanyImagePlaceHoderView;
    private IMTextView jobCompanyName;
    private IMTextView contact;
    private IMTextView identity;
    private IMTextView jobCompanyPosition;
    private IMTextView jobCompanyWelfareAdd;
    private CellViewGroup jobCompanyWelfareContainer;
    private View jobCompanyWelfareContainerLayout;
    private JobCompanyJianjieView jobCompanyJianjie;
    private IMTextView jobCompanyJianjieAdd;
    private IMTextView jobCompanyRefreshthingsAdd;
    private IMTextView jobCompanyRefreshthingsRetry;
    private View jobCompanyRefreshthingsAddLayout;
    private JobCompanyInfoVo companyInfoVo;
    private IMTextView jobCompanyPositionAdd;

    /**
     * Holds the constructor's context cast to Activity, which is needed for
     * `startActivityForResult`. The view must therefore be created with an Activity context.
     */
    private Activity context;
    private SimpleDraweeView userHeadView;

    public JobCompanyHomeTopView(Context context) {
        super(context);
        init(context);
    }

    public JobCompanyHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JobCompanyHomeTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Passes the current area under "vo" only once data has arrived. The host Activity tells this
     * result apart by request code 103.
     */
    private void doAddAdress() {
        Logger.trace("bjob_infooptimization_company_addaddress_click");
        Intent intent = new Intent();
        intent.setClass(context, JobCompanyAddressMapActivity.class);
        if (companyInfoVo != null) {
            intent.putExtra("vo", companyInfoVo.area);
        }
        context.startActivityForResult(intent, 103);
    }

    /**
     * Starts the publish screen with no extras under request code 104.
     */
    private void doAddRefreshthingsAdd() {
        Logger.trace("bjob_infooptimization_company_addfresh_click");
        Intent intent = new Intent(context, JobCirclePublishActivity.class);
        context.startActivityForResult(intent, 104);
    }

    /**
     * Sends the current summary under "names" so the editor opens with it; request code 102.
     */
    private void doAddSummaryAdd() {
        Logger.trace("bjob_infooptimization_company_addintroduce_click");
        Intent intent = new Intent(context, JobCompanySummaryActivity.class);
        if (companyInfoVo != null)
            intent.putExtra("names", companyInfoVo.summary);
        context.startActivityForResult(intent, 102);
    }

    /**
     * Starts the welfare editor under request code 101 without passing the current selection.
     */
    private void doAddWelfareAdd() {
        Logger.trace("bjob_infooptimization_company_addwelfare_click");
        Intent intent = new Intent(context, JobCompanyWelfareActivity.class);
        context.startActivityForResult(intent, 101);
    }

    private void init(Context context) {
        this.context = (Activity) context;
        // Children are attached to this view here, but they are looked up only in
        // `onFinishInflate`. The framework calls that only when the view is inflated from XML, so
        // code-built instances keep null child fields.
        LayoutInflater.from(context).inflate(R.layout.job_company_home_top_view, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Needs `companyInfoVo` to be set. With at least one parsed path, the first one is prefixed
     * with the server picture URL to update the logo, and the banner is shown. Otherwise the
     * placeholder is shown. The trace's "from" value records which case ran, 1 or 2.
     */
    private void setBannerInner() {
        List<String> realyList = JobFunctionalUtils.analysisCompanyUploadUrls(companyInfoVo.urls);
        if (realyList != null && realyList.size() > 0) {
            JobFunctionalUtils.updateLogo(Config.SERVER_PICTURE_URL + realyList.get(0));
            bannerView.setVisibility(VISIBLE);
            bannerView.setDataList(realyList);
            jobCompanyImagePlaceHoderView.setVisibility(GONE);
            Logger.trace("bjob_infooptimization_company_companyhome_appear", "", "from", "1");
        } else {
            bannerView.setVisibility(GONE);
            jobCompanyImagePlaceHoderView.setVisibility(VISIBLE);
            Logger.trace("bjob_infooptimization_company_companyhome_appear", "", "from", "2");
        }
    }

    /**
     * Pairs ids and names by position after splitting both strings on '|'. For example, "1|2" with
     * "Meal|Bus" gives two cards, with id 1 named Meal. "1|2" with "Meal" is a count mismatch and
     * shows the add entry instead. A lone "|" splits to a zero-length array, which the length
     * check also rejects.
     */
    private void setWelfareInner() {
        String welfareIds = companyInfoVo.welfareid;
        String welfareNames = companyInfoVo.welfare;
        if (TextUtils.isEmpty(welfareIds) || TextUtils.isEmpty(welfareNames)) {
            showWelfareContainer(false);
            return;
        }

        String[] welfareIdArr = welfareIds.split("\\|");
        String[] welfareNameArr = welfareNames.split("\\|");
        if (welfareIdArr.length != welfareNameArr.length || welfareIdArr.length <= 0) {
            showWelfareContainer(false);
            return;
        }

        showWelfareContainer(true);
        // Clears previously built cards so that repeated calls do not duplicate them.
        jobCompanyWelfareContainer.removeAllViewsInLayout();
        for (int m = 0; m < welfareIdArr.length; m++) {
            JobCompanyWelfareCardView welfareCard = (JobCompanyWelfareCardView) LayoutInflater.from(getContext())
                    .inflate(R.layout.job_company_home_welfare_card_view, null);
            welfareCard.setWelfare(welfareIdArr[m], welfareNameArr[m]);
            welfareCard.setSelected(true);
            jobCompanyWelfareContainer.addView(welfareCard);
        }
    }

    /**
     * The container and the add entry are always opposite in visibility.
     */
    private void showWelfareContainer(boolean show) {
        if (show) {
            jobCompanyWelfareContainerLayout.setVisibility(VISIBLE);
            jobCompanyWelfareAdd.setVisibility(GONE);
        } else {
            jobCompanyWelfareContainerLayout.setVisibility(GONE);
            jobCompanyWelfareAdd.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing until data has arrived. The name from the data overwrites the company name that
     * `setUserInfo` set at inflate time.
     */
    private void updateView() {
        if (companyInfoVo != null) {
            if (null != jobCompanyName) {
                jobCompanyName.setText(companyInfoVo.name);
            }

            setBannerInner();
            setAddressInner();
            setWelfareInner();
            setSummaryInner();
        }
    }

    public JobCompanyInfoVo getCompanyInfoVo() {
        return companyInfoVo;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching by view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_company_position_add:
                doAddAdress();
                break;
            case R.id.job_company_welfare_add:
                doAddWelfareAdd();
                break;
            case R.id.job_company_jianjie_add:
                doAddSummaryAdd();
                break;
            case R.id.job_company_refreshthings_add:
                doAddRefreshthingsAdd();
                break;
        }
    }

    /**
     * Completion and errors are ignored; the view keeps showing the last data it received.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("JobCompanyHomeTopView", "[onFinishInflate]");
        bannerView = (JobBannerViewV2) findViewById(R.id.job_company_images);
        jobCompanyImagePlaceHoderView = (JobCompanyImagePlaceHolderView) findViewById(R.id.setting_company_placehoder_view);
        // Upload results go through `setBanner`, which ignores them if no company data has arrived
        // yet.
        jobCompanyImagePlaceHoderView.getUploadSuccessObservable().subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> pathList) {
                setBanner(pathList);
            }

        });
        jobCompanyName = (IMTextView) findViewById(R.id.job_company_name);
        contact = (IMTextView) findViewById(R.id.contact);
        identity = (IMTextView) findViewById(R.id.identity);
        jobCompanyPosition = (IMTextView) findViewById(R.id.job_company_position);
        jobCompanyPositionAdd = (IMTextView) findViewById(R.id.job_company_position_add);
        jobCompanyPositionAdd.setOnClickListener(this);
        jobCompanyWelfareAdd = (IMTextView) findViewById(R.id.job_company_welfare_add);
        jobCompanyWelfareAdd.setOnClickListener(this);
        jobCompanyJianjieAdd = (IMTextView) findViewById(R.id.job_company_jianjie_add);
        jobCompanyJianjieAdd.setOnClickListener(this);
        jobCompanyWelfareContainer = (CellViewGroup) findViewById(R.id.job_company_welfare_container);
        jobCompanyWelfareContainerLayout = findViewById(R.id.job_company_welfare_container_layout);
        jobCompanyJianjie = (JobCompanyJianjieView) findViewById(R.id.job_company_jianjie);
        jobCompanyRefreshthingsAdd = (IMTextView) findViewById(R.id.job_company_refreshthings_add);
        jobCompanyRefreshthingsAddLayout = findViewById(R.id.job_company_refreshthings_add_layout);
        jobCompanyRefreshthingsAdd.setOnClickListener(this);
        jobCompanyRefreshthingsRetry = (IMTextView) findViewById(R.id.job_company_refreshthings_retry);
        userHeadView = (SimpleDraweeView) findViewById(R.id.person_head_view);
        setUserInfo();
    }

    @Override
    public void onNext(JobCompanyInfoVo jobCompanyInfoVo) {
        // Keeps the delivered object itself. The setters below change the fields of this same
        // instance.
        this.companyInfoVo = jobCompanyInfoVo;
        updateView();
    }

    /**
     * Ignored before the first `onNext`; otherwise updates the held object and redraws only the
     * address row.
     */
    public void setAddress(String address) {
        if (companyInfoVo != null) {
            companyInfoVo.address = address;
            setAddressInner();
        }
    }

    /**
     * Dereferences `companyInfoVo`, so it must only be called after `onNext` has supplied data.
     */
    public void setAddressInner() {
        if (TextUtils.isEmpty(companyInfoVo.address)) {
            jobCompanyPosition.setVisibility(GONE);
            jobCompanyPositionAdd.setVisibility(VISIBLE);
        } else {
            jobCompanyPosition.setVisibility(VISIBLE);
            jobCompanyPositionAdd.setVisibility(GONE);

            jobCompanyPosition.setText(companyInfoVo.address);
        }
    }

    /**
     * Converts the uploaded paths into the stored URL form, then `setBannerInner` parses that form
     * back into a list.
     */
    public void setBanner(List<String> pathList) {
        if (companyInfoVo != null) {
            companyInfoVo.urls = JobFunctionalUtils.assembleCompanyUploadUrls(pathList);
            setBannerInner();
        }
    }

    /**
     * These three methods expose the refresh row and its retry link to the caller. They need the
     * child views bound in `onFinishInflate`.
     */
    public void setJobCompanyRefreshthingsAddVisibility(int visibility) {
        jobCompanyRefreshthingsAddLayout.setVisibility(visibility);
    }

    public void setRefreshthingsRetryListener(OnClickListener onClickListener) {
        jobCompanyRefreshthingsRetry.setOnClickListener(onClickListener);
    }

    public void setRefreshthingsRetryVisibility(int visibility) {
        jobCompanyRefreshthingsRetry.setVisibility(visibility);
    }

    public void setSummary(String summary) {
        if (companyInfoVo != null) {
            companyInfoVo.summary = summary;
            setSummaryInner();
        }
    }

    /**
     * Same precondition as `setAddressInner`: data must already be set.
     */
    public void setSummaryInner() {
        if(TextUtils.isEmpty(companyInfoVo.summary)){
            jobCompanyJianjie.setVisibility(GONE);
            jobCompanyJianjieAdd.setVisibility(VISIBLE);
        } else{
            jobCompanyJianjieAdd.setVisibility(GONE);
            jobCompanyJianjie.setVisibility(VISIBLE);
            jobCompanyJianjie.setText(companyInfoVo.summary);
        }
    }

    /**
     * Does nothing when the helper has no user info. An empty contact or identity shows a fixed
     * placeholder text, and an empty icon falls back to the default head drawable.
     */
    public void setUserInfo() {
        if (JobUserInfoHelper.getInstance().getJobUserInfo() != null) {
            JobUserInfo userInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
            jobCompanyName.setText(userInfo.getCompanyname());
            if (TextUtils.isEmpty(userInfo.getContact())) {
                contact.setText("\u672a\u586b\u5199");
            } else {
                contact.setText(userInfo.getContact());
            }

            if (TextUtils.isEmpty(userInfo.getIdentity())) {
                identity.setText("\u672a\u586b\u5199");
            } else {
                identity.setText(userInfo.getIdentity());
            }

            String icon = userInfo.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                userHeadView.setImageURI(Uri.parse(icon));
            } else {
                userHeadView.setImageResource(R.drawable.boss_default_head_icon);
            }
        }
    }

    /**
     * Both pipe-separated strings are replaced together so that their counts can still be matched
     * in `setWelfareInner`.
     */
    public void setWelfare(String welfareid, String welfare) {
        if (companyInfoVo != null) {
            companyInfoVo.welfareid = welfareid;
            companyInfoVo.welfare = welfare;
            setWelfareInner();
        }
    }
}
