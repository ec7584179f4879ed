/*
 * Measures how long the IM link takes to reach the connected state after an IM login succeeds, and
 * reports that time once. A login event posted with sendEvent(EVENT_ON_IM_LOGIN_SUCCEED) is
 * handled on a private HandlerThread, which records the login time only when the link is not
 * already connected. The next onLinkStatusChanged(3) turns that gap into seconds and traces it.
 * Both entry points synchronize on the single instance because they share lastLinkStatus,
 * lastIMLoginTime and the report flag. release stops the thread and drops the singleton, so
 * getInstance builds a fresh one.
 */
package com.dortefen.bangjob.common.im;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.common.gmacs.core.ClientManager;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IMStatusMonitor implements Handler.Callback {

	public static final String TAG = "IMStatusMonitor";

	public static final int EVENT_ON_IM_LOGIN_SUCCEED = 0x200;

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile IMStatusMonitor mInstance;

    private HandlerThread mThread;
    private Looper mLooper;
    private Handler mHandler;

	/**
	 * -1 means no status has been seen yet; it is logged as unKnow:-1 and counts as not connected.
	 */
	private int lastLinkStatus = -1;
	private long lastIMLoginTime;
	/**
	 * Set only when a login arrived while the link was disconnected. It is cleared after any
	 * transition to connected, so only the first connect after that login is reported.
	 */
	private AtomicBoolean isNeedReportLinkSucceedTime = new AtomicBoolean(
			false);

	private IMStatusMonitor() {

        // The thread must be started before getLooper, which blocks until the looper exists.
        mThread = new HandlerThread(TAG);
        mThread.start();
        mLooper = mThread.getLooper();
        mHandler = new Handler(mLooper, this);
	}

	public static IMStatusMonitor getInstance() {
		if (mInstance == null) {
			synchronized (IMStatusMonitor.class) {
				if (mInstance == null) {
					mInstance = new IMStatusMonitor();
				}
			}
		}

		return mInstance;
	}

	public synchronized void onLinkStatusChanged(int newIsLinked) {
		// Only status 3 triggers work. The other known codes (0, 1, 2, 4) and unknown codes only
		// log and update lastLinkStatus.
		switch (newIsLinked) {
		case 3:
			// 上报IM首次登陆成功时间
			reportIMFirstLinkedDuration();
			break;
		case 2:
			break;
		case 1:
			break;
		case 0:
			break;
			case 4:
				break;
		default:
			break;
		}

		IMLog.logD(TAG, "linkStatusChanged old/new=="
				+ getStatusName(lastLinkStatus) + "/"
				+ getStatusName(newIsLinked));

		lastLinkStatus = newIsLinked;
	}

	private String getStatusName(int linkStatus) {
        String status;
        switch (linkStatus) {
            case 3:
                status = "connected";
                break;
            case 2:
                status = "connecting";
                break;
            case 1:
                status = "waiting";
                break;
            case 0:
                status = "disconnected";
                break;
            case 4:
                status = "kick_off";
                break;
            default:
                status = "unKnow:" + linkStatus;
                break;
        }

		return status;
	}

	private void reportIMFirstLinkedDuration() {
		if (isNeedReportLinkSucceedTime.get() && lastIMLoginTime > 0) {
			// Elapsed time in seconds as a double. For example, a login at 10000 ms and a connect
			// at 11500 ms gives 1.5, traced as the string 1.5.
			double dur = (System.currentTimeMillis() - lastIMLoginTime) / 1000d;
			ZCMTrace.trace("dev_zcm_im_info_first_linked_time", dur + "");
		}
		// The reset runs even when nothing was reported, so a later reconnect without a new login
		// event is not traced.
		isNeedReportLinkSucceedTime.set(false);
		lastIMLoginTime = 0;
	}

	@Override
	public synchronized boolean handleMessage(Message msg) {
		switch (msg.what) {
		case EVENT_ON_IM_LOGIN_SUCCEED:
			// If the link is already connected when the login event is handled, there is no wait
			// to measure, so any pending report is cancelled.
			if (!isLinkConnected()) {
				isNeedReportLinkSucceedTime.set(true);
				lastIMLoginTime = System.currentTimeMillis();
			} else {
				isNeedReportLinkSucceedTime.set(false);
				lastIMLoginTime = 0;
			}
			break;
		default:
			break;
		}
		// Returning true marks every message as handled, so the Handler does not fall through to
		// its own handleMessage.
		return true;
	}

	public void sendEvent(int whatFlag) {
		// Posts to the monitor thread; after release this throws NullPointerException because
		// mHandler is then null.
		mHandler.sendEmptyMessage(whatFlag);
	}

	private void sendEventIfNot(int whatFlag, long delayMills) {
		if (!mHandler.hasMessages(whatFlag)) {
			mHandler.sendEmptyMessageDelayed(whatFlag, delayMills);
		}
	}

	private boolean isLinkConnected() {
		return lastLinkStatus == 3;
	}

	public boolean hasNet() {
		return NetworkDetection.getIsConnected(App.getApp());
	}

	public boolean isIMLogin() {
		return ClientManager.getInstance().isLoggedIn();
	}

    public void release() {
        if (mLooper == null || mThread == null || mHandler == null) {
            return;
        }

        try {
            mHandler.removeCallbacksAndMessages(null);
            mLooper.quit();
            mThread.interrupt();

            // Waits at most 100 × 20 ms = 2 s for the thread to end; the fields are cleared even
            // if it is still alive.
            int n = 100;
            while (n-- > 0 && mThread.isAlive()) {
                sleep(20);
            }

            // Clearing the singleton lets getInstance create a new monitor with a new thread.
            // Callers still holding this object keep a released monitor.
            mInstance = null;

            mThread = null;
            mLooper = null;
            mHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
