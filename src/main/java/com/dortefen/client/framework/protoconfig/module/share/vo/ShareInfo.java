/*
 * Holds the content of one share action (title, text, image, links, target platforms, WeChat
 * mini-program data) as a mutable bean. It can be filled from a JSON object through parse, by
 * Gson, or by copying another instance with setShareInfo. getShareInfo then turns a filled
 * instance into the share module's PicInfo or WebInfo. No member is synchronized.
 */
package com.dortefen.client.framework.protoconfig.module.share.vo;

import com.google.gson.annotations.SerializedName;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.core.info.WxMiniInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

public final class ShareInfo {
	/**
	 * Values for shareType. parse and getShareInfo test only for PIC, so any other number is
	 * handled as a web share.
	 */
	public static final int WEB = 0;
	public static final int PIC = 1;
	public static final String WEIXIN = "weixin";
	public static final String WEIXIN_GROUP = "weixingroup";
	public static final String QQ = "qq";
	public static final String QQ_ZONE = "qqzone";
	public static final String MESSAGE = "msg";
	public static final String SINA_WEIBO = "sinaweibo";
	private String title = "";
	/**
	 * Gson fills this from a text key, or from a content key instead. If both appear, the one read
	 * last wins.
	 */
	@SerializedName(value = "text", alternate = {"content"})
	private String text = "";
	private String imageUrl = "";
	private String url = "";
	private String siteUrl = "";
	private String shareTitle;
	private int shareType;
	private static final String site = "示例应用";
	private Object tag;
	private boolean singleShare;
	private SharePlatform sharePlatform = null;
	private boolean isMsgAddTitle = false;
	private boolean openPoster = false;
	private boolean mNotNeedTitlePrex;
	/**
	 * Default target list when none is given. parse replaces it only when the JSON has a
	 * platformType key, and setShareInfo copies the source value as it is, even null.
	 */
	private String platformType = "0|1|2|3";
	private WxMiniInfo wxMiniInfo;
	private String mWxAppId;

	/**
	 * Only shareType PIC gives a PicInfo, which carries just the image URL. Every other value, for
	 * example 0 or 5, gives a WebInfo whose action URL is url and whose description is text. A
	 * null argument throws NullPointerException.
	 */
	public static com.dortefen.client.share.core.info.ShareInfo getShareInfo(ShareInfo shareinfo) {
		if (shareinfo.getShareType() == ShareInfo.PIC) {
			PicInfo picInfo = new PicInfo();
			picInfo.setImageUrl(shareinfo.getImageUrl());
			return picInfo;
		} else {
			WebInfo webInfo = new WebInfo();
			webInfo.setTitle(shareinfo.getTitle());
			webInfo.setImageUrl(shareinfo.getImageUrl());
			webInfo.setActionUrl(shareinfo.getUrl());
			webInfo.setDescription(shareinfo.getText());

			webInfo.setWxMiniInfo(shareinfo.getWxMiniInfo());
			webInfo.setWxAppId(shareinfo.getWxAppId());
			return webInfo;
		}
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPlatformType() {
		return platformType;
	}

	public SharePlatform getSharePlatform() {
		return sharePlatform;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public int getShareType() {
		return shareType;
	}

	/**
	 * Asks the IProductFlavorConfig service for the app name on every call instead of returning a
	 * stored field.
	 */
	public String getSite() {
		return ServiceProvider.getService(IProductFlavorConfig.class).getAppName();
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public Object getTag() {
		return tag;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getWxAppId() {
		return mWxAppId;
	}

	public WxMiniInfo getWxMiniInfo() {
		return wxMiniInfo;
	}

	public boolean isMsgAddTitle() {
		return isMsgAddTitle;
	}

	public boolean isNotNeedTittlePrex() {
		return mNotNeedTitlePrex;
	}

	public boolean isOpenPoster() {
		return openPoster;
	}

	public boolean isSingleShare() {
		return singleShare;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMsgAddTitle(boolean msgAddTitle) {
		this.isMsgAddTitle = msgAddTitle;
	}

	public void setNotNeedTittlePrex(boolean notNeedTittlePrex) {
		this.mNotNeedTitlePrex = notNeedTittlePrex;
	}

	public void setOpenPoster(boolean openPoster) {
		this.openPoster = openPoster;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	/**
	 * Copies the content fields and singleShare. It leaves tag, shareTitle, sharePlatform and the
	 * message-title, poster and title-prefix flags as they were. siteUrl is copied directly, so it
	 * can end up different from url.
	 */
	public void setShareInfo(ShareInfo shareInfo) {
		this.url = shareInfo.getUrl();
		this.title = shareInfo.getTitle();
		this.text = shareInfo.getText();
		this.imageUrl = shareInfo.getImageUrl();
		this.siteUrl = shareInfo.getSiteUrl();
		this.shareType = shareInfo.getShareType();
		this.platformType = shareInfo.getPlatformType();
		this.singleShare = shareInfo.isSingleShare();

		this.wxMiniInfo = shareInfo.getWxMiniInfo();
		this.mWxAppId = shareInfo.getWxAppId();
	}

	public void setSharePlatform(SharePlatform sharePlatform) {
		this.sharePlatform = sharePlatform;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public void setSingleShare(boolean singleShare) {
		this.singleShare = singleShare;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Keeps siteUrl equal to url. A different siteUrl can only arrive through setShareInfo.
	 */
	public void setUrl(String url) {
		this.url = url;
		this.siteUrl = url;
	}

	public void setWxAppId(String wxAppId) {
		this.mWxAppId = wxAppId;
	}

	public void setWxMiniInfo(WxMiniInfo wxMiniInfo) {
		this.wxMiniInfo = wxMiniInfo;
	}

	/**
	 * Returns null for null or non-JSONObject input. The type key defaults to WEB and is trimmed
	 * but matched case-sensitively, so " PIC " gives a picture share while "pic" gives null.
	 */
	public static ShareInfo parse(Object resp) {
		ShareInfo webInfos = null;
		if (resp != null && resp instanceof JSONObject) {
			try {
				JSONObject jsonObj = (JSONObject) resp;
				String type = jsonObj.optString("type", "WEB").trim();
				// A picture share reads only imageUrl from the JSON.
				if ("PIC".equals(type)) {
					webInfos = new ShareInfo();
					webInfos.setImageUrl(jsonObj.optString("imageUrl"));
					webInfos.setShareType(ShareInfo.PIC);

				} else if ("WEB".equals(type)) {
					webInfos = new ShareInfo();
					webInfos.setShareType(ShareInfo.WEB);
					if (jsonObj.has("title")) {
						webInfos.setTitle(jsonObj.optString("title"));
					}
					if (jsonObj.has("description")) {
						webInfos.setText(jsonObj.optString("description"));
					}
					if (jsonObj.has("actionUrl")) {
						// Goes through setUrl, so siteUrl gets the same value.
						webInfos.setUrl(jsonObj.optString("actionUrl"));
					}
					if (jsonObj.has("imageUrl")) {
						webInfos.setImageUrl(jsonObj.optString("imageUrl"));
					}

					if (jsonObj.has("mWxAppId")) {
						webInfos.setWxAppId(jsonObj.optString("mWxAppId"));
					}
					// The nested object is accepted only when WxMiniInfo.parse gives a non-null
					// result for it.
					if (jsonObj.has("wxMiniInfo")
							&& WxMiniInfo.parse(jsonObj.optJSONObject("wxMiniInfo")) != null) {
						WxMiniInfo wxMiniInfo = WxMiniInfo.parse(jsonObj.optJSONObject("wxMiniInfo"));
						if (wxMiniInfo != null) {
							webInfos.setWxMiniInfo(wxMiniInfo);
						}
					}
				}
				// These three keys apply to both share types.
				if (jsonObj.has("platformType")) {
					webInfos.setPlatformType(jsonObj.optString("platformType"));
				}
				if (jsonObj.has("singleShare")) {
					webInfos.setSingleShare(jsonObj.optBoolean("singleShare"));
				}
				if (jsonObj.has("shareTitle")) {
					webInfos.setShareTitle(jsonObj.optString("shareTitle"));
				}
			} catch (Exception e) {
				// An exception ends parsing early. Whatever was built so far is returned, which
				// may be a partly filled object or null.
				LogProxy.d("WebInfo", "get WebInfo have error~!");
			}
		}
		return webInfos;
	}
}
