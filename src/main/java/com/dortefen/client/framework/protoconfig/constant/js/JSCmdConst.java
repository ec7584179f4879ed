package com.dortefen.client.framework.protoconfig.constant.js;

/**
 * @description:客户端js接口统一val常量类
 */

public interface JSCmdConst extends JSCmdBaseConst{

    /**
     * h5显示进入会话页面
     * {
     * "params":{
     * "infoId":"1133251711329025",
     * "infoType":"1"
     * }
     * }
     */
    String ZCM_CHAT_PAGE = "bjob:imChat";

    /**
     * 拉起金融app
     * {"params":{"androidStartUri":"xxx",
     * "iosUniversalUrl":"xxx",
     * "iosCustomScheme":"finance://bjobLanunch",
     * "downloadUrl":"xxx",
     * "flag":"usejump",
     * "title":"调起应用",
     * "text":"1234",
     * "bankSendCallback":423874,
     * "bankCallback":423874
     * }
     * }
     */
    String ZCM_START_OTHER_APP = "bjob:startOtherApp";

    /**
     * 上传数据
     * {"params":{"tradeid":249,"page":"zhaopin_home_page","target":"click","params":"{\"a\":\"b\"}","bankCallback":423874}}
     */
    String ZCM_TRACE = "zcm_trace";

    /**
     * 显示弹框
     * {"params":{"title":"尊敬的用户","message":"啊请","type":3,"confirmText":"点击回首页","cancelText":"返回","hideCancel":1,"defaultClose":2,"actionClose":0,
     * "closeTimer":5000,"bankCallback":"423874","bankSendCallback":"423874"}}
     * bankSendCallback   接收一次回调方法
     */
    String ZCM_SHOW_MESSAGE_DIALOG = "zcm_showMessageDialog";

    /**
     * 调用直播或者视频
     * {"params":{"type":"video":{"type":"video","id":"299887001","url":"xxx","thumb":"","title":"打卡啦啦啦"},"bankSendCallback":"423874"}}
     */
    String ZCM_OPEN_VIDEO = "zcm_open_video";

    /**
     * 网络检测
     * {"params":{"type":123}
     */
    String ZCM_NETWORK_VERIFICATION = "zcm_network_verification";

    /**
     * H5网页调起分享
     * {
     * "params":{
     * "type":"",       String    call_shake(调用摇一摇)  picture(图片)   本期需求没有截图分享
     * "picture":"",    String   图片取本地路径
     * "shareData":{    Array    背景调查分享
     * "sharetype":"",    String       4
     * "url":"",          String      url地址
     * "group":"",        String
     * "content":"",      String      内容
     * "icon_url":"",     String      图标
     * "hide_copy":"",    Boolean     true=隐藏复制链接按钮，默认false展示复制链接
     * "user_desc":"",    String       分享描述
     * "shortLink":"",    String        统计入口类型，用一来区分列表分享
     * "jump_way":"",     String         跳转方式
     * "price":"",        String         职位工资
     * "title":"",        String      职位名
     * "b_image":"",      String      分享的图片
     * "user_name":"",    String     用户名
     * "project":"",      String     职位模板
     * "submoduleName":"背景调查",
     * "shareTypeName":"扫码分享"}
     * }
     * }
     */
    String SHARE = "zcm_share";

    /**
     * 帮帮分享
     */
    String BB_SHARE = "bb_share";

    /**
     * 做任务
     * 任务时长
     * {"params":{"task":{"tasktimelen":30}}}
     * <p>
     * task:{
     * "tasktimelen":30,
     * "eventToAppclient":"",
     * "eventFromAppclient":"",
     * "eventToJs":"",
     * "adTag":"",
     * "taskTimeLen":"",
     * "voucherId":"",
     * "voucherTag":""
     * }
     */
    String ZCM_SUBMIT_TASK = "zcm_submit_task";

    /**
     * app内支付
     * {
     * "params":{
     * "aliparam":"xxx",
     * "wxparam":{
     * "timeStamp":"xxx",
     * "nonceStr":"xxx",
     * "package":"xxx",
     * "signType":"xxx",
     * "paySign":"xxx"
     * },
     * "paysuccesscallback":423874,
     * "payfailedcallback":423874,
     * "payNoSdkcallback":423874,
     * "wxbindflow": 0   //默认为0, 需要1    （新增，单独提取出来当前字段wxbindflow=1新逻辑   ；包含在orderExt.activity参数中，当orderExt.activity==bindwx的新逻辑抽出来，废弃代码中有）
     * }
     * }
     * <p>
     * orderExt:pay->success->failed->{wxbindflow:1}
     */
    String PAY = "zcm_pay";

    /**
     * 支付结果回调
     * {
     * "orderInfo": {
     * "outTradeNo": "1077904624720004",
     * "uid"?: 1,
     * "payinfo": {"notice":"查看" | "隐藏","tradeinfo":{key:val}},
     * "subtext":"xxx",
     * "b":"push||address_jobinfo_cateid_pid"
     * },
     * "action": "支付action",
     * "resultCode": 9000
     * }
     */
    String PAY_FOR_RESULT = "zcm_pay_with_result";

    /**
     * 经纪人提供方法
     * 经纪人支付方法
     * {
     * "params":{
     * "orderInfo":{
     * "avatarurl":"xxx",
     * "tradeno":"1KH4HFN1RSVSG"
     * },
     * },
     * "cancelPaycallback": 105110,
     * "payfailedcallback": 105048,
     * "paysuccesscallback":"",
     * }
     */
    String PAY_MY_FUNDS = "zcm_payMyFunds";


    /**
     * 判断是否登陆
     * {"params":{"bankCallback":425632}
     */
    String ZCM_CHECK_IS_LOGIN = "zcm_check_is_login";

    /**
     * 获取地理位置
     * {"params":{}
     */
    String ZCM_GETLOCATION = "zcm_getLocation";

    /**
     * 获取网络状态
     * {"params":{"bankCallback":425200}
     */
    String ZCM_GET_NET_STATUS = "zcm_get_net_status";

    /**
     * 退出到登录界面
     * "params":{"type":0} //dx:b端短信账号登录页， qq:QQ账号登录页,手机qq账号
     */
    String ZCM_LOGOUT_LOGIN = "zcm_logout_login";

    /**
     * 获取deviceID
     * {"params":{"bankCallback":425200}
     */
    String ZCM_DEVICE_ID = "zcm_device_id";

    /**
     * 设置标题
     * {"params":{"message":"access_token:abcdef, deviceId: uyi8976987986"}
     */
    String ZCM_SET_TITLE = "zcm_set_title";

    /**
     * 在地图上标点
     * {"params":{"type":0}//0为招聘任务.任务位置，1为后台地址簿，2为发单地址
     */
    String ZCM_OPEN_SELECT_ADDRESS_VIEW = "zcm_showMapView";

    /**
     * 选择时间
     * {"params":{"startTime":"2018-08-08","endTime":"2018-08-08"}//startTime后台对应的事件，endTime为面试时间
     */
    String ZCM_OPEN_INVITE_TIME_VIEW = "zcm_showTimeView";

    /**
     * 通知
     * {"params":{"title":"这个活动出现啦","message":"人生那么长，咋不背个包去流浪呢？","icon":"图片url","content":{"a":"b"}}}name需要字段:  title""message"icon""content
     */
    String ZCM_RICH_NOTIFY = "zcm_richNotify";

    /**
     * 注册生命周期管理回调（指定页）
     * {"params":{"bankCallback":428800}
     */
    //废弃
    @Deprecated
    String ZCM_REGISTER_PAGE_LIFECYCLE_CALLBACK = "zcm_register_page_lifecycle_callback";
    /**
     * 注册生命周期管理回调（p）
     * {"params":{"bankCallback":428800}
     */
    String ZCM_REGISTER_CUR_PAGE_LIFECYCLE_CALLBACK = "zcm_register_cur_page_lifecycle_callback";
    /**
     * 注册生命周期管理回调（全局）
     * {"params":{"bankCallback":428800}
     */
    String ZCM_REGISTER_GLOBAL_PAGE_LIFECYCLE_CALLBACK = "zcm_register_global_page_lifecycle_callback";

    /**
     * 获取未读消息
     * {"params":{"bankCallback":425200}
     */
    String ZCM_GET_UNREADSESSION = "zcm_getUnreadSession";

    /**
     * 微信登录绑定微信
     * {"params":{
     * "bankCallback":""
     * }
     */
    String ZCM_WXBINDING = "zcm_wxbinding";

    /**
     * 保存图片到相册
     * {
     * "params":{ "url": "图片地址"}
     * }
     */
    String ZCM_SAVE_PIC_ALBUM_FROM_URL = "zcm_save_pic_album_from_url";

    /**
     * 获取推送开关状态
     */
    String ZCM_GETNOTIFICATIONSTATE = "zcm_getNotificationState";

    /**
     * 通知
     * {"params":{"title":"这个活动出现啦","message":"人生那么长，咋不背个包去流浪呢？","icon":"图片url","content":{"a":"b"}}}name需要字段:  title""message"icon""content
     */
    String ZCM_NOTIFY = "zcm_notify";

    /**
     * 退出货运简单页面
     * {"params":{}
     */
    String BANGBANG_FINISH_ACTIVITY = "bb_finishView";

    /**
     * 关闭当前页面
     */
    String FINISH_ACTIVITY = "zcm_finishView";

    /**
     * 微信小程序+WX.PAY
     * {"action":"pay","source":1,"params":{"sourceid":"100061116653","wxPayPath":"/index/pages/payment/index","outTradeNo":"1008840597179789","isshowbtn":true,"btnText":"操作","subText":"付款提醒文案","businesspayicon":"","bCode":"","paysuccesscallback":"123","payfailedcallback":"123"}}
     * 参数      类型                         缺省值    描述
     * action   String                     string    支付action
     * source   int                        0        0 wx.pay   1.小程序微信支付
     * sourceid String                     undefined BI请求内仓id
     * wxPayPath String                    string    wxpay  path
     * miniAppid String                    undefined miniAppid   //备注 miniAppid or wxmini_appid_test 2选一
     * wxmini_appid_test* String           undefined wxmini_appid_test//备注 miniAppid or wxmini_appid_test 2选一
     * outTradeNo String                   string    打点用
     * isshowbtn Boolean                   false    是否显示repaybtn
     * bindwx Boolean                      false    是否绑定wx
     * btnText String                      string    列表btn类容
     * subText String                      string    列表
     * businesspayicon String              string    支付icon使用（公共）
     * bCode  String                       string    打点用
     * loading Boolean                     false    显示载入layer
     * showtip string                      string    载入layer文案
     * cssJson Object                      undefined 仅仅某些页面使用
     * paysuccesscallback number           --        支付成功回调bankSendCallback
     * payfailedcallback number            --        支付失败回调bankSendCallback
     */
    String ZCM_CALL_WX_PAY = "zcm_wxpay";

    /**
     * 拉起微信小程序
     */
    String ZCM_WX_LAUNCH_MINI_PROGRAM = "zcm_wx_launch_mini_program";

    /**
     * 调用系统自带的日历
     * {"params"：{"title":"åob-€+%26%3F",                         String   
     * describe:"",这样写的一个描述",                  String      
     * place_name:"中国,上海,浦东新区",                  String(地点的名字)         
     * latitude:24.478898471442855,                    number
     * longitude:118.11631982100001,                   number  
     * time:"2016-12-02 16:13",                        String
     * activityId:"192737648414854144",                String    面试活动邀请拿的5W,用于BJobPlugin上报,此字段可不填
     * infoId="192737648414854144",                    String    ljp面试申请时候拿的LocalID,用于BJobPlugin上报,此字段可不填
     * calendarInfoCallback:"123"}                     Number    简历ID
     * }
     */
    String ZCM_CALENDARINFO = "zcm_calendarInfo";

    /**
     * Command names here mix "zcm_" prefixes, "bjob:" prefixes and plain names like this one. The
     * prefix is part of the value, so a page has to send the exact string.
     */
    String GET_WEBPAGE_VESSEL_INIT_TIME = "get_webpage_vessel_init_time";

    /**
     * 启用触摸事件拦截
     * {"params"}
     */
    String ZCM_INTERCEPT_TOUCH = "bjob:interceptTouch";

    /**
     * 头部分享按钮点击启用js方法
     * {"params":{"bankCallback":428696,"rightimagelocalpath":"headback.png"}}
     */
    String ZCM_HEADERBAR_RIGHTIMAGE_INFO = "zcm_headerbar_rightimage_info";

    /**
     * 头部外露文案
     * {"params":{"display":1}}
     */
    String ZCM_HEADERBAR_RIGHTTEXT_VISIBLE = "zcm_headerbar_righttext_visible";

    /**
     * 头部可见性
     * {"params":{"display":1}}
     */
    String ZCM_HEADERBAR_VIEW_VISIBLE = "zcm_headerbar_view_visible";

    /**
     * 返回上一页同实现FINISH_ACTIVITY
     * {"params"}
     */
    String ZCM_HEADERBAR_BACK_CLICK = "zcm_headerbar_back_click";

    /**
     * 头部外露文案状态以及跳转信息
     * {"params":{"righttext":"分享","bankCallback":428696}
     */
    String ZCM_INIT_HEADERBAR_RIGHTTEXT = "zcm_init_headerbar_righttext";

    /**
     * 头部分享按钮点击启用js方法
     * {"params":{"bankCallback":428696,"rightimagelocalpath":"headback.png"}}
     */
    String ZCM_HEADERBAR_RIGHTIMAGE_ACTION = "zcm_headerbar_rightimage_action";

    /**
     * H5启动正式页面
     * {
     * }
     */
    String BJOB_PUBLISH = "bjob:publish";

    /**
     * H5打开指定的influencerid的页面
     * {"params":{"influencerid":"1111"}
     */
    String ZCM_SELECT_JOB_LIST = "bjob:selectJobList";

    /**
     * JS获取简历数据
     * {
     * }
     */
    String FETCH_CONTACT_INFO = "bjob:fetchContactInfo";

    /**
     * h5添加支付结果回调方法
     * {"params":{}
     */
    String ZCM_ADD_APPLICATION_STATUS_CALLBACK = "zcm_add_application_status_callback";

    /**
     * 自定义事件回调
     * {"params":{}
     */
    String ZCM_ADD_EVENT_CALLBACK = "zcm_add_event_callback";

    /**
     * 点击任务完成
     * {"params":{"message":"测试","index":12, "actionText": "立即处理",action":"","actionType":"RELOAD"} RELOAD"
     */
    String ZCM_TASK_COMPLETE = "zcm_show_snack_bar";

    /**
     * get m-app版本号
     * {"params":{"bankCallback":425200}
     */
    String ZCM_M_APP_VERSION = "zcmMAppVersion";

    /**
     * 调用native类的非static的方法
     * {
     * className: (String)类全名,
     * methodName: (String)方法名,
     * methodParams: {  //可为空
     * "paramsOne": Type,  // 参数1
     * "paramsnNo": Type, // 参数n
     * "xxx":"",
     * "xxx":""
     * }
     * callback: (function),  //异步方法，需要注册回调
     * }
     *
     * @event: 'invokeActivityMethod'
     */
    String INVOKE_ACTIVITY_METHOD = "invokeActivityMethod";
    /**
     * This is the sibling of INVOKE_ACTIVITY_METHOD. The value keeps the spelling "Asyc", and
     * matching uses the string, not the constant name, so correcting the spelling in the value
     * would change what a page must send.
     */
    String INVOKE_ACTIVITY_METHOD_ASYC = "invokeActivityMethodAsyc";

    /**
     * 调用native类的static的公共方法
     * 废弃 不推荐使用
     * {
     * className: (String)类全名,
     * methodName: (String)方法名,
     * methodParams: {  //可为空
     * "paramsOne": Type,  // 参数1
     * "paramsnNo": Type, // 参数n
     * "xxx":"",
     * "xxx":""
     * }
     * callback: (function),  //异步方法，需要注册回调
     * }
     *
     * @event: 'invokeStaticMethod'
     */
    @Deprecated
    String INVOKE_STATIC_METHOD = "invokeStaticMethod";


    /**
     * 跳转废弃页面加埋点
     * {"params":{"params":"ssdf fsdfdf sdf","scheme":"xxx"}
     */
    String ZCM_OPEN_BROWSER = "zcm_openBrowser";

    /**
     * H5网页调起生成梯子
     * {
     * "params":{
     * "hideparams" : "{"func":"123","bankCallback":""}",
     * "defaultCount":"",
     * "price":"",
     * "hideSwitch" : "disable",
     * "infoDetail" : "infoId:105497612617995264..................",
     * "jumpType" : "1",
     * "infoId":"100004"
     * "make" : "huawei",
     * "vipLevel" : "vip_1",
     * "model" : "h60-tl00",
     * "image_list":[{"icon_path":"xxxx","url":"xxxx"],
     * "text_list":[{"text":"xxxx","font_size":"xxxx","font_color":"xxxx","text_align":"left|center|right"}],
     * "button_text" : "下单",
     * "ladderparams" : "{'0' : '招聘地点', '1' : '职位名称'}"
     * }
     * }
     * clientInfo:   [[String]]  由"版本号#设备厂商号#设备型号#(String(infoId/tradeline)"组成的数组
     * infoId:        String     职位ID
     * ladderparams:  String     参数  json格式字符串
     * hideSwitch:    int         0/默认(显示) 1(不显示)
     * infoDetail:    String     详情页的实体类对象
     * jumpType:      int         0/默认(跳往详情页) 1(跳往梯子引导页)
     * buttonText:   String     外露文案
     * vipLevel:      String     会员等级
     * defaultCount:  String     默认外露数量
     * price:         String     梯子价格
     * make:          String     设备厂商
     * model:         String     机型
     * image_list:    array        图片的地址  由icon_path和url字段组成
     * text_list:     array        文本信息   由text,font_size等字段组成
     * value:         String       渠道
     * hideparams:    String      隐藏参数  json字符串
     */
    String ZCM_NUMBERWIDGET_EDIT = "zcm_numberwidget_edit";

}
