/*
 * Sends an email address for verification under the command named by AUTH_IAC_MAIL_AUTH and
 * returns a Result holding a send status and a message. Result implements Android's Parcelable, so
 * it can be written to and rebuilt from a Parcel.
 */
package com.dortefen.bangjob.job.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * 邮箱验证
 */
public class IACMailAuthTask extends BaseEncryptTask<IACMailAuthTask.Result> {

    private String mail;

    public IACMailAuthTask(String mail) {
        super(JobRetrofitEncrptyInterfaceConfig.AUTH_IAC_MAIL_AUTH);
        this.mail = mail;
    }

    @Override
    protected void processParams() {
        // The address given at construction is sent under the key email.
        addParams("email", mail);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    public static class Result implements Parcelable {
        public static final int SUCCESS = 1;   //发邮件服务成功
        public static final int FAIL = 2;       //发邮件服务失败

        /**
         * Expected to hold SUCCESS or FAIL, though the setter and the Parcel constructor accept
         * any int.
         */
        private int sendResult;
        private String sendMsg;

        public int getSendResult() {
            return sendResult;
        }

        public void setSendResult(int sendResult) {
            this.sendResult = sendResult;
        }

        public String getSendMsg() {
            return sendMsg;
        }

        public void setSendMsg(String sendMsg) {
            this.sendMsg = sendMsg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the int before the string. The Parcel constructor must read them in the same
            // order, or the fields come back wrong.
            dest.writeInt(this.sendResult);
            dest.writeString(this.sendMsg);
        }

        public Result() {
        }

        protected Result(Parcel in) {
            this.sendResult = in.readInt();
            this.sendMsg = in.readString();
        }

        /**
         * Parcelable requires this creator to rebuild Result instances, and arrays of them, from a
         * Parcel.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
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
}
