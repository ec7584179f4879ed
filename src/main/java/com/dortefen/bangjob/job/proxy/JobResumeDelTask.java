/*
 * Builds the server request that deletes one resume list item. The constructor turns the item into
 * request parameters once, through initParams, so the empty processParams adds nothing later. The
 * reply passes through getMapFunc, which turns any non-zero result code into an ErrorResult and
 * otherwise returns the wrapper unchanged.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import rx.functions.Func1;

public class JobResumeDelTask extends NewBaseEncryptTask<Wrapper02> {

    /**
     * The item passed to the constructor; its fields are read once, in initParams.
     */
    private JobResumeListItemVo mData;

    public JobResumeDelTask(JobResumeListItemVo data) {
        super("/resume/del");
        mData = data;
        initParams(mData);
    }

    private void initParams(JobResumeListItemVo data) {
        // With a null item no parameters are added at all, and the request is still built.
        if (data == null) return;
        int resumeType = data.type;

        // types 7 and 8 are sent to the server as type 2
        if (resumeType == 7 || resumeType == 8) {
            resumeType = 2;
        }

        int source = data.source;
        // A source of -1 is replaced by the IM SDK's current source, so the server never receives
        // -1.
        if (source == -1) {
            source = IMSDKMgr.getCurrentSource();
        }
        // For example, resumeBrand 3 gives delType 1, and any other brand gives 0.
        int delType = (3 == data.resumeBrand) ? 1 : 0;
        addParams("rid", data.resumeID);
        addParams("type", resumeType);
        addParams("source", source);
        addParams("id", data.id);
        addParams("delType", delType);
    }

    @Override
    protected void processParams() {}

    @Override
    public Func1<Wrapper02, Wrapper02> getMapFunc() {
        return new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 detailVoWrapper) {
                // The exception thrown here goes downstream as the task's error, so callers see a
                // failed call and not a wrapper with an error code.
                if (detailVoWrapper.resultcode != 0) {
                    throw new ErrorResult(detailVoWrapper.resultcode, detailVoWrapper.resultmsg);
                }
                return detailVoWrapper;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 23;
    }
}
