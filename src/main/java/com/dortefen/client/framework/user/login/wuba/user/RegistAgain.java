package com.dortefen.client.framework.user.login.wuba.user;

/**
 * 重新注册信息：registDate 为重新注册的时间，functionOpen 为 1 时功能打开
 */
public class RegistAgain {

    public long registDate;

    public int functionOpen;

    @Override
    public String toString() {
        return "RegistAgain{registDate=" + registDate + ", functionOpen=" + functionOpen + '}';
    }
}
