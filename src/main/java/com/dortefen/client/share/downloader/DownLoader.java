/*
 * Fetches an image's bytes on a new thread through BitmapUtils.getHtmlByteArray and hands the
 * result back on the handler's thread. A null result or any exception becomes onLoadThumbFailed;
 * otherwise onLoadThumbSuccess receives the bytes.
 */
package com.dortefen.client.share.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.share.utils.BitmapUtils;

public class DownLoader {
	private final static int WHAT_SUCCESS = 1;
	private final static int WHAT_FAILED = 2;
	private DownLoaderListener mDownLoaderListener;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the DownLoader, so
	 * construct it on a thread with a Looper; all callbacks run there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only sendFailed sends messages, and it reaches whatever listener this instance last
			// stored, if any.
			switch(msg.what)
			{
			case WHAT_SUCCESS:
				if(mDownLoaderListener != null)
				{
					if(msg.obj instanceof byte[])
					{
						mDownLoaderListener.onLoadThumbSuccess((byte[]) msg.obj);
					}else {
						mDownLoaderListener.onLoadThumbFailed();
					}
				}
				break;
			case WHAT_FAILED:
				if(mDownLoaderListener != null)
				{mDownLoaderListener.onLoadThumbFailed();
				}
				break;
			}
		}

	};
	
	public void loadThumbImage(final String url, final Context context,
			DownLoaderListener downLoaderListener) {
		if(downLoaderListener == null) {
			sendFailed();
			return;
		}
		mDownLoaderListener = downLoaderListener;
		// The worker uses this local copy, so a later call that replaces mDownLoaderListener does
		// not redirect this result.
		final DownLoaderListener listener = downLoaderListener;
		Runnable runnable = new Runnable()
		{
			@Override
			public void run() 
			{
				byte[] result = null;
				try {
                    result =  BitmapUtils.getHtmlByteArray(url , context);
				} catch (Exception e) {
                    LogProxy.d("zhaobo3", "Exception",e);
				}
				final byte[] data = result;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if(data == null) {
							listener.onLoadThumbFailed();
						}else {
							listener.onLoadThumbSuccess(data);
						}
					}
				});
			}
		};
		new Thread(runnable).start();
	}
	
	private void sendFailed() {
		Message msg = Message.obtain();
		msg.what = WHAT_FAILED;
		mHandler.sendMessage(msg);
	}

	public interface DownLoaderListener
	{
		void onLoadThumbSuccess(byte[] result);
		void onLoadThumbFailed();
	}
}
