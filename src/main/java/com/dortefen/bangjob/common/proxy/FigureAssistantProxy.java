/*
 * Compresses a local image, caches and saves it under its MD5, uploads it by HTTP POST on a
 * background thread and records the result as an ImageAssistant row. uploadFigure prepares the
 * JPEG bytes and the record. The upload thread then passes the outcome to cacheDbAndCallback,
 * which stores the status, saves the row through handelDataToDB and calls back SEND_FIGURE with
 * FIGURE_SEND_SUCCESS or FIGURE_SEND_FAIL. handelDataToDB deletes one row before inserting
 * whenever the table already holds triggerImagesAccount rows.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.orm.ImageAssistant;
import com.dortefen.bangjob.common.utils.CompressUtils;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.load.ImageManager;
import com.dortefen.client.hotfix.Hack;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class FigureAssistantProxy extends BaseProxy {

	/**
	 * 发送图片
	 */
	public static final String SEND_FIGURE = "SEND_FIGURE";

	/**
	 * Row count at which handelDataToDB deletes one stored record before inserting a new one.
	 */
	private static final int triggerImagesAccount = 20;
    
    /**
     * Current user's uid, left at 0 when User.getInstance returns null; it goes into each record
     * and serves as both sid and did in the upload URL.
     */
    private long mUid;
    
    
    public static final int FIGURE_SEND_SUCCESS = 1;
    
    public static final int FIGURE_SEND_FAIL = 2;
    
    public FigureAssistantProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
		mContext = context;
		User user = User.getInstance();
		if (user != null) {
			mUid = user.getUid();
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
    
    public List<ImageAssistant> getFigure(){
    	ReportHelper.report("8a7d3ff4d509ab4259925270e2e75656");
    	// Loads every stored record synchronously, with no filter by uid and no ordering.
    	List<ImageAssistant> imagelist =  mUserDaoMgr.getmImageAssistantDao().loadAll();
    	return imagelist;
    }
    
    
    public void uploadFigure(final String filepath){
    	ReportHelper.report("ede07b1cefdfc6f670c53ce9e438bf05");
        		// Decodes the full image first only to read its size; an unreadable file returns
        		// without any callback.
        		Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        		if (bitmap == null) {
        			return;
        		}
        		// Bounds are 300 wide by 400 high. A 600x800 image gets both bounds, 600x200 gets
        		// width 300 with its own height 200, and 200x800 keeps its own width with height
        		// 400; an image within both passes unchanged.
        		if (bitmap.getWidth()>300 && bitmap.getHeight()>400) {
        			bitmap = CompressUtils.getCompressedBitmap(filepath,300.0F , 400.0F);
				}else if(bitmap.getWidth()>300){
					bitmap = CompressUtils.getCompressedBitmap(filepath,300.0F , bitmap.getHeight());
				}else if(bitmap.getHeight()>400){
					bitmap = CompressUtils.getCompressedBitmap(filepath,bitmap.getWidth(), 400.0F);
				}
        		if (bitmap != null) {
        			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        			// JPEG at quality 80. The MD5 of these bytes names the cache entry, the file
        			// in the image directory and the upload.
        			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        			final byte[] fileData = baos.toByteArray();
        			final String md5 = FileUtil.getMD5(fileData);
        			//放入缓存
        			ImageManager.getInstance().putBitmapToChat(md5, bitmap);
        			//本地存储
        			final File file = new File(Config.getDir(Config.DIR_IMAGE), md5);
        			FileUtil.writeBytesToFile(file, fileData);
        			// The record is built before the upload, so both outcomes store the same row
        			// and differ only in its status.
        			final ImageAssistant ia = new ImageAssistant();
        			ia.setTime(System.currentTimeMillis());
        			ia.setMd5(md5);
        			ia.setUid(mUid);
        			ia.setImg(file.getAbsolutePath());
        			//网络请求
        			new Thread(){
        				{
        					if (Boolean.FALSE) {
        						System.out.println(Hack.class);
        					}
        				}

        				@Override
        				public void run() {
        					ReportHelper.report("306c534ecc0a5daebf70635138bdd804");
        					HttpURLConnection conn = null;
        					try {
        						// The query carries the uid as sid and did, the current time, the
        						// MD5 as both digest and file name, and the byte length; the JPEG
        						// bytes form the POST body.
        						URL url = new URL("https://images.upload.example/upload?" + "sid=" + mUid + "&did=" + mUid + "&dtp=1&tm=" +
        								System.currentTimeMillis() + "&md5=" + md5 + "&name=" + md5 + ".jpg&len=" + fileData.length);
        						conn = (HttpURLConnection) url.openConnection();  
        						conn.setRequestMethod("POST");  
        						conn.setDoOutput(true);
        						OutputStream os = conn.getOutputStream(); 
        						try {
        							os.write(fileData);
        						} finally {
        							os.close();
        						}
        						int code = conn.getResponseCode(); 
        						// Only HTTP 200 counts as success; any other code, and any
        						// IOException, records a failure.
        						if (code == 200) { 
        							// success
        							cacheDbAndCallback(SEND_FIGURE,FIGURE_SEND_SUCCESS,ia);
        						} else { // fail
        							cacheDbAndCallback(SEND_FIGURE,FIGURE_SEND_FAIL,ia);
        						} 
        					} catch (MalformedURLException e) {
        						e.printStackTrace();
        					} catch (IOException e) {
        						cacheDbAndCallback(SEND_FIGURE,FIGURE_SEND_FAIL,ia);
        					} finally {
        						if (conn != null) {
        							conn.disconnect();
        						}
        					}
        				}
        			}.start();
        			
        		}
    }

	/**
	 * Runs on the upload thread: it sets the status on the record, stores it, then calls back with
	 * the status integer as data.
	 */
	private void cacheDbAndCallback(final String action, int status,ImageAssistant ia){
		ReportHelper.report("73d7c113bbef2b04b994fcb69d440abc");
        ia.setStatus(status);
		handelDataToDB(ia);
		ProxyEntity proExt = new ProxyEntity();
		proExt.setAction(action);
		proExt.setData(status);
		callback(proExt);
	}
    
    
    private void handelDataToDB(ImageAssistant ia){
    	ReportHelper.report("ff4077a3750a158dd423bd54e9286d0e");
    	// With 20 or more rows, the first row of an unordered query is deleted, so a table holding
    	// 20 rows still holds 20 after the insert.
    	if (mUserDaoMgr.getmImageAssistantDao().count() >= triggerImagesAccount ) {
    		//如果达到上限
    		QueryBuilder<ImageAssistant> queryBuilder = mUserDaoMgr.getmImageAssistantDao().queryBuilder();
			queryBuilder.offset(0).limit(1);
    		List<ImageAssistant> imagelist = queryBuilder.list();
    		mUserDaoMgr.getmImageAssistantDao().deleteInTx(imagelist);
    	}
		// insertOrReplace overwrites a row with the same key instead of adding another one.
		mUserDaoMgr.getmImageAssistantDao().insertOrReplace(ia);
    }
    
}
