package com.dortefen.bangjob.devtool.view.chart;

/**
 * A single chart point. Both coordinates are plain doubles.
 */
public interface DataPointInterface {

    /**
     * value for x axis
     *
     * @return value
     */
    double getX();

    /**
     * value for y axis
     *
     * @return value
     */
    double getY();
}
