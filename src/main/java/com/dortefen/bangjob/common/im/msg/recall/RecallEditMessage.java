package com.dortefen.bangjob.common.im.msg.recall;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.common.gmacs.msg.data.IMModifyMsg;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 撤回后可重新编辑的消息；与原消息同一 localId，列表中替换原消息
 */
public class RecallEditMessage extends AbstractMessage {

    /**
     * 撤回后可重新编辑的时长
     */
    public static final long RE_EDIT_MILLS = 4 * 60 * 1000;

    private IMModifyMsg imModifyMsg;
    private String withNoEditText;
    private SpannableStringBuilder spannableString;

    public IMModifyMsg getIMModifyMsg() {
        return imModifyMsg;
    }

    public void setIMModifyMsg(IMModifyMsg imModifyMsg) {
        this.imModifyMsg = imModifyMsg;
    }

    /**
     * 不带"重新编辑"的撤回提示
     */
    public String getWithNoEditText() {
        return withNoEditText;
    }

    public void setWithNoEditText(String withNoEditText) {
        this.withNoEditText = withNoEditText;
    }

    public SpannableStringBuilder getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableStringBuilder spannableString) {
        this.spannableString = spannableString;
    }

    /**
     * 自己撤回、有原文且还在可编辑时长内才显示"重新编辑"
     */
    public boolean showReEditStatus() {
        if (imModifyMsg == null || getOriMsg() == null || !getOriMsg().isSentBySelf
                || TextUtils.isEmpty(imModifyMsg.replacedMessageText)) {
            return false;
        }
        return System.currentTimeMillis() - getOriMsg().mMsgUpdateTime < RE_EDIT_MILLS;
    }
}
