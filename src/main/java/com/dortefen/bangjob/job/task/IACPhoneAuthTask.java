/*
 * Checks a verification code for a mobile number against the AUTH_IAC_PHONE_AUTH_CHECK_CODE
 * interface and reads the reply into Result. The responseId and encryptStr from an earlier
 * IACObtainPhoneVerificationCodeTask.Result are passed back with the typed input and the number,
 * and processParams sends all four. Result carries authResult, compared with SUCCESS or FAIL, and
 * authMsg, and is Parcelable.
 */
package com.dortefen.bangjob.job.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class IACPhoneAuthTask extends BaseEncryptTask<IACPhoneAuthTask.Result>{

    private String mobile;
    private String encryptStr;
    private String responseId;
    private String input;

    /**
     * The argument order is input, responseId, encryptStr, mobile, which differs from the field
     * order, and the compiler cannot catch swapped arguments because all four are strings.
     */
    public IACPhoneAuthTask(String input, String responseId, String encryptStr, String mobile) {
        super(JobRetrofitEncrptyInterfaceConfig.AUTH_IAC_PHONE_AUTH_CHECK_CODE);
        this.mobile = mobile;
        this.encryptStr = encryptStr;
        this.input = input;
        this.responseId = responseId;
    }

    @Override
    protected void processParams() {
        // All four values are added unconditionally, with no empty check.
        addParams("input", input);
        addParams("responseId", responseId);
        addParams("encryptStr", encryptStr);
        addParams("mobile", mobile);
    }

    public static class Result implements Parcelable{

        /**
         * authResult : 1
         * authMsg : 认证成功
         */

        public static final int SUCCESS = 1;
        public static final int FAIL = 2;

        private int authResult;
        private String authMsg;

        public int getAuthResult() {
            return authResult;
        }

        public void setAuthResult(int authResult) {
            this.authResult = authResult;
        }

        public String getAuthMsg() {
            return authMsg;
        }

        public void setAuthMsg(String authMsg) {
            this.authMsg = authMsg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as an int then a string and read back in the same order by the Parcel
            // constructor, so both sides change together.
            dest.writeInt(this.authResult);
            dest.writeString(this.authMsg);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.authResult = in.readInt();
            this.authMsg = in.readString();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
