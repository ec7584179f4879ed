/*
 * Activity that shares a web payload through a messaging app. share starts it with the ShareInfo
 * as an extra. onShare builds an ACTION_SEND intent aimed at a package containing
 * "com.android.mms", puts the title, description and action URL in sms_body, and adds an image
 * stream when an image URL is given. Outcomes are posted through NotifyUtils.postMMS, and the
 * activity finishes once the share returns or fails.
 */
package com.dortefen.client.share.platform.mm;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dortefen.bangjob.permission.ScanAllpermissionProxy;
import com.dortefen.client.share.core.BaseCallBack;
import com.dortefen.client.share.core.NotifyUtils;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.downloader.DownLoader;
import com.dortefen.client.share.utils.BitmapUtils;
import com.dortefen.client.share.utils.ShareFileProviderUtils;
import com.dortefen.client.share.utils.UrlUtils;
import com.dortefen.client.share.utils.Util;

import java.io.File;
import java.util.List;

public class MMSCallBack extends BaseCallBack {
    /**
     * Marks the share launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE = 88;
    
    
    public static void share(ShareInfo shareInfo, Context context) {
    	Intent i = new Intent(context, MMSCallBack.class);
    	i.putExtra(PLATFORM_TYPE_KEY, 6);
        i.putExtra("share_info_key", shareInfo);
    	context.startActivity(i);
    }


    @Override
    protected void onLogin() {
    }

    @Override
    protected void onCreateAPI(Bundle savedInstanceState) {
    }

    @Override
    protected void onShare(ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        NotifyUtils.postMMS("STATE_SHARE_SHARING");
        
        if(shareInfo.isWebType()) {
            shareWeb((WebInfo) shareInfo);
        }else {
        	// Any type other than WEB is reported as failed, and the activity closes without
        	// sharing.
        	NotifyUtils.postMMS("STATE_SHARE_FAILED", "短信不支持 PicInfo");
        	finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Completion is posted for any resultCode because only the request code is checked; the
    	// activity finishes for every result.
    	if(REQUEST_CODE == requestCode) {
    		NotifyUtils.postMMS("STATE_SHARE_COMPLETED");
        }
    	finish();
    }
    
    private void shareWeb(WebInfo webInfo) {

    	Intent share = new Intent(Intent.ACTION_SEND).setType("image/*");
        // Resolves image senders only to find the first package containing "com.android.mms". With
        // no match the component stays null and the intent is left implicit.
        final List<ResolveInfo> resInfos = ScanAllpermissionProxy.queryIntentActivities(getPackageManager(), share, 0);
        ComponentName componentName = null;
        for (ResolveInfo ri : resInfos) {
            if(!ri.activityInfo.packageName.contains("com.android.mms")) {
                continue;
            }
            componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            break;
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(componentName);

        intent.putExtra("sms_body", webInfo.getTitle() + " " +
                webInfo.getDescription() + " " + webInfo.getActionUrl());

        String imageUrl = webInfo.getImageUrl();
        if(imageUrl != null && imageUrl.length() > 0) {
        	intent.setType("image/*");
        	// Three image sources: an http URL is downloaded first, a resource-id string is
        	// decoded, and anything else is treated as a file path.
        	if(UrlUtils.isHttpUrl(imageUrl)) {
        		DownLoader downLoader = new DownLoader();
            	downLoader.loadThumbImage(imageUrl, this, new DownLoader.DownLoaderListener(){

    				@Override
    				public void onLoadThumbSuccess(byte[] result) {
						try {
							// Clears earlier share images so files do not accumulate; a failure
							// here is printed and sharing continues.
							Util.deleteDir(Config.MMS_SHARE_DIR);
						}catch (Exception e){
							e.printStackTrace();
						}
    					// The millisecond timestamp prefix gives each download a distinct file
    					// name.
    					File file = BitmapUtils.byteToImage(result,Config.MMS_SHARE_DIR,
								System.currentTimeMillis()+Config.MMS_SHARE_NAME);
    					intent.putExtra(Intent.EXTRA_STREAM, ShareFileProviderUtils.uriFromFile(MMSCallBack.this, file));
    		            toShare(intent);
    				}

    				@Override
    				public void onLoadThumbFailed() {
    					NotifyUtils.postMMS("STATE_SHARE_FAILED", "download image failed!");
    					finish();
    				}
            	});
            	// Returns so that toShare runs only once, from the download callback.
            	return;
        	}else {
        		if(UrlUtils.isResUrl(imageUrl)) {
        			// The URL string is parsed as an integer resource id.
        			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(imageUrl));
        			File file = new File(Config.MMS_SHARE_DIR, Config.MMS_SHARE_NAME);
        			BitmapUtils.bitmapToImage(bitmap, file, Bitmap.CompressFormat.PNG);
        			intent.putExtra(Intent.EXTRA_STREAM, ShareFileProviderUtils.uriFromFile(this, file));
        			toShare(intent);
        			// The image is already written to the file, so the bitmap can be recycled
        			// after the intent starts.
        			if(bitmap != null && !bitmap.isRecycled()) {
        				bitmap.recycle();
        			}
        			return;
        		}else {
        			intent.putExtra(Intent.EXTRA_STREAM, ShareFileProviderUtils.uriFromFile(this, new File(webInfo.getImageUrl())));
        		}
        	}
    	}
        toShare(intent);
        
    }

    /**
     * When no activity can handle the intent, failure is posted and the activity closes instead of
     * crashing.
     */
    private void toShare(Intent intent) {
    	try {
    		startActivityForResult(intent, REQUEST_CODE);
    	} catch (ActivityNotFoundException e) {
    		NotifyUtils.postMMS("STATE_SHARE_FAILED", "no activity to handle share");
    		finish();
    	}
    }
}
