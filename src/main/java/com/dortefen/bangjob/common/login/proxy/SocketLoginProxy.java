/*
 * Drives the IM login as a chain of asynchronous callbacks: startLogin tears down any earlier
 * session and calls connServer, which opens the socket and then calls login, which authenticates
 * with the user's PPU and then calls querySelfInfo, which copies profile fields into the shared
 * User and then calls loginSuccess. loginSuccess starts the keep-alive and monitor services, turns
 * on notifications and pulls offline and team messages. Any step that fails ends in loginFail,
 * which clears the in-progress flag, marks the user offline, drops the current server address from
 * the generator, broadcasts SOCKET_LOGIN_FAIL and restarts the monitor service. The static
 * mIsConnecting flag spans the whole chain and is shared by every instance of the proxy.
 */
package com.dortefen.bangjob.common.login.proxy;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.bean.message.GetAllOfflineMessagesRequest;
import com.bangbang.bean.message.GetAllOfflineMessagesResponed;
import com.bangbang.bean.statis.StatisBangQueryRequest;
import com.bangbang.bean.statis.StatisBangQueryResponse;
import com.bangbang.bean.user.UserInfoValue;
import com.bangbang.bean.user.UserLoginRequest;
import com.bangbang.bean.user.UserLoginResponse;
import com.bangbang.bean.user.UserQueryRequest;
import com.bangbang.bean.user.UserQueryResponse;
import com.bangbang.bean.user.UserQueryResults;
import com.bangbang.imview.IMLogicCallbackListener;
import com.bangbang.imview.ISocketConnectStatusListener;
import com.google.protobuf.ByteString;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.login.LoginException;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMServiceManager;
import com.dortefen.bangjob.common.model.model.MainModel;
import com.dortefen.bangjob.common.model.model.ModelManager;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：执行IM服务器登陆、重连
 */
public class SocketLoginProxy extends BaseProxy {
    private final String TAG = "IMSocket.SocketLoginProxy";
    
	//登录中标志，此变量作为锁，保证先到先得
    private static boolean mIsConnecting = false;
    /**
     * Intent action that loginFail broadcasts; receivers listen for this string to learn that an
     * attempt, or an established connection, has ended.
     */
    public static final String SOCKET_LOGIN_FAIL = "com.dortefen.bangbang.common.login.fail";//登录失败
    /**
     * Singleton obtained in the constructor; it is started only in loginSuccess and stopped in
     * reset.
     */
    private final IService mSocketKeepAliveService;//心跳包服务
    /**
     * Created per proxy; it is started on success, stopped and started again on every failure, and
     * stopped in reset.
     */
    private final IService mSocketMonitorService;//IMSocket 连接状态监听服务

    private final User mUser;//登录用户信息
    /**
     * In this class it is used only by loginFail to discard the current address; connServer is
     * given a fixed host and port.
     */
    private final SocketServerIpPortGenerator socketServerIpPortGenerator;//IMSocket IpPort获取



    /**
     * The context may be null here; startLogin falls back to the application context before
     * loginFail needs it for the broadcast.
     */
    public SocketLoginProxy(Context pContext) {
        super(null, pContext);
        mContext = pContext;
        mSocketKeepAliveService = SocketKeepAliveService.getInstance();
        mSocketMonitorService = new SocketMonitorService();

        mUser = User.getInstance();
        socketServerIpPortGenerator = new SocketServerIpPortGenerator();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 开始登录
     */
    public void startLogin() {
        ReportHelper.report("3adc65f8944b6a639d34418bd1165897");
        Log.d("BJ_LOGIN", "[socket.startLogin]");

        // Re-entry guard: the static flag stays true from the next line until loginSuccess,
        // loginFail or the expired-PPU branch of login clears it, so a call made during that
        // window is dropped instead of opening a second socket.
        if (mIsConnecting) {
            Log.d("BJ_LOGIN", "[socket.startLogin]正在登录中，取消当前登录请求");
            return;
        }

        mIsConnecting = true;

        // loginFail sends its broadcast through mContext, so a context must be in place before any
        // step can fail.
        if (mContext == null) {
            mContext = App.getApp();
        }

        Log.d("BJ_LOGIN", "[socket.startLogin]开始登录");
        // Runs before the PPU check, so even an attempt that fails at once leaves no old socket,
        // listener or keep-alive running.
        reset();

        // Without a PPU the IM login cannot be built, so the attempt fails with code 0 before any
        // socket is opened; otherwise the fixed host on port 443 is connected next.
        if (mUser == null || StringUtils.isNullOrEmpty(mUser.getPPU())) {
            // 没有ppu则返回登陆失败
            loginFail(new LoginException(0));
            return;
        }

        //连接socket服务器
        connServer("im.chat-server.example", 443);
    }

    /**
     * 连接socket服务器
     *
     * @param host
     * @param port
     */
    private void connServer(final String host, final int port) {
        // The first listener is one-shot: it unregisters itself on the first status it receives,
        // then on status 1 installs a lasting disconnect watcher and moves on to login, and on any
        // other status fails with code 3. It is registered before init and connServer run.
        ReportHelper.report("e132ef876e3ad2efc2fd2571d6a15d00");
        Log.d("BJ_LOGIN", "[socket.connServer]开始连接socket服务");
        try {
            mLogicManager.registerSocketConnectStatusListener(new ISocketConnectStatusListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void connectStatus(final int connectStatus, String responseMsg) {
                    ReportHelper.report("64ecd9e25b41a0485ad3bf2889f983cd");
                    // The no-argument unregister drops the current listener, so the watcher
                    // registered below takes its place for all later statuses.
                    mLogicManager.unregisterSocketConnectStatusListener();
                    switch (connectStatus) {
                        case 1:
                            // socket 连接成功
                            Log.d("BJ_LOGIN", "[socket.connServer]连接socket服务成功");
                            // This watcher stays registered after login completes, so status 10 or
                            // 20 at any later time is turned into loginFail with code 9, which
                            // marks the user offline and restarts the monitor.
                            mLogicManager.registerSocketConnectStatusListener(new ISocketConnectStatusListener() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public void connectStatus(int connectStatus, String s) {
                                    ReportHelper.report("d29f519fcdef9c2d859f9d892989e9e5");
                                    switch (connectStatus) {
                                        case 10:
                                        case 20:
                                            // socket 连接断开
                                            Log.d("BJ_LOGIN", "[socket.connServer]socket服务断开连接");
                                            loginFail(new LoginException(9, connectStatus));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            //开始登录IM服务
                            login(mUser.getUserName());
                            break;
                        // Any status other than 1 is a failed connect; for example status 10 here
                        // gives LoginException(3, 10), not the code 9 used after a successful
                        // connect.
                        default:
                            Log.d("BJ_LOGIN", "[socket.connServer]连接socket服务失败");
                            // socket 连接失败
                            loginFail(new LoginException(3, connectStatus));
                            break;
                    }
                }
            });
            // 初始化Logic
            mLogicManager.init(host, port);
            // 开始连接IMSocket服务
            mLogicManager.connServer();
        } catch (Exception e1) {
            // An exception from registering, init or connServer is reported with the same code 3
            // as a failed status, carrying the exception in place of a status.
            Log.d("BJ_LOGIN", "[socket.connServer]连接socket服务失败");
            // socket 连接失败
            loginFail(new LoginException(3, e1));
        }
    }

    /**
     * 登录IM服务
     *
     * @param userName
     */
    private void login(String userName) {
        // Builds the login request from the user name, app version name and device id (the id also
        // goes in as UTF-8 bytes). The result of the server's reply decides whether the chain goes
        // on to querySelfInfo.
        ReportHelper.report("06c98c490f1088f5d680afca4e4e4f08");
        Log.d("BJ_LOGIN", "[socket.login]开始登录IM服务  username : " + userName);
        String version = AndroidUtil.getVersionName(mContext);
        String deviceId = AndroidUtil.getDeviceId(mContext);
        // 登录IM所需信息
        UserLoginRequest userLoginRequest = new UserLoginRequest(userName, "", version,
                deviceId, "", 1,
                ByteString.copyFromUtf8(""), ByteString.copyFromUtf8(deviceId),
                0, ByteString.copyFromUtf8(""), "");

        // The PPU is read from the inherited user field, while startLogin checked it on mUser.
        userLoginRequest.setPPU(user.getPPU());
        mLogicManager.mUserLogic.doLogin(userLoginRequest, new IMLogicCallbackListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void responseCallback(BaseCallbackEntity response) {
                ReportHelper.report("7e0600c8b577ce071944c7e9fcbdd105");
                // Code 200000 is success: the uid from the reply is passed on, and mIsConnecting
                // stays set until querySelfInfo ends the chain.
                if (response != null && response.getResponseCode() == 200000) {
                    // 登录IM成功
                    Log.d("BJ_LOGIN", "[socket.login]登录IM服务成功");
                    UserLoginResponse userLoginResponse = (UserLoginResponse) response;
                    long uid = userLoginResponse.getUid();
                    querySelfInfo(uid);
                } else if(response != null && response.getResponseCode() == 401017){
                  //ppu过期
                    Log.d("BJ_LOGIN", "[socket.login]登录IM服务失败 ppu过期");
                    // An expired PPU (401017) clears the flag and logs the app out directly,
                    // bypassing loginFail. No failure broadcast is sent, the server address is
                    // kept and the monitor is not restarted.
                    mIsConnecting = false;
                    JobFunctionalUtils.logout(mContext);
                } else {
                    // 登录IM失败
                    Log.d("BJ_LOGIN", "[socket.login]登录IM服务失败");
                    // Any other code, including a null reply, fails with code 4 and no error code
                    // attached.
                    loginFail(new LoginException(4));
                }
            }

            @Override
            public void responseErrorCodeCallback(int errorCode) {
                ReportHelper.report("7876201b960edbfda1378e4e59a27af7");
                // 登录IM失败
                Log.d("BJ_LOGIN", "[socket.login]登录IM服务失败");
                // A transport-level error also fails with code 4, carrying the error code.
                loginFail(new LoginException(4, errorCode));
            }
        });
    }

    /**
     * 查询个人信息
     *
     * @param uid
     */
    private void querySelfInfo(Long uid) {
        // Asks for fields 2, 23 and 3 of the single uid that just logged in; the login only counts
        // as complete once this query returns at least one result.
        ReportHelper.report("4f05464b6b84629aa3f578df8a066163");
        Log.d("BJ_LOGIN", "[socket.querySelfInfo]开始查询个人信息，uid=" + uid);
        List<Long> list_uid = new ArrayList<Long>(
                Arrays.asList(uid)
        );
        List<Integer> list_fields = new ArrayList<Integer>(
                Arrays.asList(
                        2, 23, 3//需要查询的个人信息字段
                )
        );
        UserQueryRequest userQueryRequest = new UserQueryRequest(list_uid, list_fields, 1,
                null, null);
        mLogicManager.mUserLogic.doUserQuery(userQueryRequest, new IMLogicCallbackListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void responseCallback(BaseCallbackEntity response) {
                ReportHelper.report("c2d6d08cda2ec504d3427179864d576e");
                // A null reply, or one of another type, fails with code 5.
                if (response != null && response instanceof UserQueryResponse) {
                    UserQueryResponse resp = (UserQueryResponse) response;
                    List<UserQueryResults> list = resp.getList();
                    // Only the first result is read, since exactly one uid was requested; an empty
                    // list fails with code 5.
                    if (list.size() > 0) {
                        // 查询个人信息成功
                        UserQueryResults ret = list.get(0);
                        List<UserInfoValue> listValue = ret.getFieldResults();
                        //将个人信息赋值到mUser中
                        for (UserInfoValue userInfo : listValue) {
                            if (userInfo != null) {
                                // Maps the returned fields back by number: 2 to user name, 3 to
                                // nickname and 23 to real name. For example, {field 3, value "x"}
                                // calls setUserNickName("x"). Null entries and unlisted field
                                // numbers are skipped.
                                switch (userInfo.getField()) {
                                    case 2:
                                        mUser.setUserName(userInfo.getInfoValue());
                                        break;
                                    case 3:
                                        mUser.setUserNickName(userInfo.getInfoValue());
                                        break;
                                    case 23:
                                        mUser.setUserRealName(userInfo.getInfoValue());
                                        break;
                                }
                            }
                        }
                        Log.d("BJ_LOGIN", "[socket.querySelfInfo]查询个人信息成功");
                        loginSuccess();
                    } else {
                        Log.d("BJ_LOGIN", "[socket.querySelfInfo]查询个人信息失败");
                        loginFail(new LoginException(5));
                    }
                } else {
                    Log.d("BJ_LOGIN", "[socket.querySelfInfo]查询个人信息失败");
                    // 查询个人信息失败
                    loginFail(new LoginException(5));
                }
            }

            @Override
            public void responseErrorCodeCallback(int errorCode) {
                ReportHelper.report("00c41b25286898ee93ccf6825a81bf95");
                Log.d("BJ_LOGIN", "[socket.querySelfInfo]查询个人信息失败");
                // 查询个人信息失败
                loginFail(new LoginException(5, errorCode));
            }
        }, 3);
    }

    /**
     * 登录成功
     */
    private void loginSuccess() {
        // Clears the flag first, then starts the monitor and keep-alive, registers NewNotify,
        // starts IMServiceManager and opens the notify callback before any message pulls. reset
        // undoes these steps.
        ReportHelper.report("e15c84cf4332e3aab004401b9877cf7c");
        Log.d("BJ_LOGIN", "[socket.loginSuccess]IM服务连接完成");
        mIsConnecting = false;
        mUser.setOnline(true);

        mSocketMonitorService.startService();
        mSocketKeepAliveService.startService();

        mLogicManager.registerNotify(NewNotify.getInstance());

        IMServiceManager.getInstance().startService();

        mLogicManager.openReceiveNotifyCallback();
        // Paging starts at id 0 and time 0; each reply supplies the position for the next page.
        getOfflineMessages(0, 0);

        //拉去帮帮团队消息
       getBangbangTeamMsg();

        //发送IM登录成功事件
        RxBus.getInstance().postEmptyEvent("com.dortefen.bangbang.common.login.success");

        //获取足迹提醒状态  1提醒 0不提醒
        getFootprintRemindState();
    }

    /**
     * Maps the job cache's footprint-remind flag to "1" for remind and "0" for no remind. It reads
     * the inherited user field and needs getJobCache to return a non-null cache.
     */
    public String getFootprintRemindState() {
        ReportHelper.report("3729cbccc0dadbcff4714247c8d48850");
        JobCache jobCache = user.getJobCache();
        boolean footprintRemind_job = jobCache.isFootprintRemind_job();
        return footprintRemind_job ? "1" : "0";
    }

    /**
     * 登录失败
     * @param exception
     */
    private void loginFail(LoginException exception) {
        // Reached from every failing step, including a socket drop long after success. Clearing
        // the flag lets the next startLogin proceed.
        ReportHelper.report("28646e0ccd30ce280ac20b95e0f4c69f");
        mIsConnecting = false;
        mUser.setOnline(false);

        // Discards the server address just used, so the generator does not hand it out again.
        socketServerIpPortGenerator.deleteCurrentIpPort();

        // 发送登录失败广播
        Intent broadcast = new Intent(SOCKET_LOGIN_FAIL);
        // mContext is non-null here only because the constructor or startLogin's fallback set it.
        mContext.sendBroadcast(broadcast);

        // Stopping before starting restarts the monitor whether or not it was already running.
        mSocketMonitorService.stopService();
        mSocketMonitorService.startService();
    }


    /**
     * 重置登录及ImSocket状态
     */
    public void reset() {
        // Marks the user offline and undoes loginSuccess: both services stopped, status listener
        // and notify registration removed, notify callback closed, socket closed. Unlike loginFail
        // it leaves mIsConnecting alone and sends no broadcast.
        ReportHelper.report("ba8d32ce783a1a8d1f9684498aa9fc7d");
        Log.d("BJ_LOGIN", "[socket.reset]重置登录及ImSocket状态");
        mUser.setOnline(false);

        mSocketMonitorService.stopService();
        mSocketKeepAliveService.stopService();
        // The listener is removed before closeSocket, so closing the old socket cannot reach the
        // disconnect watcher and set off loginFail.
        mLogicManager.unregisterSocketConnectStatusListener();

        mLogicManager.closeReceiveNotifyCallback();
        mLogicManager.closeSocket();
        mLogicManager.unregisterNotify();
    }

    /**
     * 获取离线消息
     *
     * @param startId
     * @param startTime
     */
    private void getOfflineMessages(final long startId, final long startTime) {
            // Pages through offline messages up to 10 at a time, recursing until a reply reports
            // count 0. For example, (0,0) returns 10, so it asks again from the returned id and
            // time; that returns 3, so it asks once more; then 0 stops the chain. An error only
            // logs and ends the chain.
            ReportHelper.report("868378526cca74d446334d1da859d536");
            Log.d("BJ_LOGIN", "[socket.getOfflineMessages]开始拉取离线消息");
            GetAllOfflineMessagesRequest req = new GetAllOfflineMessagesRequest();
            req.setStartID(startId);
            req.setCount(10);  // 每次最多拉取10条
            req.setStartTime(startTime);
            mLogicManager.messageLogic.getAllOfflineMessages(req, new IMLogicCallbackListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void responseCallback(BaseCallbackEntity response) {
                    ReportHelper.report("a455d46be3b6ac16c6bc6b87ce714964");
                    Log.d("BJ_LOGIN", "[socket.getOfflineMessages]拉取离线消息成功");
                    // The cast and getCount assume a non-null reply of this type.
                    GetAllOfflineMessagesResponed resp = (GetAllOfflineMessagesResponed) response;
                    if (resp.getCount() != 0) {
                        getOfflineMessages(resp.getStartID(), resp.getStartTime());
                    }
                }

                @Override
                public void responseErrorCodeCallback(int errorCode) {
                    ReportHelper.report("117280a36423581fc3c2d83cf8ffab35");
                    Log.d("BJ_LOGIN", "[socket.getOfflineMessages]拉取离线消息失败");
                }
            });
    }

    /**
     * 拉取帮帮团队消息
     */
    public void getBangbangTeamMsg() {
            // Sends a query built with 1 and industry id 4. On code 200000 the data is stored in
            // MainModel, looked up under the key "MainModel.class", and dropped if no such model
            // is registered. Any other non-null code is ignored without a log line.
            ReportHelper.report("2f7660e16b54e71c232d43f639832387");
            Log.d("BJ_LOGIN", "[socket.getBangbangTeamMsg]开始拉取帮帮团队消息");
            StatisBangQueryRequest request = new StatisBangQueryRequest(1);
            request.setIndustryId(4);
            mLogicManager.mStatisLogic.statisBangQueryReq(request, new IMLogicCallbackListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void responseCallback(BaseCallbackEntity response) {
                    ReportHelper.report("538af8af65fce0b675dc4287f9a617fa");
                    if (response == null) {
                        Log.d("BJ_LOGIN", "[socket.getBangbangTeamMsg]拉取帮帮团队消息失败，response = null");
                    } else if (response.getResponseCode() == 200000) {
                        Log.d("BJ_LOGIN", "[socket.getBangbangTeamMsg]拉取帮帮团队消息成功");
                        StatisBangQueryResponse statisBangQueryResponse = (StatisBangQueryResponse)response;
                        MainModel mainModel = (MainModel) ModelManager.getInstance().getModel("MainModel.class");
                        if(mainModel != null){
                            mainModel.saveBangTeamMsg(statisBangQueryResponse.getData());
                        }
                    }
                }

                @Override
                public void responseErrorCodeCallback(int errorCode) {
                    ReportHelper.report("f755d9da41da8a311fb10390d2787769");
                    Log.d("BJ_LOGIN", "[socket.getBangbangTeamMsg]拉取帮帮团队消息失败，code=" + errorCode);
                }
            });

    }
}
