/*
 * Saves the AI reply switch state for one posting by sending infoId, state and type to
 * "/saveInfoSwitchStatus" on base URL selector 20. The constructor sets all three values. infoId
 * and state can be changed later through setters, while type stays as built. Replies with a
 * non-zero result code become an ErrorResult in getMapFunc.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import rx.functions.Func1;

public class SaveAIReplySwitchTask extends NewBaseEncryptTask<Wrapper02> {

    private long mInfoId;
    private int mType;
    private int state;

    public SaveAIReplySwitchTask(long infoId, int type, int state) {
        super("/saveInfoSwitchStatus");

        this.mInfoId = infoId;
        this.mType = type;
        this.state = state;
    }

    /**
     * Returns the id that will be sent, including any change made through setInfoId.
     */
    public long getInfoid() {
        return mInfoId;
    }

    public void setInfoId(long id) {
        this.mInfoId = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public Func1<Wrapper02, Wrapper02> getMapFunc() {
        return new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper) {
                // Only resultcode 0 lets the wrapper through; any other code, such as -1, becomes
                // an ErrorResult carrying that code and resultmsg.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
                return wrapper;
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("infoId", mInfoId);
        addParams("state", state);
        addParams("type", mType);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
