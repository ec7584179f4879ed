/*
 * Fetches the hotfix config XML and parses it into a HotfixInfo as an Observable. The URL given at
 * construction, or a per-version default chosen by CPU architecture, is checked, downloaded and
 * handed to PathXmlParser. Failures surface as HotfixException with code 100 for a missing or
 * non-https URL, 110 for empty content and 120 for a parse error; download errors are wrapped in
 * RuntimeException.
 */
package com.dortefen.bangjob.hotfix.core;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dortefen.bangjob.common.update.UpdateException;
import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.bangjob.hotfix.request.PathXmlParser;
import com.dortefen.bangjob.hotfix.util.DownloadUtils;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;

import rx.Observable;
import rx.functions.Func1;

/**
 * 负责拉去补丁包信息的config文件
 *
 */

public class LoadConfigTask extends HotfixBaseTask<HotfixInfo>{

	private String cfgUrl;

	public LoadConfigTask(String cfgUrl) {
		this.cfgUrl = cfgUrl;
	}

	/**
	 * Returns null when the version name is empty, which exeForObservable turns into error 100;
	 * arm64-v8a devices get a separate file from every other architecture.
	 */
	private String getDefCfgUrl(){
		String ret = null;
		Application context = Docker.getGlobalContext();
		String appVer = AndroidUtil.getAppVersionName(context);
		if(!StringUtils.isNullOrEmpty(appVer)){
			String arch = com.dortefen.client.framework.utils.AndroidUtil.getCPUArch(context);
			if ("arm64-v8a".equals(arch)){
				ret = "https://cdn.patch.example/zcma/tinker/" + appVer + "/jarverFileV8a.xml";
			}else{
				ret = "https://cdn.patch.example/zcma/tinker/" + appVer + "/jarverFile.xml";
			}

		}
		return ret;
	}
	private String getCfgUrl(){
		if(TextUtils.isEmpty(cfgUrl)){
			return getDefCfgUrl();
		}
		return cfgUrl;
	}

	@Override
	public Observable<HotfixInfo> exeForObservable() {
		// getCfgUrl runs when the Observable is built, not on subscription; the download then runs
		// on the subscribing thread, which is io when HotfixMgr calls this.
		return Observable.just(getCfgUrl())
				.map(new Func1<String, String>() {
					@Override
					public String call(String s) {
						if(TextUtils.isEmpty(s)){
							throw new HotfixException("config url is empty!!!", 100);
						}
						// Only https URLs are downloaded.
						if(!URLUtil.isHttpsUrl(s)){
							throw new HotfixException("fetch config url Invalid, not https!!!", 100);
						}

						try {
							return DownloadUtils.downloadContent(s);
						} catch (Exception e) {
							e.printStackTrace();
							throw new RuntimeException(e);
						}

					}
				})
				.map(new Func1<String, HotfixInfo>() {
					@Override
					public HotfixInfo call(String xmlContent) {
						if(TextUtils.isEmpty(xmlContent)){
							throw new HotfixException("xmlContent is empty!!!", 110);
						}
						try {
							return PathXmlParser.parse(xmlContent);
						} catch (UpdateException e) {
							e.printStackTrace();
							throw new HotfixException(e, 120);
						}
					}
				});
	}
}
