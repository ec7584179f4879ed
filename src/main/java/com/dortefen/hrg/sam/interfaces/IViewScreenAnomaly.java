package com.dortefen.hrg.sam.interfaces;

import android.view.View;

/**
 * Title: IViewScreenAnomaly
 * <p>
 * Description: View 检测
 * </p>
 *
 */
public interface IViewScreenAnomaly {
    /**
     * 当前需要扫描的结点
     *
     * @return 需要扫描的结点
     */
    View getScreenScanView();
}
