/*
 * Drives Tinker hot patching as a single process-wide instance. init sets up crash protection,
 * upgrade retry, logging and the Tinker install with its reporters; installs then run one of two
 * reactive pipelines. The config-URL pipeline fetches and checks a HotfixInfo, while the JSON
 * pipeline builds one from a TinkerPatchResult fetched by getTinkerInfo; both download the patch
 * on the io scheduler and start installation on the main thread. curAvailableHotfixInfo and
 * mInstallBeginTime are shared state: they refuse a repeated request for the same target token for
 * five seconds and let PatchInstallResult match Tinker's result back to the info it saves.
 * PatchInstallResult is registered only through init, so without init no success is persisted.
 */
package com.dortefen.bangjob.hotfix.core;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.login.proxy.LaunchViewModel;
import com.dortefen.bangjob.common.login.vo.ConfigReqBean;
import com.dortefen.bangjob.hotfix.Log.MyLogImp;
import com.dortefen.bangjob.hotfix.crash.SampleUncaughtExceptionHandler;
import com.dortefen.bangjob.hotfix.reporter.SampleLoadReporter;
import com.dortefen.bangjob.hotfix.reporter.SamplePatchListener;
import com.dortefen.bangjob.hotfix.reporter.SamplePatchReporter;
import com.dortefen.bangjob.hotfix.reporter.ZCMTinkerReport;
import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.bangjob.hotfix.service.ZCMTinkerResultService;
import com.dortefen.bangjob.hotfix.util.BuildTypeUtils;
import com.dortefen.bangjob.job.vo.TinkerPatchResult;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class HotfixMgr {

	public static final String TAG = "Tinker.HotfixMgr";

	/**
	 * Set once TinkerInstaller.install has run, so a repeated init skips configuring Tinker again;
	 * nothing here resets it.
	 */
	private boolean isConfiged = false;

	private ApplicationLike applicationLike;
	private SampleUncaughtExceptionHandler uncaughtExceptionHandler;

	/**
	 * Target token of the latest install started with showDebugTip; a result callback shows a
	 * toast only when its token equals this, then clears it so the toast appears once.
	 */
	private String debugToken;
	/**
	 * HotfixInfo most recently accepted by an install pipeline; compared by target token against
	 * new requests and against the token parsed from the installed patch path before it is saved
	 * as the last success.
	 */
	private HotfixInfo curAvailableHotfixInfo = null;
	/**
	 * Wall-clock milliseconds when download and install began, 0 when idle; reset to 0 on pipeline
	 * error, on pipeline emission and on either install result.
	 */
	private AtomicLong mInstallBeginTime = new AtomicLong(0);
	/**
	 * Window in milliseconds during which a repeated request for the same token is refused.
	 */
	private static final int MAX_INSTALL_DELAY = 5 * 1000;

	/**
	 * Created eagerly; the private constructor leaves instance() as the only way to reach it.
	 */
	private static HotfixMgr mgr = new HotfixMgr();
	public static HotfixMgr instance(){
		return mgr;
	}
	private HotfixMgr(){
	}

	public static void log(String text){
		Logger.d(TAG, text);
	}
	public static void logE(String text){
		Logger.e(TAG, text);
	}

	//拿到上次打补丁成功的hotfixInfo
	static HotfixInfo getLastSucceedHotfixInfo(){
		// Reads the JSON written by saveSucceedHotfixInfo; empty or unparsable data yields null,
		// and the parse error is only logged.
		String json = SpManager.getSP().getString(KEY_HOTFIX_INFO_SP);
		if(TextUtils.isEmpty(json)){
			return null;
		}
		try{
			Gson gson = new Gson();
			return gson.fromJson(json, HotfixInfo.class);
		}catch (Exception e){
			log(e.toString());
		}
		return null;
	}

	static String getLastSucceedHotfixToken(){
		HotfixInfo info = getLastSucceedHotfixInfo();
		// Empty string rather than null when nothing was saved, so the trace call always gets a
		// value.
		return info != null ? info.getTargetToken() : "";
	}
	static String getCurrentInstalledHotfixPatchToken(){
		return "";
	}

	private static final String KEY_HOTFIX_INFO_SP = "key_hotfix_info_last_succeed";
	//补丁安装成功后保存这次的HotfixInfo
	private static void saveSucceedHotfixInfo(HotfixInfo info){
		// A null info or empty JSON leaves the previous record untouched; serialization failures
		// are only logged.
		if(info == null){
			log("saveSucceedHotfixInfo # info is null");
			return;
		}
		try{
			String json = JsonUtils.toJson(info);
			log("saveSucceedHotfixInfo:" + json);
			if(!TextUtils.isEmpty(json)) {
				SpManager.getSP().setString(KEY_HOTFIX_INFO_SP, json);
			}
		}catch (Exception e){
			log(e.toString());
		}
	}


	public void init(ApplicationLike applicationLike) {
		// Order matters: stale patch files are removed and the crash handler set before Tinker is
		// installed, and configTinker reads the applicationLike assigned here.
		this.applicationLike = applicationLike;

		cleanPatchFiles();

		initFastCrashProtect();

		// Enables Tinker's upgrade-patch retry for this application.
		UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(true);

		//如果想定制自己的log打印,可以调用这个接口
		TinkerInstaller.setLogIml(new MyLogImp());

		configTinker();

		try {
			// Any exception from obtaining the Tinker instance is logged and swallowed so startup
			// continues.
			Tinker.with(applicationLike.getApplication());
		} catch (Exception e) {
			e.printStackTrace();
			log(e.toString());
		}
	}

	private void configTinker() {

		if(isConfiged){
			TinkerLog.w(TAG,"configTinker tinker, but has installed, ignore");
			return;
		}
		//这里做一些Tinker机制信息的反馈，比如异常、错误等
		SampleLoadReporter loadReporter = new SampleLoadReporter(applicationLike.getApplication());
		SamplePatchReporter patchReporter = new SamplePatchReporter(applicationLike.getApplication());
		//定制的patch更新影响监听器
		SamplePatchListener patchListener = new SamplePatchListener(applicationLike.getApplication());
		UpgradePatch upgradePatchProcessor = new UpgradePatch();

		// Both static hooks are set before TinkerInstaller.install, so report codes go to the log
		// and install results to PatchInstallResult for any callback that install triggers.
		ZCMTinkerReport.setReporter(new HotfixLogicReport());
		ZCMTinkerResultService.setPatchInstallResultReport(new PatchInstallResult());


		TinkerInstaller.install(applicationLike,
				loadReporter, patchReporter, patchListener,
				ZCMTinkerResultService.class, upgradePatchProcessor);
		isConfiged = true;
	}

	public ApplicationLike getTinkerApplicationLike() {
		return applicationLike;
	}

	private void initFastCrashProtect() {
		//只设置一次全局未捕获异常处理器，用于崩溃保护
		if (uncaughtExceptionHandler == null) {
			// Assigning the field inside the call keeps it non-null afterwards, so a repeated init
			// does not replace the handler.
			Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler = new SampleUncaughtExceptionHandler());
		}
	}

	public void install() {
		// Starts both routes at once: the config-URL pipeline with a null URL, which selects the
		// default config, and the config-service request; they run independently and share the
		// same-token guard.
		install(null);
		getTinkerInfo("online_hotfix_zcm_app_android","online_hotfix_default_parent_zcm_app_android","", false);
	}

	public void install(String url) {
		// The subscriber only forwards to SimpleSubscriber; errors are already traced in the
		// pipeline's doOnError.
		installWithObservable(url,false)
				.subscribe(new SimpleSubscriber<HotfixInfo>(){
					@Override
					public void onNext(HotfixInfo hotfixInfo) {
						super.onNext(hotfixInfo);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	private String getCurrentTargetToken(){
		return curAvailableHotfixInfo != null ? curAvailableHotfixInfo.getTargetToken() : "";
	}

	private boolean isInstalling(){
		// 0 means idle. Example: started at 10000 ms and checked at 14000 ms gives 4000 ≤ 5000, so
		// still installing; checked at 16000 ms gives 6000, so treated as finished even without a
		// result. abs applies the same rule when the clock moved backwards.
		if (mInstallBeginTime.get() <= 0) {
			return false;
		}

		long backPathTime = Math.abs(System.currentTimeMillis() - mInstallBeginTime.get());
		return backPathTime <= MAX_INSTALL_DELAY;
	}


	//=========针对RX操作的相关接口=========//
	public Observable<HotfixInfo> installWithObservable(final String url, final boolean showDebugTip){
		log("installWithObservable configUrl:" + url + ";;showTip:" + showDebugTip);
		// Order: fetch and check the config on io, apply the duplicate guard, stamp the start
		// time, download on io and start installing on the main thread; Tinker's final outcome
		// arrives separately through PatchInstallResult.
		return fetchConfigWithObservable(url)
				.map(new Func1<HotfixInfo, HotfixInfo>() {
					@Override
					public HotfixInfo call(HotfixInfo hotfixInfo) {
						// The same token within MAX_INSTALL_DELAY raises HotfixException code 1; a
						// different token, or the same one after the window, replaces
						// curAvailableHotfixInfo.
						if(curAvailableHotfixInfo != null){
							if(TextUtils.equals(curAvailableHotfixInfo.getTargetToken(), hotfixInfo.getTargetToken())){
								if(isInstalling()){
									throw new HotfixException("tinker is installing,Please wait", 1);
								}
							}
						}
						curAvailableHotfixInfo = hotfixInfo;
						return hotfixInfo;
					}
				})
				.flatMap(new Func1<HotfixInfo, Observable<HotfixInfo>>() {
					@Override
					public Observable<HotfixInfo> call(HotfixInfo hotfixInfo) {
						// Stamped only after the guard has passed, so a refused request does not
						// extend the window.
						mInstallBeginTime.set(System.currentTimeMillis());
						return HotfixMgr.this.downloadApplyPatchWithObservable(hotfixInfo);
					}
				})
				.doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						log("installWithObservable onError :" + (throwable != null ? throwable.toString() : ""));
						if(throwable instanceof HotfixException){
							ZCMTrace.traceDev("dev_tinker_check_config_fetch_patch_error", ((HotfixException) throwable).errCode + "", getCurrentTargetToken());
						}else{
							ZCMTrace.traceDevWithContent("dev_tinker_check_config_fetch_patch_error", throwable != null ? throwable.getMessage() : "");
						}
						// Clearing the stamp on any error lets an immediate retry of the same
						// token pass the guard.
						mInstallBeginTime.set(0);
					}
				})

				.doOnNext(new Action1<HotfixInfo>() {
					@Override
					public void call(HotfixInfo hotfixInfo) {
						log("installWithObservable onNext: " + hotfixInfo.toString());
						// Cleared on emission as well, so the guard covers only the span up to
						// this point; the later result callback clears it again.
						mInstallBeginTime.set(0);
						// Only debug-triggered installs set debugToken, so only they get a result
						// toast.
						if(showDebugTip){
							debugToken = hotfixInfo.getTargetToken();
						}
						ZCMTrace.traceDev("dev_tinker_do_install_patch", hotfixInfo.getTargetToken());
					}
				});
		//--end download and install
	}

	private Observable<HotfixInfo> fetchConfigWithObservable(final String url){
		log("fetchConfigWithObservable configUrl: " + url);
		// observeOn(io) moves config download and parsing off the caller's thread;
		// CheckHotfixInfoTask then compares the fetched patch info with the local one, and any
		// error it raises ends the chain.
		return Observable.just(url)
				.observeOn(Schedulers.io())
				.flatMap(new Func1<String, Observable<HotfixInfo>>() {
					@Override
					public Observable<HotfixInfo> call(String s) {
						//--一、检测并获取patch包
						//--fetch config
						ZCMTrace.traceDev("dev_tinker_do_check_config", getLastSucceedHotfixToken(), getCurrentInstalledHotfixPatchToken());
						return new LoadConfigTask(url).exeForObservable();
					}
				})
				.flatMap(new Func1<HotfixInfo, Observable<HotfixInfo>>() {
					@Override
					public Observable<HotfixInfo> call(HotfixInfo hotfixInfo) {
						//------check patch info------
						//校验config中返回来的patch包信息，与本地的patch比较版本是否需要更新
						return new CheckHotfixInfoTask(hotfixInfo).exeForObservable();
					}
				});
	}
	private Observable<HotfixInfo> downloadApplyPatchWithObservable(HotfixInfo hotfixInfo) {
		log("downloadApplyPatchWithObservable hotfixInfo:" + hotfixInfo.toString());
		// The download runs on io, then the chain switches to the main thread because patch
		// installation is started there; the Pair carries the downloaded file path alongside the
		// info.
		return Observable.just(hotfixInfo)
				.observeOn(Schedulers.io())
				.flatMap(new Func1<HotfixInfo, Observable<Pair<String, HotfixInfo>>>() {
					@Override
					public Observable<Pair<String, HotfixInfo>> call(HotfixInfo hotfixInfo) {
						ZCMTrace.traceDev("dev_tinker_do_fetch_patch_package", hotfixInfo.getTargetToken());
						return new FetchPatchPackageTask(hotfixInfo).exeForObservable();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<Pair<String, HotfixInfo>, Observable<HotfixInfo>>() {
					@Override
					public Observable<HotfixInfo> call(Pair<String, HotfixInfo> stringHotfixInfoPair) {
						//补丁安装在主线程发起
						String localPath = stringHotfixInfoPair.first;
						HotfixInfo hotfixInfo = stringHotfixInfoPair.second;
						//下载完毕后，操作补丁
						//install patch
						ZCMTrace.traceDev("dev_tinker_begin_install_patch", hotfixInfo.getTargetToken());
						return new InstallPatchPackageTask(hotfixInfo, localPath).exeForObservable();
					}
				});
		//--end fetch patch file
	}



	//从补丁文件路径中取出目标token：文件名去掉".patch"后缀
	private static String getTargetTokenFormPath(String path){
		// Example: /dir/abc123.patch gives abc123; a name without the suffix, or one that starts
		// with it (index 0), is returned whole.
		if(TextUtils.isEmpty(path)){
			return "";
		}

		File file = new File(path);
		String fileName = file.getName();
		int idx = fileName.lastIndexOf(".patch");
		if(idx > 0){
			return fileName.substring(0, idx);
		}else{
			return fileName;
		}
	}

	public static File getPatchRootDir(){
		// Kept under the app's private files directory and created on demand.
		File file = new File(Docker.getGlobalContext().getFilesDir(), "/hotfix/path");

		try{
			if(!file.exists()){
				file.mkdirs();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return file;
	}

	private static String getCurAppVersion(){
		return AndroidUtil.getAppVersionName(App.getApp());
	}
	private static void cleanPatchFiles(){
		try {
			// Keeps only files whose name contains the current version name, so patches for
			// another app version are deleted. Example: with version 5.2.0, 5.2.0_abc.patch stays
			// and 5.1.0_abc.patch is removed.
			String curAppVersion = getCurAppVersion();
			File[] files = getPatchRootDir().listFiles();
			for (File file : files) {
				if(file != null && file.exists() && !file.getName().contains(curAppVersion)) {
					if(file.delete()) {
						log("clean invalid patch file: " + file.getAbsolutePath());
					}
				}
			}
		}catch (Exception e){
			log(e.toString());
		}
	}

	//根据配置接口返回的补丁信息下载并安装补丁
	public Observable<HotfixInfo> installWithJsonObservable(
			TinkerPatchResult tinkerPatchBean,final boolean showDebugTip){
		// Uses the same guard, stamping and tracing as installWithObservable, but builds the
		// HotfixInfo from the config-service result instead of fetched XML and skips
		// CheckHotfixInfoTask; a build type that BuildTypeUtils rejects yields an error Observable
		// without touching any state.
		log("installWithJsonObservable tinkerPatchBean:" + tinkerPatchBean.toString() + ";;showTip:" + showDebugTip);
		if (BuildTypeUtils.judgeBuildTypeMatching(tinkerPatchBean.buildType)){
			HotfixInfo class_hotinfo = new HotfixInfo();
			class_hotinfo.setMd5(tinkerPatchBean.md5);
			class_hotinfo.setPatchVer(tinkerPatchBean.patchVersion);
			class_hotinfo.setVersion(tinkerPatchBean.version);
			class_hotinfo.setUrl(tinkerPatchBean.pathUrl);
			class_hotinfo.setEnalbe(tinkerPatchBean.enable);
			// just() runs the guard on the subscribing thread, which is io when called from
			// getTinkerInfo; the download then moves to io in downloadApplyPatchWithObservable.
			return Observable.just(class_hotinfo)
					.map(new Func1<HotfixInfo, HotfixInfo>() {
						@Override
						public HotfixInfo call(HotfixInfo hotfixInfo) {
							if (curAvailableHotfixInfo != null) {
								if (TextUtils.equals(curAvailableHotfixInfo.getTargetToken(), hotfixInfo.getTargetToken())) {
									if (isInstalling()) {
										throw new HotfixException("tinker is installing,Please wait", 1);
									}
								}
							}
							curAvailableHotfixInfo = hotfixInfo;
							return hotfixInfo;
						}
					})
					.flatMap(new Func1<HotfixInfo, Observable<HotfixInfo>>() {
						@Override
						public Observable<HotfixInfo> call(HotfixInfo hotfixInfo) {
							mInstallBeginTime.set(System.currentTimeMillis());
							return HotfixMgr.this.downloadApplyPatchWithObservable(hotfixInfo);
						}
					})
					.doOnError(new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							log("installWithObservable onError :" + (throwable != null ? throwable.toString() : ""));
							if (throwable instanceof HotfixException) {
								ZCMTrace.traceDev("dev_tinker_check_config_fetch_patch_error", ((HotfixException) throwable).errCode + "", getCurrentTargetToken());
							} else {
								ZCMTrace.traceDevWithContent("dev_tinker_check_config_fetch_patch_error", throwable != null ? throwable.getMessage() : "");
							}
							mInstallBeginTime.set(0);
						}
					})

					.doOnNext(new Action1<HotfixInfo>() {
						@Override
						public void call(HotfixInfo hotfixInfo) {
							log("installWithObservable onNext: " + hotfixInfo.toString());
							mInstallBeginTime.set(0);
							if (showDebugTip) {
								debugToken = hotfixInfo.getTargetToken();
							}
							ZCMTrace.traceDev("dev_tinker_do_install_patch", hotfixInfo.getTargetToken());
						}
					});
		}
		return Observable.error(new RuntimeException("架构不匹配"));
	}

	public void getTinkerInfo(String appid,String configKey,String token,boolean showDebugTip){
		Logger.td(TAG, "加载patch包请求" + "https://cfg.config.example/v1/config");
		// Posts a config request for configKey under appid. Only a response with code 0 and a
		// nested data.data object leads to an install; every other response is only logged.
		ConfigReqBean bean = new ConfigReqBean();
		bean.appid = appid;
		bean.configs = Collections.singletonList(LaunchViewModel.createConfig(configKey, ""));
		// An empty token leaves bean.context.token at whatever the bean holds by default.
		if (!TextUtils.isEmpty(token)){
			bean.context.token = token;
		}
		String requestBody = JsonUtils.toJson(bean);


		RetrofitApiFactory.createApi(FreedomApi.class)
				.postJsonObject("https://cfg.config.example/v1/config", RequestBody.create
						(MediaType.parse("application/json; charset=utf-8"), requestBody))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new SimpleSubscriber<JSONObject>(){
					@Override
					public void onNext(JSONObject object) {
						super.onNext(object);
						Logger.d(TAG, object.toString());
						int code = object.optInt("code");
						JSONObject obj = object.optJSONObject("data");
						if (code == 0 && obj != null){
							JSONObject obj2 = obj.optJSONObject("data");
							if (obj2 != null) {
								TinkerPatchResult tinkerPatchBean = JsonUtils.getDataFromJson(obj2.toString(), TinkerPatchResult.class);
								Logger.d(TAG,tinkerPatchBean.toString());
								// The nested pipeline's outcome surfaces only as log lines and,
								// with showDebugTip, as toasts.
								HotfixMgr.instance().installWithJsonObservable(tinkerPatchBean,showDebugTip)
										.subscribe(new SimpleSubscriber<HotfixInfo>(){
											@Override
											public void onNext(HotfixInfo hotfixInfo) {
												super.onNext(hotfixInfo);
												if (showDebugTip){
													ZPToast.showToast("补丁包已获取，正在安装中");
												}
											}

											@Override
											public void onError(Throwable e) {
												super.onError(e);
												String msg = "";
												if(e instanceof HotfixException){
													msg = "配置或者补丁包获取处理失败 ###" + ((HotfixException) e).errCode;
												}else{
													msg = "配置或者补丁包获取处理失败 ###\n"
															+ (e != null ? e.getMessage() : "");
												}
												Logger.e(TAG, msg);
												if(showDebugTip) {
													ZPToast.showToast(msg);
												}
											}
										});
							}
						}
					}
				});
	}


	/**
	 * Only logs each Tinker report code together with its patch path.
	 */
	private class HotfixLogicReport extends ZCMTinkerReport.BaseReporter{
		@Override
		protected void onReportCode(int keyCode, String patchPath) {
			log("onReportCode###code: " + keyCode + ";;patch: " + patchPath);
		}
	}
	/**
	 * Receives Tinker's install result. The identification is a patch path whose file name,
	 * without .patch, is compared with the current target token; only a match saves
	 * curAvailableHotfixInfo as the last success, so a result for an older request is not
	 * recorded.
	 */
	private class PatchInstallResult implements ZCMTinkerResultService.IPatchInstallResultReport {
		@Override
		public void onInstallSucceed(String dependantInstallIdentification) {
			// Clears the install stamp whatever the outcome, as onInstallFailure also does.
			mInstallBeginTime.set(0);
			String targetToken =  getTargetTokenFormPath(dependantInstallIdentification);
			log("onInstallSucceed token:" + targetToken);
			if(!TextUtils.isEmpty(targetToken)){
				if(TextUtils.equals(targetToken, getCurrentTargetToken())){
					saveSucceedHotfixInfo(curAvailableHotfixInfo);
				}
			}
			if(!TextUtils.isEmpty(targetToken)) {
				if (TextUtils.equals(targetToken, debugToken)) {
					IMCustomToast.makeText(Docker.getGlobalContext(), "补丁包安装成功 #" + debugToken, 2000, IMCustomToast.TYPE_SUCCESS);
					debugToken = null;
				}
			}
			// The same trace event carries 0 for success and 1 for failure.
			ZCMTrace.traceDev("dev_tinker_install_patch_result", "0", targetToken);
		}
		@Override
		public void onInstallFailure(String installIdentification) {
			mInstallBeginTime.set(0);
			String targetToken = getTargetTokenFormPath(installIdentification);
			logE("onInstallFailure token:" + targetToken);
			if(!TextUtils.isEmpty(targetToken)) {
				if (TextUtils.equals(targetToken, debugToken)) {
					IMCustomToast.makeText(Docker.getGlobalContext(), "补丁包安装失败 #" + debugToken, 2000, IMCustomToast.TYPE_FAIL);
					debugToken = null;
				}
			}
			ZCMTrace.traceDev("dev_tinker_install_patch_result", "1", (TextUtils.isEmpty(targetToken) ? "" : targetToken));

		}
	}


}
