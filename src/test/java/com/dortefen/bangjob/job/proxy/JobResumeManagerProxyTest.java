package com.dortefen.bangjob.job.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Resume search and its filters (the resume filter page's proxy) against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, JobResumeManagerProxyTest.ShadowMiitManager.class})
public class JobResumeManagerProxyTest {
    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, String> queries = new HashMap<>();
    private final List<ProxyEntity> got = new ArrayList<>();
    private JobResumeManagerProxy proxy;

    /** the device-id SDK's native library does not load on the JVM: no device id */
    @Implements(MiitManager.class)
    public static class ShadowMiitManager {
        @Implementation
        protected void __constructor__() {
        }
    }

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.put(path, URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), "UTF-8"));
            byte[] body = answers.getOrDefault(path, "{\"respCode\":1}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        proxy = new JobResumeManagerProxy(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                got.add((ProxyEntity) msg.obj);
            }
        }, RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    private static String envelope(String respData) {
        return "{\"respCode\":0,\"respData\":" + org.json.JSONObject.quote(respData) + "}";
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchSendsTheChosenFiltersAndDeliversThePage() throws Exception {
        answers.put("/zcm/v3/searchlist", envelope("{\"data\":[{\"resumeid\":\"r1\",\"name\":\"张三\",\"age\":24},"
                + "{\"resumeid\":\"r2\",\"name\":\"李四\"}]}"));
        JobFilterJobVo filter = new JobFilterJobVo();
        filter.setP(2);
        filter.setAge(3);
        filter.setDistrictid("11");
        filter.setKeyword("厨师");
        proxy.setFilterCondition(filter);
        proxy.getResumeSearchList();
        ResumeTestHost.await(() -> !got.isEmpty());

        String query = queries.get("/zcm/v3/searchlist");
        assertTrue(query, query.contains("p=2") && query.contains("age=3") && query.contains("localid=11")
                && query.contains("keyword=厨师") && query.contains("ps=30"));
        assertFalse("an unset experience is not sent: " + query, query.contains("exper="));
        ProxyEntity entity = got.get(0);
        assertEquals(JobActions.JobResumeManagerProxy.ACTION_GET_APPLYRESUMELIST_DATA, entity.getAction());
        assertEquals(0, entity.getErrorCode());
        List<JobResumeListItemVo> list = (List<JobResumeListItemVo>) entity.getData();
        assertEquals(2, list.size());
        assertEquals("张三", list.get(0).name);
        assertEquals("r2", list.get(1).resumeID);
        assertEquals(2, proxy.getPageIndex());
    }

    @Test
    public void districtsCarryTheirCityAndAFailedAnswerReportsAnError() throws Exception {
        answers.put("/zhaopin/forwarding/targetarea", envelope(
                "{\"resultcode\":0,\"result\":[{\"id\":\"11\",\"name\":\"朝阳\"},{\"id\":\"12\",\"name\":\"海淀\"}]}"));
        proxy.getResumeDistricts("1");
        ResumeTestHost.await(() -> !got.isEmpty());
        assertEquals(0, got.get(0).getErrorCode());
        JobFilterJobVo district = (JobFilterJobVo) proxy.getDistrictArrayList().get(1);
        assertEquals("1", district.getmId());
        assertEquals("12", district.getDistrictid());
        assertEquals("海淀", district.getmName());

        answers.put("/zhaopin/forwarding/targetarea", envelope("{\"resultcode\":-1,\"resultmsg\":\"busy\"}"));
        proxy.getResumeDistricts("2");
        ResumeTestHost.await(() -> got.size() == 2);
        assertEquals(JobActions.JobResumeManagerProxy.ACTION_GET_RESUME_ALL_DISTRICTS, got.get(1).getAction());
        assertTrue(got.get(1).getErrorCode() != 0);
        assertEquals("the last good districts stay", 2, proxy.getDistrictArrayList().size());
    }
}
