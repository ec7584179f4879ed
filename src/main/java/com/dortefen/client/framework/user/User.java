/*
 * Deprecated user record built only through Build. Build rejects a uid of 0 or below and a null
 * group, then links the group back to the new user. toJson writes the fields with the group nested
 * via Group.toJson; fromJson reads them back, using GroupFactory for the group. getInstance
 * returns the user held by UserComponent, and EMPTY is a shared placeholder.
 */
package com.dortefen.client.framework.user;

import com.dortefen.client.framework.user.group.GroupFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class User {
    //一个共用的表示未知用户的对象。UID==101
    static final User EMPTY = new Build().setUid(101)
            .setUserHead("").setUserName("").setUserNickName("").setUserRealName("").setUserHead("").setGroup(Group.EMPTY)
            .build();

    private long mUid;
    private String mUserHead;
    private String mUserName = "";
    private String mUserNickName = "";
    private String mUserRealName = "";


    private Group group;

    private Map<String,Object> extend;
    /**
     *  默认为0
     * */
    private int crmClose;



    private User(long uid, String userName, String userNickName,
                 String userRealName,String userHead,Group group) {
        this.mUid = uid;
        this.mUserName = userName;
        this.mUserNickName = userNickName;
        this.mUserRealName = userRealName;
        this.mUserHead = userHead;
        this.group = group;
        this.extend = new HashMap<>();
    }

    public static User getInstance(){
       return UserComponent.INSTANCE.getUser();
    }

    public long getUid() {
        return mUid;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserNickName() {
        return mUserNickName;
    }

    public String getUserRealName() {
        return mUserRealName;
    }

    public String getUserHead() {
        return mUserHead;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    /**
     * 获取当前身份。现在用户只能有1种身份
     */
    @Deprecated
    public Group getGroup() {
        return group;
    }

    /**
     * Returns null on a JSONException; the group's own toJson output becomes the "group" value.
     */
    public static JSONObject toJson(User user) {

        try {
            JSONObject json = new JSONObject();
            json.put("uid",user.getUid());
            json.put("username",user.getUserName());
            json.put("nickname",user.getUserNickName());
            json.put("realname",user.getUserRealName());
            json.put("userhead",user.getUserHead());
            json.put("group",user.getGroup().toJson());

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * <br/>{
     *      "uid": 123456,
     *      "userhead": "",
     *      "username": "张三",
     *      "nickname": "妖精",
     *      "crmClose" : 0,
     *      "group": {
     *          "id",0,
     *          "name",""，
     *          "zpinfo":{
     *
     *          }
     *      }
     * }
     */
    public static User fromJson(JSONObject userJson) {
        if (userJson == null) {
            return null;
        }

        try {
            // uid and group are required. If either is missing, getLong or getJSONObject throws a
            // JSONException, and the method returns null.
            long uid = userJson.getLong("uid");
            JSONObject groupJson = userJson.getJSONObject("group");
            Group group = GroupFactory.buildGroupFromJson(groupJson);
            if(group == null){
                // This RuntimeException is not a JSONException, so it leaves the method instead of
                // turning into null.
                throw new RuntimeException("无效group");
            }
            String userName = userJson.has("username") ? userJson.getString("username") : "";
            String nickName = userJson.has("nickname") ? userJson.getString("nickname") : "";
            String realName = userJson.has("realname") ? userJson.getString("realname") : "";
            String head = userJson.has("userhead") ? userJson.getString("userhead") : "";
            // Names and head default to ""; crmClose defaults to 0.
            int crmClose = userJson.optInt("crmClose", 0);

            // A parsed uid of 0 or below makes build throw a RuntimeException, which also
            // propagates to the caller.
            return new Build().setUid(uid)
                        .setUserHead(head)
                        .setUserNickName(nickName)
                        .setUserName(userName)
                        .setGroup(group)
                        .setUserRealName(realName)
                        .setCrmClose(crmClose)
                        .build();

        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }

    public boolean isEmpty() {
        // Compares identity, so only the shared EMPTY instance counts, not another user with the
        // same values.
        return this == EMPTY;
    }

    /**
     * 应该与{@link Group#getZcmInfo()}配合使用
     */
    public <T> T getZcmInfo(){
        //使用强转
        return (T) getGroup().getZcmInfo();
    }

    @Override
    public String toString() {
        return "User{" +
                "uid=" + mUid +
                ", userName='" + mUserName + '\'' +
                ", userNickName='" + mUserNickName + '\'' +
                ", userHead='" + mUserHead + '\'' +
                ", group=" + group +
                ", extend=" + extend +
                '}';
    }

    /**
     * Always true, so isGanji is always false and Group.setZcmInfo always enforces JobUserInfo
     * once a user is attached.
     */
    public boolean isWuba() {
        //用户只有一种身份
        return true;
    }

    public boolean isGanji() {
        return !isWuba();
    }

    /*package*/ static class Build{
        private long mUid;
        private String mUserHead;
        private String mUserName = "";
        private String mUserNickName = "";
        private String mUserRealName = "";

        private Group group;
        private int crmClose;

        public Build() {
        }

        public Build setUid(long uid) {
            this.mUid = uid;
            return this;
        }

        public Build setCrmClose(int crmClose) {
            this.crmClose = crmClose;
            return this;
        }

        public Build setUserName(String userName) {
            this.mUserName = userName;
            return this;
        }

        public Build setUserNickName(String userNickName) {
            this.mUserNickName = userNickName;
            return this;
        }

        public Build setUserRealName(String userRealName) {
            this.mUserRealName = userRealName;
            return this;
        }

        public Build setUserHead(String userHead) {
            this.mUserHead = userHead;
            return this;
        }

        public Build setGroup(Group group) {
            this.group = group;
            return this;
        }

        /**
         * Rejects a uid of 0 or below and a null group before constructing.
         */
        public User build(){
            if(mUid <= 0){
                throw new RuntimeException("无效的uid");
            }
            if (group == null) {
                throw new RuntimeException("group 不能为空");
            }

            User user = new User(mUid, mUserName, mUserNickName,
                    mUserRealName, mUserHead, group);
            // Links the group back to its user; a Group reused across builds points to the last
            // user built.
            group.setUser(user);


            return user;

        }
    }
}
