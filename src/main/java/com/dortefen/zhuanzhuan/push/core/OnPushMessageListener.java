package com.dortefen.zhuanzhuan.push.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Callbacks for push results. The message and event arguments are marked non-null, so
 * implementations need not check them.
 */
public interface OnPushMessageListener {

	/**
	 * 接收 token 的值
	 */
	void onToken(int platForm, Context context, String token, Bundle event);

	/**
	 * 接收透传消息内容
	 *
	 * @param message ZZPushMessage 类
	 */
	void onReceivePassThroughMessage(Context context, @NonNull ZZPushMessage message);

	/**
	 * 接收通知消息内容
	 *
	 * @param message ZZPushMessage 类
	 */
	void onNotificationMessageClicked(Context context, @NonNull ZZPushMessage message);

	/**
	 * 接收执行结果
	 *
	 * @param message ZZPushEvent 类
	 */
	void onCommandResult(Context context, @NonNull ZZPushEvent message);
}
