/*
 * Sends an invite for one resume, choosing the single-invite or batch-invite path from the source
 * type. The full constructor adds every request parameter once and skips optional strings that are
 * empty. The two shorter constructors pass empty strings and zeros down to it. getMapFunc lets a
 * reply through only when its result code is 0 and it carries a result. Any other reply is turned
 * into the error built by ErrorHelper and thrown.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import rx.functions.Func1;

public class AloneResumeInviteTask extends DemotionNewBaseEncryptTask<Wrapper02> {
    /**
     * Public so a caller can read back which source the request was built for; the constructor
     * sets it after all parameters are added.
     */
    public int sourceType = 0;

    public AloneResumeInviteTask(String ruserId, long infoId, String imid, String rid, String disprootcity, String sign, String timestampinvite, int sourcetype, String consumetype, String consume, String isHeartbeatAction, int closeRecResume, String entryScene, int deliverytype) {
        // Source types 3 through 9 inclusive go to "/invite/batchinvite", and every other value
        // goes to "/invite/singleinvite". For example, 5 picks batch, while 0, 2, 10 or a negative
        // value picks single.
        super((3 != sourcetype && 4 != sourcetype && 5 != sourcetype && 6 != sourcetype && 7 != sourcetype && 8 != sourcetype && 9 != sourcetype) ? "/invite/singleinvite" : "/invite/batchinvite");

        addParams("ruserid", ruserId);

        // A job id of 0 means no job, so applyjobid is left out of the request.
        if (0 != infoId) {
            addParams("applyjobid", infoId);
        }

        if (!StringUtils.isEmpty(imid)) {
            addParams("operationid", imid);
        }

        if (!StringUtils.isEmpty(rid)) {
            addParams("rid", rid);
        }

        if (!StringUtils.isEmpty(disprootcity)) {
            addParams("disprootcities", disprootcity);
        }

        // Unlike the optional strings around it, autoDeduct is always sent, including the value 0.
        addParams("autoDeduct", deliverytype);

        if (!StringUtils.isEmpty(sign)) {
            addParams("sign4invite", sign);
        }

        if (!StringUtils.isEmpty(timestampinvite)) {
            addParams("timestamp4invite", timestampinvite);
        }

        if (!StringUtils.isEmpty(consumetype)) {
            addParams("consumetype", consumetype);
        }

        if (!StringUtils.isEmpty(consume)) {
            addParams("consumenum", consume);
        }

        if (!StringUtils.isEmpty(entryScene)) {
            addParams("seriesid", entryScene);
        }

        // These three are sent unconditionally; isHeartbeatAction goes out exactly as passed, even
        // when empty.
        addParams("sourcetype", sourcetype);
        addParams("isHeartbeatAction", isHeartbeatAction);
        addParams("closeRecResume", closeRecResume);

        sourceType = sourcetype;

        // The font key is read from the TemporaryFontKey singleton when the task is constructed,
        // and the three font parameters are always sent together.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    public AloneResumeInviteTask(String ruserId, long infoId, String rid, int sourcetype, String entryScene) {
        // Empty imid, disprootcity, sign, timestamp and consume values are all dropped by the full
        // constructor, and closeRecResume and deliverytype become 0. Routing through the
        // 13-argument constructor also fixes isHeartbeatAction to "0".
        this(ruserId, infoId, "", rid, "", "", "", sourcetype, "", "", 0, entryScene, 0);
    }

    public AloneResumeInviteTask(String ruserId, long infoId, String imid, String rid, String disprootcity, String sign, String timestampinvite, int sourcetype, String consumetype, String consume, int closeRecResume, String entryScene, int deliverytype) {
        // Supplies the string "0" for isHeartbeatAction and passes every other argument through
        // unchanged.
        this(ruserId, infoId, imid, rid, disprootcity, sign, timestampinvite, sourcetype, consumetype, consume, "0", closeRecResume, entryScene, deliverytype);
    }


    @Override
    public Func1<Wrapper02, Wrapper02> getMapFunc() {
        return new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper) {
                // Both checks are needed: a reply with code 0 but a null result is still treated
                // as a failure.
                if (wrapper.resultcode == 0 && wrapper.result != null) {
                    return wrapper;
                } else {
                    throw ErrorHelper.getErrorResult(wrapper);
                }
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Selects base-URL index 21, the same index used by the other path-based tasks in this
        // package.
        return 21;
    }

    /**
     * Left empty because the constructor has already added every parameter.
     */
    @Override
    protected void processParams() {
    }
}
