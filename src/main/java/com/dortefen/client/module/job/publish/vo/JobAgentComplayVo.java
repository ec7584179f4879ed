/*
 * Holds a list of JobNormalSelectVo options together with an id, and travels between Android
 * components as a Parcelable. isAgentUser reports whether any options are present. getDataFormId
 * looks an option up by id and returns a placeholder instead of null when nothing matches.
 * writeToParcel and the Parcel constructor must keep the same field order: the list first, then
 * the id.
 */
package com.dortefen.client.module.job.publish.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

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
    }


    /**
     * A null list and an empty list both give false.
     */
    public boolean isAgentUser() {
        return list != null && list.size() != 0;
    }

    /**
     * 根据id 获取当前的模型
     *
     * @param id
     * @return 获取和用户有关的数据
     */
    public JobNormalSelectVo getDataFormId(String id) {
        JobNormalSelectVo vo = null;
        if (list != null && list.size() > 0) {
            for (JobNormalSelectVo d : list) {
                // TextUtils.equals treats two nulls as equal, so a null id matches the first item
                // whose id is also null.
                if (TextUtils.equals(d.getId(), id)) {
                    vo = d;
                    break;
                }
            }
        }
        // With no match or no list, the result is a new item carrying the requested id and an
        // empty name; it is not added to list, so repeated calls return different objects.
        if (vo == null) {
            vo = new JobNormalSelectVo();
            vo.setId(id);
            vo.setName("");
        }
        return vo;

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.id);
    }

    protected JobAgentComplayVo(Parcel in) {
        // Reads in the order writeToParcel writes; a null list written by writeTypedList comes
        // back as null here.
        this.list = in.createTypedArrayList(JobNormalSelectVo.CREATOR);
        this.id = in.readString();
    }

    public static final Creator<JobAgentComplayVo> CREATOR = new Creator<JobAgentComplayVo>() {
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
