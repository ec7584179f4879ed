/*
 * Bridges a page in a WebView and native code. Commands parsed from the page reach onJSCommand,
 * which reposts them onto the stored Handler and dispatches them by name to handlers for local
 * storage, location, sharing, notifications, HTTP proxying, picture upload and reflective calls
 * into classes and the hosting activity. Replies go back through sendCmdToJs, which Base64-encodes
 * the text and loads a javascript: URL calling onAppResponse with the command's session id, so the
 * page can match each reply to its request. setHandler must be called before any command is
 * handled. Picture upload keeps per-instance state, a counter and a progress object, across an
 * asynchronous chain of uploads.
 */
package com.dortefen.bangjob.webjs;

import android.os.Handler;
import android.util.Base64;
import android.webkit.WebView;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.vo.LocationInfo;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.share.activity.ShareFragment;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.CompressUtils;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.UploadUtils;
import com.dortefen.bangjob.common.utils.javascript.JSCommandParse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.client.hotfix.Hack;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class JSUtils {

    /**
     * Thread on which commands are dispatched and replies are loaded into the WebView. It must be
     * set before onJSCommand or any send method runs, because getHandler() is dereferenced without
     * a null check.
     */
    private Handler handler;
    /**
     * Target of every reply. While it is null, replies are dropped silently inside the posted
     * runnables.
     */
    private WebView webView;
    public String tag = "JSUtils";
    /**
     * Fallback handler for command names the dispatcher does not recognise. It receives this
     * instance, so it can reply through the same bridge.
     */
    private JSActivityUtils jsActivityUtils = new JSActivityUtils(this);
    /**
     * Index in the file list of the picture currently being uploaded. uploadPicture resets it to 0
     * and the upload callback advances it.
     */
    private int uploadCount = 0;
    /**
     * Retrofit interface used by startGetData and startPostData.
     */
    private FreedomApi freedomApi;

    /**
     * Progress object shared by every upload in the current batch. It is replaced at the start of
     * each uploadPicture call.
     */
    UploadUtils.UploadProcess imgProcess;

    public JSUtils() {
        // The API is built once per bridge instance and reused for every proxied request.
        // Boolean.FALSE unboxes to false, so the print below never runs; the same pattern appears
        // in each anonymous class here.
        freedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public WebView getWebView() {
        // Each method in this class first reports a fixed key through ReportHelper before doing
        // its own work.
        ReportHelper.report("7135566568919187d489174978cb03cf");
        return webView;
    }

    public void setWebView(WebView webView) {
        ReportHelper.report("72f34f5ef18aa2024c71787633111b64");
        this.webView = webView;
    }

    public Handler getHandler() {
        ReportHelper.report("cafc259f160977fb3273c635e0d3dbe0");
        return handler;
    }

    public void setHandler(Handler handler) {
        ReportHelper.report("53aba70a05780a675e109474d66bcf15");
        this.handler = handler;
    }

    /**
     * 将字符串进行base64编码
     */
    public String getBase64EncodeStr(String origtext) {
        ReportHelper.report("cfb4d069bc72f070e42a0899f5531b0d");
        // Base64.DEFAULT breaks output into lines, so newlines (and any spaces) are stripped to
        // keep the result a single token. That token can then sit inside a single-quoted
        // JavaScript string literal. For example, "hi" becomes "aGk=".
        byte[] data = Base64.encode(origtext.getBytes(), Base64.DEFAULT);
        return (new String(data)).replace("\n", "").replace(" ", "");
    }

    /**
     * 将一段字符串反解成Base64
     */
    public String getDecodeBase64Str(String encodeStr) {
        ReportHelper.report("8a22c62bef8cacfc1bfb720e82a48720");
        // On any exception, including malformed input or a null string, the input is returned
        // unchanged rather than decoded.
        try {
            byte[] baseByte = Base64.decode(encodeStr, Base64.DEFAULT);
            encodeStr = new String(baseByte);
        } catch (Exception e) {
            Logger.d(tag, "还原base64str错误:", encodeStr);
            e.printStackTrace();
        }
        return encodeStr;
    }


    /**
     * @param sessionId sessionId
     * @param content   内容
     */
    @Deprecated
    public void sendCmdToJs(final String sessionId, String content) {
        // Although deprecated, this is the reply path used by every command handler in this class.
        ReportHelper.report("67d935842205c0a4010c26b51bd9fddf");
        String encoded = getBase64EncodeStr(content);
        // The payload is Base64, so quotes or newlines in the content cannot break the literal.
        // The session id is inserted raw and must contain no single quote.
        final String resp = "javascript:onAppResponse('" + sessionId + "','" + encoded + "')";
        Logger.d(tag, "sending to js:", sessionId, content);
        // loadUrl is run on the handler's thread, which is expected to be the WebView's thread.
        // The string is built before posting, so later changes to the content do not affect it.
        getHandler().post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                ReportHelper.report("5e507bbb16789072eff3f3e6e20d193d");
                if (webView != null) {
                    try {
                        // Exceptions from loadUrl are logged and swallowed, so a failed reply
                        // never reaches the caller.
                        webView.loadUrl(resp);
                    } catch (Exception e) {
                        Logger.e(tag, resp + "     " + e.getMessage());
                    }
                }
            }
        });
    }


    public void sendCmdToWebPage(final String sessionId, String content) {
        ReportHelper.report("33363749966f29f071dfec39e4de7691");
        String encoded = getBase64EncodeStr(content);
        // Same as sendCmdToJs, but it calls the page function onBangBangMAppResponse instead of
        // onAppResponse.
        final String resp = "javascript:onBangBangMAppResponse('" + sessionId + "','" + encoded + "')";
        Logger.d(tag, "sending to webpage:", sessionId, content);
        getHandler().post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                ReportHelper.report("4716e0cb6dbb51922e78cc2a76d39bae");
                if (webView != null) {
                    try {
                        webView.loadUrl(resp);
                    } catch (Exception e) {
                        Logger.e(tag, resp + "     " + e.getMessage());
                    }
                }
            }
        });
    }

    public void onJSCommand(final JSCommandParse jsCommand) {
        ReportHelper.report("33b258590805a5098268914fb3f50e1a");
        // The command is handled one millisecond later on the handler's thread. This returns
        // control to the caller at once and keeps all dispatch on that thread.
        getHandler().postDelayed(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                ReportHelper.report("b895f728a4770b4a9c54983259ce8ac5");
                // cmd must be non-null. The first group of names is matched case-sensitively with
                // equals, and the later group, from getUserInfo on, with equalsIgnoreCase.
                String cmd = jsCommand.getCmd();

                // "invoke" and "invokeStaticMethod" are accepted but do nothing and send no reply.
                if (cmd.equals("invoke")) {


                } else if (cmd.equals("invokeStaticMethod")) {
                    // 静态函数调用已停用，不做处理
                } else if (cmd.equals("getInitInfo")) {
                    getInitInfo(jsCommand);
                } else if (cmd.equals("invokeMethod")) {
                    invokeMethod(jsCommand);
                } else if (cmd.equals("invokeActivityMethod")) {
                    invokeActivityMethod(jsCommand);
                } else if (cmd.equals("invokeActivityMethodAsyc")) {
                    invokeActivityMethodAsyc(jsCommand);
                } else if (cmd.equals("executeNativeMethod")) {//js调用native方法
                    executeNativeMethod(jsCommand);
                } else if (cmd.equals("postData")) {
                    startPostData(jsCommand);
                } else if (cmd.equals("getData")) {
                    startGetData(jsCommand);
                } else if (cmd.equals("postRemoteLog")) {
                    startPostRemoteLog(jsCommand);
                } else if (cmd.equalsIgnoreCase("getUserInfo")) {
                    sendCmdToJs(jsCommand.getSessionId(), JobUserInfoHelper.getUserInfoAtJsonForJS());
                } else if (cmd.equalsIgnoreCase("getMacAndIp")) {
                    sendCmdToJs(jsCommand.getSessionId(), getMacAndIp());
                } else if (cmd.equalsIgnoreCase("uploadPictures")) {
                    uploadPicture(jsCommand);
                } else if (cmd.equalsIgnoreCase("saveToLocal")) {
                    // args[0] is the key name and args[1] the value. The stored key is suffixed
                    // with the current uid, so each user gets separate entries. With no user the
                    // suffix is empty, for example "draft_".
                    String base = jsCommand.getArgs().get(1).toString();
                    String uid = "";
                    if (User.getInstance() != null) {
                        uid = String.valueOf(User.getInstance().getUid());
                    }
                    Logger.d(tag, "savetolocal base:", jsCommand.getArgs().get(0).toString() + "_" + uid, base);
                    // The value is stored Base64-encoded. For example, key "draft" with value
                    // "hello" for uid 42 stores the encoded "hello" under "draft_42". The reply is
                    // "true" or "false" from setString.
                    base = getBase64EncodeStr(base);
                    boolean re = SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext())
                            .setString(jsCommand.getArgs().get(0).toString() + "_" + uid, base);
                    sendCmdToJs(jsCommand.getSessionId(), String.valueOf(re));
                    Logger.d(tag, "savetolocal:", jsCommand.getArgs().get(0).toString() + "_" + uid, base, re);
                } else if (cmd.equalsIgnoreCase("getFromLocal")) {
                    String uid = "";
                    if (User.getInstance() != null) {
                        uid = String.valueOf(User.getInstance().getUid());
                    }
                    String str = SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext())
                            .getString(jsCommand.getArgs().get(0).toString() + "_" + uid);

                    Logger.d(tag, jsCommand.getArgs().get(0).toString() + "_" + uid, "getFromLocal(base64):", str);
                    str = getDecodeBase64Str(str);
                    Logger.d(tag, "getFromLocal:", str);
                    sendCmdToJs(jsCommand.getSessionId(), str);
                } else if (cmd.equalsIgnoreCase("getLocation")) {
                    getLocation(jsCommand);
                } else if (cmd.equalsIgnoreCase("sendNotify")) {
                    sendNotify(jsCommand);
                } else if (cmd.equalsIgnoreCase("share")) {
                    share(jsCommand);
                } else if (cmd.equalsIgnoreCase("getVersion")) {
                    getVersion(jsCommand);
                } else {
                    // Any other command name is passed on to JSActivityUtils, so new commands can
                    // be added there without touching this chain.
                    jsActivityUtils.executeJsCommond(jsCommand);
                }
            }
        }, 1);
    }

    private void getInitInfo(JSCommandParse parse){
        ReportHelper.report("dd9191019c0cf3176e760ece3056099e");
        JSONObject obj = new JSONObject();
        try {
            // The reply is the JSON object {"baseURL": ...}. JSONException can only come from put,
            // so in practice a reply is always sent.
            obj.put("baseURL", "https://web.example");

            sendCmdToJs(parse.getSessionId(),obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getVersion(JSCommandParse parse){
        ReportHelper.report("cf4e0736c433334f0427750c0c4dbe1a");
        String version =  AndroidUtil.getVersionName(App.getApp());
        int code = AndroidUtil.getVersionCode(App.getApp());
        // The reply is built by string concatenation with unquoted keys, for example
        // {versionCode:12,versionName:"1.2.0"}.
        sendCmdToJs(parse.getSessionId(),"{versionCode:"+code+",versionName:\""+version+"\"}");
    }

    protected void share(JSCommandParse parse) {
        ReportHelper.report("819211b70ab81c62268d9cf2494c72eb");
        // args[0] is a JSON string that must contain title, text, url and pic. getString throws if
        // any of them is missing, which ends in the catch block without opening the share sheet
        // and without any reply.
        String jsonStr = parse.getArgs().get(0).toString();
        Logger.d(tag, jsonStr);
        try {
            JSONObject obj = new JSONObject(jsonStr);
            String title = obj.getString("title");
            String text = obj.getString("text");
            String url = obj.getString("url");
            String pic = obj.getString("pic");

            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(title);
            shareInfo.setText(text);
            // An empty pic falls back to the fixed default share image.
            if (pic != null && pic.length() > 0) {
                shareInfo.setImageUrl(pic);
            } else {
                shareInfo.setImageUrl("https://static.example/mobile/static/invite/share.png");
            }
            shareInfo.setUrl(url);

            ShareFragment shareFragment = new ShareFragment();
            // getActivity() must return an activity with a support fragment manager. The listener
            // callbacks are empty, so the page gets no reply about the share outcome.
            shareFragment.open(parse.getActivity().getSupportFragmentManager(), shareInfo, new ShareFragment.OnShareListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onSharing(int type) {

                }

                @Override
                public void onCompleted(int type) {

                }

                @Override
                public void onCanceled(int type) {

                }

                @Override
                public void onFailed(int type, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void sendNotify(JSCommandParse jsCommand) {
        ReportHelper.report("6d5c67ea6d99b179b4c4a810a4832cca");
        NotifyEntity ent = new NotifyEntity();
        // args[0] names the notification and args[1] is a JSON string mapped onto NotifyEntity.
        // The new instance above only supplies the target class and is then replaced. No reply is
        // sent.
        String cmd = jsCommand.getArgs().get(0).toString();
        String data = jsCommand.getArgs().get(1).toString();
        ent = JsonUtils.getDataFromJson(data, ent.getClass());
        NewNotify.getInstance().sendNotify(cmd, ent);
    }

    protected void getLocation(final JSCommandParse jsCommand) {
        ReportHelper.report("1364bffce1eb2b05c77ba6b9e753313e");
        Logger.d(tag, "js开始执行定位.");
        IMLocaltionService.getInstance().getLocation(new IMLocaltionService.OnLocationListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(LocationInfo locationInfo) {
                ReportHelper.report("85ceeb4205884ae4800b1975bd9fce0a");
                // On success the page receives LocationInfo serialized to JSON.
                sendCmdToJs(jsCommand.getSessionId(), JsonUtils.makeDataToJson(locationInfo));
            }

            @Override
            public void onFailure(int errorCode) {
                ReportHelper.report("45383c26c79b3d466cc6c1ce1260a4ac");
                // On failure the page receives an empty string, and the error code is not passed
                // on.
                sendCmdToJs(jsCommand.getSessionId(), "");
            }
        });

    }

    private void uploadPicture(final JSCommandParse jsCommand) {
        ReportHelper.report("3674e93b27fdfa78bb66fbf8bbf0114e");
        // Resets shared state for a new batch, so the batch's files are uploaded in order starting
        // at index 0.
        imgProcess = new UploadUtils.UploadProcess();
        uploadCount = 0;
        Logger.d(tag, "uploadPicture:", jsCommand.getArgs());
        final ArrayList<String> resultArr = new ArrayList<String>();
        final ArrayList<File> fileArr = new ArrayList<File>();

        //先转换一遍，初始化转换后的数组，再开始上传
        for (int i = 0; i < jsCommand.getArgs().size(); i++) {
            File f;
            //判断传入的文件路径是否是http
            if(isHttpFile(jsCommand.getArgs().get(i).toString())){
                // http(s) paths are only wrapped, not read. java.io.File collapses "//" to "/",
                // which uploadPictureProcess undoes.
                f = new File(jsCommand.getArgs().get(i).toString());
            }else {
                // Local images are compressed synchronously on the handler's thread before upload.
                f = CompressUtils.getCompressedBitmapFileSyc(jsCommand.getArgs().get(i).toString(), 512f, 512f);
            }
            fileArr.add(f);
        }
        if (fileArr.size() > 0) {
            uploadPictureProcess(resultArr, fileArr, jsCommand);
        } else {
            // With no arguments the page receives an empty JSON array at once.
            sendCmdToJs(jsCommand.getSessionId(), "[]");
        }
    }

    private void uploadPictureProcess(final ArrayList<String> resultArr, final ArrayList<File> fileArr, final JSCommandParse jsCommand) {
        ReportHelper.report("bf8e94cc6ddd96032e7ff078ee76da86");

        // The callback drives a sequential chain. Each non-null URL is appended, and the chain
        // either replies, once the result count reaches the file count, or advances uploadCount
        // and starts the next file. For example, with 3 files, after the second URL resultArr has
        // 2 entries, which is fewer than 3, so uploadCount goes from 1 to 2 and the third file is
        // uploaded. The third URL brings the count to 3 and triggers the reply.
        UploadUtils.IUploadImageCompleteResult onUpload = new UploadUtils.IUploadImageCompleteResult() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onResult(String imageURL) {
                ReportHelper.report("f55cf642abf9f31e1fd44707f60d1df4");
                if (imageURL != null) {
                    resultArr.add(imageURL);

                    if (resultArr.size() >= fileArr.size()) {
                        sendCmdToJs(jsCommand.getSessionId(), new JSONArray(resultArr).toString());
                    } else {
                        uploadCount++;
                        uploadPictureProcess(resultArr, fileArr, jsCommand);
                    }
                } else {
                    //出错，返回已经上传成功的数组
                    sendCmdToJs(jsCommand.getSessionId(), new JSONArray(resultArr).toString());
                }
            }
        };
        // If the counter is already past the list, the chain is ended through the null path, which
        // replies with the partial result.
        if (fileArr.size() <= uploadCount) {
            Logger.e(tag, "数组越界:", uploadCount, resultArr, fileArr);
            onUpload.onResult(null);
        } else {
            File currentPendingUploadFile = fileArr.get(uploadCount);
            Logger.d(tag, "当前待上传图片:", currentPendingUploadFile.getPath());
            if (isHttpFile(currentPendingUploadFile.getPath())) {
                String url = currentPendingUploadFile.getPath().replace("http:/", "http://").replace("https:/", "https://");
                onUpload.onResult(url);
            } else {
                // The upload is asynchronous and the next step runs only from onResult, so at most
                // one upload of a batch is in flight at a time.
                UploadUtils.uploadPicFile(currentPendingUploadFile, "https://upload.example", imgProcess, onUpload);
            }
        }
    }

    /**
     * 判断当前文件路径是否为网络文件
     *
     * @param path 当前文件本地路径
     * @return 判断结果
     */
    private boolean isHttpFile(String path) {
        ReportHelper.report("9075aac662c11b4dca090a14a54ab911");
        return !(path == null || path.length() <= 7) && ("http:".equals(path.substring(0, 5)) || "https:".equals(path.substring(0, 6)));
    }

    private String getMacAndIp() {
        ReportHelper.report("81f150da8d7eb58626b96834bb371bae");
        String temp = "";
        String mac = AndroidUtil.getLocalMacAddress(App.getApp().getBaseContext());
        // The reply has the form "mac,ip", with the two values joined by a comma.
        temp = mac + "," + AndroidUtil.getLocalIpAddress();
        return temp;
    }

    protected void executeNativeMethod(final JSCommandParse jsCommand) {
        ReportHelper.report("3e7e4b320be344fdf04c1ff3b57b129d");
        // args[0] is a dotted member path: a class name with '#' in place of dots, then fields or
        // calls ending in "()". args[1] is a JSON array holding one inner argument array for each
        // call segment, used in order. For example, "a#b#C.get().name" with [[]] calls static
        // a.b.C.get() with no arguments, then reads the public field name of the result.
        final String method = jsCommand.getArgs().get(0).toString();//记录执行方法
        Logger.d(tag, "executeNativeMethod:", method, jsCommand.getArgs().get(1));        // 拆分执行方法
        String methodArr[] = method.split("\\.");
        Object result = null; // 记录调用执行方法 执行结果
        JSONArray argsArr = (JSONArray) jsCommand.getArgs().get(1);
        int k = 0;
        JSONArray args = null;
        try {
            // The loop walks from the second segment to the last. The first pass resolves the
            // class together with the first member, and each later pass applies the next segment
            // to the previous result.
            for (int i = 0; i < (methodArr.length - 1); i++) {
                //拆分执行第一级反射实现
                if (i == 0) {
                    // A call segment takes the next inner array. A field segment leaves args as it
                    // was, but the value is unused for fields.
                    if (methodArr[1].indexOf("()") != -1) {
                        args = ((JSONArray) argsArr.get(k++));
                    }
                    String className = methodArr[0].replaceAll("#", ".");
                    result = startExecuteStatic(className, methodArr[1], args);
                } else {
                    //当一级反射不是静态变量 而是实例变量时，不再需要反射进行过度
                    if (result == null)
                        break;
                    String oneMethod = methodArr[i + 1];
                    if (oneMethod.indexOf("()") != -1) {
                        args = ((JSONArray) argsArr.get(k++));
                    }
                    result = startExecute(result, oneMethod, args);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(tag, "execute method error!");
        }
        // The result is sent through toString(). A path with a single segment never enters the
        // loop, so it also replies with an empty string.
        if (result != null)
            sendCmdToJs(jsCommand.getSessionId(), result.toString());
        else
            sendCmdToJs(jsCommand.getSessionId(), "");
    }

    /***
     * 执行 静态方法| 变量 反射
     *
     * @param clsPath 类路径
     * @param next    方法| 变量
     * @param argArr  参数| null
     */
    private Object startExecuteStatic(String clsPath, String next, JSONArray argArr) {
        ReportHelper.report("49aeac62fd5bd1f30d07ef7c63ab1472");
        Logger.d(tag, "startExecuteStatic", clsPath, next, argArr);
        Object result;
        // A segment containing "()" is a method. Its name is the segment minus its last two
        // characters, so "()" must come at the end. Any other segment is a public static field.
        if (next.indexOf("()") == -1) {
            //静态变量
            result = getStaticField(clsPath, next);
        } else {
            //静态方法
            result = exeStaticMethod(clsPath, next.substring(0, next.length() - 2), argArr);
        }
        return result;
    }

    /**
     * 执行 变量|实例| 方法 反射
     *
     * @param c      当前 对象
     * @param next   方法| 变量
     * @param argArr 参数| null
     */
    private Object startExecute(Object c, String next, JSONArray argArr) {
        ReportHelper.report("4d54c5eedcc26c4939df143bbe26e8ee");
        Object result;
        // Same split as startExecuteStatic, but it works on the runtime class of the given object.
        if (next.indexOf("()") == -1) {
            //实例变量
            result = getField(c, next);
        } else {
            //实例方法
            result = exeMethod(c, next.substring(0, next.length() - 2), argArr);
        }
        return result;
    }

    public static JSUtils test(String appName) {
        ReportHelper.report("ca589627365a99e5bc8b0c0fdd01d44d");
        Logger.d("executing test:", appName);
        // Returns a new bridge with no handler or WebView set.
        return new JSUtils();
    }

    private void invokeStatic(JSCommandParse jsCommand) {
        ReportHelper.report("0b37260068e435e66a45a6ae11f877b5");

        // args[0] is the method name and args[1] the fully qualified class name. The remaining
        // arguments become typed parameters through getClassType and getArgsValue.
        String method_name = jsCommand.getArgs().get(0).toString();
        Class[] argsClass = null;
        Object[] args = null;
        try {
            Class<?> cls = Class.forName(jsCommand.getArgs().get(1).toString());

            args = new Object[jsCommand.getArgs().size() - 2];
            argsClass = new Class[jsCommand.getArgs().size() - 2];
            for (int i = 2; i < jsCommand.getArgs().size(); i++) {
                argsClass[i - 2] = getClassType(jsCommand.getArgs().get(i));
                args[i - 2] = getArgsValue(jsCommand.getArgs().get(i));
            }

            Method method = cls.getMethod(method_name, argsClass);
            Logger.d(tag, "invoking static method", method_name);
            Object result = method.invoke(null, args);
            if (result != null)
                sendCmdToJs(jsCommand.getSessionId(), result.toString());
            else {
                sendCmdToJs(jsCommand.getSessionId(), "");
            }
        } catch (Exception e) {
            Logger.e(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取静态变量
     *
     * @param clsPath   类路径
     * @param fieldName 变量名
     * @return 结果
     */
    private Object getStaticField(String clsPath, String fieldName) {
        Object result = null;
        ReportHelper.report("c58740f5beecef383a13e2500cdc2a60");
        try {
            Class<?> cls = Class.forName(clsPath);
            // getField finds only public fields, including inherited ones. Any lookup or access
            // failure yields null.
            Field field = cls.getField(fieldName);
            result = field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 执行静态方法
     *
     * @param clsPath 类路径
     * @param methed  方法签名
     * @param argArr  参数
     * @return 返回结果
     */
    private Object exeStaticMethod(String clsPath, String methed, JSONArray argArr) {
        Object result = null;
        ReportHelper.report("e8347be2361722c096dfd85dfe5dc4d4");
        Logger.d(tag, "exeStaticMethod", clsPath, methed);
        try {
            Class<?> cls = Class.forName(clsPath);
            Class[] argsClass = new Class[argArr.length()];
            Object[] args = new Object[argArr.length()];
            for (int i = 0; i < argArr.length(); i++) {
                argsClass[i] = getClassType(argArr.get(i));
                args[i] = getArgsValue(argArr.get(i));
            }
            // An empty type array is turned into null. getMethod treats null as no parameters,
            // which selects the no-argument overload.
            argsClass = argsClass.length < 1 ? null : argsClass;
            Method method = cls.getMethod(methed, argsClass);
            // A void method, or any failure, yields null. The null then ends the walk in
            // executeNativeMethod.
            result = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(tag, e.getMessage());
        }
        return result;
    }

    /**
     * 执行当前class实例方法
     *
     * @param c      当前 实例
     * @param argArr 方法参数
     * @param method 方法签名
     * @return 返回结果
     */
    private Object exeMethod(Object c, String method, JSONArray argArr) {
        ReportHelper.report("7f8439fc5debbb54e0c1c7b857723087");
        Object result = null;
        try {
            Logger.d("executing method", method, argArr);
            Class<?> cls = c.getClass();
            Class[] argsClass = new Class[argArr.length()];
            Object[] args = new Object[argArr.length()];
            for (int i = 0; i < argArr.length(); i++) {
                argsClass[i] = getClassType(argArr.get(i));
                args[i] = getArgsValue(argArr.get(i));
            }

            // getMethod needs the exact declared parameter types, so the types from getClassType
            // must match the signature. For example, "int" matches int but not Integer.
            Method m = cls.getMethod(method, argsClass);
            result = m.invoke(c, args);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(tag, e.getMessage());
        }
        return result;
    }

    /**
     * 获取实例变量
     *
     * @param c         当前 实例
     * @param fieldName 变量名
     * @return 返回结果
     */
    private Object getField(Object c, String fieldName) {
        ReportHelper.report("a07195974b1b42323965f8a1db560305");
        Object result = null;
        Class<?> cls = c.getClass();
        Logger.d(tag, "get field:", cls, fieldName);
        try {
            // Only public fields of the object's runtime class or its supertypes are found. Any
            // failure yields null.
            Field f = cls.getField(fieldName);
            result = f.get(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void invokeActivityMethod(JSCommandParse jsCommand) {
        ReportHelper.report("ae91a6abcfcdfbf34756802510eecb55");
        // args[0] is the method name and the rest are typed parameters. The method is looked up as
        // a public method on the hosting activity's runtime class.
        String method_name = jsCommand.getArgs().get(0).toString();
        Class[] argsClass = null;
        Object[] args = null;
        try {
            Class<?> cls = jsCommand.getActivity().getClass();

            args = new Object[jsCommand.getArgs().size() - 1];
            argsClass = new Class[jsCommand.getArgs().size() - 1];
            for (int i = 1; i < jsCommand.getArgs().size(); i++) {
                argsClass[i - 1] = getClassType(jsCommand.getArgs().get(i));
                args[i - 1] = getArgsValue(jsCommand.getArgs().get(i));
            }

            Method method = cls.getMethod(method_name, argsClass);
            Logger.d(tag, "invoking activity method", method_name);
            Object result = method.invoke(jsCommand.getActivity(), args);
            // A reply is sent only for a non-null result, so a void method sends nothing back to
            // the page.
            if (result != null) {
                sendCmdToJs(jsCommand.getSessionId(), result.toString());
            }
        } catch (Exception e) {
            Logger.e(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    private void invokeActivityMethodAsyc(JSCommandParse jsCommand) {
        ReportHelper.report("59aa37de40e7969dc68ead879054ec25");
        String method_name = jsCommand.getArgs().get(0).toString();
        Class[] argsClass = null;
        Object[] args = null;
        try {
            Class<?> cls = jsCommand.getActivity().getClass();

            // The arrays are the full argument length because slot 0, which held the method name,
            // is reused for the command object itself.
            args = new Object[jsCommand.getArgs().size()];
            argsClass = new Class[jsCommand.getArgs().size()];

            // The target method must declare the command's runtime class as its first parameter.
            // That gives it the session id so it can reply later on its own.
            argsClass[0] = jsCommand.getClass();
            args[0] = jsCommand;

            for (int i = 1; i < jsCommand.getArgs().size(); i++) {
                argsClass[i] = getClassType(jsCommand.getArgs().get(i));
                args[i] = getArgsValue(jsCommand.getArgs().get(i));
            }

            Method method = cls.getMethod(method_name, argsClass);
            Logger.d(tag, "invoking activity method", method_name);
            method.invoke(jsCommand.getActivity(), args);
        } catch (Exception e) {
            Logger.e(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Calls a public activity method that takes only the command object. Any reply is left to that
     * method.
     */
    private void invokeMethod(JSCommandParse jsCommand) {
        ReportHelper.report("5b3b5ed1443d5d3dd291d003fdc0d46f");
        String method_name = jsCommand.getArgs().get(0).toString();
        Class[] argsClass = null;
        Object[] args = null;
        Class<?> cls = jsCommand.getActivity().getClass();

        args = new Object[1];
        argsClass = new Class[1];
        argsClass[0] = jsCommand.getClass();
        args[0] = jsCommand;

        try {
            Method m = cls.getMethod(method_name, argsClass);
            m.invoke(jsCommand.getActivity(), args);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(tag, "执行反射方法出错:", e.toString());
        }
    }

    private Object getArgsValue(Object value) {
        ReportHelper.report("dceeec59eead074e28e3de9a173bafc0");
        if (value instanceof JSONObject) {
            try {
                //取参数值
                value = ((JSONObject) value).get("value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private Class<?> getClassType(Object value) {
        ReportHelper.report("ba55cae9885840e55e7f1593aa7c611f");
        if (value instanceof JSONObject) {
            JSONObject jsonObj = (JSONObject) value;
            try {
                // Known names map to CharSequence, String or the primitive types. Any other name
                // is loaded with Class.forName.
                if (jsonObj.get("type").equals("CharSequence")) {
                    return CharSequence.class;
                } else if (jsonObj.get("type").equals("String")) {
                    return String.class;
                } else if (jsonObj.get("type").equals("long")) {
                    return Long.TYPE;
                } else if (jsonObj.get("type").equals("int")) {
                    return Integer.TYPE;
                } else if (jsonObj.get("type").equals("float")) {
                    return Float.TYPE;
                } else if (jsonObj.get("type").equals("double")) {
                    return Double.TYPE;
                } else if (jsonObj.get("type").equals("boolean")) {
                    return Boolean.TYPE;
                } else {
                    return Class.forName(jsonObj.getString("type"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Plain (unwrapped) arguments are typed as String. Wrappers with a missing "type" or an
        // unknown class also fall back to String.
        return String.class;
    }

    public void startGetData(final JSCommandParse jsCommand) {
        ReportHelper.report("80129bad6ecb92b52a149c6213f14951");
        // A current user is required, since getUid is called without a null check.
        final User user = User.getInstance();
        String url = jsCommand.getArgs().get(0).toString();
        if (url.indexOf("?") != -1) {
            url += "&uid=" + user.getUid();
        } else
            url += "?uid=" + user.getUid();

        // Only spaces are percent-encoded, so any other special characters must already be encoded
        // by the page.
        url = url.replaceAll(" ", "%20");
        final Call<ResponseBody> call = freedomApi.getLoadData(url);

        call.enqueue(new OkHttpResponse("startGetData") {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onResponseSuccess(String tag, JSONObject rootObj) throws Exception {
                ReportHelper.report("6fcc9b40bfd25488599b35f08ecc9d4b");
                // The first String argument of the success callback is forwarded to the page as
                // the reply.
                sendCmdToJs(jsCommand.getSessionId(), tag);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ReportHelper.report("8674e522ddd5b7bb1baa7f713315a537");
                // Network failure replies with the literal string "error".
                sendCmdToJs(jsCommand.getSessionId(), "error");
            }
        });

    }

    public void startPostRemoteLog(final JSCommandParse jsCommand) {
        ReportHelper.report("d1f6cc522aa07536bfdf845fdcb867b3");
        try {
            // args[0] is a JSON string with "tag" and "c". Errors, such as a missing key, are
            // logged and swallowed, and no reply is ever sent.
            JSONObject obj = new JSONObject(jsCommand.getArgs().get(0).toString());
            final String tag = obj.getString("tag");
            final String c = obj.getString("c");
            Logger.debugPostLog(tag, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPostData(final JSCommandParse jsCommand) {
        ReportHelper.report("075f65c78a5e89e44b3fb81c584c0c8c");
        final User user = User.getInstance();

        final String url = jsCommand.getArgs().get(0).toString();

        final Map<String, String> params = new HashMap<String, String>();
        try {
            // args[1] is a flat JSON object whose values are sent as strings. For example,
            // {"page":2,"q":"a"} becomes page=2 and q=a.
            JSONObject json = new JSONObject(jsCommand.getArgs().get(1).toString());
            Iterator<String> i = json.keys();
            while (i.hasNext()) {
                String key = i.next();
                params.put(key, json.get(key).toString());
            }
            // uid is added after the page's keys, so it replaces any "uid" the page supplied.
            params.put("uid", String.valueOf(user.getUid()));

            Call<ResponseBody> call = freedomApi.jobProxy(url, params);

            call.enqueue(new OkHttpResponse("startPostData") {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onResponseSuccess(String tag, JSONObject rootObj) throws Exception {
                    ReportHelper.report("a92b8087976f08e083e840817ec34031");
                    sendCmdToJs(jsCommand.getSessionId(), tag);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ReportHelper.report("b78870f06f885cdb80460c087a6aa348");
                    sendCmdToJs(jsCommand.getSessionId(), "error");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable body replies with "error" at once, and no request is made.
            sendCmdToJs(jsCommand.getSessionId(), "error");
        }

    }

}
