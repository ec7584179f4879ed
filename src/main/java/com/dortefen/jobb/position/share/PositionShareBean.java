/*
 * A Gson-mapped, Serializable response for the position-share request that groups three share
 * channels: a link card, a mini-program card and a poster (picShare). Every instance field has an
 * @SerializedName equal to its Java name, so renaming a field leaves its JSON key unchanged. The
 * poster part chooses between two visual styles through styleType and carries cover image lists
 * and an optional guide animation.
 */
package com.dortefen.jobb.position.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PositionShareBean implements Serializable {

    /**
     * appKey
     */
    @SerializedName("appKey")
    public String appKey;
    /**
     * 分享链接
     */
    @SerializedName("linkShare")
    public LinkShareDTO linkShare;
    /**
     * 小程序组件
     */
    @SerializedName("xcxShare")
    public XcxShareDTO xcxShare;
    /**
     * 图片分享组件
     */
    @SerializedName("picShare")
    public PicShareDTO picShare;

    /**
     * The nested DTOs don't override toString, so linkShare, xcxShare and picShare print as a
     * class name plus hash code, or as null when absent.
     */
    @Override
    public String toString() {
        return "PositionShareBean{" +
                "appKey='" + appKey + '\'' +
                ", linkShare=" + linkShare +
                ", xcxShare=" + xcxShare +
                ", picShare=" + picShare +
                '}';
    }

    /**
     * description : 分享描述
     * imageUrl : 图标地址
     * title : 分享标题
     * infoId : 职位ID
     * userId : 用户ID
     */
    public static class LinkShareDTO {
        /**
         * 分享描述
         */
        @SerializedName("description")
        public String description;
        /**
         * 图标地址
         */
        @SerializedName("imageUrl")
        public String imageUrl;
        /**
         * 分享标题
         */
        @SerializedName("title")
        public String title;
        /**
         * 职位ID
         */
        @SerializedName("infoId")
        public Long infoId;
        /**
         * A boxed Long like infoId, so it stays null when the key is missing rather than
         * defaulting to 0.
         */
        @SerializedName("userId")
        public Long userId;
        /**
         * 分享链接
         */
        @SerializedName("actionUrl")
        public String actionUrl;
    }

    /**
     * It has the same keys as the AI-interview response's XcxShareDTO, but the two are separate
     * types and can't be swapped for each other.
     */
    public static class XcxShareDTO {
        /**
         * 标题
         */
        @SerializedName("title")
        public String title;
        /**
         * 封面图
         */
        @SerializedName("imageUrl")
        public String imageUrl;
        /**
         * 小程序id
         */
        @SerializedName("xcxId")
        public String xcxId;
        /**
         * 小程序地址
         */
        @SerializedName("path")
        public String path;
        @SerializedName("miniprogramType")
        public String miniprogramType;
        /**
         * 小程序描述
         */
        @SerializedName("description")
        public String description;
        /**
         * 分享网页链接
         */
        @SerializedName("webpageUrl")
        public String webpageUrl;
    }

    /**
     * Lists such as tags, coverImages and newCoverImages stay null, not empty, when the JSON omits
     * them, so readers must check for null.
     */
    public static class PicShareDTO {

        /**
         * This is the styleType value for the STYLE_TYPE_GANJI poster; isGanJiStyle compares
         * against the literal 1, so the constant and the method must change together.
         */
        public static final int STYLE_TYPE_GANJI = 1;

        public static final int STYLE_TYPE_58ZHAOCAIMAO = 2;

        /**
         * 头像图片地址
         */
        @SerializedName("headPortrait")
        public String headPortrait;
        /**
         * 姓名
         */
        @SerializedName("contacts")
        public String contacts;
        /**
         * 职位id
         */
        @SerializedName("infoId")
        public Long infoId;
        /**
         * 品牌logo
         */
        @SerializedName("brandLogo")
        public String brandLogo;
        /**
         * 企业名称
         */
        @SerializedName("companyName")
        public String companyName;
        /**
         * 标题
         */
        @SerializedName("title")
        public String title;
        /**
         * 薪资信息
         */
        @SerializedName("salary")
        public String salary;
        /**
         * 职位标签列表
         */
        @SerializedName("tags")
        public List<String> tags;
        /**
         * 小程序请求图片
         */
        @SerializedName("miniProgramsCode")
        public String miniProgramsCode;
        /**
         * 太阳码
         */
        @SerializedName("sunCode")
        public String sunCode;
        /**
         * 封面图片
         */
        @SerializedName("coverImages")
        public List<String> coverImages;
        /**
         * 分享海报新样式
         */
        @SerializedName("newCoverImages")
        public List<NewCoverBg> newCoverImages;
        /**
         * 分享海报风格分类（1=STYLE_TYPE_GANJI，2=STYLE_TYPE_58ZHAOCAIMAO）
         */
        @SerializedName("styleType")
        public int styleType;
        /**
         * 引导lottie
         */
        @SerializedName("guideLottie")
        public GuideLottie guideLottie;

        /**
         * styleType is a primitive int, so a missing key leaves it at 0, and both this method and
         * is58Style return false; any value other than 1 or 2 acts the same way.
         */
        public boolean isGanJiStyle() {
            return styleType == 1;
        }

        public boolean is58Style() {
            return styleType == 2;
        }

        public static class NewCoverBg {

            /**
             * Builds an entry from just a URL, with an empty id and description. Gson can't call
             * this constructor, since the class has no no-argument one, so parsed entries keep
             * null for any key the JSON omits.
             */
            public NewCoverBg(String url) {
                imgUrl = url;
                id = "";
                imgDesc = "";
            }

            /**
             * 图片id
             */
            @SerializedName("id")
            public String id;

            /**
             * 图片url
             */
            @SerializedName("imgUrl")
            public String imgUrl;

            /**
             * 图片描述
             */
            @SerializedName("imgDesc")
            public String imgDesc;
        }

        /**
         * Pairs a guide router string with a Lottie download URL; either one is null when absent.
         */
        public static class GuideLottie {

            /**
             * 引导router
             */
            @SerializedName("guideRouter")
            public String guideRouter;

            /**
             * 下载链接
             */
            @SerializedName("lottieUrl")
            public String lottieUrl;
        }
    }
}
