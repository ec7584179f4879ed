package com.dortefen.zpb.platform.api.location;

import android.content.Context;

/**
 * Location contract; ZPLocation resolves its implementation through ServiceProvider.
 */
public interface IZPLocationSupport {

    /**
     * 获取定位信息
     * @param context 上下文对象
     * @param observer 定位结果回调
     */
    void getIZPLocationObserver(Context context,IZPBLocationObserver observer);

    /**
     * 获取定位信息
     * @param context 上下文对象
     * @param isNeedAddress  true 获取位置信息
     * @param observer 定位结果回调
     */
    void getIZPLocationObserver(Context context, boolean isNeedAddress, IZPBLocationObserver observer);

    void initBaiduMap();
}
