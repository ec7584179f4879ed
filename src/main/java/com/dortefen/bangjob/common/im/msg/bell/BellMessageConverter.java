package com.dortefen.bangjob.common.im.msg.bell;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 职位帖子卡片转成 BellItemViewGen 显示的消息；帖子信息的 json 文本解析成键值表
 */
public class BellMessageConverter extends BaseMsgToVMsgConverter {

    @Override
    @SuppressWarnings("unchecked")
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMBellMessage) {
            IMBellMessage bell = (IMBellMessage) msg;
            BellMessage message = new BellMessage();
            message.setText(bell.getText());
            message.setPath(bell.getPath());
            message.setPostType(bell.getType());
            message.setPostInfo((Map<String, String>) GSonUtils.getDataFromJson(bell.getJsonString(), new TypeToken<Map<String, String>>() {}.getType()));
            return message;
        }
        return null;
    }
}
