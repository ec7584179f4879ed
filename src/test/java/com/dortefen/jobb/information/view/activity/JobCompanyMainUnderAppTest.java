package com.dortefen.jobb.information.view.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoTempVo;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.audit.view.adapter.SearchPoiAdapter;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The company page under the App and the services it registers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class,
        shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class, ShadowARouterClassUtils.class})
public class JobCompanyMainUnderAppTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(OkHttpFactory.class);
        TestServices.restore(ZpBInfoProxy.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        // as the App does once the terms are agreed to (AppLike.applicationInit)
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        // ARouter keeps its tables and first context for the whole run: later tests init it afresh
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 320 && (i < 20 || !done.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static TextView name(Activity page) {
        return page.findViewById(R.id.company_name_tv);
    }

    /** the company named on the publish form's company step shows on the company page (bjob:companyAddress) */
    @Test
    public void companyNamedOnThePublishFormShowsOnTheCompanyPage() throws Exception {
        JobCompanyInfoTempVo vo = new JobCompanyInfoTempVo();
        vo.setEnname("北京好运餐饮有限公司");
        vo.setPhone("13800001111");
        vo.setWelfareid("1");
        vo.setAddress("建国路88号");
        vo.setCityid(1);
        vo.setPlocalid("1142");
        vo.setSqid("0");
        vo.setTypeid(-1);
        new JobSimplePublishProxy(new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication()).setCompanyInfo(vo);
        idle(() -> "北京好运餐饮有限公司".equals(server.companyAndAi.companyPage().get("companyName")));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(host, "bjob:companyAddress");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle(() -> "北京好运餐饮有限公司".contentEquals(name(page).getText()));
        assertEquals("北京好运餐饮有限公司", name(page).getText().toString());
        // the address row spans the page, as the basic-info rows do
        assertEquals(page.getWindow().getDecorView().getWidth(), page.findViewById(R.id.company_address_container).getWidth());
    }

    /** the competitiveness page's complete-your-company path opens the company page */
    @Test
    public void companyDetailPathOpensTheCompanyPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/compdtl/company_detail").navigation(host);
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(JobCompanyMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The company page's address picker flags an address with no house number; saving a new one
     * after the self audit passed asks first, then hands the address back.
     */
    @Test
    public void addressPickerChecksTheAddressAndAsksBeforeChangingAnAuditedOne() throws Exception {
        HttpURLConnection audit = (HttpURLConnection) new URL(server.getUrl()
                + "/zcm/audit/api/security?cmd=selfaudit.submitSelfAiSurveyTask&surveyAddress="
                + URLEncoder.encode("{\"cityId\":1,\"detailAddress\":\"建国路88号\"}", "UTF-8")
                + "&contentGroupList=" + URLEncoder.encode("[{\"contentGroupKey\":\"door\",\"contentList\":[]}]", "UTF-8")).openConnection();
        assertEquals(200, audit.getResponseCode());
        server.companyAndAi.reviewAudit(true, "");
        new CompanySaveMainInfoTask(Map.of("addressInfo", "{\"cityId\":1,\"cityName\":\"北京\",\"plocalid\":1142,"
                + "\"localName\":\"朝阳\",\"sqId\":0,\"address\":\"建国路88号\"}")).method("POST").exec().blockingFirst();
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> true);
        page.findViewById(R.id.company_address_container).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        JobAreaSelectorWithMapActivity picker = Robolectric.buildActivity(JobAreaSelectorWithMapActivity.class, opened).setup().get();
        EditText address = picker.findViewById(R.id.job_jobmodify_area_selector_address_txt);
        TextView tip = picker.findViewById(R.id.job_area_selector_address_tip);
        idle(() -> true);
        address.setText("朝阳区建国路");
        idle(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("请填写门牌号等详细地址", tip.getText().toString());
        address.setText("朝阳区建国路99号");
        idle(() -> tip.getVisibility() == View.GONE);
        assertEquals(View.GONE, tip.getVisibility());

        picker.findViewById(R.id.head_bar_right_button).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("修改公司地址", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive).performClick();
        idle(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("朝阳区建国路99号", ((JobAreaVo) shadowOf(picker).getResultIntent().getSerializableExtra("resultVo")).address);
    }

    /** with no address yet, the picker's city and area rows show their hints at a finger's size; the city row opens the city list */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addressPickerWithNoAddressStartsFromItsCityRow() throws Exception {
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> true);
        page.findViewById(R.id.company_address_container).performClick();
        JobAreaSelectorWithMapActivity picker = Robolectric.buildActivity(JobAreaSelectorWithMapActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        idle(() -> true);
        for (int id : new int[]{R.id.job_jobmodify_area_selector_city_txt, R.id.job_jobmodify_area_selector_area_txt}) {
            TextView value = picker.findViewById(id);
            assertEquals("", value.getText().toString());
            assertTrue(value.isShown() && value.getWidth() >= 200 && value.getHeight() >= 72);
            assertTrue(value.getHint().length() > 0);
        }
        StartHost.png(picker.getWindow().getDecorView(), "target/screens/company-address-picker.png");
        picker.findViewById(R.id.job_jobmodify_area_selector_city_txt).performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** the picker's work-area sheet lists the city's districts, then the picked one's circles; the choice reaches the picker */
    @Test
    public void areaSheetPicksADistrictAndItsCircleForThePicker() throws Exception {
        new CompanySaveMainInfoTask(Map.of("addressInfo", "{\"cityId\":1,\"cityName\":\"北京\",\"address\":\"建国路88号\"}"))
                .method("POST").exec().blockingFirst();
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> true);
        page.findViewById(R.id.company_address_container).performClick();
        JobAreaSelectorWithMapActivity picker = Robolectric.buildActivity(JobAreaSelectorWithMapActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        idle(() -> true);
        picker.findViewById(R.id.job_jobmodify_area_selector_area_txt).performClick();
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;
        JobInfoActionSheetActivity sheet = Robolectric.buildActivity(JobInfoActionSheetActivity.class, open).setup().get();
        ListView districts = sheetList(R.id.job_district_selector_list);
        idle(() -> districts.getAdapter().getCount() == 5);
        districts.performItemClick(null, 0, 0);
        ListView circles = sheetList(R.id.job_area_selector_list);
        idle(() -> circles.getAdapter().getCount() == 2);
        circles.performItemClick(null, 0, 0);
        shadowOf(picker).receiveResult(open, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals("朝阳-望京", ((TextView) picker.findViewById(R.id.job_jobmodify_area_selector_area_txt)).getText().toString());
    }

    /** a company's first address: 请选择地图位置 opens the map page, which locates the device and lists the places near it; a picked place is handed back */
    @Test
    public void mapPageLocatesTheFirstAddressAndListsPlacesNearIt() throws Exception {
        JobInfoAreaSelectorEditActivity map = mapPage(null);
        RecyclerView nearby = map.findViewById(R.id.search_locaion_list);
        idle(() -> nearby.getAdapter().getItemCount() > 0);
        assertEquals("望京SOHO", ((SearchPoiAdapter) nearby.getAdapter()).getItemData(0).name);
        RecyclerView.ViewHolder row = nearby.getAdapter().createViewHolder(nearby, nearby.getAdapter().getItemViewType(0));
        nearby.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        idle(map::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(1, ((JobAreaVo) shadowOf(map).getResultIntent().getSerializableExtra("resultVo")).getCityId());
    }

    /** the map page of a saved address lists the places near it before anything is typed, in sight */
    @Test
    public void mapPageOfASavedAddressListsThePlacesNearIt() throws Exception {
        JobInfoAreaSelectorEditActivity map = mapPage("{\"cityId\":1,\"cityName\":\"北京\",\"address\":\"望京街\",\"lat\":\"39.9962\",\"lon\":\"116.4801\"}");
        RecyclerView nearby = map.findViewById(R.id.search_locaion_list);
        idle(() -> nearby.getAdapter().getItemCount() > 0);
        assertEquals("望京SOHO", ((SearchPoiAdapter) nearby.getAdapter()).getItemData(0).name);
        // the box is not focused as the page opens, so the search container does not cover the list
        assertEquals(View.GONE, map.findViewById(R.id.layout_address_search_container).getVisibility());
    }

    /** typing a place's name in the box (请输入地址) of the map page of a saved Beijing address suggests that place once, in the
     *  search container laid over the map and the nearby list, where a name no place holds says 暂无数据 instead; 取消 takes
     *  the container away */
    @Test
    public void mapPageSuggestsThePlaceTypedOrSaysNoneMatched() throws Exception {
        JobInfoAreaSelectorEditActivity map = mapPage("{\"cityId\":1,\"cityName\":\"北京\",\"address\":\"建国路88号\",\"lat\":\"39.9087\",\"lon\":\"116.4597\"}");
        RecyclerView found = map.findViewById(R.id.search_location_search_list);
        EditText box = map.findViewById(R.id.job_local_name_txt);
        assertEquals("请输入地址", box.getHint().toString());
        box.requestFocus();
        View none = map.findViewById(R.id.search_location_list_empty);
        assertFalse(none.isShown());
        box.setText("故宫");
        idle(() -> none.isShown());
        map.findViewById(R.id.layout_address_search_container).measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        assertTrue(none.getMeasuredHeight() > 0 && !found.isShown());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) none).getChildAt(0)).getText().toString());
        box.setText("望京");
        idle(() -> found.getAdapter().getItemCount() > 0 && found.getVisibility() == View.VISIBLE);
        assertFalse(none.isShown());
        assertEquals("望京SOHO", ((SearchPoiAdapter) found.getAdapter()).getItemData(0).name);
        // the suggestions show in the container, which covers the nearby list that shares their adapter
        View container = map.findViewById(R.id.layout_address_search_container), nearby = map.findViewById(R.id.search_locaion_list);
        android.view.ViewParent up = found.getParent();
        while (up != null && up != container) up = up.getParent();
        assertEquals(container, up);
        android.graphics.Rect over = new android.graphics.Rect(), under = new android.graphics.Rect();
        container.getGlobalVisibleRect(over);
        nearby.getGlobalVisibleRect(under);
        assertTrue(container.isShown() && !under.isEmpty() && over.contains(under));
        map.findViewById(R.id.search_locaion_cancle).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(nearby.isShown());
    }

    /** the map page as the address picker opens it (请选择地图位置), the device at 望京 and the company's address saved as given */
    private JobInfoAreaSelectorEditActivity mapPage(String addressInfo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9962);
        here.setLongitude(116.4801);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        if (addressInfo != null) {
            new CompanySaveMainInfoTask(Map.of("addressInfo", addressInfo)).method("POST").exec().blockingFirst();
        }
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> true);
        page.findViewById(R.id.company_address_container).performClick();
        JobAreaSelectorWithMapActivity picker = Robolectric.buildActivity(JobAreaSelectorWithMapActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        idle(() -> true);
        picker.findViewById(R.id.job_jobmodify_position_txt).performClick();
        return Robolectric.buildActivity(JobInfoAreaSelectorEditActivity.class, shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
    }

    private static ListView sheetList(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }
}
