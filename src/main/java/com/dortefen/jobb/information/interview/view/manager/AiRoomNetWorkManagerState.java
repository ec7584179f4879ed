/*
 * Tracks device connectivity as a process-wide singleton: the first getInstance call registers a
 * receiver for connectivity broadcasts and records the initial availability. Each broadcast
 * reclassifies the active network into one of the NET_* codes through getNetWorkInfo, updates the
 * cached availability flag, and pushes the resulting NetInfo to every registered callback in the
 * order they were added. Callers subscribe and unsubscribe through the register and unregister
 * callback methods, and NetInfo is Parcelable so a snapshot can travel in an Intent or Bundle.
 */
package com.dortefen.jobb.information.interview.view.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AiRoomNetWorkManagerState {
	/**
	 * These are the codes stored in NetInfo.type; NET_5G is 6, after NET_UNKNOWN, so the numbers
	 * do not rise with network generation.
	 */
	public static final int NET_NO = 0;  //网络关闭状态
	public static final int NET_2G = 1;
	public static final int NET_3G = 2;
	public static final int NET_4G = 3;
	public static final int NET_WIFI = 4;
	public static final int NET_UNKNOWN = 5;
	public static final int NET_5G = 6;


	private static final String TAG = AiRoomNetWorkManagerState.class.getSimpleName();

	/**
	 * Registration refuses duplicates, and null entries are dropped during dispatch.
	 */
	private final List<INetworkStateChangeCB> mNetWorkStateList = new ArrayList<>();

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private volatile static AiRoomNetWorkManagerState instance = null;
	private final Context mContext;

	/**
	 * Set from getNetWorkAvailable at construction, which tests isAvailable, and later from each
	 * broadcast's NetInfo, which tests connected-or-connecting.
	 */
	private boolean mIsNetWorkAvailable;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.d(TAG, "newwork state chanaged");
			// Reads the current active network rather than the intent extras, so callbacks see the
			// state at dispatch time.
			NetInfo info = getNetWorkInfo();
			mIsNetWorkAvailable = info.isAvaiable;
			// An explicit iterator lets null entries be removed while walking the list; removing
			// inside a for-each would throw ConcurrentModificationException.
			Iterator<INetworkStateChangeCB> iterator = mNetWorkStateList.iterator();
			while (iterator.hasNext()) {
				INetworkStateChangeCB back = iterator.next();
				if (back == null) {
					iterator.remove();
				} else {
					back.onNetworkStateChange(info);
				}
			}
		}
	};

	private AiRoomNetWorkManagerState(Context context) {
		// The application context is kept because the singleton outlives whichever activity first
		// asks for it.
		mContext = context.getApplicationContext();
		registerNetReceiver();
		mIsNetWorkAvailable = getNetWorkAvailable();
	}

	/**
	 * Only the first call's context is used; later calls ignore their argument and return the same
	 * instance.
	 */
	public static AiRoomNetWorkManagerState getInstance(Context context) {
		if (instance == null) {
			synchronized (AiRoomNetWorkManagerState.class) {
				if (instance == null) {
					instance = new AiRoomNetWorkManagerState(context);
				}
			}
		}
		return instance;
	}

	@Deprecated
	public boolean isNetAvailable(){
		return mIsNetWorkAvailable;
	}

	public boolean getNetWorkAvailable(){
		ConnectivityManager connectivityManager = ((ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// False when there is no active network at all.
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
	}

	private void registerNetReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Only senders holding ACCESS_NETWORK_STATE can deliver to this receiver, and the null
		// handler runs onReceive on the main thread.
		mContext.registerReceiver(mReceiver, filter, "android.permission.ACCESS_NETWORK_STATE",null);
	}

	private void unRegisterNetReceiver() {
		mContext.unregisterReceiver(mReceiver);
	}

	private NetInfo getNetWorkInfo() {
		ConnectivityManager connectivityManager = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
		// These defaults stay when there is no active network, it is neither connected nor
		// connecting, or its type is neither mobile nor Wi-Fi.
		NetInfo info = new NetInfo();
		info.type = NET_NO;
		info.isAvaiable = false;
		if (connectivityManager != null) {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
				switch (activeNetworkInfo.getType()) {
					case ConnectivityManager.TYPE_MOBILE:
						// Mobile subtypes map to generation codes, e.g. NETWORK_TYPE_LTE gives 3
						// (NET_4G); any unlisted subtype still counts as available with
						// NET_UNKNOWN.
						switch (activeNetworkInfo.getSubtype()) {
							case TelephonyManager.NETWORK_TYPE_GPRS://联通2g
							case TelephonyManager.NETWORK_TYPE_EDGE://电信2g
							case TelephonyManager.NETWORK_TYPE_CDMA://电信2g
							case TelephonyManager.NETWORK_TYPE_1xRTT://电信2g
							case TelephonyManager.NETWORK_TYPE_IDEN://移动2g
								info.type = NET_2G;
								info.isAvaiable = true;
								break;

							case TelephonyManager.NETWORK_TYPE_UMTS://联通3g
							case TelephonyManager.NETWORK_TYPE_EVDO_0://电信3g
							case TelephonyManager.NETWORK_TYPE_EVDO_A://电信3g
							case TelephonyManager.NETWORK_TYPE_HSDPA://联通3g
							case TelephonyManager.NETWORK_TYPE_HSUPA://联通3g
							case TelephonyManager.NETWORK_TYPE_HSPA://联通3g
							case TelephonyManager.NETWORK_TYPE_EVDO_B://电信3g
							case TelephonyManager.NETWORK_TYPE_EHRPD://电信3g
							case TelephonyManager.NETWORK_TYPE_HSPAP://联通3g
								info.type = NET_3G;
								info.isAvaiable = true;
								break;
							case TelephonyManager.NETWORK_TYPE_LTE://4g
								info.type = NET_4G;
								info.isAvaiable = true;
								break;
							case TelephonyManager.NETWORK_TYPE_NR:
								info.type = NET_5G;
								info.isAvaiable = true;
								break;
							case TelephonyManager.NETWORK_TYPE_UNKNOWN:
							default:
								info.type = NET_UNKNOWN;
								info.isAvaiable = true;
								break;
						}
						break;
					case ConnectivityManager.TYPE_WIFI:
						info.type = NET_WIFI;
						info.isAvaiable = true;
						break;

					default:

						break;
				}
			}

		}
		return info;
	}

	/**
	 * Returns true only when a new non-null callback was added; one already present by equals
	 * returns false.
	 */
	public boolean registerNetworkStateChangeCB(INetworkStateChangeCB callBack) {
		if (callBack == null) {
			return false;
		}
		if (!mNetWorkStateList.contains(callBack)) {
			mNetWorkStateList.add(callBack);
			return true;
		}
		return false;
	}

	/**
	 * Returns true for any non-null argument, even one that was never registered.
	 */
	public boolean unRegisterNetworkStateChangeCB(INetworkStateChangeCB callBack) {
		if (callBack == null) {
			return false;
		}
		mNetWorkStateList.remove(callBack);
		return true;
	}
	public interface INetworkStateChangeCB {
		void onNetworkStateChange(NetInfo info);
	}

	/**
	 * The snapshot handed to callbacks: availability plus one NET_* code.
	 */
	public static class NetInfo implements Parcelable {
		public boolean isAvaiable;
		public int type;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes one byte for the flag, then an int for the type; the Parcel constructor must
			// read them back in this same order.
			dest.writeByte(this.isAvaiable ? (byte) 1 : (byte) 0);
			dest.writeInt(this.type);
		}

		public NetInfo() {
		}

		protected NetInfo(Parcel in) {
			this.isAvaiable = in.readByte() != 0;
			this.type = in.readInt();
		}

		public static final Creator<NetInfo> CREATOR = new Creator<NetInfo>() {
			@Override
			public NetInfo createFromParcel(Parcel source) {
				return new NetInfo(source);
			}

			@Override
			public NetInfo[] newArray(int size) {
				return new NetInfo[size];
			}
		};
	}
}
