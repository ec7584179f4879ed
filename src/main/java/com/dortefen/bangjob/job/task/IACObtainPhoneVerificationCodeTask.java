/*
 * Requests a verification code for a mobile number. The constructor binds the request to the
 * AUTH_IAC_PHONE_AUTH_GET_CODE interface, processParams adds the number as the only parameter, and
 * the reply is read into Result. Result reports success or failure through getResult and carries a
 * message, a remaining-time value, and responseId and encryptStr, which IACPhoneAuthTask takes
 * back together with the user's input to check the code. Result is Parcelable, so its write order
 * and read order must stay in step.
 */
package com.dortefen.bangjob.job.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class IACObtainPhoneVerificationCodeTask extends BaseEncryptTask<IACObtainPhoneVerificationCodeTask.Result>{

    private String mobile;

    public IACObtainPhoneVerificationCodeTask(String mobile) {
        super(JobRetrofitEncrptyInterfaceConfig.AUTH_IAC_PHONE_AUTH_GET_CODE);
        this.mobile = mobile;
    }

    @Override
    protected void processParams() {
        addParams("mobile", mobile);
    }


    /**
     * Reply of the code request, filled either through the setters or from a Parcel; callers
     * compare getResult against SUCCESS and FAIL.
     */
    public static class Result implements Parcelable {

        /**
         * getResult : 1   （1：成功，2：失败）
         */

        public static final int SUCCESS = 1;
        public static final int FAIL = 2;

        /**
         * Compare with SUCCESS (1) or FAIL (2); any other value matches neither constant.
         */
        private int getResult;
        private String getMsg;
        private String responseId;
        private String encryptStr;
        private int remainTime;

        public int getGetResult() {
            return getResult;
        }

        public void setGetResult(int getResult) {
            this.getResult = getResult;
        }

        public String getGetMsg() {
            return getMsg;
        }

        public void setGetMsg(String getMsg) {
            this.getMsg = getMsg;
        }

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getEncryptStr() {
            return encryptStr;
        }

        public void setEncryptStr(String encryptStr) {
            this.encryptStr = encryptStr;
        }

        public int getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(int remainTime) {
            this.remainTime = remainTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as an int, three strings, then an int, and the Parcel constructor reads in
            // exactly this order, so adding or reordering a field means changing both places.
            dest.writeInt(this.getResult);
            dest.writeString(this.getMsg);
            dest.writeString(this.responseId);
            dest.writeString(this.encryptStr);
            dest.writeInt(this.remainTime);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.getResult = in.readInt();
            this.getMsg = in.readString();
            this.responseId = in.readString();
            this.encryptStr = in.readString();
            this.remainTime = in.readInt();
        }

        /**
         * Lets Android rebuild a Result from a Parcel by delegating to the protected Parcel
         * constructor.
         */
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
