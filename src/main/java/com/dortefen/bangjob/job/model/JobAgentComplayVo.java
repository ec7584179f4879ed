/*
 * Holds a list of JobNormalSelectVo options and an id, and travels between Android components as a
 * Parcelable. isAgentUser reports whether the list has entries. getDataFormId finds an option by
 * id and otherwise falls back to a fresh option with id "0", named after the list's own "0" entry.
 * writeToParcel and the Parcel constructor must keep the same order: list first, then id.
 */
package com.dortefen.bangjob.job.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class JobAgentComplayVo implements Parcelable {

	private ArrayList<JobNormalSelectVo> list;

	private String id;

	public ArrayList<JobNormalSelectVo> getList() {
		return list;
	}

	public void setList(ArrayList<JobNormalSelectVo> list) {
		this.list = list;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public JobAgentComplayVo() {
		super();
	}

	/**
	 * True only for a non-null, non-empty list; a null list and an empty list both give false.
	 */
	public boolean isAgentUser() {
		if (list == null || list.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 根据id获取对应的选项，找不到时返回id为"0"的默认项
	 * 
	 * @param id
	 * @return
	 */
	public JobNormalSelectVo getDataFormId(String id) {
		// Example: with list [("0","None"),("5","X")], id "5" returns the stored "5" item, while
		// id "9" returns a new item ("0","None").
		boolean isNeedExist = false;
		String noneName = "";
		JobNormalSelectVo vo = null;
		ArrayList<JobNormalSelectVo> list = getList();
		if (list != null && list.size() > 0) {
			Iterator<JobNormalSelectVo> factClazzIterator = list.iterator();
			while (factClazzIterator.hasNext()) {
				JobNormalSelectVo clazz = factClazzIterator.next();
				// The name of a "0" entry is captured only if that entry is visited before the
				// loop breaks. When a match is found the fallback name is not used anyway.
				if (TextUtils.equals("0", clazz.getId())) {
					noneName = clazz.getName();
				}
				if (TextUtils.equals(clazz.getId(), id)) {
					isNeedExist = true;
					vo = clazz;
					break;
				}
			}
		}

		// The fallback is a new object, not one taken from the list; with a null or empty list its
		// name stays "".
		if (!isNeedExist) {
			// 为空字段的返回
			vo = new JobNormalSelectVo();
			vo.setId("0");
			vo.setName(noneName);
		}
		return vo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads the list and then the id, so the two writes must stay in
		// this order.
		dest.writeTypedList(this.list);
		dest.writeString(this.id);
	}

	protected JobAgentComplayVo(Parcel in) {
		this.list = in.createTypedArrayList(JobNormalSelectVo.CREATOR);
		this.id = in.readString();
	}

	public static final Parcelable.Creator<JobAgentComplayVo> CREATOR = new Parcelable.Creator<JobAgentComplayVo>() {
		@Override
		public JobAgentComplayVo createFromParcel(Parcel source) {
			return new JobAgentComplayVo(source);
		}

		@Override
		public JobAgentComplayVo[] newArray(int size) {
			return new JobAgentComplayVo[size];
		}
	};
}
