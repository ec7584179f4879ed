/*
 * Holds one picture entry of an upload list and carries it across Parcel boundaries. An entry has
 * a url or local path, a type code, a domain to prefix to relative urls, and an edit-button flag.
 */
package com.dortefen.client.framework.view.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class JobWebAlbumPicVo implements Parcelable {

    private String url;
    private int type;
    private String domain;
    /**
     * Starts as true. No accessor reads or sets it here, so only parcelling touches it.
     */
    private boolean showEditBtn = true;

    public JobWebAlbumPicVo() {

    }

    public JobWebAlbumPicVo(int type) {
        this.type = type;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them; changing one side alone would
     * shift every later field.
     */
    protected JobWebAlbumPicVo(Parcel in) {
        url = in.readString();
        type = in.readInt();
        domain = in.readString();
        showEditBtn = in.readByte() != 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeString(domain);
        // The boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (showEditBtn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobWebAlbumPicVo> CREATOR = new Creator<JobWebAlbumPicVo>() {
        @Override
        public JobWebAlbumPicVo createFromParcel(Parcel in) {
            return new JobWebAlbumPicVo(in);
        }

        @Override
        public JobWebAlbumPicVo[] newArray(int size) {
            return new JobWebAlbumPicVo[size];
        }
    };

    /**
     * Refills an existing instance, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        url = source.readString();
        type = source.readInt();
        domain = source.readString();
        showEditBtn = source.readByte() != 0;
    }


}
