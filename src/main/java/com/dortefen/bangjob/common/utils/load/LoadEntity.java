/*
 * Holds one queued FileLoader request: the file md5, a FileType code, the callback to notify and
 * the uid sent as the did parameter. FileLoader builds it with the four-argument constructor and
 * reads it back through the getters on its worker thread.
 */
package com.dortefen.bangjob.common.utils.load;

import java.io.Serializable;

/**
 * 加载的文件对象
 */
public class LoadEntity implements Serializable {

	private static final long serialVersionUID = 5588998653944395589L;
	// 文件md5
	private String mD5;
	// 文件类型
	private int mType;
	private FileLoader.ILoadCallback mLoad;
	private long mFromUid;

	public LoadEntity() {
	}

	public LoadEntity(String D5, int type, FileLoader.ILoadCallback load, long fromUid) {
		mD5 = D5;
		mType = type;
		mLoad = load;
		mFromUid = fromUid;
	}

	public String getMD5() {
		return mD5;
	}

	/**
	 * Writes the same field that getMD5 reads.
	 */
	public void setM5(String D5) {
		mD5 = D5;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
	}

	public FileLoader.ILoadCallback getLoad() {
		return mLoad;
	}

	public void setLoad(FileLoader.ILoadCallback load) {
		mLoad = load;
	}

	public long getFromUid() {
		return mFromUid;
	}

	public void setFromUid(long fromUid) {
		mFromUid = fromUid;
	}

}
