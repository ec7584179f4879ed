/*
 * Builds caching synchronous clients that time out after 30 seconds. When the current user has a
 * non-empty PPU, they carry a Cookie header with the PPU, uid, source, user type, device id and
 * app version. Unlike the asynchronous counterpart, it sends no zp-openudid field. The header is
 * built once per constructor, after the timeout, so later changes to the user do not reach an
 * existing client.
 */
package com.dortefen.bangjob.common.utils.http.sync;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.client.hotfix.Hack;

public class PPUSyncHttpClient extends SyncCacheHttpClient {
	
	/**
	 * Milliseconds, so 30 * 1000 is 30 seconds.
	 */
	private static int TIME_OUT = 30 * 1000;

	public PPUSyncHttpClient() {
		super();
		this.setTimeout(TIME_OUT);
        setPPU();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public PPUSyncHttpClient(boolean cache) {
        super(cache);
        this.setTimeout(TIME_OUT);
        setPPU();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
    }
	
	public PPUSyncHttpClient(Object data) {
		super(data);
		this.setTimeout(TIME_OUT);
        setPPU();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	private void setPPU() {
    	User user = User.getInstance();
        if (user != null) {
            if (!TextUtils.isEmpty(User.getInstance().getPPU())) {
                try {
                	String deviceId=AndroidUtil.getDeviceId(App.getApp());
                	//android客户端发送PPU时，增加source=13，版本号用zp-version
                    this.addHeader(
                            "Cookie", User.getInstance().getPPU()
                                    + ";uid=" + user.getUid()+";source=13;isvip="+JobUserInfoHelper.getUserType()+";token="+deviceId+";zp-version="+AndroidUtil.getVersionName(App.getApp()));
                } catch (Exception e) {
                    // A failure in any helper is printed and leaves this client without the Cookie
                    // header.
                    e.printStackTrace();
                }
            }
        }
    }
}
