package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

/**
 * 字幕中的一句对话，dialogueType 0 为AI提问，其余为求职者回答
 */
public class AIVideoLrcDialogue implements Serializable {
    private static final long serialVersionUID = 1L;

    public String dialogue;
    public int dialogueType;
}
