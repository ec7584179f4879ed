/*
 * Callback receiving the series and the data point that was tapped.
 */
package com.dortefen.bangjob.devtool.view.chart;

public interface OnDataPointTapListener {
    void onTap(Series series, DataPointInterface dataPoint);
}
