/*
 * Serializable value object describing the chat counterpart: display name, avatar, mbUid, channel
 * source, font key, user extension, the refer JSON string and session info. getRefer falls back to
 * a refer derived from sessionInfo when the stored refer is empty, while getOrigRefer returns only
 * the stored value. upDateReferInvitation parses the stored refer as a JSON object, sets its
 * "invitation" key and writes the result back into refer. The nested Builder collects values and,
 * in create, copies them into one FriendInfo it owns, skipping empty strings so the "" field
 * defaults survive.
 */
package com.dortefen.client.framework.protoconfig.module.gjjob.vo;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友相关信息 拟对方的头像用户名 mbUid
 */
public class FriendInfo implements Serializable{
	
	/************渠道相关参数***********/

	public static final int YC_SOURCE = 53;
	
	/**
	 * Kept fixed so Java serialization accepts previously serialized instances after fields
	 * change.
	 */
	private static final long serialVersionUID = 2016405427935233489L;
	
	/*******用户信息********/
	//拟对方名称
	private String friendName = "";
	//拟对方头像
	private String friendIcon = "";
	
	private String friendMB = "";		//mbUid
	/**
	 * Still filled by the five-argument constructor and printed by toString.
	 */
	@Deprecated
	private String friendEB;
	
	/********会话相关**********/
	//渠道入口
	private int source;
	
	//font
	private String fontKey = "";
	
	//聊天用户的附加信息
	private String userExtension = "";
	//原始的json字符串
	private String refer = "";
	
	// 自定义引流的参数
	public String sessionInfo = "";
	//聊天来源
	public int fromType;

	public void setRefer(String refer)
	{
		this.refer = refer;
	}
	
	public void setSessionInfo(String sessionInfo)
	{
		this.sessionInfo = sessionInfo;
	}

	public FriendInfo() {
		
	}
	/**
	 * Assigns every argument as given, so a null argument replaces the "" default, unlike
	 * Builder.create, which skips empty values.
	 */
	public FriendInfo(String friendMB,String friendEB,int Source,String friendIcon,String friendName) {
		this.friendMB = friendMB;
		this.friendEB = friendEB;
		this.source = Source;
		this.friendIcon = friendIcon;
		this.friendName = friendName;
	}

	public String getUserExtension() {
		return userExtension;
	}

	public void setUserExtension(String userExtension) {
		this.userExtension = userExtension;
	}

	public String getFriendName() {
		return friendName;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	public String getFriendIcon() {
		return friendIcon;
	}

	public void setFriendIcon(String friendIcon) {
		this.friendIcon = friendIcon;
	}

	public String getFriendMB() {
		return friendMB;
	}

	public void setFriendMB(String friendMB) {
		this.friendMB = friendMB;
	}
	@Deprecated
	public String getFriendEB() {
		return friendEB;
	}
	@Deprecated
	public void setFriendEB(String friendEB) {
		this.friendEB = friendEB;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getFontKey() {
		return fontKey;
	}

	public void setFontKey(String fontKey) {
		this.fontKey = fontKey;
	}

	/**
	 * 获取原始refer，不会通过sessionInfo补全
	 */
	public String getOrigRefer() {
		return refer;
	}

	/**
	 * 获取refer 如果refer为空，则通过sessionInfo拿refer
	 */
	public String getRefer() {
		// The value derived from sessionInfo is returned without being stored in refer, so
		// getOrigRefer keeps returning the original value.
		if(TextUtils.isEmpty(refer) && !TextUtils.isEmpty(sessionInfo)){
			return IMReferStructureHelper.getReferStrFromSessionInfo(sessionInfo);
		}
		return refer;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	/**
	 * 更新refer invitation参数
	 */
	public void upDateReferInvitation(String invitation){
		// An empty or non-object refer makes the JSONObject constructor throw JSONException, which
		// is caught, so refer stays unchanged and no invitation is added.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(refer);
			jsonObject.put("invitation",invitation);
			// Only reached after a successful parse and put, so refer changes to a complete JSON
			// string or not at all.
			refer = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String toString() {
		return "FriendInfo{" +
				"friendName='" + friendName + '\'' +
				", friendIcon='" + friendIcon + '\'' +
				", friendMB='" + friendMB + '\'' +
				", friendEB='" + friendEB + '\'' +
				", source=" + source +
				", fontKey='" + fontKey + '\'' +
				", userExtension='" + userExtension + '\'' +
				", refer='" + refer + '\'' +
				", sessionInfo='" + sessionInfo + '\'' +
				'}';
	}

	/**
	 * Setters only record values; nothing reaches the FriendInfo until create is called.
	 */
	public static class Builder{

		private String name,avatar,mbUid,userExtension = "",sessionInfo,talkId;

		private String refer;

		private long mNoReadMsgCount;

		private boolean isStickPost,isSilent;

		private int fromType;

		private int source;

		/**
		 * Created once per Builder, so every create call on the same Builder fills and returns
		 * this same instance.
		 */
		private FriendInfo friendInfo = new FriendInfo();

		public Builder(){}

		public Builder buildName(String name){
			this.name = name;
			return this;
		}

		public Builder buildAvatar(String avatar){
			this.avatar = avatar;
			return this;
		}

		public Builder buildSessionInfo(String sessionInfo){
			this.sessionInfo = sessionInfo;
			return this;
		}

		public Builder buildUid(String mbUid){
			this.mbUid = mbUid;
			return this;
		}

		public Builder buildSource(int source){
			this.source = source;
			return this;
		}

		public Builder buildUserExtend(String userExtend){
			this.userExtension = userExtend;
			return this;
		}

		public Builder buildRefer(String refer){
			this.refer = refer;
			return this;
		}

		public Builder buildTalkId(String talkId){
			this.talkId = talkId;
			return this;
		}

		public Builder buildNoReadCount(long count){
			this.mNoReadMsgCount = count;
			return this;
		}

		public Builder buildIsTop(boolean isTop){
			this.isStickPost = isTop;
			return this;
		}

		public Builder buildIsSilent(boolean isSilent){
			this.isSilent = isSilent;
			return this;
		}

		public Builder buildFromType(int fromType){
			this.fromType = fromType;
			return this;
		}

		public FriendInfo create(){

			// Name, avatar, mbUid, extension, refer and sessionInfo are copied only when
			// non-empty; for example, buildName(null) or buildName("") leaves friendName as "".
			if(!TextUtils.isEmpty(name)){
				friendInfo.setFriendName(name);
			}

			if(!TextUtils.isEmpty(avatar)){
				friendInfo.setFriendIcon(avatar);
			}

			if(!TextUtils.isEmpty(mbUid)){
				friendInfo.setFriendMB(mbUid);
			}

			// Copied without a check, so a Builder that never called buildSource yields source 0;
			// fromType below is copied the same way.
			friendInfo.source = source;

			if(!TextUtils.isEmpty(userExtension)){
				friendInfo.setUserExtension(userExtension);
			}

			if(!TextUtils.isEmpty(refer)){
				friendInfo.refer = refer;
			}

			friendInfo.fromType = fromType;

			if(!TextUtils.isEmpty(sessionInfo)){
				friendInfo.sessionInfo = sessionInfo;
			}

			return friendInfo;
		}
	}

}
