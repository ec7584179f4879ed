/*
 * Fetches the company authentication state under the command named by COMPANY_AUTH_INFO. It keeps
 * the last non-null deserialised AuthInfo in a static field that any caller can read through
 * getLastAuthInfo.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class GetAuthForCompany extends AbsEncryptTask<GetAuthForCompany.AuthInfo> {

    /**
     * Shared by every instance and never cleared here, so it holds the newest non-null result for
     * the life of the class.
     */
    private static AuthInfo mLastAuthInfo;

    public GetAuthForCompany() {
        super("https://user.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return JobRetrofitEncrptyInterfaceConfig.COMPANY_AUTH_INFO;
    }

    @Override
    protected void onDeserialized(Wrapper02 wrapper02, AuthInfo result) {
        super.onDeserialized(wrapper02, result);
        // A null result leaves the previously cached value in place, so getLastAuthInfo can return
        // data from an earlier call.
        if (result != null) {
            mLastAuthInfo = result;
        }
    }

    public static AuthInfo getLastAuthInfo() {
        return mLastAuthInfo;
    }

    public static class AuthInfo {
        public boolean entauth;
        public String msg;

        @Override
        public String toString() {
            return "AuthInfo{" +
                    "entauth=" + entauth +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
