package com.dortefen.bangjob.job.talents.viewmodel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dortefen.bangjob.job.vo.JobPositionListBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class JobPositionStateManagerTest {

    private static JobPositionListBean.JobPositionBean bean(String id) {
        JobPositionListBean.JobPositionBean b = new JobPositionListBean.JobPositionBean();
        b.infoId = id;
        return b;
    }

    @Test
    public void lookupFollowsTheLatestPositionList() {
        JobPositionListBean.JobPositionBean first = bean("1");
        JobPositionStateManager manager = new JobPositionStateManager(Arrays.asList(first, bean("2")));
        assertSame(first, manager.getJobPositionBean("1"));

        JobPositionListBean.JobPositionBean third = bean("3");
        manager.updateStateManager(Collections.singletonList(third));
        assertNull(manager.getJobPositionBean("1"));
        assertSame(third, manager.getJobPositionBean("3"));
    }
}
