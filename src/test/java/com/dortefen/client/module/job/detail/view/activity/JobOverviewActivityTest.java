package com.dortefen.client.module.job.detail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.bangjob.module.location.map.view.activity.LocationMapActivity;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.StartHost;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.dialog.JobDetailFlowDialog;
import com.dortefen.client.module.job.detail.view.dialog.UpShelveGuideDialog;
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.jobb.position.share.PositionShareActivity;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The job overview page: its shelf card (off the shelf once the company is verified) and inviting a recommended candidate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobOverviewActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        Docker.initModuleGlobalManager();
        // the app's visitor and module services, the job detail module's among them
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
    }

    private JobOverviewActivity open(String job) {
        ARouter.getInstance().build("/jobdetail/overview_activity").withString("jobId", job).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(JobOverviewActivity.class, intent).setup().get();
    }

    private Button shelfButton(String job) throws Exception {
        JobOverviewActivity page = open(job);
        ViewGroup shelf = page.binding.jobDetailShelf;
        ResumeTestHost.await(() -> shelf.getChildCount() > 0);
        assertEquals("招聘中", ((TextView) shelf.findViewById(R.id.txtDesc)).getText().toString());
        return shelf.findViewById(R.id.btnShelf);
    }

    @Test
    public void aVerifiedCompanyTakesTheJobOffTheShelf() throws Exception {
        server.setVerified(true);
        String job = server.postJob("厨师", "北京", "5000-8000");

        Button off = shelfButton(job);
        assertEquals("下架", off.getText().toString());
        off.performClick();
        ResumeTestHost.await(() -> Integer.valueOf(0).equals(server.job(job).get("state")));
    }

    /** a job off the shelf goes back up with 上架: the success guide shows, and once closed the overview reads 招聘中 / 下架 */
    @Test
    public void aVerifiedCompanyPutsTheJobBackOnTheShelf() throws Exception {
        server.setVerified(true);
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("state", 0);
        JobOverviewActivity page = open(job);
        ViewGroup shelf = page.binding.jobDetailShelf;
        ResumeTestHost.await(() -> shelf.getChildCount() > 0);
        Button up = shelf.findViewById(R.id.btnShelf);
        assertEquals("上架", up.getText().toString());
        up.performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof UpShelveGuideDialog);
        assertEquals("职位已上架", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.up_shelf_headtitle_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.up_shelf_close_btn).performClick();
        ResumeTestHost.await(() -> "招聘中".contentEquals(((TextView) page.binding.jobDetailShelf.findViewById(R.id.txtDesc)).getText()));
        assertEquals("下架", ((Button) page.binding.jobDetailShelf.findViewById(R.id.btnShelf)).getText().toString());
        assertEquals(1, server.job(job).get("state"));
    }

    @Test
    public void anUnverifiedCompanyIsSentToVerifyAndTheJobStays() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");

        shelfButton(job).performClick();
        IMAlert alert = (IMAlert) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(1, server.job(job).get("state"));
    }

    @Test
    public void aRecommendedCandidateIsInvitedToTheJob() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        String resume = server.addResume("张三", "厨师", "北京", "6000");

        JobOverviewActivity page = open(job);
        ListView list = page.binding.jobOverviewListView;
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        TextView invite = list.getAdapter().getView(0, null, list).findViewById(R.id.resume_invite);
        assertEquals("在线沟通", invite.getText().toString());
        invite.performClick();

        ResumeTestHost.await(() -> !server.invitations().isEmpty());
        assertEquals(resume, server.invitations().get(0).get("resumeId"));
        assertEquals(job, server.invitations().get(0).get("infoId"));
        ResumeTestHost.await(() -> ((JobResumeListItemVo) list.getAdapter().getItem(0)).isInvited);
        assertEquals("继续沟通", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.resume_invite)).getText().toString());
    }

    @Test
    public void aListedJobShowsItsFiguresAndItsDetail() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("content", "负责热菜烹饪");
        server.view(job);
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        // as the management list opens it: with the list's row
        JobJobManagerListVo row = new JobJobManagerListVo();
        row.setJobId(job);
        row.setJobState(1);
        ARouter.getInstance().build("/jobdetail/overview_activity").withSerializable("get_vo", row).navigation();
        JobOverviewActivity page = Robolectric.buildActivity(JobOverviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ResumeTestHost.await(() -> "浏览 1".contentEquals(page.binding.jobOverviewEffectTotalScan.getText()));
        assertEquals("投递 1", page.binding.jobOverviewEffectTotalDeliver.getText().toString());
        assertEquals("下架", ((Button) page.binding.jobDetailShelf.findViewById(R.id.btnShelf)).getText().toString());

        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the shelf card and the split line above take only their rows: the figures have their height
        assertTrue(page.binding.jobOverviewEffectTotalScan.getHeight() > 0);
        // the figures stand side by side, yesterday's each under its label
        assertEquals(page.binding.jobOverviewEffectTotalScan.getTop(), page.binding.jobOverviewEffectTotalDeliver.getTop());
        assertTrue(page.binding.jobOverviewEffectTotalDeliver.getLeft() >= page.binding.jobOverviewEffectTotalScan.getRight());
        assertEquals("昨日投递", page.binding.jobOverviewYesterDeliver.getText().toString());
        page.binding.jobOverviewWubaContainer.performClick();
        JobPositionDetailActivity detail = Robolectric.buildActivity(JobPositionDetailActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        ResumeTestHost.await(() -> "负责热菜烹饪".contentEquals(detail.binding.jobDetailExpandDesView.getText()));
        assertEquals("浏览 1人", ((TextView) detail.findViewById(R.id.tv_top_des_item_browse)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.binding.jobDetailBtmPannel.getVisibility());
    }

    /** the bottom bar's 删除, confirmed with 确定删除, deletes the job: the backend holds it no more */
    @Test
    public void theBottomBarsDeleteDeletesTheJob() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        JobJobManagerListVo row = new JobJobManagerListVo();
        row.setJobId(job);
        row.setJobState(1);
        ARouter.getInstance().build("/jobdetail/overview_activity").withSerializable("get_vo", row).navigation();
        JobOverviewActivity page = Robolectric.buildActivity(JobOverviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ResumeTestHost.await(() -> page.binding.jobDetailShelf.getChildCount() > 0);
        TextView delete = page.binding.jobOverviewBottomPannel.findViewById(R.id.btn_panel_center);
        assertTrue(delete.isShown());
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        delete.performClick();
        java.util.ArrayList<android.view.View> confirm = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定删除", android.view.View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        ResumeTestHost.await(() -> server.job(job) == null);
    }

    /** the bottom bar's 推广职位 shows the advice in a white sheet at the bottom: its rows one under another, 取消 below them */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBottomBarsPromotionShowsTheAdviceInASheet() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        JobJobManagerListVo row = new JobJobManagerListVo();
        row.setJobId(job);
        row.setJobState(1);
        ARouter.getInstance().build("/jobdetail/overview_activity").withSerializable("get_vo", row).navigation();
        JobOverviewActivity page = Robolectric.buildActivity(JobOverviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        ResumeTestHost.await(() -> page.binding.jobDetailShelf.getChildCount() > 0);
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.binding.jobOverviewBottomPannel.findViewById(R.id.btn_panel_right).performClick();
        ResumeTestHost.await(() -> page.getSupportFragmentManager().findFragmentByTag("RecommendActionSheet") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("RecommendActionSheet")).getDialog();
        ListView rows = sheet.findViewById(com.dortefen.bangjob.R.id.sheet_recommend_select_list);
        TextView cancel = sheet.findViewById(com.dortefen.bangjob.R.id.sheet_cancel);
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        assertTrue(cancel.getTop() >= rows.getBottom() && "取消".contentEquals(cancel.getText()) && cancel.getHeight() >= 96);
        assertTrue(((android.view.View) rows.getParent()).getBackground() != null);
        StartHost.png(sheet.getWindow().getDecorView(), "target/screens/job-overview-promotion-sheet.png");
    }

    @Test
    public void aJobNoOneAppliedToInThreeDaysIsOfferedPromotion() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("postTime", System.currentTimeMillis() - 4 * 86400000L);

        open(job);
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof JobDetailFlowDialog);
        assertEquals("「厨师」暂无投递", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.job_detail_title_tv)).getText().toString());
        TextView go = ShadowDialog.getLatestDialog().findViewById(R.id.job_detail_btn);
        assertTrue(go.getText().length() > 0 && go.getWidth() > 0);
    }

    /** the Ganji row opens the job's Ganji detail, which shows the text of a job the older form posted (its jobcontent) and its demands */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGanjiRowOpensTheJobsGanjiDetail() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("jobcontent", "负责后厨日常烹饪，要求有两年以上中餐经验。");
        // as the older form posts them: the ids of 大专 and 3-5年, and the head count
        server.job(job).putAll(java.util.Map.of("eduid", "5", "experienceid", "4", "personnumber", "2"));

        GanjiPositionDetailActivity detail = ganjiDetail(job);
        assertEquals("5000-8000", detail.binding.jobSalary.getText().toString());
        assertEquals("3-5年 · 大专 · 招2人", detail.binding.jobDemand.getText().toString());
        ResumeTestHost.await(() -> "负责后厨日常烹饪，要求有两年以上中餐经验。".contentEquals(detail.binding.expandableText.getText()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartHost.png(detail.getWindow().getDecorView(), "target/screens/ganji-job-detail.png");
        // the live job's 分享 opens the share window
        shareEntry(detail.binding.jobOverviewHeadBar).performClick();
        assertEquals(PositionShareActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** the overview's Ganji row as the recruiter taps it, and the Ganji detail it opens, loaded */
    private GanjiPositionDetailActivity ganjiDetail(String job) throws Exception {
        JobOverviewActivity page = open(job);
        ResumeTestHost.await(() -> page.binding.jobDetailShelf.getChildCount() > 0);
        assertEquals(android.view.View.VISIBLE, page.binding.jobOverviewGanjiContainer.getVisibility());
        assertEquals("招聘中", page.binding.jobOverviewWubaGanjiStatus.getText().toString());
        // the fast-click guard counts from boot (its last click may be an earlier test's): the user taps a moment later
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.binding.jobOverviewGanjiContainer.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(12003, started.requestCode);
        GanjiPositionDetailActivity detail = Robolectric.buildActivity(GanjiPositionDetailActivity.class, started.intent).setup().get();
        ResumeTestHost.await(() -> "厨师".equals(detail.binding.jobTitle.getText().toString()));
        return detail;
    }

    /** the Ganji detail's empty welfare row opens the form's welfare sheet; the tag picked there is saved and shows on the detail */
    @Test
    public void theGanjiDetailsWelfareRowSavesThePickedWelfare() throws Exception {
        // the number form as the App's start sets it up (NumberPublishTask), with the app's request client and signer (an earlier
        // class may have replaced them)
        com.dortefen.bangjob.job.publish.NumberPublishHelper.init(RuntimeEnvironment.getApplication());
        com.dortefen.wand.spi.android.TestServices.restore(com.dortefen.hrg.zrequest.okhttp.OkHttpFactory.class);
        com.dortefen.wand.spi.android.TestServices.restore(com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator.class);
        String job = server.postJob("厨师", "北京", "5000-8000");
        GanjiPositionDetailActivity detail = ganjiDetail(job);
        androidx.recyclerview.widget.RecyclerView welfare = detail.binding.welfareTag;
        welfare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof PublishTagListDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // the dialog makes the sheet's frame transparent: its content brings the white
        assertTrue(((ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0).getBackground() != null);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, "包吃", android.view.View.FIND_VIEWS_WITH_TEXT);
        // the tag takes the tap on its whole chip
        android.view.View tag = found.get(0);
        while (!tag.hasOnClickListeners()) {
            tag = (android.view.View) tag.getParent();
        }
        tag.performClick();
        found.clear();
        sheet.getWindow().getDecorView().findViewsWithText(found, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ResumeTestHost.await(() -> "11".equals(server.job(job).get("welfare")));
        ResumeTestHost.await(() -> welfare.getAdapter().getItemCount() == 1
                && "包吃".equals(((com.dortefen.client.module.job.detail.vo.JonCompanyDataWelfareVo) ((com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter<?>) welfare.getAdapter()).getItemData(0)).getName()));
    }

    /** the Ganji detail's address of a job the new form published (its saved address named, no place of its own) opens the map at that address */
    @Test
    public void theGanjiDetailsAddressOfANewFormJobOpensTheMap() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.job(job).put("addressid", server.addAddress("望京SOHO", "T1"));
        GanjiPositionDetailActivity detail = ganjiDetail(job);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.binding.companyLocation.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertTrue(map.getDoubleExtra("key_lat", 0) > 39 && map.getDoubleExtra("key_lon", 0) > 116);
        // the map page centres its map on that point and shows the address at it
        LocationMapActivity page = Robolectric.buildActivity(LocationMapActivity.class, map).setup().get();
        ViewGroup container = page.findViewById(R.id.map_location_container);
        assertEquals(1, container.getChildCount());
        MapView shown = (MapView) container.getChildAt(0);
        LatLng target = shown.getMap().getMapStatus().target;
        assertEquals(map.getDoubleExtra("key_lat", 0), target.latitude, 0);
        assertEquals(map.getDoubleExtra("key_lon", 0), target.longitude, 0);
        Object window = ReflectionHelpers.getField(shown.getMap(), "infoWindow");
        assertEquals(target.toString(), ReflectionHelpers.getField(window, "position").toString());
        android.view.View address = ReflectionHelpers.getField(window, "view");
        String where = detail.binding.companyLocation.getText().toString();
        assertTrue(!where.isEmpty());
        assertEquals(where, ((TextView) address.findViewById(R.id.cm_map_adress_des)).getText().toString());
    }

    /** the head bar's share entry shows its 分享 picture: Fresco draws a res address only from a bitmap */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareEntryShowsItsPicture() throws Exception {
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        JobOverviewActivity page = open(server.postJob("厨师", "北京", "5000-8000"));
        ResumeTestHost.await(() -> page.binding.jobDetailShelf.getChildCount() > 0);
        SimpleDraweeView entry = shareEntry(page.binding.jobOverviewHeadBar);
        // Robolectric leaves the window's visibility GONE: the entry hears that it shows, as Android tells it once the window shows
        entry.onVisibilityAggregated(true);
        ResumeTestHost.await(() -> entry.getHierarchy().hasImage());
        // the picture fades in from its first draw
        StartHost.png(page.getWindow().getDecorView(), "target/screens/job-overview-share.png");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartHost.png(page.getWindow().getDecorView(), "target/screens/job-overview-share.png");
    }

    /** the head bar's share entry: its last picture that takes a tap */
    private static SimpleDraweeView shareEntry(android.view.View headBar) {
        SimpleDraweeView share = null;
        for (android.view.View v : headBar.getTouchables()) {
            share = v instanceof SimpleDraweeView ? (SimpleDraweeView) v : share;
        }
        return share;
    }
}
