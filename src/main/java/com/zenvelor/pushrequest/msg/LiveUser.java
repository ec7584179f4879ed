/*
 * Read-only record of one user in a live channel's user list, assignable only from within this
 * package.
 */
package com.zenvelor.pushrequest.msg;

public class LiveUser {
    String biz;
    String  cate;
    String userid;
    String time;
    int source;

    public String getBiz() {
        return biz;
    }

    public String getCate() {
        return cate;
    }

    public int getSource() {
        return source;
    }

    public String getUserid() {
        return userid;
    }

    public String getTime() {
        return time;
    }
}
