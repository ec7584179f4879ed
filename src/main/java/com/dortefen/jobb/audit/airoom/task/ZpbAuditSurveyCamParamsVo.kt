/*
 * Holds capture settings: verification and upload URLs with extra parameter maps, title and tips,
 * frame and watermark switches, a viewfinder frame per orientation, watermark URLs and example
 * material. It and its nested FrameParams, ExampleInfo and ExampleVo are Serializable. FrameParams
 * keeps grid counts and corrects out-of-range values on read, writing them back. screenScene
 * drives the two recommendation flags.
 */
package com.dortefen.jobb.audit.airoom.task

import java.io.Serializable
import java.util.HashMap

class ZpbAuditSurveyCamParamsVo : Serializable {
    //业务方
    var businessParty = 0

    //场景
    var scene = 0

    //拍摄状态字符串校验Url
    var authUrl: String? = null
    var authCmd: String? = null

    // 拍摄照片上传Url
    var uploadUrl: String? = null

    //拍摄页标题
    var title: String? = null

    //是否有取景框
    var hasFrame = 0

    //是否弹框，0弹框，1不弹
    var showFrame = 0

    //拍摄时取景框tip
    var frameTip: String? = null

    //垂直屏幕取景框坐标宽高
    var verticalFrame: FrameParams? = null

    //水平屏幕取景框坐标宽高
    var horizontalFrame: FrameParams? = null

    //水印URL 竖屏
    var waterMarkUrl: String? = null

    //水印URL 横屏
    var waterMarkUrlLandscape: String? = null

    //是否带有时间信息水印
    var hasWatermark = 0


    // 指导图接口返回的拍摄时间, 单位 毫秒
    var photographTime: String? = null


    //模特是否胜任示例图链接
    var exampleInfo: ExampleInfo? = null

    // 模特是否胜任展示链接
    var modelIsSupportUrl: String? = null

    //授权拍摄展示二维码链接
    var authUrlParams: HashMap<String, String>? = null

    //拍摄上传图片传入的参数
    var uploadPhotoParams: HashMap<String, String>? = null

    var screenTip: String? = null // 拍摄屏幕提示，非空表示要设置屏幕，内容为软件横屏或竖屏。当为空时无需对问卷屏幕设置

    var screenScene = 0 // 推荐拍摄屏幕场景使用 0-无团队要求 1-推荐拍摄横屏 2-推荐竖屏拍摄

    /**
     * True only when screenScene is 2; 0 and any other value give false.
     */
    val isRecommendScreenPortrait: Boolean
        get() = screenScene == 2

    /**
     * True only when screenScene is 1, so this flag and the portrait one are never both true.
     */
    val isRecommendScreenLandscape: Boolean
        get() = screenScene == 1

    /**
     * 取景框
     */
    class FrameParams : Serializable {
        // 读取时校正越界的值并写回

        //取景框起始位置x轴距离
        //使用宫格的格子数量，0-99
        var startXPercent = 0
            get() {
                // A start of 100 or more is reset to 0 and stored, so 120 reads as 0; negative
                // values pass unchanged.
                if (field >= 100) {
                    field = 0
                }
                return field
            }

        //取景框起始位置y轴距离
        //使用宫格的格子数量，0-99
        var startYPercent = 0
            get() {
                // Same rule as the x start: 100 or more becomes 0 and is written back.
                if (field >= 100) {
                    field = 0
                }
                return field
            }

        //取景框宽度
        //使用宫格的格子数量，1-100
        var widthPercent = 0
            get() {
                // Checked against the corrected x start: start 30 with width 90 sums to 120, so
                // width is cut to 100 - 30 = 70 and stored.
                if (field + startXPercent > 100) {
                    field = 100 - startXPercent
                }
                return field
            }

        //取景框长度
        //使用宫格的格子数量，1-100
        var heightPercent = 0
            get() {
                // Height is limited the same way by the corrected y start, e.g. start 40 with
                // height 80 becomes 60.
                if (field + startYPercent > 100) {
                    field = 100 - startYPercent
                }
                return field
            }

        /**
         * Reads through the getters, so printing a frame applies and stores the same corrections
         * as any other read.
         */
        override fun toString(): String {
            return "FrameParams{" +
                    "startXPercent=" + startXPercent +
                    ", startYPercent=" + startYPercent +
                    ", widthPercent=" + widthPercent +
                    ", heightPercent=" + heightPercent +
                    '}'
        }
    }

    /**
     * 模特是否胜任示例图链接
     */
    class ExampleInfo : Serializable {
        /**
         * Example lists are concatenated directly, so a missing list prints as null.
         */
        override fun toString(): String {
            return "ExampleInfo{" +
                    "title='" + title + '\'' +
                    ", templateType=" + templateType +
                    ", correctExample=" + correctExample +
                    ", otherExample=" + otherExample +
                    '}'
        }

        var title: String? = null
        //模板：1.正确错误模式,2.其他模式
        var templateType = 0
        var correctExample: List<ExampleVo>? = null
        var otherExample: List<ExampleVo>? = null
    }

    /**
     * example
     */
    class ExampleVo : Serializable {
        /**
         * Both fields are quoted, so a missing value shows as 'null'.
         */
        override fun toString(): String {
            return "ExampleVo{" +
                    "explainText='" + explainText + '\'' +
                    ", url='" + url + '\'' +
                    '}'
        }

        var explainText: String? = null
        var url: String? = null
    }

    /**
     * Null frames and exampleInfo print as empty text through ?:, while other null fields print as
     * null; frames go through FrameParams.toString, which applies its corrections.
     */
    override fun toString(): String {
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
                ", verticalFrame=" + (verticalFrame ?: "") +
                ", horizontalFrame=" + (horizontalFrame ?: "") +
                ", waterMarkUrl='" + waterMarkUrl + '\'' +
                ", waterMarkUrlLandscape='" + waterMarkUrlLandscape + '\'' +
                ", screenTip='" + screenTip + '\'' +
                ", screenScene=" + screenScene +
                ", exampleInfo=" + (exampleInfo ?: "") +
                ", modelIsSupportUrl='" + modelIsSupportUrl + '\'' +
                ", authUrlParams=" + authUrlParams +
                ", uploadPhotoParams=" + uploadPhotoParams +
                ", hasWatermark=" + hasWatermark +
                ", photographTime='" + photographTime + '\'' +
                '}'
    }
}
