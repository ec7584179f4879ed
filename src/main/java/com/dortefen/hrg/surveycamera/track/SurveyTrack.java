/*
 * Lists the tracked camera page and photo page events, and each constant holds a report id, an
 * action type string and the page it belongs to. A constant becomes a tracking report through
 * SurveyTrackBuilder. builder returns a builder seeded with the constant's three values, so extra
 * params can be added before start. trace sends the report at once with only the SDK-wide params.
 * A new event is added as another constant before the closing semicolon, with its own id, its
 * action string and a SurveyPageType value.
 */
package com.dortefen.hrg.surveycamera.track;

/**
 * Constant names and actionType strings do not always match: sdkCameraPageFilterClick reports
 * sdk_cameraPage_filterContent_show. When matching reports to code, search by the string.
 */
public enum SurveyTrack {

    /**
     * 拍摄页面展示
     */
    sdkCameraPageShow("2107496063", "sdk_cameraPage_show", SurveyPageType.sdkCameraPage),

    /**
     * 拍摄页广角内容展示
     */
    sdkCameraPageWideAngleShow("2107500118", "sdk_cameraPageWideAngle_show", SurveyPageType.sdkCameraPage),

    /**
     * 拍摄页广角内容点击
     */
    sdkCameraPageWideAngleClick("2107500119", "sdk_cameraPageWideAngle_click", SurveyPageType.sdkCameraPage),

    /**
     * ErrCode页面展示
     */
    sdkCameraErrCodeShow("2107500129", "sdk_cameraErrCode_show", SurveyPageType.sdkCameraPage),

    /**
     * 在线线路遮罩展示
     */
    sdkCameraPageLineShow("2107497048", "sdk_cameraPage_line_show", SurveyPageType.sdkCameraPage),

    /**
     * 在线线路遮罩关闭点击
     */
    sdkCameraPageCloseLineClick("2107497049", "sdk_cameraPage_closeLine_click", SurveyPageType.sdkCameraPage),

    /**
     * 拍摄按钮点击
     */
    sdkCameraPageShotClick("2107497050", "sdk_cameraPage_shot_click", SurveyPageType.sdkCameraPage),

    /**
     * 滤镜遮罩展示
     */
    sdkCameraPageFilterClick("2107497070", "sdk_cameraPage_filterContent_show", SurveyPageType.sdkCameraPage),

    /**
     * 滤镜遮罩内容点击
     */
    sdkCameraPageFilterContentClick("2107497071", "sdk_cameraPage_filterContent_click", SurveyPageType.sdkCameraPage),

    /**
     * 滤镜遮罩关闭点击
     */
    sdkCameraPageCloseFilterClick("2107497072", "sdk_cameraPage_closeFilter_click", SurveyPageType.sdkCameraPage),

    /**
     * 相机按钮点击
     */
    sdkCameraPageCameraClick("2107497053", "sdk_cameraPage_camera_click", SurveyPageType.sdkCameraPage),

    /**
     * 闪光灯按钮点击
     */
    sdkCameraPageFlashLightClick("2107497054", "sdk_cameraPage_flashLight_click", SurveyPageType.sdkCameraPage),

    /**
     * 缩放比例切换点击
     */
    sdkCameraPageZoomClick("2107497055", "sdk_cameraPage_zoom_click", SurveyPageType.sdkCameraPage),

    /**
     * 水平超出标准提示展示
     */
    sdkCameraPageStandardPopShow("2107497075", "sdk_cameraPage_standardPop_show", SurveyPageType.sdkCameraPage),

    /**
     * 水平超出标准提示点击
     */
    sdkCameraPageStandardClick("2107497056", "sdk_cameraPage_standard_click", SurveyPageType.sdkCameraPage),

    /**
     * 返回按钮点击
     */
    sdkCameraPageReturnClick("2107497057", "sdk_cameraPage_return_click", SurveyPageType.sdkCameraPage),

    /**
     * 裁剪页面展示
     */
    sdkPhotoPageShow("2107497058", "sdk_photoPage_show", SurveyPageType.sdkPhotoPage),

    /**
     * 裁剪线路挂载
     */
    sdkPhotoPageLineShow("2107497059", "sdk_photoPage_line_show", SurveyPageType.sdkPhotoPage),

    /**
     * 裁剪线路移除
     */
    sdkPhotoPageCloseLineClick("2107497060", "sdk_photoPage_closeLine_click", SurveyPageType.sdkPhotoPage),

    /**
     * 缩放比例点击
     */
    sdkPhotoPageScaleRatioClick("2107497061", "sdk_photoPage_scaleRatio_click", SurveyPageType.sdkPhotoPage),

    /**
     * 重拍按钮点击
     */
    sdkPhotoPageReshotClick("2107497062", "sdk_photoPage_reshot_click", SurveyPageType.sdkPhotoPage),

    /**
     * 保存并继续点击
     */
    sdkPhotoPageSaveClick("2107497063", "sdk_photoPage_save_click", SurveyPageType.sdkPhotoPage),

    /**
     * 标记当前选中
     */
    sdkPhotoPageMarkClick("2107497064", "sdk_photoPage_mark_click", SurveyPageType.sdkPhotoPage),

    /**
     * 返回按钮点击
     */
    sdkPhotoPageReturnClick("2107497065", "sdk_photoPage_return_click", SurveyPageType.sdkPhotoPage),

    /**
     * 保存成功toast提示
     */
    sdkPhotoPageSaveSucceed("2107497066", "sdk_photoPage_savesuccess_show", SurveyPageType.sdkPhotoPage),
    /**
     * Ends the constant list; the three fields and the methods below are shared by every constant.
     */
    ;

    /**
     * 上报id
     */
    public String reportId;

    /**
     * 行为类型
     */
    public String actionType;

    /**
     * 当前埋点所在页面
     */
    public String pageType;

    /**
     * An enum constructor runs once per constant when the class loads, so each constant keeps the
     * values from its own declaration unless the public fields are reassigned.
     */
    SurveyTrack(String reportId, String actionType, String pageType) {
        this.reportId = reportId;
        this.actionType = actionType;
        this.pageType = pageType;
    }

    /**
     * Each call creates a new builder, so params added for one report never carry into another;
     * the new builder reads SurveyCamSDK.sdkConfig at once.
     */
    public SurveyTrackBuilder builder() {
        return new SurveyTrackBuilder().setTrack(this);
    }

    /**
     * Same as builder().start(): reports the event with only scene, businessParty and platForm in
     * params, e.g. sdkPhotoPageShow.trace().
     */
    public void trace() {
        builder().start();
    }
}
