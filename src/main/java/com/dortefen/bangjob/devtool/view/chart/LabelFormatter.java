package com.dortefen.bangjob.devtool.view.chart;

/**
 * One formatter serves both axes, and isValueX tells them apart when building label text.
 */
public interface LabelFormatter {
    /**
     * @param value x or y values
     * @param isValueX true if value is for x-axis otherwise false
     * @return formatted label
     */
    String formatLabel(double value, boolean isValueX);

    /**
     * this will be called every redrawing the elements.
     * It could be useful if the algorithm of the formatter depends
     * of the viewport
     *
     * @param viewport the current viewport
     */
    void setViewport(Viewport viewport);
}
