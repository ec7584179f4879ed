/*
 * Holds parsed refer data: an optional InvitationBean with a rootcateid and an optional CateExtra
 * built from the cate_extra JSON string. String fields start as empty strings, so the filter's
 * comparisons see "" for a key that was never set. CateExtra does not override equals, so two
 * InvitationBeans are equal only when rootcateid matches and they hold the same CateExtra instance
 * or both hold none.
 */
package com.dortefen.bangjob.filter;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class ReferBean {


    /**
     * Null when the refer JSON had no invitation object.
     */
    private ReferBean.InvitationBean invitation;

    public ReferBean.InvitationBean getInvitation() {
        return invitation;
    }

    public void setInvitation(ReferBean.InvitationBean invitation) {
        this.invitation = invitation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReferBean referBean = (ReferBean) o;
        // Equality and the hash depend only on the invitation.
        return Objects.equals(invitation, referBean.invitation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(invitation);
    }

    @Override
    public String toString() {
        // This text is what ImMsgFilter logs when a conversation is hidden.
        return "ReferBean{" +
                invitation +
                '}';
    }

    public static class InvitationBean {

        private String rootcateid = "";
        /**
         * Null when cate_extra was missing or empty.
         */
        private CateExtra mCateExtra;

        public static final String RECRUIT_ID_ONE = "574";
        public static final String RECRUIT_ID_TWO = "577";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InvitationBean that = (InvitationBean) o;
            return Objects.equals(rootcateid, that.rootcateid) &&
                    Objects.equals(mCateExtra, that.mCateExtra);
        }

        @Override
        public int hashCode() {
            return Objects.hash(rootcateid, mCateExtra);
        }

        @Override
        public String toString() {
            return "InvitationBean{" +
                    ", rootcateid='" + rootcateid + '\'' +
                    ", CateExtra='" + mCateExtra + '\'' +
                    '}';
        }

        public CateExtra getCateExtra() {
            return mCateExtra;
        }

        public void setCateExtra(CateExtra cateExtra) {
            this.mCateExtra = cateExtra;
        }

        public String getRootcateid() {
            return rootcateid;
        }

        public void setRootcateid(String rootcateid) {
            this.rootcateid = rootcateid;
        }


        /**
         * Takes the raw cate_extra string and parses it, rather than storing it.
         */
        public void setCate_extra(String cate_extra){
            this.mCateExtra= CateExtra.parseFromJson(cate_extra);
        }

        public static class CateExtra {

            public static final String BIZ_LINE = "zhaopin";
            //临时消息
            public static final String NORMAL = "normal";
            //B端c协议
            public static final String BOSSCIRCLE = "bosscircle";
            //B端c协议无提示功能
            public static final String BC_NOINFO = "bc_noinfo";
            //B端d协议消息
            public static final String CHINAHR = "chinahr";
            //ai
            public static final String AICHAT = "aichat";
            //ai
            public static final String INVISIBLEINTERACTION_KEY="1";

            /**
             * Missing string keys end up as "" and a missing hide_flag as 0; invisibleInteraction
             * stays null until it is set.
             */
            private String biz_mode = "";
            private String b_chatid = "";
            private String biz_line = "";
            private int hide_flag;
            private String invisibleInteraction;

            /**
             * An empty string gives null. Invalid JSON is logged and still returns a CateExtra,
             * with default fields and a null invisibleInteraction. optInt also accepts a numeric
             * string, so {"hide_flag":"1"} gives 1.
             */
            public static CateExtra parseFromJson(String json) {
                if (TextUtils.isEmpty(json)) {
                    return null;
                }

                CateExtra cateExtra = new CateExtra();
                try {
                    final JSONObject jsonObject = new JSONObject(json);

                    cateExtra.setBiz_mode(jsonObject.optString("biz_mode"));
                    cateExtra.setB_chatid(jsonObject.optString("b_chatid"));
                    cateExtra.setBiz_line(jsonObject.optString("biz_line"));
                    cateExtra.setHide_flag(jsonObject.optInt("hide_flag"));
                    cateExtra.setInvisibleInteraction(jsonObject.optString("invisibleInteraction"));
                } catch (JSONException e) {
                    LogProxy.d("CateExtra", "CateExtra:%s" + json);
                }
                return cateExtra;
            }

            public String getB_chatid() {
                return b_chatid;
            }

            public String getBiz_line() {
                return biz_line;
            }

            public String getBiz_mode() {
                return biz_mode;
            }

            public int getHide_flag() {
                return hide_flag;
            }

            public String getInvisibleInteraction() {
                return invisibleInteraction;
            }

            public void setB_chatid(String b_chatid) {
                this.b_chatid = b_chatid;
            }

            public void setBiz_line(String biz_line) {
                this.biz_line = biz_line;
            }

            public void setBiz_mode(String biz_mode) {
                this.biz_mode = biz_mode;
            }

            public void setHide_flag(int hide_flag) {
                this.hide_flag = hide_flag;
            }

            public void setInvisibleInteraction(String invisibleInteraction) {
                this.invisibleInteraction = invisibleInteraction;
            }

            @Override
            public String toString() {
                return "CateExtra{" +
                        "biz_mode='" + biz_mode + '\'' +
                        ", b_chatid='" + b_chatid + '\'' +
                        ", biz_line='" + biz_line + '\'' +
                        ", hide_flag=" + hide_flag +
                        ", invisibleInteraction='" + invisibleInteraction + '\'' +
                        '}';
            }
        }
    }
}
