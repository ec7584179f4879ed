package com.dortefen.bangjob.job.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortefen.bangjob.common.rx.task.job.JobGetJobSelectTypeTask;
import com.dortefen.bangjob.job.model.JobManagerFilter;
import com.dortefen.bangjob.job.model.vo.JobManageCatCoinIsOpenWindowVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobManageTasksTest {

    @Before
    public void attach() {
        Docker.attach(RuntimeEnvironment.getApplication());
    }

    private static Wrapper02 wrapper(int code, String result) throws Exception {
        Wrapper02 wrapper = new Wrapper02();
        wrapper.resultcode = code;
        wrapper.resultmsg = code == 0 ? "" : "busy";
        wrapper.result = new JSONObject(result);
        return wrapper;
    }

    @Test
    public void catCoinWindowAnswerIsReadBackThroughTheClass() throws Exception {
        JobCatCoinIsOpenWindowTask task = new JobCatCoinIsOpenWindowTask(0, "idfa");

        task.deserializeByGenericType(wrapper(0, "{\"isShow\":true,\"url\":\"http://127.0.0.1/coin\"}"), "");
        assertTrue(JobManageCatCoinIsOpenWindowVo.isIsShow());
        assertEquals("http://127.0.0.1/coin", JobManageCatCoinIsOpenWindowVo.getUrl());

        task.deserializeByGenericType(wrapper(0, "{}"), "");
        assertFalse(JobManageCatCoinIsOpenWindowVo.isIsShow());
        try {
            task.deserializeByGenericType(wrapper(-3, "{}"), "");
            fail();
        } catch (ErrorResult e) {
            assertEquals(-3, e.getCode());
        }
    }

    @Test
    public void managementFiltersAreFoundByRecruitStatus() throws Exception {
        JobManagerFilter filter = new JobGetJobSelectTypeTask().deserializeByGenericType(wrapper(0,
                "{\"allType\":[{\"selectId\":\"a\",\"selectName\":\"全部\"}],"
                        + "\"inRecruitment\":[{\"selectId\":\"b\",\"selectName\":\"招聘中\"},{\"selectId\":\"\",\"selectName\":\"空\"}],"
                        + "\"unreviewed\":[]}"), "");

        assertEquals("a", filter.get("-1").get(0).getmId());
        assertEquals(1, filter.get("0").size());
        assertTrue(filter.get("1").isEmpty());
        assertTrue(filter.get("2").isEmpty());
        assertNull(filter.get("9"));
        assertEquals(4, filter.size());
    }
}
