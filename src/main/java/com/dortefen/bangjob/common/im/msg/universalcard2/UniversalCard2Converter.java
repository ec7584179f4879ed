package com.dortefen.bangjob.common.im.msg.universalcard2;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 通用卡片2转成 UniversalCard2ViewGen 显示的消息。该生成器只有数字人视频面试卡片的布局，
 * 其余通用卡片交给后面的转换器（按不支持的消息显示）
 */
public class UniversalCard2Converter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMUnCard2Message) {
            UniversalCard2Vo vo = ((IMUnCard2Message) msg).getVo();
            if (vo == null || vo.aiVideoInfo == null) {
                return null;
            }
            UnCard2Message message = new UnCard2Message();
            message.setVo(vo);
            message.setType(1);
            return message;
        }
        return null;
    }
}
