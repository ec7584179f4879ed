/*
 * Singleton that obtains the device OAID through MdidSdkHelper and keeps it in MMKV. init starts a
 * certificate upgrade check, initializes the SDK certificate, and then, on API 25 and up, calls
 * InitSdk with this instance as the listener. The certificate is either a bundled asset or a
 * downloaded file under the app files directory. A download that passes the MD5 check records its
 * version in a separate MMKV store and retries certificate setup if it had failed. onSupport
 * stores the dash-free OAID and, the first time, refreshes the encryption API, hands the id to the
 * flavor config and sends a startup report.
 */
package com.dortefen.client.framework.miit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.tencent.mmkv.MMKV;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.client.core.utils.VersionUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.rx.retrofit.encryption.PrivacyEncryptApi;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 获取oaid管理类
 */
public class MiitManager implements IIdentifierListener {
    public static final String TAG = "MiitManager";
    public static final String KEY_OAID = "key_oaid";
    /**
     * Cached OAID, empty until it is read from MMKV or delivered to onSupport.
     */
    private String mOAID;
    private PageInfo pageInfo;
    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public static MiitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public String getOAID() {

        // Reads the MMKV copy only while the field is empty, so a value already set by onSupport
        // or init is kept.
        if (TextUtils.isEmpty(mOAID)) {
            mOAID = MMKVHelper.getKV().decodeString(KEY_OAID);
        }
        return mOAID;
    }

    /**
     * 内置证书的 asset 文件名
     */
    public final static String ASSET_FILE_NAME_CERT = "com.dortefen.bangjob.cert.pem";

    /**
     * 内置证书的版本
     */
    public static final String OAID_CERT_INLINE_VERSION = "3.1.0";
    private static final String OAID_CERT = "oaid_cert";
    private static final String Local_KEY_OAID_CERT_VERSION = "local_key_oiad_cert_version";
    /**
     * MMKV store for the downloaded certificate version.
     */
    private static final MMKV mmkvCert = MMKVHelper.getKV(OAID_CERT);
    private static boolean globalTimeoutConfigured = false;

    /**
     * 证书版本号
     */
    public static String oaidCertVersion = "";

    /**
     * Holds the text last produced by getOaidCertContent. It is static, so every caller shares it.
     */
    public static String oaidCertContent = "";
    /**
     * 存储证书的目标路径
     */
    public final static String OAID_CERT_STORAGE_PATH = ServiceProvider.getApplication().getFilesDir() + "/oaidCert/";

    /**
     * 读取证书，兜底操作
     */
    private String getOaidCertContent(Context context, PageInfo pageInfo) {
        // Uses the bundled asset when its version compares >= the stored download version.
        // Otherwise it reads OAID_CERT_STORAGE_PATH/<version>/. For example, a stored "3.2.0"
        // reads files/oaidCert/3.2.0/com.dortefen.bangjob.cert.pem.
        oaidCertVersion = mmkvCert.decodeString(Local_KEY_OAID_CERT_VERSION, "");
        if (VersionUtil.compare(OAID_CERT_INLINE_VERSION, oaidCertVersion) >= 0) {
            oaidCertContent = loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT);
            oaidCertVersion = OAID_CERT_INLINE_VERSION;
            Logger.d(TAG, String.format("app inline cert version:%s,  cert:%s", OAID_CERT_INLINE_VERSION, oaidCertContent));
        } else if (!TextUtils.isEmpty(oaidCertVersion)) {
            String dir = OAID_CERT_STORAGE_PATH + oaidCertVersion + "/";
            File oaidDir = new File(dir);
            if (oaidDir.exists()) {
                File certfile = new File(dir + ASSET_FILE_NAME_CERT);
                oaidCertContent = FileUtil.readFileToString(certfile);

                // A null read result becomes "", which initCert treats as no certificate, so it
                // skips InitCert.
                if (oaidCertContent == null) {
                    oaidCertContent = "";
                }
            } else {
                // A recorded version whose directory is gone is cleared, so later calls compare
                // against an empty version. This call then returns oaidCertContent unchanged.
                mmkvCert.encode(Local_KEY_OAID_CERT_VERSION, "");
            }
        }
        return oaidCertContent;
    }

    /**
     * 查询是否有新的证书版本
     */
    private void verifyCertIsUpgrade(final Context context, final PageInfo pageInfo) {
        // onError only prints the error. onNext downloads only when VersionUtil.compare ranks the
        // server version above oaidCertVersion.
        GetOaidCertificateTask task = new GetOaidCertificateTask();
        task.exeForObservable()
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<OaidCertBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.w(TAG, "oaid certificate interface transfer success!");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OaidCertBean oaidCertBean) {
                        if (null != oaidCertBean) {
                            int compareResult = VersionUtil.compare(oaidCertBean.getCertVersion(), oaidCertVersion);
                            if (compareResult > 0) {
                                try {
                                    downloadCertFile(oaidCertBean, context, pageInfo);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }

                    }
                });

    }

    /**
     * 下载证书文件
     */
    private void downloadCertFile(final OaidCertBean oaidCertBean, final Context context, final PageInfo pageInfo) {
        // Both a URL and an expected MD5 are required, and without either nothing is downloaded.
        if (TextUtils.isEmpty(oaidCertBean.getCertDownloadUrl()) ||
                TextUtils.isEmpty(oaidCertBean.getCertMD5())) {
            return;
        }

        // Each version gets its own directory, matching the path getOaidCertContent reads from.
        final String dir = OAID_CERT_STORAGE_PATH + oaidCertBean.getCertVersion() + "/";

        final String url = oaidCertBean.getCertDownloadUrl();//获取证书url生成request

        Request request;

        try {
            // OkHttp's Request.Builder.url throws IllegalArgumentException for a malformed URL.
            // That case ends here with only a log entry.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            Logger.dn(TAG, String.format(":%s  font fail url:", url));
            return;
        }

        //根据request得到call对象
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                Logger.d(TAG, "oaid cert download fail!!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    return;
                }
                //下载
                String MD5 = oaidCertBean.getCertMD5();
                byte[] bytes = response.body().bytes();


                if (null != bytes && !TextUtils.isEmpty(MD5)) {
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileDir = dir + ASSET_FILE_NAME_CERT;
                    File file1 = new File(fileDir);
                    // The MD5 is computed over the saved file read back as text and must equal the
                    // server's value. On a mismatch the file stays on disk, but its version is not
                    // recorded, so getOaidCertContent does not pick it up.
                    if ((Boolean) FileUtil.writeBytesToFile(file1, bytes)) {

                        String responseMD5 = FileUtil.readFileToString(file1);
                        String productMD5 = MD5Utils.getMD5(responseMD5);
                        if (!MD5.equals(productMD5)) {
                            Logger.d(TAG, "Download  cert File MD5 check fail!");
                            return;
                        }

                        //存储最新版本号
                        mmkvCert.encode(Local_KEY_OAID_CERT_VERSION, oaidCertBean.getCertVersion());
                        oaidCertVersion = oaidCertBean.getCertVersion();

                        // Retries certificate setup when an earlier initCert failed, for example
                        // because no usable certificate existed before this download.
                        if (!isCertInit) {
                            initCert(context, pageInfo);
                        }

                        Logger.d(TAG, "cert Download complete!!");

                    }
                }

            }
        });

    }

    private final OkHttpClient okHttpClient;

    /**
     * Runs once, on the first getInstance call. Because the native msaoaidsec library is loaded
     * here, a load failure surfaces from that first call.
     */
    private MiitManager() {
        //加载so文件
        System.loadLibrary("msaoaidsec");
        okHttpClient = new OkHttpClient();
    }

    /**
     * 证书是否初始化
     */
    private boolean isCertInit = false;
    /**
     * Set once the startup report has been sent, so onSupport refreshes the encryption API and the
     * flavor OAID only until then.
     */
    private boolean hasTrace = false;
    /**
     * 避免重复初始化
     */
    private boolean hasInit = false;

    /**
     * 初始化证书
     */
    private void initCert(Context context, PageInfo pageInfo) {

        if (!isCertInit) {
            try {
                // The "jobone" package always uses its flavor-specific bundled PEM. Other packages
                // use getOaidCertContent and skip InitCert when it yields no text.
                if (ServiceProvider.getService(IProductFlavorConfig.class).getPackage().equals("jobone")) {
                    isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ServiceProvider.getService(IProductFlavorConfig.class).getOaidPemName()));
                } else {
                    String content = getOaidCertContent(context, pageInfo);
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    isCertInit = MdidSdkHelper.InitCert(context, content);
                }
            } catch (Error e) {
                e.printStackTrace();
            }
            // A failed attempt leaves isCertInit false, so a later init or a completed download
            // calls initCert again.
            if (!isCertInit) {
                Logger.w(TAG, "getDeviceIds: cert init failed");
            }
        }

    }


    public void init(Context context, PageInfo pageInfo) {
        Logger.d(TAG, "init: ");

        // The upgrade check's result arrives through a subscriber, and a newer certificate is
        // applied by downloadCertFile rather than by the initCert call below.
        verifyCertIsUpgrade(context, pageInfo);
        initCert(context, pageInfo);

        this.pageInfo = pageInfo;

        // Below API 25 (N_MR1), only the certificate work above runs and no OAID is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        // Repeated calls are skipped once an OAID is known. If the previous attempt produced none,
        // InitSdk is tried again.
        if (hasInit && !TextUtils.isEmpty(mOAID)) {
            return;
        }
        // Seeds the cache from MMKV so getOAID has a value even before the SDK calls back.
        String oaid = MMKVHelper.getKV().decodeString(KEY_OAID);
        if (!TextUtils.isEmpty(oaid)) {
            mOAID = oaid;
        }

        //全局设置oaid超时
        if (!globalTimeoutConfigured) {
            // The static flag keeps the 5000 ms timeout from being set again in this process. A
            // thrown Error leaves the flag false, so the next init tries again.
            try {
                MdidSdkHelper.setGlobalTimeout(5000L);
                globalTimeoutConfigured = true;
            } catch (Error e) {
                e.printStackTrace();
            }
        }


        int errCode = 0;
        try {
            // Registers this object as the IIdentifierListener. If InitSdk throws, errCode stays 0
            // and none of the codes below match.
            errCode = MdidSdkHelper.InitSdk(context.getApplicationContext(), true, true, false, false, this);
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 这些返回码下也继续走 onSupport 流程
        IdSupplierImpl idSupplier = new IdSupplierImpl();
        // Each listed code routes a fresh IdSupplierImpl into onSupport, which stores an id only
        // if that supplier's getOAID returns a non-empty one.
        if (errCode == 1008616) {
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            onSupport(idSupplier);
        } else if (errCode == 1008615) {
            onSupport(idSupplier);
        }
        Logger.d(TAG, "init return value: " + errCode + " mOAID:" + mOAID);
        // Set even when InitSdk failed. Together with the mOAID check above, this means later
        // calls keep retrying until an OAID is stored.
        hasInit = true;

    }


    public static String loadPemFromAssetFile(Context ctx, String assetName) {
        // Every line is appended with '\n', so a non-empty asset's text always ends in a newline.
        // On IOException the method returns "" instead.
        try (InputStream is = ctx.getAssets().open(assetName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder out = new StringBuilder();

            String line;
            while ((line = in.readLine()) != null) {
                out.append(line);
                out.append('\n');
            }

            return out.toString();
        } catch (IOException e) {
            Logger.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }


    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Reached from the SDK listener or directly from init. A null supplier or an empty OAID
        // changes nothing.
        if (idSupplier == null) {
            return;
        }
        ZCMTrace.traceDev("dev_oaid_obtain_is_support", idSupplier.isSupported() ? "1" : "0");

        String id = idSupplier.getOAID();
        Logger.td(TAG, "support:OAID:%s", id);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Dashes are stripped before storing, so "ab-12-cd" becomes "ab12cd".
        id = id.replaceAll("-", "");
        ZCMTrace.traceFire(pageInfo, "dev_oaid_report", id);
        mOAID = id;
        MMKVHelper.getKV().encode(KEY_OAID, id);
        // Guarded by hasTrace, which trace sets, so this block runs once per instance.
        if (!hasTrace) {
            // 重新初始化加密API
            PrivacyEncryptApi.getInstance().reInit();
            //保存到IProductFlavorConfig
            ServiceProvider.getService(IProductFlavorConfig.class).setOaid(id);
            trace();
        }
    }

    private void trace() {
        Logger.td(TAG, String.format("trace install and start:hasTrace:%s,oaid:%s", String.valueOf(hasTrace), mOAID));
        if (hasTrace) {
            return;
        }
        ZCMTrace.trace(pageInfo, "bjob_startup");
        // Set before the request is sent, so a failed report is not repeated in this instance.
        hasTrace = true;
        new AbsEncryptTask.Builder()
                .setUrl("https://report.example/zcm/startUpReport")
                .setType(String.class)
                .create()
                .exeForObservable()
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }

    /**
     * Reads the first line of the storage card name file and returns "" when the file is absent or
     * its first line is null. On an exception it returns whatever str held at that moment.
     */
    public static String getDevideName() {
        String str = "";
        try {
            StringBuilder devIdShell = new StringBuilder();
            String fileName = "/sys/block/mmcblk0/device/name";
            //判断系统中是否存在储存卡的名称的系统文件
            boolean exist = new File(fileName).exists();
            if (exist) {
                BufferedReader br = new BufferedReader(new FileReader(fileName));
                str = br.readLine();
                if (str != null) {
                    devIdShell.append(str);
                }
                br.close();
            }
            return devIdShell.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the single instance is
         * created lazily under the JVM's class-initialization locking.
         */
        private static final MiitManager INSTANCE = new MiitManager();
    }

}
