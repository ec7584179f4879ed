/*
 * Mutable point with double x and y coordinates, set once by the constructor.
 */
package com.dortefen.apmsdk.monitor.model;

/**
 * DetailPointData:
 * FrameTrendData points info
 *
 */

public class DetailPointData {
    public double x;
    public double y;

    public DetailPointData(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
