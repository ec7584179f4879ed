/*
 * Saves an AI reply switch state for one type by sending state and type to "/saveSwitchStatus" on
 * base URL selector 20. The reply wrapper passes through getMapFunc, which turns any non-zero
 * result code into an error.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import rx.functions.Func1;

public class SaveAIReplyInfoSwitchTask extends NewBaseEncryptTask<Wrapper02> {

    private int mType;
    private int state;

    /**
     * With this constructor, type and state start at 0, so setmType and setState must be called
     * first to send other values.
     */
    public SaveAIReplyInfoSwitchTask() {
        super("/saveSwitchStatus");
    }

    public SaveAIReplyInfoSwitchTask(long infoId, int type, int state) {
        super("/saveSwitchStatus");

        this.mType = type;
        this.state = state;
    }

    public void setmType(int type) {
        this.mType = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public Func1<Wrapper02, Wrapper02> getMapFunc() {
        return new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper) {
                // Example: resultcode 0 returns the wrapper unchanged, while resultcode 3 throws
                // ErrorResult(3, resultmsg), so subscribers see an error and not a value.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
                return wrapper;
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("state", state);
        addParams("type", mType);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
