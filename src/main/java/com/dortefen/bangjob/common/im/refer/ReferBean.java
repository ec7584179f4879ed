/*
 * Holds a parsed IM refer: an invitation describing what the chat refers to, the zcm string, and a
 * string map of zcm_ext extras. IMReferHelper.ReferJsonParser fills it, and the invitation's
 * cate_extra text is parsed again into a CateExtra as soon as it is set. Equality and hashing of
 * ReferBean and InvitationBean look at only a subset of fields, so two refers can compare equal
 * while differing in title, url, city or extras.
 */
package com.dortefen.bangjob.common.im.refer;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.utils.IMLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferBean {

    private InvitationBean invitation;
    /**
     * Defaults to "", but ReferJsonParser.parser sets it to null when the JSON has no zcm key, so
     * callers must handle both.
     */
    private String zcm = "";
    /**
     * Never reassigned; getZcm_ext returns this live map, so edits made through the getter change
     * the bean.
     */
    private Map<String, String> zcm_ext = new HashMap<>();

    public InvitationBean getInvitation() {
        return invitation;
    }

    public void setInvitation(InvitationBean invitation) {
        this.invitation = invitation;
    }

    public String getZcm() {
        return zcm;
    }

    public void setZcm(String zcm) {
        this.zcm = zcm;
    }

    public Map<String, String> getZcm_ext() {
        return zcm_ext;
    }

    /**
     * Merges into the existing map, with a later value replacing an earlier one for the same key;
     * null or empty input does nothing.
     */
    public void addZcmExts(Map<String, String> extMap) {
        if (extMap == null || extMap.isEmpty())
            return;
        zcm_ext.putAll(extMap);
    }

    /**
     * Null or empty keys are dropped and a null value is stored as "", so this method never puts a
     * null value into the map.
     */
    public void addZcmExt(String key, String value) {
        if (TextUtils.isEmpty(key))
            return;
        if (value == null)
            value = "";
        zcm_ext.put(key, value);
    }

    /**
     * Only invitation is compared, and zcm and zcm_ext are ignored, so beans with the same
     * invitation but different extras are equal; hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReferBean referBean = (ReferBean) o;
        return Objects.equals(invitation, referBean.invitation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(invitation);
    }

    @Override
    public String toString() {
        // Prints only the invitation, not zcm or the extras.
        return "ReferBean{" +
                invitation +
                '}';
    }

    /**
     * Every string field starts as "" rather than null, and ReferJsonParser overwrites only the
     * keys present in the JSON.
     */
    public static class InvitationBean {

        // id
        private String id = "";
        // 标题
        private String title = "";
        // url
        private String url = "";
        // 根分类
        private String rootcateid = "";
        // 分类
        private String cateid = "";
        // 业务线额外信息
        private String cate_extra = "";
        // 业务线额外信息实体，解析获取
        private CateExtra mCateExtra;
        // 角色
        private String role = "";

        // 场景
        private String scene = "";
        // 城市
        private String cityid = "";

        /**
         * Stays null unless setFlow_source is called, because parserInvitation does not read this
         * key.
         */
        private FlowSourceBean flow_source;

        public static final String RECRUIT_ID_ONE = "574";
        public static final String RECRUIT_ID_TWO = "577";

        /**
         * Compares id, rootcateid, cateid, cate_extra, role and scene, leaving out title, url,
         * cityid, flow_source and the parsed CateExtra; hashCode uses the same six fields so equal
         * beans hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            InvitationBean that = (InvitationBean) o;
            return Objects.equals(id, that.id) &&
                    Objects.equals(rootcateid, that.rootcateid) &&
                    Objects.equals(cateid, that.cateid) &&
                    Objects.equals(cate_extra, that.cate_extra) &&
                    Objects.equals(role, that.role) &&
                    Objects.equals(scene, that.scene);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, rootcateid, cateid, cate_extra, role, scene);
        }

        @Override
        public String toString() {
            return "InvitationBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", rootcateid='" + rootcateid + '\'' +
                    ", cateid='" + cateid + '\'' +
                    ", cate_extra='" + cate_extra + '\'' +
                    ", role='" + role + '\'' +
                    ", scene='" + scene + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", flow_source=" + flow_source +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CateExtra getCateExtra() {
            return mCateExtra;
        }

        /**
         * Setting this directly does not update cate_extra, so the two can disagree until
         * setCate_extra is called again.
         */
        public void setCateExtra(CateExtra mCateExtra) {
            this.mCateExtra = mCateExtra;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRootcateid() {
            return rootcateid;
        }

        public void setRootcateid(String rootcateid) {
            this.rootcateid = rootcateid;
        }

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getCate_extra() {
            return cate_extra;
        }

        public void setCate_extra(String cate_extra) {
            this.cate_extra = cate_extra;
            // Re-parsing on every set keeps mCateExtra in step with the text: a null or empty
            // string sets it to null, while non-JSON text gives a CateExtra with all defaults.
            mCateExtra = CateExtra.parseFromJson(cate_extra);
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public FlowSourceBean getFlow_source() {
            return flow_source;
        }

        public void setFlow_source(FlowSourceBean flow_source) {
            this.flow_source = flow_source;
        }


        /**
         * Fields mirror keys of the cate_extra JSON; the two Object fields hold JSONObject values
         * when present and are null otherwise.
         */
        public static class CateExtra {
            public static final String BIZ_LINE = "zhaopin";//招聘业务线
            public static final String CHINAHR = "chinahr";
            public static final String BOSSCIRCLE = "bosscircle";
            public static final String NORMAL = "normal";
            private String tjfrom = "";
            private String biz_mode = "";
            private String b_chatid = "";
            private String c_chatid = "";
            private String biz_line = "";

            private Object wis_shop;
            private Object wisDispatch;

            public String getTjfrom() {
                return tjfrom;
            }

            public void setTjfrom(String tjfrom) {
                this.tjfrom = tjfrom;
            }

            public String getBiz_mode() {
                return biz_mode;
            }

            public void setBiz_mode(String biz_mode) {
                this.biz_mode = biz_mode;
            }

            public String getB_chatid() {
                return b_chatid;
            }

            public void setB_chatid(String b_chatid) {
                this.b_chatid = b_chatid;
            }

            public String getC_chatid() {
                return c_chatid;
            }

            public void setC_chatid(String c_chatid) {
                this.c_chatid = c_chatid;
            }

            public String getBiz_line() {
                return biz_line;
            }

            public void setBiz_line(String biz_line) {
                this.biz_line = biz_line;
            }

            public Object getWis_shop() {
                return wis_shop;
            }

            public void setWis_shop(Object wis_shop) {
                this.wis_shop = wis_shop;
            }

            public Object getWisDispatch() {
                return wisDispatch;
            }

            public void setWisDispatch(Object wisDispatch) {
                this.wisDispatch = wisDispatch;
            }

            /**
             * 解析cate_extra json串，为空时返回null，解析失败时返回已解析部分
             */
            public static CateExtra parseFromJson(String catExtra) {
                if (TextUtils.isEmpty(catExtra)) {
                    return null;
                }
                CateExtra cateExtra = new CateExtra();
                // Keys are read in a fixed order, so for
                // {"tjfrom":"a","wis_shop":"x","wisDispatch":{}} tjfrom is set, getJSONObject on
                // the string "x" throws, and wisDispatch is never read.
                try {
                    JSONObject jsonObject = new JSONObject(catExtra);
                    if (jsonObject.has("tjfrom")) {
                        cateExtra.setTjfrom(jsonObject.getString("tjfrom"));
                    }

                    if (jsonObject.has("biz_mode")) {
                        cateExtra.setBiz_mode(jsonObject.getString("biz_mode"));
                    }

                    if (jsonObject.has("b_chatid")) {
                        cateExtra.setB_chatid(jsonObject.getString("b_chatid"));
                    }

                    if (jsonObject.has("c_chatid")) {
                        cateExtra.setC_chatid(jsonObject.getString("c_chatid"));
                    }
                    if (jsonObject.has("biz_line")) {
                        cateExtra.setBiz_line(jsonObject.getString("biz_line"));
                    }
                    if (jsonObject.has("wis_shop")) {
                        cateExtra.setWis_shop(jsonObject.getJSONObject("wis_shop"));
                    }
                    if (jsonObject.has("wisDispatch")) {
                        cateExtra.setWisDispatch(jsonObject.getJSONObject("wisDispatch"));
                    }
                } catch (JSONException e) {
                    // The exception is swallowed after a debug log of the raw input, so callers
                    // get the partial object with no error signal.
                    IMLog.logD("CateExtra", "CateExtra:%s", catExtra);
                }
                return cateExtra;
            }

            @Override
            public String toString() {
                return "CateExtra{" +
                        "tjfrom='" + tjfrom + '\'' +
                        ", biz_mode='" + biz_mode + '\'' +
                        ", b_chatid='" + b_chatid + '\'' +
                        ", c_chatid='" + c_chatid + '\'' +
                        ", biz_line='" + biz_line + '\'' +
                        ", wis_shop=" + wis_shop +
                        ", wisDispatch=" + wisDispatch +
                        '}';
            }
        }

        /**
         * All four fields default to "", and ReferJsonParser.parserFlowSource creates one only
         * when at least one of its keys is present.
         */
        public static class FlowSourceBean {
            // 渠道
            private String channel_id = "";
            // 应用名
            private String product_id = "";
            // 手机IMEI
            private String IMEI = "";
            // 手机IMEI扩展区
            private String IMEI_extend = "";

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getIMEI() {
                return IMEI;
            }

            public void setIMEI(String IMEI) {
                this.IMEI = IMEI;
            }

            public String getIMEI_extend() {
                return IMEI_extend;
            }

            public void setIMEI_extend(String IMEI_extend) {
                this.IMEI_extend = IMEI_extend;
            }

            @Override
            public String toString() {
                return "FlowSourceBean{" +
                        "channel_id='" + channel_id + '\'' +
                        ", product_id='" + product_id + '\'' +
                        ", IMEI='" + IMEI + '\'' +
                        ", IMEI_extend='" + IMEI_extend + '\'' +
                        '}';
            }
        }
    }
}
