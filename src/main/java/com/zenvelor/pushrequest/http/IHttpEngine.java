/*
 * Contract for the HTTP engines. It defines numeric result codes with display strings, a
 * requestData for NetRequest that returns one of those codes, an overload for NetRequestSync that
 * returns a ResultRequestSync, and an image fetch into a stream. BaseHttpEngine.getRetMsg maps
 * codes to the strings here, and HttpAsyncEngine reports SYSTEM_CANCELLED with these codes when
 * its pool rejects a request. The nested ErrCode enum holds separate business error codes, each a
 * number with a message.
 */
package com.zenvelor.pushrequest.http;

import java.io.BufferedOutputStream;

/**
 * Result codes are 1 for success and -1 through -15 for other outcomes. Only some codes have a
 * matching *_MSG string. Those without one, such as USER_CANCELLED or ERROR_DIRECT_IP_RETRY, read
 * as the unknown-error text through getRetMsg.
 */
public interface IHttpEngine {
    /**
     * 返回错误码：成功.
     */
    int STATUS_OK = 1;

    /**
     * 返回错误码：未知状态.
     */
    int STATUS_NONE = -1;

    /**
     * 返回错误码：没有可用网络.
     */
    int ERROR_NO_CONNECT = -2;

    /**
     * 返回错误码：未注册或未登录.
     */
    int ERROR_NO_REGISTER = -3;

    /**
     * 返回错误码：网络访问错误.
     */
    int ERROR_NET_ACCESS = -4;

    /**
     * 返回错误码：网络访问超时.
     */
    int ERROR_NET_TIMEOUT = -5;

    /**
     * 返回错误码：用户取消.
     */
    int USER_CANCELLED = -6;

    /**
     * 返回错误码：系统取消.
     */
    int SYSTEM_CANCELLED = -7;

    /**
     * 返回错误码：服务访问异常.
     */
    int ERROR_SERVICE_ACCESS = -8;

    /**
     * 返回错误码：服务器返回错误.
     */
    int ERROR_API_RETURN = -9;

    /**
     * 返回错误码：域名解析错误.
     */
    int ERROR_UNKNOWN_HOST = -10;

    /**
     * 返回错误码：错误的url.
     */
    int ERROR_WRONG_URL = -11;

    /**
     * 返回错误码：数据解析错误.
     */
    int ERROR_DATA_PARSE = -12;

    /**
     * 返回错误码：无法直接IP访问.
     */
    int ERROR_DIRECT_IP_RETRY = -13;

    /**
     * 返回错误码：未知错误.
     */
    int ERROR_UNKNOWN = -14;

    /**
     * 返回错误码：IO错误.
     */
    int ERROR_IO_ERROR = -15;

    /**
     * 返回错误码对应的中文说明：成功.
     */
    String STATUS_OK_MSG = "OK";

    /**
     * 返回错误码对应的中文说明：未知错误.
     */
    String ERROR_UNKNOW_MSG = "未知错误";

    /**
     * 返回错误码对应的中文说明：没有可用网络.
     */
    String ERROR_NO_CONNECT_MSG = "当前网络不可用，请检查网络设置！";

    /**
     * 返回错误码对应的中文说明：网络访问错误.
     */
    String ERROR_NET_ACCESS_MSG = "网络访问错误";

    /**
     * 返回错误码对应的中文说明：网络访问超时.
     */
    String ERROR_NET_TIMEOUT_MSG = "网络访问超时";

    /**
     * 返回错误码对应的中文说明：服务器返回错误.
     */
    String ERROR_API_RETURN_MSG = "服务器返回错误";

    /**
     * 返回错误码对应的中文说明：域名解析错误.
     */
    String ERROR_UNKNOWN_HOST_MSG = "域名解析错误";

    /**
     * 返回错误码对应的中文说明：错误的url.
     */
    String ERROR_WRONG_URL_MSG = "url 错误";

    /**
     * 返回错误码对应的中文说明：数据解析错误.
     */
    String ERROR_DATA_PARSE_MSG = "数据解析错误";

    /**
     * 返回错误码对应的中文说明：IO错误.
     */
    String ERROR_IO_ERROR_MSG = "IO流读取异常";

    /**
     * 发送网络请求.
     * 
     * @param request 参数类对象，<code>NetRequest</code>类型.
     * @return <code>int</code> 请求执行结果信息<br>
     * 成功: <code>BaseHttpEngine.STATUS_OK</code><br>
     * 失败: <br>
     * <code>BaseHttpEngine.ERROR_NO_CONNECT</code><br>
     * <code>BaseHttpEngine.ERROR_NET_ACCESS</code><br>
     * <code>BaseHttpEngine.ERROR_NET_TIMEOUT</code><br>
     * <code>BaseHttpEngine.ERROR_DATA_PARSE</code><br>
     */
    int requestData(NetRequest request);
    /**
     * 发送同步网络请求.
     * 
     * @param request 参数类对象，<code>NetRequestSync</code>类型.
     * @return <code>ResultRequestSync</code> 请求执行结果.
     */
    ResultRequestSync requestData(NetRequestSync request);

    /**
     * Takes an image URL and a buffered output stream and returns a boolean; what gets written and
     * what true means is left to implementations.
     */
    boolean getImgData(String imageUrl, BufferedOutputStream os);

    /**
     * Business error codes, each pairing a positive number with a message. The numbers fall into
     * bands by topic and are distinct from the negative result codes above.
     */
    enum ErrCode {
        /**
         * Codes 1 to 3: the channel is missing, closed, or not live.
         */
        ChannelNotFoundErr (1, "频道不存在"),
        ChannelCloseErr (2, "频道状态关闭" ),
        ChannelCloseStatusErr (3, "频道没有直播"),
        /**
         * Codes 21 to 24: checks of the user's role in a channel.
         */
        ChannelUserAnchorErr (21, "频道用户校验失败：该用户不是主播"),
        ChannelUserViewErr (22, "频道用户校验失败：该用户不是观众"),
        ChannelUserViewOnlineErr (23, "频道用户校验失败：该用户是观众,但是已经离线"),
        ChannelUserAllErr (24, "频道用户校验失败： 该用户不属于当前频道"),
        /**
         * Codes 201 to 203: errors when entering or leaving a channel.
         */
        WatchEventOnlineAndInErr (201, "进入频道错误：已经加入频道，没有退出又进入频道"),
        WatchEventOutOtherChannelErr (202, "频道退出错误：该用户不在这个频道"),
        WatchEventOutStatusErr (203, "频道退出错误：该用户频道在频道中状态是退出状态，不能再次退出"),
        /**
         * Codes 301 to 303 cover publishing and fetching comments; 401 is a missing viewer list.
         */
        PublishCommentDBErr (301, "发布评论失败: 发布存储异常"),
        GetCommentNotFoundErr (302, "拉取评论失败：没找到评论列表"),
        PublishCommentMsgCheckErr (303, "发布评论失败: 评论内容违规，审核不通过"),
        GetViewUserListNotFoundErr(401, "拉取用户列表失败：没找到用户列表"),
        /**
         * Codes 501 to 534: request parameter checks, each naming the field that failed to parse
         * or was null or empty.
         */
        ParaJsonParseErr (501, "参数错误：para不能解析成json"),
        ParaAppidErr (502, "参数错误：appid为NULL或者空串"),
        ParaSourceErr (503, "参数错误：source不是int类型"),
        ParaBizErr (504, "参数错误：biz为NULL或者空串"),
        ParaUserIdErr (505, "参数错误：userid不是long类型"),
        ParaExtJsonErr (506, "参数错误：ext_json为NULL或者空串"),
        ParaCoverUrlErr (507, "参数错误：cover_url为NULL或者空串"),
        ParaChannelTitleErr (508, "参数错误：channelTitle为NULL或者空串"),
        ParaChannelDescribeErr (509, "参数错误：channel_describe为NULL或者空串"),
        ParaChannelIdErr (510, "参数错误：channel_id不是long类型"),
        ParaIsRecordErr (511, "参数错误：is_record不是bool类型,请传true或者false"),
        ParaEventIsEmptyErr (512, "参数错误：event为NULL或者空串"),
        ParaEventBeginOrEndErr (513, "参数错误：event为beginwatch或者endwatch"),
        ParaLastSourceErr (514, "参数错误：last_source不是long类型"),
        ParaLastUserIdErr (515, "参数错误：last_user_id不是long类型"),
        ParaGetCountErr (516, "参数错误：get_count不是int类型"),
        ParaOrderByTypeIsEmptyErr (517, "参数错误：order_by_type为NULL或者空串"),
        ParaOrderByTypeAscOrDescErr (518, "参数错误：order_by_type为asc或者desc"),
        ParaCommentParseJsonErr (519, "参数错误：comment不能解析成json"),
        ParaSenderSourceErr (520, "参数错误：sender_source不是int类型"),
        ParaSenderBizErr (521, "参数错误：sender_biz为NULL或者空串"),
        ParaSenderIdErr (522, "参数错误：sender_id不是long类型"),
        ParaToInfoParseJsonErr (523, "参数错误：to_info不能解析成json"),
        ParaToInfoToTypeErr (524, "参数错误：to_info中to_type不是int类型"),
        ParaToInfoToSourceErr (525, "参数错误：to_info中to_source不是int类型"),
        ParaToInfoToBizErr (526, "参数错误：to_info中to_biz为NULL或者空串"),
        ParaToInfoToIdErr (527, "参数错误：to_info中to_id不是long类型"),
        ParaMsgTypeErr (528, "参数错误：msg_type不是int类型"),
        ParaShowTypeErr (529, "参数错误：show_type为NULL或者空串"),
        ParaContentParseJsonErr (530, "参数错误：content不能解析成json"),
        ParaContentTypeErr (531, "参数错误：content中type为NULL或者空串或者不等于show_type"),
        ParaContentMsgErr (532, "参数错误：content中msg为NULL或者空串"),
        ParaLastMsgIdErr (533, "参数错误：last_msg_id不是long类型"),
        ParaReceivedCountErr (534, "参数错误：received_count不是int类型"),
        /**
         * Code 601: a bad poll interval setting; the semicolon closes the constant list.
         */
        AlterPollIntervalErr (601, "参数错误：设置拉取间隔错误");
        /**
         * Assigned only by the constructor; the enum declares no accessors.
         */
        private int code;
        private String message;

        /**
         * Enum constructors are implicitly private, so these code and message pairs exist only as
         * the constants above.
         */
        ErrCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
