/*
 * Keeps a process-wide table of dynamic report entries and logs an entry's report key when
 * report() is called with a matching method key and view. initTrace must run first, because it
 * stores the Context that every other step uses. It then loads the table from the downloaded copy
 * in the app's files folder, or else from the bundled asset, and asks the server for the current
 * version. A newer version is downloaded as a zip, checked, unpacked and copied into the data
 * folder, after which initData reloads it. Parsing runs on the IO scheduler, and the new map is
 * installed on the main thread under lock unless reporting has been switched off in the meantime.
 */
package com.dortefen.bangjob.common.dynamicreport;

import android.content.Context;
import android.util.Xml;
import android.view.View;

import com.dortefen.bangjob.common.dynamicreport.vo.ReportDataVO;
import com.dortefen.bangjob.common.dynamicreport.vo.ReportVerVO;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.GetReportVerInfoTask;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.utils.ZipUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReportHelper {

	/**
	 * Set only by initTrace. The loading, version and download steps and the view-id lookup in
	 * doReport all dereference it.
	 */
	private static Context mContext;
	/** 动态打点配置数据 */
	private static Map<String, ReportDataVO> reportMap;
	/** 动态打点配置文件目录 */
	public static String REPORT_DOWNLOAD_FOLDER = File.separator + "report" + File.separator + "download" + File.separator;
	public static String REPORT_FOLDER = File.separator + "report" + File.separator + "data" + File.separator;
	public static String SP_DYNAMC_REPORT_ENABLE = "sp_dynamc_report_enable";
	public static String SP_DYNAMIC_REPORT_VER = "sp_dynamic_report_ver";
	public static String ASSETS_PATH = "dynamicreport" + File.separator;
	public static String REPORT_TXT_NAME = "report.txt";
	public static String REPORT_VER_NAME = "reportVer.txt";
	/** 异步解析打点配置表的subscription管理器 */
	private static CompositeSubscription mCompositeSubscription;
	/**
	 * Guards the writes to reportMap in clearReportData and in the parse result handler. doReport
	 * reads the map without taking it.
	 */
	private static Object lock = new Object();

	public ReportHelper() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Creates a fresh container when none exists or when destroy() has unsubscribed the old one,
	 * because an unsubscribed CompositeSubscription at once unsubscribes anything added to it
	 * later.
	 */
	private static CompositeSubscription getSubscriptionInstance() {
		if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
			mCompositeSubscription = new CompositeSubscription();
		}
		return mCompositeSubscription;
	}
	
	public static void report(String methodKey) {
		doReport(methodKey, null);
	}
	
	/**
	 * Any argument that is not a View, including null, is reported as if no view was given.
	 */
	public static void report(String methodKey, Object view) {
		if (view != null && view instanceof View) {
			doReport(methodKey, (View)view);
		} else {
			doReport(methodKey, null);
		}
	}
	
	private static void doReport(String methodKey, View view) {
		// Calls made before the table has loaded, or after reporting is switched off, are dropped
		// silently.
		if (StringUtils.isNullOrEmpty(methodKey) || reportMap == null) {
			return;
		}
		String viewid = "";
		if (view != null) {
			try {
				// For a view without an id, or whose id has no resource entry,
				// getResourceEntryName throws. The catch leaves viewid empty, so the key falls
				// back to the bare method key.
				String temp = mContext.getResources().getResourceEntryName(view.getId());
				if (!StringUtils.isNullOrEmpty(temp)) {
					viewid = temp;
				}
			} catch (Exception e) {	
			}
		}
		// Uses the same key format that ReportDataUtils builds: method "onClick" on a view whose
		// id entry name is "submit_btn" looks up "onClicksubmit_btn".
		final String key = methodKey + viewid;
		Observable.create(new Observable.OnSubscribe<String>() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void call(Subscriber<? super String> subscriber) {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(key);
					subscriber.onCompleted();
				}
			}
		}).observeOn(Schedulers.io()).map(new Func1<String, Void> () {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public Void call(String s) {
				// The lookup and logging run on the IO scheduler. A key missing from the table
				// logs nothing.
				ReportDataVO vo = reportMap.get(s);
				if (vo != null) {
					Logger.trace(vo.reportKey);
					ReportHelper.trace(vo.reportKey + " helper log");
				}
				return null;
			}
		}).subscribe(new SimpleSubscriber());
	}

	/**
	 * Must be called before any other method here, since they all read the stored context.
	 */
	public static void initTrace(Context context) {
		mContext = context;
		initData();
		checkVer();
	}

	/**
	 * 初始化动态打点
	 */
	public static void initData() {
		// A missing preference counts as enabled (default 1). Only an explicit 0, written by
		// clearReportData, skips loading.
		int enable = SharedPreferencesUtil.getInstance().getInt(SP_DYNAMC_REPORT_ENABLE, 1);
		if (enable == 0) {
			clearReportData();
		} else {
			// 有动态打点数据，从动态打点数据中取。否则，从asset中取。
			File file = new File(mContext.getFilesDir() + REPORT_FOLDER + REPORT_TXT_NAME);
			// A downloaded table takes precedence over the bundled asset.
			if (file.exists()) {
				try {
					InputStream reportStream = new FileInputStream(file);
					// The stream is handed off here, and ReportDataUtils closes it once parsing
					// finishes.
					parseReportData(reportStream);
				} catch (Exception e) {
				}
			} else {
				try {
					// 用asset中的数据初始化动态打点表时,重置版本,以便可以正常的拉取动态打点表
					SharedPreferencesUtil.getInstance().setFloat(SP_DYNAMIC_REPORT_VER, 0);
					InputStream in = mContext.getAssets().open(ASSETS_PATH + REPORT_TXT_NAME);// 读取assets下的动态打点数据
					if (in != null && in.available() > 0) {
						parseReportData(in);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 检测版本
	 */
	private static void checkVer() {
		// Read once and captured by the filter, so the comparison uses the version that was
		// current when the check started.
		final float verNumber = getCurrentVerNumber();
		Observable observable = new GetReportVerInfoTask(verNumber, AndroidUtil.getVersionName(mContext)).exeForObservable()
				.filter(new Func1<ReportVerVO, Boolean>() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public Boolean call(ReportVerVO reportVerVO) {
						// The server's enable flag wins over the stored one. A value of 0 clears
						// the table and stops the chain. Any other non-null answer re-enables
						// reporting in preferences even if nothing new is downloaded, so the table
						// is loaded again on the next initData.
						if (reportVerVO != null && reportVerVO.enable == 0) {// 打点关闭
							clearReportData();
							return false;
						} else if (reportVerVO == null) {
							return false;
						} else {
							SharedPreferencesUtil.getInstance().setInt(SP_DYNAMC_REPORT_ENABLE, 1);
							// Only a strictly newer server version continues. For example, with
							// stored version 3, server version 4 downloads, while server version 3
							// stops here.
							return reportVerVO.ver <= verNumber ? false : true;
						}
					}
				}).map(new Func1<ReportVerVO, Boolean>() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public Boolean call(ReportVerVO reportVerVO) {
						if (reportVerVO == null || StringUtils.isNullOrEmpty(reportVerVO.reprotDataUrl)) {
							return false;
						} else {
							// The version is saved only after a successful download and copy, so a
							// failed attempt is retried on the next check.
							boolean result = downloadReportData(reportVerVO.reprotDataUrl);
							if (result) {
								SharedPreferencesUtil.getInstance().setFloat(SP_DYNAMIC_REPORT_VER, reportVerVO.ver);
							}
							return result;
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<Boolean, Void>() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public Void call(Boolean o) {
						// Reloads from the data folder, which now holds the new copy.
						if (o) {
							ReportHelper.initData();
						}
						return null;
					}
				});
		observable.subscribe(new SimpleSubscriber());
	}

	/**
	 * Saving 0 stops later initData calls and parse results from restoring the table until the
	 * server turns reporting back on.
	 */
	private static void clearReportData() {// 打点关闭
		SharedPreferencesUtil.getInstance().setInt(SP_DYNAMC_REPORT_ENABLE, 0);
		synchronized (lock) {
			reportMap = null;
		}
	}
	
	/**
	 * 下载动态击点的配置表
	 */
	private static Boolean downloadReportData(String reportDataUrl) {
        // Clearing the download folder first stops leftovers from an earlier attempt from passing
        // the report.txt check below.
        File dir = new File(mContext.getFilesDir() + REPORT_DOWNLOAD_FOLDER);
        // 下载目录存在时，先把下载目录删掉
        if (dir.exists()) {
        	FileUtil.deleteFileDir(dir);
        }
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			File file = null;
			try {
				file = new File(mContext.getFilesDir() + REPORT_DOWNLOAD_FOLDER + "temp.zip");
				FileUtil.createNewFileAndParentDir(file);
				fos = new FileOutputStream(file);
			} catch (Exception e) {
				return false;
			}
			HttpURLConnection conn = null;
			try {
				URL url = new URL(reportDataUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int totleLen = conn.getContentLength();
				is = conn.getInputStream();
				int readedLen = 0;
				int readedTotleLen = 0;
				int progress = 0;
				int currentProgress = 0;
				byte[] buf = new byte[1024];
				// Streams the response body into temp.zip in 1 KB chunks until read returns a
				// count that is not positive.
				while ((readedLen = is.read(buf)) > 0) {
					readedTotleLen += readedLen;
					// 计算进度条位置
					progress = (int)((readedTotleLen / (float) totleLen) * 100);
					if (progress - currentProgress > 0) {
						currentProgress = progress;
					}
					fos.write(buf, 0, readedLen);
				}
				fos.close();
				is.close();
				// 下载完了，接着拆包
				if (!isZipInsideDir(file, dir)) {
					FileUtil.deleteFile(file);
					return false;
				}
				ZipUtil.unZipFiles(file, mContext.getFilesDir() + REPORT_DOWNLOAD_FOLDER);
				FileUtil.deleteFile(file);
				// 校验解压后的数据是否正常。下载目录下必须要有REPORT_TXT文件。
				File dataFile = new File(mContext.getFilesDir() + REPORT_DOWNLOAD_FOLDER + REPORT_TXT_NAME);
				// Only report.txt at the root of the unpacked archive is used. After a successful
				// copy the rest of the folder is removed, and the result of the copy is returned.
				if (dataFile.exists()) {
					boolean result = FileUtil.copyFile(dataFile, new File(mContext.getFilesDir() + REPORT_FOLDER + REPORT_TXT_NAME));
					FileUtil.deleteFileDir(dir);// 在动态打点数据下载拷贝完后，删除下载目录
					return result;
				} else {
					return false;
				}
			} catch (Exception e) {
				// Network, file and unpacking errors, including an IOException from
				// isZipInsideDir, all make the download report false.
				return false;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		} finally {
			// The streams may already have been closed on the success path. Closing them again has
			// no effect, and any failure is ignored.
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
			
		}
	}
	
	/**
	 * 检查压缩包内所有条目解压后都位于目标目录内
	 */
	private static boolean isZipInsideDir(File zip, File dir) throws IOException {
		// Canonical paths resolve ".." segments and symbolic links, so the comparison uses the
		// place where each entry would really land.
		String basePath = dir.getCanonicalPath();
		// The trailing separator stops a sibling folder such as ".../download2" from passing as a
		// prefix match for ".../download".
		String base = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				// Example: with the folder at /files/report/download, the entry
				// "../data/report.txt" resolves to /files/report/data/report.txt. It fails both
				// tests, and the whole archive is rejected.
				String target = new File(dir, entries.nextElement().getName()).getCanonicalPath();
				if (!target.equals(basePath) && !target.startsWith(base)) {
					return false;
				}
			}
		} finally {
			zipFile.close();
		}
		return true;
	}

	/**
	 * 获取当前版本号
	 */
	private static float getCurrentVerNumber() {
		// A stored version of 0 or less, including no stored version, falls back to the bundled
		// asset.
		float verNumber = SharedPreferencesUtil.getInstance().getFloat(SP_DYNAMIC_REPORT_VER, 0);
		if (verNumber <= 0) {
			InputStream stream = null;
			try {
				stream = mContext.getAssets().open(ASSETS_PATH + REPORT_TXT_NAME);// 读取assets下的动态打点数据
				XmlPullParser parser = Xml.newPullParser();
				// Parses the same bundled report.txt as XML and takes the integer text of each ver
				// element. A later ver element overwrites an earlier one, and each value read is
				// also saved to preferences.
				parser.setInput(stream, "UTF-8");
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
						case XmlPullParser.START_TAG:
							if (parser.getName().equals("ver")) {
								// Long.parseLong throws on text that is not an integer, such as
								// "1.5". The exception ends the scan and keeps the value held
								// before the failing element.
								verNumber = Long.parseLong(parser.nextText());
								SharedPreferencesUtil.getInstance().setFloat(SP_DYNAMIC_REPORT_VER, verNumber);
							}
							break;
						default:
							break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return verNumber;
	}
	
	/**
	 * 异步解析inputStream中的打点配置数据
	 */
	public static void parseReportData(final InputStream inputStream) {
		// Parsing runs on the IO scheduler and the result is installed on the main thread. The
		// subscription is kept so that destroy() can cancel a parse that has not finished.
		Subscription s = Observable.create(new Observable.OnSubscribe<InputStream>() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void call(Subscriber<? super InputStream> subscriber) {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(inputStream);
					subscriber.onCompleted();
				}
			}
		}).observeOn(Schedulers.io()).map(new Func1<InputStream, Map<String, ReportDataVO>> () {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public Map<String, ReportDataVO> call(InputStream inputS) {
				ReportDataUtils rdUtils = new ReportDataUtils();
				return rdUtils.parseReportData(inputS);
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, ReportDataVO>> () {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void call(Map<String, ReportDataVO> map) {
				synchronized (lock) {
					// Checked under the lock so that a table parsed before clearReportData ran is
					// thrown away rather than turning reporting back on.
					int enable = SharedPreferencesUtil.getInstance().getInt(SP_DYNAMC_REPORT_ENABLE, 1);
					if (enable != 0) {
						// A null result, from an empty or unparsable table, replaces the current
						// map and turns lookups off.
						reportMap = map;
					}
				}
			}
		});
		getSubscriptionInstance().add(s);
	}

	/**
	 * Only parse subscriptions are held here. Report lookups and version checks that have already
	 * started still complete.
	 */
	public static void destroy() {
		if (mCompositeSubscription != null) {
			mCompositeSubscription.unsubscribe();
		}
	}

	/**
	 * Empty messages are not logged.
	 */
	private static void trace(String message) {
		if (!StringUtils.isNullOrEmpty(message)) {
			Logger.d("ReportHelper", message);
		}
	}
}
