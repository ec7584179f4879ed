/*
 * Receives tracking events as single strings; SurveyTrackBuilder.start passes the report's JSON
 * text.
 */
package com.dortefen.hrg.surveycamera.listener;

public interface OnTrackEventListener {

    void onTracking(String trackingData);

}
