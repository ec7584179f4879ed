package com.dortefen.bangjob.common.rx.task.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.dortefen.bangjob.job.model.JobManagerFilter;
import com.dortefen.bangjob.job.model.vo.GetHaveJobVo;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.bangjob.job.model.vo.JobJobManagerVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.proxy.GetValidPositionTask;
import com.dortefen.bangjob.job.proxy.JobSelectListTask;
import com.dortefen.bangjob.job.task.GetAuthForCompany;
import com.dortefen.bangjob.job.task.TalentJobPositionTask;
import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.bangjob.job.task.SuperJobCardTask;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.detail.task.JobQWZPreShelfupTask;
import com.dortefen.client.module.job.detail.vo.JobQWZPreShelfupVo;
import com.dortefen.client.module.job.publish.task.LoadAuthGuideTask;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The job management list against the backend stand-in: what was posted, with its resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class GetJobListTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(AbsEncryptTask<T> task) throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        task.exeForObservable().subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);
        if (got.get() instanceof Throwable) {
            throw new AssertionError((Throwable) got.get());
        }
        return (T) got.get();
    }

    private JobJobManagerVo list(int jobState) throws Exception {
        return run(new GetJobListTask(null, -1, jobState, 1));
    }

    private static List<String> titles(JobJobManagerVo vo) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < vo.getArr().size(); i++) {
            out.add(vo.getArr().get(i).getTitle());
        }
        return out;
    }

    @Test
    public void postedJobsAreListedNewestFirstWithTheirResumes() throws Exception {
        String cook = server.postJob("厨师", "北京", "6000");
        server.postJob("店员", "上海", "4000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), cook);

        JobJobManagerVo all = list(-1);
        assertEquals(2, all.getArr().size());
        assertEquals("店员", all.getArr().get(0).getTitle());
        assertEquals(cook, all.getArr().get(1).getJobId());
        assertEquals(1, (int) all.getArr().get(1).getJobResume());
        assertEquals("北京", all.getArr().get(1).getJobArea());
        assertEquals(1, all.getArr().get(1).getJobState());
        assertEquals(0, list(0).getArr().size());
    }

    @Test
    public void oneJobsReceivedResumesAreListedWithThePageFont() throws Exception {
        String cook = server.postJob("厨师", "北京", "6000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), cook);
        server.deliver(server.addResume("李四", "店员", "上海", "4000"), server.postJob("店员", "上海", "4000"));

        AtomicReference<Object> got = new AtomicReference<>();
        new ResumeGetApplyList(1, 2, cook).exeForObservable().subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);
        JobRichResumeListVo page = (JobRichResumeListVo) got.get();
        assertEquals(1, page.getList().size());
        assertEquals("张三", page.getList().get(0).name);
        assertEquals("", page.fontBean.getFontKey());
    }

    @Test
    public void theTalentTabListsThePostedJobsAndTheHeldResumesWantingTheChosenOne() throws Exception {
        String cook = server.postJob("厨师", "北京", "6000");
        server.addResume("张三", "厨师", "北京", "6000");
        server.addResume("李四", "司机", "上海", "5000");

        JobPositionListBean positions = run(new TalentJobPositionTask());
        assertEquals(cook, positions.infoList.get(0).infoId);
        assertEquals("厨师", positions.infoList.get(0).infoName);
        JobInviteVO talent = run(new GetInviteListDataTask(3, 1, "0", "-1", "-1", "0", cook, 0, 0));
        assertEquals(1, talent.getmJobInviteOrderVos().size());
        assertEquals("张三", talent.getmJobInviteOrderVos().get(0).getUserName());
        assertEquals("厨师", talent.getmJobInviteOrderVos().get(0).getApplyJob());
    }

    @Test
    public void filtersCountTheStoredJobsAndTheRecruitmentStateSelects() throws Exception {
        server.postJob("厨师", "北京", "6000");
        server.job(server.postJob("店员", "上海", "4000")).put("state", 0);

        JobManagerFilter filter = run(new JobGetJobSelectTypeTask());
        List<String> all = new ArrayList<>();
        for (BaseFilterEntity e : filter.get("-1")) {
            all.add(e.getmName());
        }
        assertEquals(List.of("全部(2)", "招聘中(1)", "已下架(1)"), all);
        assertEquals(List.of("厨师"), titles(run(new GetJobListTask(null, 0, -1, 1))));
        assertEquals(List.of("店员"), titles(run(new GetJobListTask(null, 1, -1, 1))));
        assertEquals(0, run(new GetJobListTask(null, 2, -1, 1)).getArr().size());
    }

    @Test
    public void shelvingUpFromTheListPutsTheJobBackInRecruitment() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        server.job(job).put("state", 0);

        JobQWZPreShelfupVo vo = run(new JobQWZPreShelfupTask(job, "list"));
        assertNull(vo.popup);
        assertTrue(vo.shelfUpStates.wuba.success);
        assertEquals(List.of("厨师"), titles(run(new GetJobListTask(null, 0, -1, 1))));
    }

    /** the shelf-up command of the old management list (it once sent the off-shelf one) */
    @Test
    public void shelfSetUpPutsTheJobBackInRecruitment() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        server.job(job).put("state", 0);

        AtomicReference<Object> got = new AtomicReference<>();
        new ShelfSetUpV1Task(Long.parseLong(job), 0, 1).exeForObservable().subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);
        assertEquals(0, ((Wrapper02) got.get()).resultcode);
        assertEquals(1, server.job(job).get("state"));
    }

    /** tasks that decrypt the whole reply body (isZpbb) */
    @Test
    public void whetherThereAreJobsInRecruitmentComesFromTheStoredJobs() throws Exception {
        assertEquals(0, ((GetHaveJobVo) run(new GetValidPositionTask())).havejob);
        String job = server.postJob("厨师", "北京", "6000");
        assertEquals(1, ((GetHaveJobVo) run(new GetValidPositionTask())).havejob);
        assertEquals(job, run(new JobSelectListTask()).get(0).getJobId());
        server.job(job).put("state", 0);
        assertEquals(0, ((GetHaveJobVo) run(new GetValidPositionTask())).havejob);
    }

    /** a Wrapper01 reply: the jobs that a refresh can take */
    @Test
    public void refreshEffectListsTheJobsOnShelf() throws Exception {
        server.postJob("厨师", "北京", "6000");
        server.job(server.postJob("店员", "上海", "4000")).put("state", 0);

        Wrapper01 reply = RetrofitApiFactory.createApi(ZpbbApi.class).getFreeRefreshEffect(1L).toBlocking().first();
        assertEquals(0, reply.respCode);
        JSONObject result = (JSONObject) reply.respData.result;
        assertEquals(1, result.getJSONArray("jobList").length());
        assertEquals("厨师", result.getJSONArray("jobList").getJSONObject(0).getString("jobTitle"));
    }

    /**
     * the list page's and the publish success page's auth guides (the latter a whole-body
     * Wrapper01 reply): verified only once a test sets it
     */
    @Test
    public void companyVerificationIsRefusedUntilSet() throws Exception {
        assertFalse(((GetAuthForCompany.AuthInfo) run(new GetAuthForCompany())).entauth);
        JobAuthIsSuccessVO guide = run(new LoadAuthGuideTask());
        assertFalse(guide.isAuth);
        assertTrue(guide.needAuthGuide);
        server.setVerified(true);
        assertTrue(((GetAuthForCompany.AuthInfo) run(new GetAuthForCompany())).entauth);
        assertTrue(((JobAuthIsSuccessVO) run(new LoadAuthGuideTask())).isAuth);
    }

    /** the row's refresh button is a purchase: refused until paid */
    @Test
    public void aRefreshFromTheListIsRefusedUnpaid() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        List<Integer> types = new ArrayList<>();
        for (JobJobManagerListVo.OptButton b : list(-1).getArr().get(0).button) {
            types.add(b.type);
        }
        assertEquals(List.of(6, 1), types);

        assertEquals(0, ((JobShelfUpTask.JobShelfUpResult) run(new SuperJobCardTask(job))).type);
        assertNull(server.job(job).get("refreshTime"));
        server.setPaid(true);
        assertEquals(1, ((JobShelfUpTask.JobShelfUpResult) run(new SuperJobCardTask(job))).type);
        assertTrue(server.job(job).containsKey("refreshTime"));
    }
}
