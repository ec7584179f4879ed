package com.common.gmacs.msg;

/**
 * 增值消息类型的解析分发：sdk不认识的消息类型交给业务注册的解析器创建消息内容
 */
public class ChannelMsgParser {

    public interface IMMessageParser {
        /**
         * @param contentType 消息类型
         * @return 该类型的空消息内容，不支持时返回null
         */
        IMMessage parseImMessage(String contentType);
    }

    private static final ChannelMsgParser INSTANCE = new ChannelMsgParser();

    private volatile IMMessageParser imMessageParser;

    public static ChannelMsgParser getInstance() {
        return INSTANCE;
    }

    public void init(IMMessageParser parser) {
        imMessageParser = parser;
    }

    public IMMessageParser getImMessageParser() {
        return imMessageParser;
    }
}
