/*
 * Holds the shared WeChat SDK setup in static fields and starts authorization. The constructor
 * must run first because it stores the app id and the application context. Without them, getWxApi
 * returns null and auth reports failure. auth keeps the callback in a static field for
 * WXAuthActivity to consume.
 */
package com.dortefen.loginsdk.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.loginsdk.base.log.SLog;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;

import java.lang.ref.WeakReference;

public class WXAuthImpl implements IWXAuth {
   public static final String TAG = "WXAuth";
   public static String APP_ID = "YOUR_WX_APP_ID";
   public static IWXAuth.Callback callback;
   /**
    * Weak reference, so the API object can be garbage-collected; getWxApi then builds and
    * registers a new one.
    */
   public static WeakReference<IWXAPI> sWxApi;
   public static Context context;

   public WXAuthImpl(Context context, String appId) {
      APP_ID = appId;
      WXAuthImpl.context = context.getApplicationContext();
   }

   public String getOpenId() {
      return APP_ID;
   }

   public static IWXAPI getWxApi() {
      try {
         if (context == null) {
            SLog.d("WXAuth", "context == null");
            return null;
         } else {
            IWXAPI api;
            // Created lazily on first use and again after the reference is cleared; registerApp
            // runs on each new object.
            if (sWxApi == null || sWxApi.get() == null) {
               api = WXAPIFactory.createWXAPI(context, APP_ID);
               api.registerApp(APP_ID);
               sWxApi = new WeakReference(api);
            }

            api = sWxApi.get();
            return api;
         }
      } catch (Exception e) {
         e.printStackTrace();
         SLog.d("WXAuth", "getWxApi() , wxApi create exception ", e);
         return null;
      }
   }

   public void auth(String state, IWXAuth.Callback callback) {
      SLog.d("WXAuth", "auth() , state = " + state);
      // Without an API object the callback gets failure (2) right away and is never stored.
      if (getWxApi() == null) {
         SLog.d("WXAuth", "auth() , wxApi is null ");
         callback.onResult(2, "", state);
      } else {
         // Only one auth can be pending: a second call replaces the stored callback.
         WXAuthImpl.callback = callback;
         WXAuthActivity.startAuth(context, state);
      }

   }

   public boolean checkInsert() {
      try {
         IWXAPI api = getWxApi();
         // Returns false both when WeChat is absent and when the API cannot be built or throws.
         return api != null && api.isWXAppInstalled();
      } catch (Exception e) {
         return false;
      }
   }

   public boolean openWXApp() {
      try {
         IWXAPI api = getWxApi();
         return api != null && api.openWXApp();
      } catch (Exception e) {
         return false;
      }
   }
}
