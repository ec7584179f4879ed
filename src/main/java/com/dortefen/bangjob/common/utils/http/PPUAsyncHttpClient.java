/*
 * Builds caching asynchronous clients that time out after 30 seconds. When a user with a non-empty
 * PPU exists, they also send a Cookie header holding that PPU plus user, device and version
 * fields. The header is built once in each constructor, after the timeout is set, so a client
 * created while the PPU is empty gets no cookie from this class later.
 */
package com.dortefen.bangjob.common.utils.http;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.client.hotfix.Hack;

public class PPUAsyncHttpClient extends AsyncCacheHttpClient {
	
	/**
	 * In milliseconds, as setTimeout expects: 30 * 1000 is 30 seconds.
	 */
	private static int TIME_OUT = 30 * 1000;

	public PPUAsyncHttpClient() {
		super();
		this.setTimeout(TIME_OUT);
        setPPU();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public PPUAsyncHttpClient(boolean cache) {
        super(cache);
        this.setTimeout(TIME_OUT);
        setPPU();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
    }
	
	public PPUAsyncHttpClient(Object data) {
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
                                    + ";uid=" + user.getUid()+";source=13;isvip="+JobUserInfoHelper.getUserType()+";token="+deviceId+";zp-version="+AndroidUtil.getVersionName(App.getApp())+";zp-openudid="+AndroidUtil.getImei(App.getApp()));
                } catch (Exception e) {
                    // Any failure while gathering the fields is printed and leaves this client
                    // without the Cookie header.
                    e.printStackTrace();
                }
            }
        }
    }
}
