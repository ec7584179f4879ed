/*
 * Holds a grey-theme setting that Gson fills from the JSON keys grayFilter, startTime and endTime.
 * The nested enum has four filter codes, 0 to 3, which callers such as the invite fragment pass
 * when they ask whether a tab should be grey.
 */
package com.dortefen.bangjob.job.skin.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 灰色主题
 */
public class HomeTabGrey {
    @SerializedName("grayFilter")
    public List<Integer> grayFilter;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;

    @Override
    public String toString() {
        return "HomeTabGrey{" +
                "grayFilter=" + grayFilter +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    public enum HomeTabGreyEnum {
        FILTER_0(0),
        FILTER_1(1),
        FILTER_2(2),
        FILTER_3(3);
        private final int value;

        HomeTabGreyEnum(int value) {
            this.value = value;
        }

        /**
         * Returns the code fixed at construction, for example 1 for FILTER_1.
         */
        public int getValue() {
            return this.value;
        }
    }
}
