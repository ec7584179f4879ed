package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangbang.uicomponents.v2.custom.PublishSalaryLayout;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.view.activity.DistrictActionSheetActivity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;
import com.dortefen.bangjob.job.poster.JobPosterEditActivity;
import com.dortefen.bangjob.job.poster.JobPosterTemplateActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.detail.view.activity.JobOverviewActivity;
import com.dortefen.client.module.job.detail.view.dialog.JobDetailFlowDialog;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishEditActivity;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.telnetor.sdk.PayActivity;
import com.telnetor.sdk.utils.Utils;
import com.telnetor.sdk.view.NestRadioGroup;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import paycenter.PayCenterServer;

/**
 * A posted job from the program's start, against the backend stand-in: the success page after
 * publishing, the older form starting from its address (its poster naming it) or a new one in a city the map page's
 * picker lists, the company page the older form opens for a recruiter with no company, which then publishes the job, the management tab's links, the refresh
 * page's payment, the overview's promotion guide and the salary levels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class,
        ShadowARouterClassUtils.class})
public class PublishedJobUnderAppTest {
    private BackendServer server;
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    @Before
    public void start() throws Exception {
        UnderAppHost.signInBoss();
        TestServices.restore(OkHttpFactory.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        // the web page hosts the start stores from the config service (zcm_scan_cfg)
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\",\"refresh.vip.example\",\"cube.example\"]}}"));
    }

    @After
    public void stop() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        System.clearProperty(BackendUrl.PROPERTY);
        BaseActivity.isLive = false;
        App.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        // the next test's App starts the router again on its own application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
    }

    @Test
    public void aJobPublishedOnTheFormOpensItsSuccessPage() throws Exception {
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobCateManager.startNumberPublish(mainScreen.get(), "");
        NumberPublishActivity publish = Robolectric.buildActivity(NumberPublishActivity.class,
                started(mainScreen.get(), i -> i.getComponent() != null && NumberPublishActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        // each row shows its own module's hint, not one a recycled row held before
        int rows = 0;
        for (int i = 0; i < publish.recyclerView.getChildCount(); i++) {
            View row = publish.recyclerView.getChildAt(i);
            TextView title = row.findViewById(com.dortefen.client.module.number.publish.R.id.module_title);
            if (title != null && List.of("职位名称", "薪资", "工作城市").contains(title.getText().toString())) {
                rows++;
                assertEquals("请填写" + title.getText(), ((TextView) row.findViewById(com.dortefen.client.module.number.publish.R.id.module_content)).getHint().toString());
            }
        }
        assertEquals(3, rows);
        for (PublishModuleVo module : publish.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            } else if ("city".equals(module.keyName)) {
                ((PublishModuleInputVo) module).actionInputVo.currValue = "北京";
            }
        }
        publish.stepClick();

        Intent page = started(RuntimeEnvironment.getApplication(), PublishedJobUnderAppTest::webPage);
        String infoId = String.valueOf(server.jobs().get(0).get("infoId"));
        CommonWebViewActivity success = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        String shown = read(shadowOf(findWebView(success)).getLastLoadedUrl());
        assertTrue(shown, shown.contains("职位发布成功") && shown.contains("厨师"));
        assertTrue(shadowOf(findWebView(success)).getLastLoadedUrl().endsWith("infoId=" + infoId));
    }

    @Test
    public void theOlderFormStartsFromTheAddressOfAJobTheNewFormPosted() throws Exception {
        server.setVerified(true);
        // a recruiter with a company: the form publishes itself, no company page comes between
        server.companyAndAi.setCompanyName("望京餐饮");
        String address = server.addAddress("望京SOHO", "T1");
        // the job as the publish form posts it: its place under the form's names
        post("/zcm/api/v2/categorypublish", "title=店员&address=望京SOHOT1&addressid=" + address + "&localcityid=1&localareaid=101&localdiduanid=10101");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "zp_post");
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class,
                started(host, i -> i.getComponent() != null && JobPublishActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        TextView area = form.findViewById(R.id.template_work_area_txt);
        ResumeTestHost.await(() -> "北京-朝阳-望京".contentEquals(area.getText()));

        ((TextView) form.findViewById(R.id.template_job_name_txt)).setText("厨师");
        ((PublishSalaryLayout) form.findViewById(R.id.salary)).setSalary("5000-8000");
        ((TextView) form.findViewById(R.id.template_jobinfo_txt)).setText("负责后厨日常烹饪，要求有两年以上中餐经验，工作认真负责。");
        form.findViewById(R.id.template_publish_btn).performClick();
        ResumeTestHost.await(() -> server.jobs().size() == 2);
        assertEquals("10101", server.jobs().get(1).get("circleid"));
        assertEquals("1", server.jobs().get(1).get("cityid"));

        // the success page names the job, and its poster button opens the job's poster
        JobPublishSuccessActivity success = Robolectric.buildActivity(JobPublishSuccessActivity.class, started(form,
                i -> i.getComponent() != null && JobPublishSuccessActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        ResumeTestHost.await(() -> success.findViewById(R.id.guide_share_tv) != null);
        assertTrue(((TextView) success.findViewById(R.id.guide_share_tv)).getText().toString().contains("厨师"));
        success.findViewById(R.id.poster_btn).performClick();
        Intent poster = started(RuntimeEnvironment.getApplication(), i -> i.hasExtra(JobPosterRouter.EXTRA_INFO_ID));
        assertEquals(server.jobs().get(1).get("infoId"), poster.getStringExtra(JobPosterRouter.EXTRA_INFO_ID));
        // a template opens the editor, whose card names the job's work place
        JobPosterTemplateActivity templates = Robolectric.buildActivity(JobPosterTemplateActivity.class, poster).setup().get();
        RecyclerView grid = templates.findViewById(R.id.recycle_view);
        ResumeTestHost.await(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1520);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        JobPosterEditActivity editor = Robolectric.buildActivity(JobPosterEditActivity.class, started(RuntimeEnvironment.getApplication(),
                i -> i.getComponent() != null && JobPosterEditActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        TextView place = editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_addr);
        ResumeTestHost.await(() -> place.getText().toString().contains("望京SOHOT1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecruiterWithNoCompanyCreatesItThenTheJobIsPublished() throws Exception {
        server.setVerified(true);
        String address = server.addAddress("望京SOHO", "T1");
        post("/zcm/api/v2/categorypublish", "title=店员&address=望京SOHOT1&addressid=" + address + "&localcityid=1&localareaid=101&localdiduanid=10101");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "zp_post");
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class,
                started(host, i -> i.getComponent() != null && JobPublishActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        TextView area = form.findViewById(R.id.template_work_area_txt);
        ResumeTestHost.await(() -> "北京-朝阳-望京".contentEquals(area.getText()));
        ((TextView) form.findViewById(R.id.template_job_name_txt)).setText("厨师");
        ((PublishSalaryLayout) form.findViewById(R.id.salary)).setSalary("5000-8000");
        ((TextView) form.findViewById(R.id.template_jobinfo_txt)).setText("负责后厨日常烹饪，要求有两年以上中餐经验，工作认真负责。");
        form.findViewById(R.id.template_publish_btn).performClick();

        // no company yet: the company page opens; its name and address filled and saved, the job is published and the form closes
        JobCompanyCreateActivity company = Robolectric.buildActivity(JobCompanyCreateActivity.class, started(form,
                i -> i.getComponent() != null && JobCompanyCreateActivity.class.getName().equals(i.getComponent().getClassName()))).setup().visible().get();
        for (Object[] row : new Object[][]{{R.id.ll_company_name, "望京餐饮"}, {R.id.ll_company_address, "望京SOHO T1 12层"}}) {
            company.findViewById((int) row[0]).performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            find(dialog, EditText.class).setText((String) row[1]);
            ArrayList<View> ok = new ArrayList<>();
            dialog.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(company.getWindow().getDecorView(), "target/screens/company-create-filled.png");
        company.findViewById(R.id.look_jobs).performClick();
        // the job's success page shows, as after the form's own publish
        started(company, i -> i.getComponent() != null && JobPublishSuccessActivity.class.getName().equals(i.getComponent().getClassName()));
        ResumeTestHost.await(form::isFinishing);
        assertEquals("厨师", server.jobs().get(1).get("title"));
        assertEquals("望京餐饮", server.companyAndAi.companyPage().get("companyName"));
        assertTrue(company.isFinishing());
    }

    @Test
    public void theOlderFormTakesItsWorkPlaceFromTheSavedAddressList() throws Exception {
        server.setVerified(true);
        server.companyAndAi.setCompanyName("望京餐饮");
        server.addAddress("国贸大厦", "12层");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "zp_post");
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class,
                started(host, i -> i.getComponent() != null && JobPublishActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        // no earlier publish: the work place is picked from the saved addresses
        form.findViewById(R.id.template_work_area_txt).performClick();
        Intent open = started(form, i -> i.getComponent() != null && JobWorkAddressListActivity.class.getName().equals(i.getComponent().getClassName()));
        JobWorkAddressListActivity list = Robolectric.buildActivity(JobWorkAddressListActivity.class, open).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // the page's own button (each row holds a hidden view of the same id)
        ViewGroup page = (ViewGroup) list.findViewById(R.id.head_bar).getParent();
        View newAddress = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            newAddress = page.getChildAt(i).getId() == R.id.btn_new_work_addr ? page.getChildAt(i) : newAddress;
        }
        ResumeTestHost.await(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals(View.VISIBLE, newAddress.getVisibility());
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("北京-朝阳-国贸", ((TextView) form.findViewById(R.id.template_work_area_txt)).getText().toString());

        ((TextView) form.findViewById(R.id.template_job_name_txt)).setText("厨师");
        ((PublishSalaryLayout) form.findViewById(R.id.salary)).setSalary("5000-8000");
        ((TextView) form.findViewById(R.id.template_jobinfo_txt)).setText("负责后厨日常烹饪，要求有两年以上中餐经验，工作认真负责。");
        form.findViewById(R.id.template_publish_btn).performClick();
        ResumeTestHost.await(() -> server.jobs().size() == 1);
        assertEquals("北京朝阳国贸大厦12层", server.jobs().get(0).get("address"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOlderFormSavesANewAddressFromTheMapPage() throws Exception {
        server.setVerified(true);
        server.companyAndAi.setCompanyName("望京餐饮");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "zp_post");
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class,
                started(host, i -> i.getComponent() != null && JobPublishActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
        form.findViewById(R.id.template_work_area_txt).performClick();
        Intent open = started(form, i -> i.getComponent() != null && JobWorkAddressListActivity.class.getName().equals(i.getComponent().getClassName()));
        JobWorkAddressListActivity list = Robolectric.buildActivity(JobWorkAddressListActivity.class, open).setup().get();
        // no saved address: the empty list's new-address button opens the map page, where city, district and address are filled and saved
        ResumeTestHost.await(() -> list.findViewById(R.id.txt_none_data) != null);
        list.findViewById(R.id.btn_new_work_addr).performClick();
        Intent mapPage = started(list, i -> i.getComponent() != null && JobAreaSelectorWithMapActivity.class.getName().equals(i.getComponent().getClassName()));
        JobAreaSelectorWithMapActivity picker = Robolectric.buildActivity(JobAreaSelectorWithMapActivity.class, mapPage).setup().visible().get();
        StartHost.png(picker.getWindow().getDecorView(), "target/screens/map-page.png");
        View mapBack = picker.findViewById(R.id.head_bar_left_button);
        assertTrue(mapBack.getWidth() >= 72 && mapBack.getHeight() >= 72);
        // the city picker lists the backend's cities: 上海 is taken
        picker.findViewById(R.id.job_jobmodify_area_selector_city_txt).performClick();
        Intent cityOpen = shadowOf(picker).getNextStartedActivity();
        SelectCityActivity cityPage = Robolectric.buildActivity(SelectCityActivity.class, cityOpen).setup().visible().get();
        ListView cities = cityPage.findViewById(R.id.common_select_city_activity_lv);
        ResumeTestHost.await(() -> cities.getAdapter().getCount() > 4);
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(cityPage.getWindow().getDecorView(), "target/screens/city-picker.png");
        // the search field with its hint right under the head bar, the list under it; 返回 as big as a finger, as on the map page
        View head = cityPage.findViewById(R.id.common_select_city_activity_header);
        TextView search = cityPage.findViewById(R.id.job_local_name_txt);
        assertEquals("请输入城市名称", search.getHint().toString());
        assertTrue(top(search) >= top(head) + head.getHeight() && top(search) < top(head) + head.getHeight() + 72);
        assertTrue(cities.isShown() && top(cities) >= top(search) + search.getHeight());
        View back = cityPage.findViewById(R.id.head_bar_left_button);
        assertTrue(back.getWidth() >= 72 && back.getHeight() >= 72);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (cities.getAdapter().getItem(i) instanceof LetterSortEntity && "上海".equals(((LetterSortEntity) cities.getAdapter().getItem(i)).getContent())) {
                cities.performItemClick(null, i, i);
            }
        }
        shadowOf(picker).receiveResult(cityOpen, shadowOf(cityPage).getResultCode(), shadowOf(cityPage).getResultIntent());
        picker.findViewById(R.id.job_jobmodify_area_selector_area_txt).performClick();
        Intent areaOpen = shadowOf(picker).getNextStartedActivity();
        DistrictActionSheetActivity sheet = Robolectric.buildActivity(DistrictActionSheetActivity.class, areaOpen).setup().get();
        ListView districts = inDialogs(R.id.job_district_selector_list);
        ResumeTestHost.await(() -> districts.getAdapter().getCount() == 4);
        districts.performItemClick(null, 0, 0);
        ListView circles = inDialogs(R.id.job_area_selector_list);
        ResumeTestHost.await(() -> circles.getAdapter().getCount() == 1);
        circles.performItemClick(null, 0, 0);
        shadowOf(picker).receiveResult(areaOpen, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        ((TextView) picker.findViewById(R.id.job_jobmodify_area_selector_address_txt)).setText("陆家嘴环路1000号5层");
        picker.findViewById(R.id.tv_select_map_confirm).performClick();
        ResumeTestHost.await(picker::isFinishing);
        assertEquals(1, server.addresses().size());
        shadowOf(list).receiveResult(mapPage, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("上海-浦东-陆家嘴", ((TextView) form.findViewById(R.id.template_work_area_txt)).getText().toString());

        ((TextView) form.findViewById(R.id.template_job_name_txt)).setText("厨师");
        ((PublishSalaryLayout) form.findViewById(R.id.salary)).setSalary("5000-8000");
        ((TextView) form.findViewById(R.id.template_jobinfo_txt)).setText("负责后厨日常烹饪，要求有两年以上中餐经验，工作认真负责。");
        form.findViewById(R.id.template_publish_btn).performClick();
        ResumeTestHost.await(() -> server.jobs().size() == 1);
        assertEquals("陆家嘴环路1000号5层", server.jobs().get(0).get("address"));
    }

    @Test
    public void theManagementTabsRowsOpenTheJobsRoutes() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = mainScreen.get();
        WebView page = managementPage(main);
        String html = read(shadowOf(page).getLastLoadedUrl());

        // edit: the edit form of the job
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, href(html, "edit")));
        Intent edit = started(main, i -> i.getComponent() != null && NumberPublishEditActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(job, edit.getExtras().get(NumberPublishEditActivity.PARAM_INFO_ID));
        // overview: the job's row on the management web page
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, href(html, "overview")));
        CommonWebViewActivity overview = Robolectric.buildActivity(CommonWebViewActivity.class, started(main, PublishedJobUnderAppTest::webPage)).setup().get();
        String row = shadowOf(findWebView(overview)).getLastLoadedUrl();
        assertTrue(row, row.endsWith("#/jobDetail?id=" + job) && read(row).contains("id=\"/jobDetail?id=" + job + "\""));
        // close (the page's own link), then reopen through the app's route
        read(shadowOf(page).getLastLoadedUrl().replaceAll("index\\.html.*", href(html, "shelf")));
        assertEquals(0, server.job(job).get("state"));
        html = read(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains(">上架</a>"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, href(html, "shelf")));
        ResumeTestHost.await(() -> Integer.valueOf(1).equals(server.job(job).get("state")));
    }

    @Test
    public void theRefreshPagePaysThroughTheBridgeAndTheUnpaidRefusalShows() throws Exception {
        server.postJob("厨师", "北京", "5000-8000");
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = mainScreen.get();
        WebView management = managementPage(main);
        String link = href(read(shadowOf(management).getLastLoadedUrl()), "refresh");
        assertTrue(shadowOf(management).getWebViewClient().shouldOverrideUrlLoading(management, link));
        Intent open = started(main, i -> i.getComponent() != null && BusinessProductWebActivity.class.getName().equals(i.getComponent().getClassName()));
        payRefused(open, "刷新 1次");
    }

    @Test
    public void theOverviewsPromotionGuideOpensTheTopPurchase() throws Exception {
        server.setVerified(true);
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("postTime", System.currentTimeMillis() - 4 * 86400000L);
        ARouter.getInstance().build("/jobdetail/overview_activity").withString("jobId", job).navigation(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(JobOverviewActivity.class, started(RuntimeEnvironment.getApplication(), i -> i.getComponent() != null
                && JobOverviewActivity.class.getName().equals(i.getComponent().getClassName()))).setup();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof JobDetailFlowDialog);

        ShadowDialog.getLatestDialog().findViewById(com.dortefen.client.module.job.detail.R.id.job_detail_btn).performClick();
        Intent buy = started(RuntimeEnvironment.getApplication(), i -> i.getComponent() != null
                && BusinessProductWebActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(buy.getStringExtra("url"), buy.getStringExtra("url").contains(job));
        payRefused(buy, "置顶 1次");
    }

    @Test
    public void theSalaryLevelsListTheLevelsAndOneIsPicked() throws Exception {
        JobMiniRelJobListVo job = new JobMiniRelJobListVo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobMiniRelSaLevelActivity.class)
                .putExtra("JobMiniReleaseActivity.job_list_vo", job);
        // the flag the launch sets, which the older pages check
        App.isLive = true;
        JobMiniRelSaLevelActivity page = Robolectric.buildActivity(JobMiniRelSaLevelActivity.class, open).setup().get();
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        ResumeTestHost.await(() -> list.getAdapter().getCount() > 0);
        assertEquals("5000-8000/月", ((JobSalaryVo) list.getAdapter().getItem(4)).getSalaryDisplay());
        list.performItemClick(null, 4, 4);
        assertEquals("5", ((JobSalaryVo) shadowOf(page).getResultIntent().getSerializableExtra(JobMiniRelSaLevelActivity.CHOSE_SALARY)).getSalaryId());
    }

    /** the product page names the job and product; its pay button hands the order to the bridge, and the unpaid refusal shows */
    private void payRefused(Intent open, String product) throws Exception {
        PayCenterServer payCenter = new PayCenterServer(0).start();
        System.setProperty(Utils.PAY_CENTER_PROPERTY, payCenter.getUrl());
        try {
            BusinessProductWebActivity page = Robolectric.buildActivity(BusinessProductWebActivity.class, open).setup().get();
            WebView view = findWebView(page);
            String html = read(shadowOf(view).getLastLoadedUrl());
            assertTrue(html, html.contains("厨师") && html.contains(product));
            Matcher order = Pattern.compile("executeCmd\\('([^']*)'\\)").matcher(html);
            assertTrue(order.find());
            Object bridge = shadowOf(view).getJavascriptInterface("zcmMApplication");
            Method executeCmd = bridge.getClass().getMethod("executeCmd", String.class);
            executeCmd.setAccessible(true);
            executeCmd.invoke(bridge, order.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&"));
            PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                    started(page, i -> i.getComponent() != null && PayActivity.class.getName().equals(i.getComponent().getClassName()))).setup().get();
            ResumeTestHost.await(() -> payCenter.getPaths().contains("/payservice/getinfo"));
            ((NestRadioGroup) pay.findViewById(com.telnetor.sdk.R.id.pay_way_group)).check(com.telnetor.sdk.R.id.radio_alipay);
            pay.findViewById(com.telnetor.sdk.R.id.btn_pay_immediately).performClick();
            ResumeTestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(pay.getString(com.telnetor.sdk.R.string.dialog_pay_fail),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            System.clearProperty(Utils.PAY_CENTER_PROPERTY);
            payCenter.stop();
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static boolean webPage(Intent i) {
        return i.getComponent() != null && CommonWebViewActivity.class.getName().equals(i.getComponent().getClassName());
    }

    private WebView managementPage(JobMainInterfaceActivity main) throws Exception {
        ((TabHost) main.findViewById(R.id.zp_main_interface_tab)).setCurrentTab(3);
        ResumeTestHost.await(() -> main.findViewById(R.id.job_position_webview) != null);
        return ((RichWebView) main.findViewById(R.id.job_position_webview)).getOrignalWebView();
    }

    /** the href of the row's first link of the class, as the web view hands it on */
    private static String href(String html, String type) {
        Matcher m = Pattern.compile("class=\"" + type + "\" href=\"([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** the view of that id in the shown dialogs (an action sheet's lists) */
    private static <T extends View> T inDialogs(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** the next page the context opens that matches (the main screen opens others too) */
    private static Intent started(android.content.Context from, Predicate<Intent> match) throws Exception {
        Intent[] found = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                    : shadowOf((Application) from).getNextStartedActivity();
            found[0] = next != null && match.test(next) ? next : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    private String read(String url) throws Exception {
        assertTrue(url, url.startsWith(server.getUrl()));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    private static WebView findWebView(Activity activity) throws Exception {
        WebView[] found = new WebView[1];
        ResumeTestHost.await(() -> {
            WebView v = find(activity.getWindow().getDecorView(), WebView.class);
            found[0] = v != null && shadowOf(v).getLastLoadedUrl() != null ? v : null;
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
