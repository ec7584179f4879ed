/*
 * Process-wide singleton that tracks whether the device has a network and of what kind, and passes
 * the result on to registered listeners. On creation it registers a broadcast receiver for
 * connectivity changes and reads the current availability once. Each later broadcast rebuilds a
 * NetInfo (availability plus a NET_* type code), overwrites the cached flag and hands that same
 * object to every listener. Listeners are added and removed through the register/unregister pair,
 * which share the copy-on-write list the receiver walks.
 */
package com.dortefen.jobb.audit.airoom.utils;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;

import android.Manifest;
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

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 网络状态中心，监听网络状态的变化
 * </p>
 *
 */
public class AiNetWorkManagerState {
    private static final String TAG = AiNetWorkManagerState.class.getSimpleName();
    public static final int NET_NO = 0;//无网络
    public static final int NET_2G = 1;
    public static final int NET_3G = 2;
    public static final int NET_4G = 3;
    public static final int NET_WIFI = 4;
    public static final int NET_UNKNOWN = 5;
    public static final int NET_5G = 6;

    private final Context mContext;
    /**
     * The constructor seeds this flag from getNetWorkAvailable (active network is available), and
     * each broadcast then overwrites it from getNetWorkInfo (active network connected or
     * connecting, of a recognised type), so the two updates use different tests.
     */
    private boolean mIsNetWorkAvailable;
    /**
     * A copy-on-write list lets listeners register or unregister from any thread while the
     * receiver iterates over a snapshot.
     */
    private final List<INetworkStateChangeCB> mNetWorkStateList;
    /**
     * Runs on every connectivity broadcast. It computes NetInfo once, so all listeners receive the
     * same instance in registration order.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "newwork state chanaged");
            NetInfo info = getNetWorkInfo();
            mIsNetWorkAvailable = info.isAvaiable;
            AiNetWorkManagerState.NetInfo bean = info;
            Iterator<INetworkStateChangeCB> iterator = mNetWorkStateList.iterator();
            while (iterator.hasNext()) {
                INetworkStateChangeCB cb = iterator.next();
                if (cb == null) {
                    iterator.remove();
                    continue;
                }
                cb.onNetworkStateChange(bean);
            }
        }
    };
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a half-built object.
     */
    private static volatile AiNetWorkManagerState instance;


    private AiNetWorkManagerState(Context context) {
        mNetWorkStateList = new CopyOnWriteArrayList<>();
        // Only the application context is kept, so the singleton holds no Activity. A context
        // passed to getInstance after the first call is ignored.
        mContext = context.getApplicationContext();
        registerNetReceiver();
        mIsNetWorkAvailable = getNetWorkAvailable();
    }

    /**
     * The first check avoids locking once the instance exists. The second check, made inside the
     * lock, stops two threads that both saw null from each building one.
     */
    public static AiNetWorkManagerState getInstance(Context context) {
        if (instance == null) {
            synchronized (AiNetWorkManagerState.class) {
                if (instance == null) {
                    instance = new AiNetWorkManagerState(context);
                }
            }
        }
        return instance;
    }


    @Deprecated
    public boolean isNetAvailable() {
        return mIsNetWorkAvailable;
    }

    /**
     * Queries the system on every call and leaves the cached flag unchanged. It returns false when
     * there is no active network.
     */
    public boolean getNetWorkAvailable() {
        ConnectivityManager mmanager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mmanager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    private void registerNetReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Passing ACCESS_NETWORK_STATE as the broadcast permission means only senders that hold
        // that permission can reach this receiver.
        mContext.registerReceiver(mReceiver, mFilter, Manifest.permission.ACCESS_NETWORK_STATE, null);
    }

    private void unRegisterNetReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * 网络是否可用和当前网络的类型
     * <p>{@link NetInfo#type},只能是NET_NO、NET_WIFI、NET_2G、NET_3G、NET_4G、NET_5G、NET_UNKNOWN。
     *
     * @return 当前网络信息
     */
    private NetInfo getNetWorkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetInfo bean = new NetInfo();
        // These defaults stand when the service is missing, no network is active or the connection
        // type matches no case below.
        bean.type = NET_NO;
        bean.isAvaiable = false;
        if (connectivityManager != null) {
            NetworkInfo mActiveNetInfo = connectivityManager.getActiveNetworkInfo();
            if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {
                int iSubType;
                switch (mActiveNetInfo.getType()) {
                    case TYPE_MOBILE:
                        iSubType = mActiveNetInfo.getSubtype();
                        // LTE and NR are tested before the subtype switch. Their break leaves the
                        // outer type switch directly, so the nested switch is skipped.
                        if (iSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                            bean.type = NET_4G;
                            bean.isAvaiable = true;
                            break;
                        } else if (iSubType == TelephonyManager.NETWORK_TYPE_NR) {
                            bean.type = NET_5G;
                            bean.isAvaiable = true;
                            break;
                        }

                        switch (iSubType) {
                            // 2G
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                bean.type = NET_2G;
                                bean.isAvaiable = true;
                                break;

                            // 3G
                            case TelephonyManager.NETWORK_TYPE_HSPA: // getNetworkType == 10
                            case TelephonyManager.NETWORK_TYPE_UMTS: // getNetworkType == 3
                            case TelephonyManager.NETWORK_TYPE_HSDPA: // getNetworkType == 8，
                            case TelephonyManager.NETWORK_TYPE_HSUPA: // getNetworkType == 9
                            case TelephonyManager.NETWORK_TYPE_EHRPD: // getNetworkType == 14
                            case TelephonyManager.NETWORK_TYPE_EVDO_0: // getNetworkType == 5
                            case TelephonyManager.NETWORK_TYPE_EVDO_A: // getNetworkType == 6
                            case TelephonyManager.NETWORK_TYPE_EVDO_B: // getNetworkType == 12
                            case TelephonyManager.NETWORK_TYPE_HSPAP: // getNetworkType == 15
                                bean.type = NET_3G;
                                bean.isAvaiable = true;
                                break;
                            // A mobile subtype outside the lists above is still reported as
                            // available, with type NET_UNKNOWN.
                            default:
                                bean.type = NET_UNKNOWN;
                                bean.isAvaiable = true;
                                break;
                        }
                        break;
                    // Connected types other than mobile and Wi-Fi match no case, so they are
                    // reported as NET_NO and not available.
                    case TYPE_WIFI:
                        bean.type = NET_WIFI;
                        bean.isAvaiable = true;
                        break;
                }
            }
        }
        return bean;
    }

    /**
     * register net status listener
     */
    public boolean registerNetworkStateChangeCB(INetworkStateChangeCB cb) {
        if (cb == null) {
            return false;
        }
        // contains uses equals, so registering the same listener twice returns false and it is
        // still notified once per broadcast.
        if (!mNetWorkStateList.contains(cb)) {
            mNetWorkStateList.add(cb);
            return true;
        }
        return false;
    }

    /**
     * unregister net status listener
     */
    public boolean unRegisterNetworkStateChangeCB(INetworkStateChangeCB cb) {
        if (cb == null) {
            return false;
        }
        // Returns true even when the listener was never registered. Only a null argument gives
        // false.
        mNetWorkStateList.remove(cb);
        return true;
    }

    public interface INetworkStateChangeCB {
        void onNetworkStateChange(NetInfo info);
    }

    /**
     * Parcelable snapshot of one network reading. type holds one of the NET_* codes of the outer
     * class.
     */
    public static class NetInfo implements Parcelable {
        public boolean isAvaiable;
        //网络类型 NET_NO、NET_WIFI、NET_2G、NET_3G、NET_4G、NET_5G、NET_UNKNOWN
        public int type;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as a byte 1 or 0. The byte-then-int order must match the
            // reading order in the Parcel constructor, or the fields come back scrambled.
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
