/*
 * Carries the parameters of one survey camera session: auth and upload endpoints with their maps,
 * a title, frame overlay settings for both orientations, watermark addresses, an orientation hint,
 * a shooting guide and a time setting. It implements Serializable, as do its nested FrameParams,
 * ExampleVo and ExampleInfo, so the whole graph can go through Java serialization. FrameParams is
 * the one type with logic: its getters clamp the stored percentages in place, so reading a frame
 * can change it. toString prints every field and nests the children's own toString output.
 */
package com.dortefen.hrg.surveycamera.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SurveyCamParamsVo implements Serializable {

    /**
     * Stored as plain ints, not enum values, and nothing here checks them against the id values in
     * SurveyBusinessParty or SurveyScene.
     */
    public int businessParty;
    public int scene;
    /**
     * The request parameters for this auth endpoint and command are kept separately in
     * authUrlParams.
     */
    public String authUrl;
    public String authCmd;
    public String uploadUrl;
    //标题
    public String title;
    //是否可以打开相框
    public int hasFrame;
    //是否显示相框
    public int showFrame;
    //拍摄提示
    public String frameTip;
    //竖屏相框
    public FrameParams verticalFrame;
    /**
     * Uses the same percentage layout as verticalFrame, for the horizontal frame. It may be null,
     * and toString then prints an empty string for it.
     */
    public FrameParams horizontalFrame;
    //拍摄水印地址
    public String waterMarkUrl;
    //横屏拍摄水印地址
    public String waterMarkUrlLandscape;

    //横竖屏提示
    public String screenTip;
    //横竖屏场景 1：横屏，2：竖屏
    public int screenScene;
    //拍摄指南
    public ExampleInfo exampleInfo;

    //机型是否支持的接口地址
    public String modelIsSupportUrl;
    //是否具有水印规则
    public int hasWatermark;
    //拍摄时间配置
    public String photographTime;

    //鉴权接口的参数
    public HashMap<String,String> authUrlParams;
    //上传照片接口参数
    public HashMap<String,String> uploadPhotoParams;
    /**
     * A screenScene of 1 means landscape and 2 means portrait. Any other value, including the
     * default 0, makes both isRecommendScreen methods return false.
     */
    public boolean isRecommendScreenLandscape() {
        return screenScene == 1;
    }

    public boolean isRecommendScreenPortrait() {
        return screenScene == 2;
    }

    public String getScreenTip() {
        return screenTip;
    }

    public int getScreenScene() {
        return screenScene;
    }

    public int getBusinessParty() {
        return businessParty;
    }

    public ExampleInfo getExampleInfo() {
        return exampleInfo;
    }

    public String getFrameTip() {
        return frameTip;
    }

    public int getHasFrame() {
        return hasFrame;
    }

    public FrameParams getHorizontalFrame() {
        return horizontalFrame;
    }

    public int getScene() {
        return scene;
    }

    public int getShowFrame() {
        return showFrame;
    }

    public String getTitle() {
        return title;
    }

    public FrameParams getVerticalFrame() {
        return verticalFrame;
    }

    public String getWaterMarkUrl() {
        return waterMarkUrl;
    }

    public String getWaterMarkUrlLandscape() {
        return waterMarkUrlLandscape;
    }

    public String getModelIsSupportUrl() {
        return modelIsSupportUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getAuthCmd() {
        return authCmd;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public HashMap<String, String> getAuthUrlParams() {
        return authUrlParams;
    }

    public HashMap<String, String> getUploadPhotoParams() {
        return uploadPhotoParams;
    }

    public int getHasWatermark() {
        return hasWatermark;
    }

    public String getPhotographTime() {
        return photographTime;
    }

    public void setBusinessParty(int businessParty) {
        this.businessParty = businessParty;
    }

    public void setExampleInfo(ExampleInfo exampleInfo) {
        this.exampleInfo = exampleInfo;
    }

    public void setFrameTip(String frameTip) {
        this.frameTip = frameTip;
    }

    public void setHasFrame(int hasFrame) {
        this.hasFrame = hasFrame;
    }

    public void setHorizontalFrame(FrameParams horizontalFrame) {
        this.horizontalFrame = horizontalFrame;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setShowFrame(int showFrame) {
        this.showFrame = showFrame;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerticalFrame(FrameParams verticalFrame) {
        this.verticalFrame = verticalFrame;
    }

    public void setWaterMarkUrl(String waterMarkUrl) {
        this.waterMarkUrl = waterMarkUrl;
    }

    public void setWaterMarkUrlLandscape(String waterMarkUrlLandscape) {
        this.waterMarkUrlLandscape = waterMarkUrlLandscape;
    }

    public void setScreenTip(String screenTip) {
        this.screenTip = screenTip;
    }

    public void setScreenScene(int screenScene) {
        this.screenScene = screenScene;
    }

    public void setModelIsSupportUrl(String modelIsSupportUrl) {
        this.modelIsSupportUrl = modelIsSupportUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setAuthCmd(String authCmd) {
        this.authCmd = authCmd;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setAuthUrlParams(HashMap<String, String> authUrlParams) {
        this.authUrlParams = authUrlParams;
    }

    public void setUploadPhotoParams(HashMap<String, String> uploadPhotoParams) {
        this.uploadPhotoParams = uploadPhotoParams;
    }

    public void setHasWatermark(int hasWatermark) {
        this.hasWatermark = hasWatermark;
    }

    public void setPhotographTime(String photographTime) {
        this.photographTime = photographTime;
    }

    /**
     * Frame rectangle as whole-number percentages from 0 to 100. The getters correct out-of-range
     * values and write them back, so results depend on call order. With startXPercent 120 and
     * widthPercent 50, calling getWidthPercent first stores -20 (100 - 120). Calling
     * getStartXPercent first resets the start to 0 and then leaves the width at 50, so read the
     * start values before the sizes. Negative inputs are never corrected.
     */
    public static class FrameParams implements Serializable {
        //X起点百分比0~100
        public int startXPercent;
        /**
         * Top edge percent, paired with heightPercent the way startXPercent pairs with
         * widthPercent.
         */
        public int startYPercent;
        //宽度百分比0~100
        public int widthPercent;
        //高度百分比0~100
        public int heightPercent;

        public int getHeightPercent() {
            // Reads the raw startYPercent field, not its getter. Example: startYPercent 30 with
            // heightPercent 90 sums past 100, so the height is cut to 70 and stored.
            if (this.startYPercent + this.heightPercent > 100) {
                this.heightPercent = 100 - this.startYPercent;
            }
            return heightPercent;
        }

        public int getStartXPercent() {
            // A start at or past 100 leaves no room, so it resets to 0. Values up to 99 pass
            // through unchanged.
            if (startXPercent >= 100) {
                startXPercent = 0;
            }
            return startXPercent;
        }

        public int getStartYPercent() {
            // Same rule as the X start: a value of 100 or more resets to 0.
            if (startYPercent >= 100) {
                startYPercent = 0;
            }
            return startYPercent;
        }

        public int getWidthPercent() {
            // Reads the raw startXPercent field, not its getter. Example: startXPercent 40 with
            // widthPercent 80 gives 120, so the width is trimmed to 60 and stored.
            if (this.startXPercent + this.widthPercent > 100) {
                this.widthPercent = 100 - this.startXPercent;
            }
            return widthPercent;
        }

        public void setHeightPercent(int heightPercent) {
            this.heightPercent = heightPercent;
        }

        public void setStartXPercent(int startXPercent) {
            this.startXPercent = startXPercent;
        }

        public void setStartYPercent(int startYPercent) {
            this.startYPercent = startYPercent;
        }

        public void setWidthPercent(int widthPercent) {
            this.widthPercent = widthPercent;
        }

        @Override
        public String toString() {
            return "FrameParams{" +
                    "startXPercent=" + startXPercent +
                    ", startYPercent=" + startYPercent +
                    ", widthPercent=" + widthPercent +
                    ", heightPercent=" + heightPercent +
                    '}';
        }
    }

    /**
     * One guide example: an address and the text explaining it. Both may be null, and toString
     * prints them as "null".
     */
    public static class ExampleVo implements Serializable {
        public String url;
        public String explainText;

        public String getExplainText() {
            return explainText;
        }

        public String getUrl() {
            return url;
        }

        public void setExplainText(String explainText) {
            this.explainText = explainText;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "ExampleVo{" +
                    "explainText='" + explainText + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Shooting guide with a title, an int templateType and two example lists, all stored as given.
     * Neither list is checked for null.
     */
    public static class ExampleInfo implements Serializable {
        public String title;
        public int templateType;
        /**
         * Declared as List, so serialization works only if the assigned list implementation is
         * serializable; its ExampleVo elements are.
         */
        public List<ExampleVo> correctExample;
        public List<ExampleVo> otherExample;

        public List<ExampleVo> getCorrectExample() {
            return correctExample;
        }

        public List<ExampleVo> getOtherExample() {
            return otherExample;
        }

        public int getTemplateType() {
            return templateType;
        }

        public String getTitle() {
            return title;
        }

        public void setCorrectExample(List<ExampleVo> correctExample) {
            this.correctExample = correctExample;
        }

        public void setOtherExample(List<ExampleVo> otherExample) {
            this.otherExample = otherExample;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ExampleInfo{" +
                    "title='" + title + '\'' +
                    ", templateType=" + templateType +
                    ", correctExample=" + correctExample +
                    ", otherExample=" + otherExample +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Null nested objects print as an empty string, while null strings print as "null" and the
        // maps use HashMap's own format.
        return "SurveyCamParamsVo{" +
                "businessParty=" + businessParty +
                ", scene=" + scene +
                ", authUrl='" + authUrl + '\'' +
                ", authCmd='" + authCmd + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", title='" + title + '\'' +
                ", hasFrame=" + hasFrame +
                ", showFrame=" + showFrame +
                ", frameTip='" + frameTip + '\'' +
                ", verticalFrame=" + (verticalFrame != null ? verticalFrame.toString() : "") +
                ", horizontalFrame=" + (horizontalFrame != null ? horizontalFrame.toString() : "") +
                ", waterMarkUrl='" + waterMarkUrl + '\'' +
                ", waterMarkUrlLandscape='" + waterMarkUrlLandscape + '\'' +
                ", screenTip='" + screenTip + '\'' +
                ", screenScene=" + screenScene +
                ", exampleInfo=" + (exampleInfo != null ? exampleInfo.toString() : "") +
                ", modelIsSupportUrl='" + modelIsSupportUrl + '\'' +
                ", authUrlParams=" + authUrlParams +
                ", uploadPhotoParams=" + uploadPhotoParams +
                ", hasWatermark=" + hasWatermark +
                ", photographTime='" + photographTime + '\'' +
                '}';
    }
}
