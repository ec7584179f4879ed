package com.dortefen.bangjob.common.model.bean.common;

import android.graphics.drawable.Drawable;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;

import java.io.Serializable;

public class SettingEntity implements Serializable {
	/**
	 * Keep this value when fields change, or previously serialized instances will fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -4466751229867494665L;
	public boolean warning;
	private String leftTitle = "";
	private String rightTitle = "";
	public int mLeftDrawable;
	public String rightHint;
	private Drawable iconSrc = null;
	
	public SettingEntity() {
		super();
	}
	
	/**
	 * Every constructor except the no-arg one sets rightTitle, to null when none is given. That
	 * overwrites the "" default, so getRightTitle can return null.
	 */
	public SettingEntity(String leftTitle) {
		this(leftTitle, 0);
	};

	public SettingEntity(String leftTitle, String rightTitle, String rightHint) {
		this(leftTitle, 0, rightTitle);
		this.rightHint = rightHint;
	}

	public SettingEntity(String leftTitle, String rightTitle) {
		this(leftTitle, 0, rightTitle);
	}

	public SettingEntity(String leftTitle, int drawable) {
		this(leftTitle, drawable, null);
	}
	
	public SettingEntity(String leftTitle, int drawable, String rightTitle) {
		this.leftTitle = leftTitle;
		this.mLeftDrawable = drawable;
		this.rightTitle = rightTitle;
	}
	
	public String getLeftTitle() {
		return leftTitle;
	}

	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}

	public String getRightTitle() {
		return rightTitle;
	}

	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}

	public Drawable getIconSrc() {
		return iconSrc;
	}

	public void setIconSrc(Drawable iconSrc) {
		this.iconSrc = iconSrc;
	}

	/**
	 * Unread shows R.drawable.icon_tab_unread and read clears the icon. Needs App.getApp() to be
	 * initialized.
	 */
	public void setSettingEntityIsUnread(boolean isUnread) {
		if(!isUnread){
			setIconSrc(null);
		}else{
			setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread));
		}
	}
}
