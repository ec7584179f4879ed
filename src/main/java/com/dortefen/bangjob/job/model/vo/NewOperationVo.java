/*
 * Describes a response that carries operation content such as popups, banners, coupon cards, a
 * floating window and guide bubbles. Each class only holds fields, and Gson fills them from JSON
 * using the key named in each @SerializedName. A top-level code and message sit beside a single
 * Result. Result holds one optional block per placement, and a block stays null when its key is
 * absent. BannerNearby is the only class with methods, and its equality, hash and string form all
 * cover its four fields. Every class is Serializable, so a parsed Result can be passed through
 * Java serialization as a whole graph.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewOperationVo implements Serializable {

    /**
     * Boxed, so a response without this key leaves null rather than 0; unboxing it without a null
     * check throws NullPointerException.
     */
    @SerializedName("resultcode")
    public Integer resultcode;

    @SerializedName("resultmsg")
    public String resultmsg;

    /**
     * Null when the response has no result object; every placement block is reached through it, so
     * it needs a null check before any placement is read.
     */
    @SerializedName("result")
    public Result result;

    /**
     * One field per placement, each filled on its own: the JSON may carry any subset of these
     * keys, and a missing one leaves its field null. The three banner lists share the BannerNearby
     * type, so the same equality rules apply to all of them.
     */
    public static class Result implements Serializable {

        /**
         * 招工帮新运营卡片数据对应的字段
         */
        @SerializedName("popup_job")
        public PopupJob popupJob;

        /**
         * 招工帮附近的人新运营卡片数据对应的字段
         */
        @SerializedName("popup_nearby")
        public PopupNearby popupNearby;

        /**
         * 招工帮 IM 列表添加微信
         */
        @SerializedName("popup_im")
        public PopupIm popupIm;

        /**
         * 赞赏箱
         */
        @SerializedName("giftbox_im")
        public GiftBox giftBox;

        /**
         * 招工帮立即匹配优惠券数据相关字段
         */
        @SerializedName("zcm_nearby_popup_top")
        public CouponBean mCouponBean;

        /**
         * 新手消息引导 feed 流部分
         */
        @SerializedName("zcm_im_list_popup")
        public ChatListGuide activities;

        /**
         * 新手消息引导(招工管理页面)
         */
        @SerializedName("zcm_positiontab_info_manager")
        public JobManageOpera mJobManageOpera;

        /**
         * 新手消息引导(招工管理页面)
         */
        @SerializedName("zcm_job_manager_page_wx")
        public JobManageGuideWx mJobManageGuideWx;

        /**
         * 消息界面的新运营卡片
         */
        @SerializedName("floatWindow")
        public FloatWindow floatWindow;

        /**
         * 人才分析顶部banner
         */
        @SerializedName("zcm_zp_analysis_top_banner")
        public ArrayList<BannerNearby> zcmAnalysisTopBanner;
        /**
         * 附近人列表banner
         */
        @SerializedName("banner_nearby")
        public ArrayList<BannerNearby> bannerNearby;

        /**
         * 地区有岗banner
         */
        @SerializedName("gj_area_banner")
        public ArrayList<BannerNearby> gjAreaBanner;

        /**
         * hasActivities is a primitive, so a missing key reads as false. couponDetailList holds
         * the cards, and couponConfig carries one template-and-timing block for the whole list.
         */
        public static final class CouponBean implements Serializable {

            @SerializedName("hasActivities")
            public boolean hasActivities;

            @SerializedName("config")
            public ConfigDTO couponConfig;

            /**
             * Null when the key is absent and possibly empty when present; hasActivities is a
             * separate flag, so this class does not keep the two in step.
             */
            @SerializedName("activities")
            public List<CouponDetailBean> couponDetailList;

            /**
             * Values expected in ConfigDTO.templateType; that field is a plain String, so a server
             * value other than these two matches neither constant.
             */
            public interface TemplateType {
                String COU = "coupon";
                String PIC = "picture";
            }

            /**
             * holdDuration is a primitive long, so an absent key gives 0 instead of null.
             */
            public static class ConfigDTO implements Serializable {
                /**
                 * 模版类型
                 */
                @SerializedName("templateType")
                public String templateType;

                /**
                 * 背景图
                 */
                @SerializedName("backgroundImage")
                public String backgroundImage;

                /**
                 * 背景渐变色 start
                 */
                @SerializedName("backgroundColorStart")
                public String backgroundColorStart;

                /**
                 * 背景渐变色 end
                 */
                @SerializedName("backgroundColorEnd")
                public String backgroundColorEnd;

                /**
                 * 展示时长
                 */
                @SerializedName("holdDuration")
                public long holdDuration;
            }

            /**
             * One coupon card. Every field is a String, so the amount is text and the colors are
             * unparsed strings, and any absent key leaves null.
             */
            public static final class CouponDetailBean implements Serializable {

                /**
                 * 图片
                 */
                @SerializedName("pic")
                public String pic;

                /**
                 * 标题
                 */
                @SerializedName("couponTitle")
                public String couponTitle;

                /**
                 * 标题大小颜色
                 */
                @SerializedName("couponTitleColor")
                public String couponTitleColor;

                /**
                 * 副标题
                 */
                @SerializedName("couponCond")
                public String couponCond;

                /**
                 * 副标题大小颜色
                 */
                @SerializedName("couponCondColor")
                public String couponCondColor;

                /**
                 * 副标题背景色
                 */
                @SerializedName("couponCondBgColor")
                public String couponCondBgColor;

                /**
                 * 左边金额
                 */
                @SerializedName("couponAmount")
                public String couponAmount;

                /**
                 * 左边金额字体颜色
                 */
                @SerializedName("couponAmountColor")
                public String couponAmountColor;

                /**
                 * 左边金额字体单位
                 */
                @SerializedName("couponUnit")
                public String couponUnit;

                /**
                 * 左边金额字体单位颜色
                 */
                @SerializedName("couponUnitColor")
                public String couponUnitColor;

                /**
                 * 卡券有效期
                 */
                @SerializedName("couponExpire")
                public String couponExpire;

                /**
                 * 卡券有效期字体颜色
                 */
                @SerializedName("couponExpireColor")
                public String couponExpireColor;

                /**
                 * 优惠券使用的 url
                 */
                @SerializedName("couponUrl")
                public String couponUrl;

                /**
                 * 优惠券使用的按钮文案
                 */
                @SerializedName("couponButton")
                public String couponButton;

                /**
                 * 按钮渐变色
                 */
                @SerializedName("couponButtonColorStart")
                public String couponButtonColorStart;

                /**
                 * 按钮渐变色
                 */
                @SerializedName("couponButtonColorEnd")
                public String couponButtonColorEnd;

                /**
                 * 按钮文案颜色
                 */
                @SerializedName("couponButtonColor")
                public String couponButtonColor;

                /**
                 * 卡片进入的跳转协议
                 */
                @SerializedName("url")
                public String url;

                /**
                 * 微信埋点
                 */
                @SerializedName("actiontrack")
                public String actiontrack;
            }
        }

        public static class BannerNearby implements Serializable {
            /**
             * banner 对应的图片
             */
            public String pic;

            /**
             * banner 跳转向后 Activity 的所需参数，需要解码
             */
            public String url;

            /**
             * banner 点击时候的埋点信息
             */
            public String actionid;

            public String text;

            /**
             * Value equality over all four fields, where Objects.equals counts two nulls as equal.
             * The getClass check means a subclass instance never equals a BannerNearby, which
             * keeps the relation symmetric. Two banners with the same pic and url but a different
             * actionid are unequal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                BannerNearby that = (BannerNearby) o;

                return Objects.equals(pic, that.pic)
                        && Objects.equals(url, that.url)
                        && Objects.equals(actionid, that.actionid)
                        && Objects.equals(text, that.text);
            }

            /**
             * Hashes the same four fields that equals compares, so equal banners land in the same
             * bucket of a HashSet or HashMap; a change to either method must be mirrored in the
             * other.
             */
            @Override
            public int hashCode() {
                return Objects.hash(pic, url, actionid, text);
            }

            /**
             * Lists every field for logging; a null field prints as the word null inside the
             * quotes, e.g. pic='null'.
             */
            @Override
            public String toString() {
                return "BannerNearby{" +
                        "pic='" + pic + '\'' +
                        ", url='" + url + '\'' +
                        ", actionid='" + actionid + '\'' +
                        ", text='" + text + '\'' +
                        '}';
            }
        }

        /**
         * interval is boxed, so an absent key gives null, not 0. The Java field actionId reads the
         * lowercase JSON key actionid.
         */
        public static class PopupJob implements Serializable {
            /**
             * 弹多少个数
             */
            @SerializedName("interval")
            public Integer interval;

            /**
             * banner 对应的图片
             */
            @SerializedName("pic")
            public String pic;

            /**
             * banner 跳转向后 Activity 的所需参数，需要解码
             */
            @SerializedName("url")
            public String url;

            /**
             * banner 点击时候的埋点信息
             */
            @SerializedName("actionid")
            public String actionId;
        }

        /**
         * Same four fields and keys as PopupJob, but a separate type, so a change to one does not
         * carry over to the other.
         */
        public static class PopupNearby implements Serializable {
            /**
             * 弹多少个数
             */
            @SerializedName("interval")
            public Integer interval;

            /**
             * banner 对应的图片
             */
            @SerializedName("pic")
            public String pic;

            /**
             * banner 跳转向后 Activity 的所需参数，需要解码
             */
            @SerializedName("url")
            public String url;

            /**
             * banner 点击时候的埋点信息
             */
            @SerializedName("actionid")
            public String actionId;
        }

        /**
         * Same shape as PopupJob and PopupNearby, bound to Result's popup_im key.
         */
        public static class PopupIm implements Serializable {
            /**
             * 弹多少个数
             */
            @SerializedName("interval")
            public Integer interval;

            /**
             * banner 对应的图片
             */
            @SerializedName("pic")
            public String pic;

            /**
             * banner 跳转向后 Activity 的所需参数，需要解码
             */
            @SerializedName("url")
            public String url;

            /**
             * banner 点击时候的埋点信息
             */
            @SerializedName("actionid")
            public String actionId;
        }

        /**
         * Has a primitive showDot flag in place of the popups' interval, and that flag reads false
         * when its key is absent.
         */
        public static class GiftBox implements Serializable {
            /**
             * 是否显示红点
             */
            @SerializedName("showDot")
            public boolean showDot;

            /**
             * banner 对应的图片
             */
            @SerializedName("pic")
            public String pic;

            /**
             * banner 跳转向后 Activity 的所需参数，需要解码
             */
            @SerializedName("url")
            public String url;

            /**
             * banner 点击时候的埋点信息
             */
            @SerializedName("actionid")
            public String actionId;
        }

        /**
         * A list of FloatData entries plus one Config; either may be null when its key is missing.
         */
        public static class FloatWindow implements Serializable {

            @SerializedName("activities")
            public List<FloatData> activities;

            @SerializedName("config")
            public Config config;

            /**
             * Uses the same pic, url and actionid keys as the popup types but has no interval; the
             * count and duration sit in the enclosing Config.
             */
            public static class FloatData implements Serializable {

                /**
                 * banner 对应的图片
                 */
                @SerializedName("pic")
                public String pic;

                /**
                 * banner 跳转向后 Activity 的所需参数，需要解码
                 */
                @SerializedName("url")
                public String url;

                /**
                 * banner 点击时候的埋点信息
                 */
                @SerializedName("actionid")
                public String actionId;
            }

            /**
             * The numeric fields are boxed Integers, so a missing key gives null, which matches
             * none of the listed codes. showPageType is a String, so page codes compare as text
             * such as "1", not as numbers.
             */
            public static class Config implements Serializable {

                /**
                 * 0-cpc 目前只开放cpc格式
                 */
                @SerializedName("operationType")
                public Integer operationType;

                /**
                 * 次数
                 */
                @SerializedName("interval")
                public Integer interval;

                /**
                 * 显示时长(秒)
                 */
                @SerializedName("duration")
                public Integer duration;

                /**
                 * 是否开启,默认开启 1-开启，0-关闭
                 */
                @SerializedName("status")
                public Integer status;

                /**
                 * 0、不可移动 1、左右 2、上下
                 */
                @SerializedName("moveType")
                public Integer moveType;

                /**
                 * showpagetype 展示页面 默认全部 0-全部 1-消息列表 2-消息聊天 3-联系人列表 4-消息登录页
                 */
                @SerializedName("showPageType")
                public String showPageType;

                /**
                 * A primitive float, so an absent key gives 0.0 rather than null; ratioWidth below
                 * behaves the same way.
                 */
                @SerializedName("ratioHeight")
                public float ratioHeight;

                @SerializedName("ratioWidth")
                public float ratioWidth;
            }
        }

        /**
         * activities holds the guide cards, and config parses into a type with no fields.
         */
        public static class ChatListGuide implements Serializable {

            @SerializedName("activities")
            public List<ActivitiesDTO> activities;

            @SerializedName("config")
            public ConfigDTO config;

            /**
             * Values for ActivitiesDTO.showclosebtn, which is a String parsed from JSON, so
             * compare with equals rather than ==.
             */
            public interface ShowCloseBtn {
                String SHOW = "1";
                String GONE = "0";
            }

            /**
             * Values for ActivitiesDTO.buttonclicktype. The mapping runs opposite to ShowCloseBtn:
             * here "0" means close on click, while there "0" means the button is hidden, so one
             * digit reads differently across the two fields.
             */
            public interface ClickType {
                String CLOSE = "0";
                String NO_CLOSE = "1";
            }

            /**
             * Has no fields, so any keys inside the config object are dropped during parsing.
             */
            public static class ConfigDTO implements Serializable {
            }

            /**
             * Every field is a String, including priority and interval, so ordering by priority
             * needs a numeric parse first: compared as text, "10" sorts before "9".
             */
            public static class ActivitiesDTO implements Serializable {
                @SerializedName("iconurl")
                public String iconurl;

                @SerializedName("title")
                public String title;

                @SerializedName("subtitle")
                public String subtitle;

                @SerializedName("buttontext")
                public String buttontext;

                @SerializedName("url")
                public String url;

                @SerializedName("actionid")
                public String actionid;

                /**
                 * 优先级
                 */
                @SerializedName("priority")
                public String priority;

                /**
                 * 点击后是否关闭
                 */
                @SerializedName("buttonclicktype")
                public String buttonclicktype;

                /**
                 * 是否显示关闭按钮
                 */
                @SerializedName("showclosebtn")
                public String showclosebtn;

                /**
                 * 关闭按钮复活时间
                 */
                @SerializedName("interval")
                public String interval;

                @SerializedName("tracktype")
                public String tracktype;
            }
        }

        /**
         * config is an empty type, so only mOperationActivities carries content.
         */
        public static class JobManageOpera implements Serializable {

            @SerializedName("activities")
            public List<PosOperation> mOperationActivities;

            @SerializedName("config")
            public ConfigDTO config;

            /**
             * No fields; the config object is accepted and its contents dropped.
             */
            public static class ConfigDTO implements Serializable {
            }

            /**
             * 岗位管理页面对应的新运营数据
             */
            public static final class PosOperation implements Serializable {
                /**
                 * url
                 */
                @SerializedName("url")
                public String url;

                /**
                 * 气泡文案
                 */
                @SerializedName("content")
                public String content;

                /**
                 * 气泡优先级
                 */
                @SerializedName("priority")
                public String priority;

                /**
                 * 按钮文案
                 */
                @SerializedName("confirmButtonText")
                public String confirmButtonText;

                /**
                 * 属于哪个活动的信息，在上报
                 */
                @SerializedName("actionfrom")
                public String actionfrom;

                /**
                 * 特定事件埋点，额外
                 */
                @SerializedName("actionid")
                public String actionid;

                /**
                 * Like the other fields here, an absent key leaves null, and priority above stays
                 * text.
                 */
                @SerializedName("actiontrack")
                public String actiontrack;
            }
        }

        /**
         * Read from a different Result key than JobManageOpera, and its config is likewise empty.
         * In each content entry the field buttonroute reads the JSON key url, so a search for a
         * url field will not find it.
         */
        public static class JobManageGuideWx implements Serializable {

            @SerializedName("activities")
            public List<JobManageGuideWxContent> mOperationActivities;

            @SerializedName("config")
            public ConfigDTO config;

            /**
             * No fields; the config object is parsed and discarded.
             */
            public static class ConfigDTO implements Serializable {
            }

            /**
             * 岗位管理页面对应的新运营数据
             */
            public static class JobManageGuideWxContent implements Serializable {
                /**
                 * 背景图
                 */
                @SerializedName("backgroundimage")
                public String backgroundimage;

                /**
                 * 引导文案
                 */
                @SerializedName("guidetext")
                public String guidetext;

                /**
                 * 关闭按钮文案
                 */
                @SerializedName("canceltext")
                public String canceltext;

                /**
                 * 跳转按钮背景图
                 */
                @SerializedName("buttonimage")
                public String buttonimage;

                /**
                 * 跳转按钮文案
                 */
                @SerializedName("buttontext")
                public String buttontext;

                /**
                 * 跳转按钮路由
                 */
                @SerializedName("url")
                public String buttonroute;

                /**
                 * 按钮点击埋点
                 */
                @SerializedName("actionid")
                public String actionid;
            }
        }
    }
}
