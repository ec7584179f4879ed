/*
 * Serializable holder of four strings: a title, a head picture, a question tip and video call
 * parameters.
 */
package com.dortefen.jobb.information.interview.bean;

import java.io.Serializable;

public class AiVoiceBeforeBean implements Serializable {
    public String title;
    public String headPic;
    public String questionTip;
    public String videoCallParams;

}
