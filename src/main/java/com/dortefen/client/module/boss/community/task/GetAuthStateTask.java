/*
 * Fetches the user's auth state through "user.getauthstate" and reduces the reply to a single int.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthStateTask extends CommunityBaseTask<Integer> {


	public GetAuthStateTask() {
		super("user.getauthstate");
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, Integer>() {
			@Override
			public Integer transform(Object wrapper02) {

				Logger.d("praise:" + wrapper02);
				// optInt yields 0 when "authstate" is missing or not numeric, and a parse failure
				// also falls through to 0, so 0 covers a zero state, a missing key and an
				// unreadable body alike.
				try {
					return new JSONObject(wrapper02.toString()).optInt("authstate");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return 0;
			}
		};
	}

	@Override
	protected void processParams() {

	}
}
