package com.zenvelor.recorder.wrapper.ui;

/**
 * 进度条上的一段录制：段落序号、时长（毫秒）和状态（0 录制中，1 已完成）
 */
public class ClipBean {
    private final int index;
    private long timeInterval;
    private int state;

    public ClipBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
