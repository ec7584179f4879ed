/*
 * Holds a list of job position beans, a lookup map from each bean's infoId to that bean, and two
 * job ids (a last one and a not-found one) that callers set and read freely. The constructor and
 * updateStateManager both rebuild the map from the list they are given. As a result,
 * getJobPositionBean only answers for beans in the most recent list, and getJobPositionList
 * returns that same list object.
 */
package com.dortefen.bangjob.job.talents.viewmodel;

import com.dortefen.bangjob.job.vo.JobPositionListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPositionStateManager {
    private List<JobPositionListBean.JobPositionBean> mJobPositionList;
    /**
     * Keyed by infoId. If two beans share an infoId, the one later in the list replaces the
     * earlier entry.
     */
    private Map<String, JobPositionListBean.JobPositionBean> jobPositionMap = new HashMap<>();

    private String mNotFoundJobId;

    private String mLastJobId;

    public JobPositionStateManager(List<JobPositionListBean.JobPositionBean> jobPositionBeans) {
        mJobPositionList = jobPositionBeans;
        for (JobPositionListBean.JobPositionBean positionBean : jobPositionBeans) {
            jobPositionMap.put(positionBean.infoId, positionBean);
        }
    }

    public void updateStateManager(List<JobPositionListBean.JobPositionBean> jobPositionBeans) {
        mJobPositionList = jobPositionBeans;
        // Clearing first drops ids that existed only in the previous list, so lookups cannot
        // return stale beans.
        jobPositionMap.clear();
        for (JobPositionListBean.JobPositionBean positionBean : jobPositionBeans) {
            jobPositionMap.put(positionBean.infoId, positionBean);
        }
    }

    public void setLastJobId(String lastJobId) {
        this.mLastJobId = lastJobId;
    }

    public String getLastJobId() {
        return mLastJobId;
    }

    public String getNotFoundJobId() {
        return mNotFoundJobId;
    }

    public void setNotFoundJobId(String mNotFoundJobId) {
        this.mNotFoundJobId = mNotFoundJobId;
    }

    public List<JobPositionListBean.JobPositionBean> getJobPositionList() {
        return mJobPositionList;
    }

    public JobPositionListBean.JobPositionBean getJobPositionBean(String infoId) {
        return jobPositionMap.get(infoId);
    }
}
