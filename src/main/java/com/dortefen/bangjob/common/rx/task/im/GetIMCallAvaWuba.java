/*
 * Sends the peer id and session info to the video-check endpoint and only verifies the outcome.
 */
package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class GetIMCallAvaWuba extends AbsEncryptTask<Void> {

    private String mRid;
    private String sessionInfo;
    public GetIMCallAvaWuba(String ruid, String sessionInfo) {
        super("https://zcmim.58.com", "/im/detail/checkVideo");
        mRid = ruid;
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        addParams("ruid", mRid);
        addParams("sessionInfo", sessionInfo);
    }

    @Override
    public Void deserializeByGenericType(Wrapper02 wrapper02, String requestParams) {
        // Any nonzero result code is raised as an ErrorResult with code -1 and the server message,
        // so subscribers lose the server's own code and get only the text.
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(-1, wrapper02.resultmsg);
        }

        return null;
    }

	@Override
	public String getCmd() {
		// The command name is supplied to the encrypted-task base alongside the URL given in the
		// constructor.
		return "mes.getimcallavacount";
	}

}
