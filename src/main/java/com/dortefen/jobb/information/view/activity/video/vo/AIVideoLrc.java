package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 视频问答字幕：一道题的起始时间(秒)与其对话
 */
public class AIVideoLrc implements Serializable {
    private static final long serialVersionUID = 1L;

    public long startTime;
    public List<AIVideoLrcDialogue> dialogues;
}
