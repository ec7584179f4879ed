/*
 * String constants for the two pages, used as SurveyTrack's pageType values.
 */
package com.dortefen.hrg.surveycamera.track;

public interface SurveyPageType {
    String sdkCameraPage = "sdk_cameraPage"; //拍摄页
    String sdkPhotoPage = "sdk_photoPage"; //编辑页
}
