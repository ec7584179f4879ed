/*
 * Runs one WeChat authorization round trip inside a short-lived activity. startAuth opens the
 * activity with a state extra, and onCreate sends a SendAuth request. The response arrives later
 * through the static authResponse, which WXCallbackEntryActivity fills. When the activity resumes
 * after WeChat, handleAuthResponse turns that response into a result code for the callback stored
 * in WXAuthImpl.callback, clears both statics and finishes.
 */
package com.dortefen.loginsdk.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dortefen.loginsdk.base.log.SLog;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;

public class WXAuthActivity extends Activity {
   public static final String TAG = "WXAuth";
   /**
    * Stays false through the first onResume, which comes right after onCreate; only later resumes
    * schedule the response handling.
    */
   public boolean needCallAndClear = false;
   public String state = "";
   public Handler mHandle = new Handler(Looper.getMainLooper());
   public IWXAPI mApi = WXAuthImpl.getWxApi();
   /**
    * Static so the separate callback activity can hand the response over; handleAuthResponse reads
    * it and then clears it.
    */
   public static SendAuth.Resp authResponse;
   public Runnable performHandleResponse = new Runnable() {
      @Override
      public void run() {
         WXAuthActivity.this.handleAuthResponse();
      }
   };

   public WXAuthActivity() {
      super();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A restored instance does not send a new request; it reports the stored response, or
      // failure, and finishes.
      if (savedInstanceState != null) {
         SLog.d("WXAuth", "onCreate() ,savedInstanceState != null");
         this.handleAuthResponse();
      } else {
         this.launchWxEntryActivity();
      }

   }

   /**
    * Reports 0 for success, 1 for a user cancel and 2 otherwise. It always clears the callback and
    * the response afterwards, so the next auth starts fresh.
    */
   private void handleAuthResponse() {
      int resultFlag = 2;
      if (null != authResponse) {
         String stateRes = authResponse.state;
         String code = authResponse.code;
         SLog.d("WXAuth", "handleAuthResponse() , state = " + stateRes + " , code = " + code);
         if (WXAuthImpl.callback != null) {
            // Examples: code "abc" with errCode 0 gives 0; empty code with errCode -2 gives 1;
            // code "abc" with errCode -4 and state "x" gives 2, but with state "wx_auth" it gives
            // 0.
            if (TextUtils.isEmpty(code) || authResponse.errCode != 0 && !"wx_auth".equals(stateRes)) {
               // -2: the user cancelled the authorization
               if (authResponse.errCode == -2) {
                  resultFlag = 1;
               } else {
                  resultFlag = 2;
               }
            } else {
               resultFlag = 0;
            }

            WXAuthImpl.callback.onResult(resultFlag, code, stateRes);
         }
      } else if (WXAuthImpl.callback != null) {
         SLog.d("WXAuth", "handleAuthResponse() , authResponse is null.");
         // No response arrived, so the failure carries the state this activity was started with.
         WXAuthImpl.callback.onResult(2, "", this.state);
      }

      WXAuthImpl.callback = null;
      authResponse = null;
      this.finish();
   }

   public static void startAuth(Context context, String state) {
      Intent intent = new Intent();
      intent.setClass(context, WXAuthActivity.class);
      intent.putExtra("state", state);
      // The context may be the application context, which can only start an activity in a new
      // task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   private void launchWxEntryActivity() {
      boolean success;
      try {
         if (this.getIntent() != null) {
            this.state = this.getIntent().getStringExtra("state");
         }

         SendAuth.Req req = new SendAuth.Req();
         req.scope = "snsapi_userinfo";
         req.state = this.state;
         if (this.mApi != null) {
            success = this.mApi.sendReq(req);
         } else {
            SLog.d("WXAuth", "launchWxEntryActivity() , mApi = null");
            success = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
         SLog.d("WXAuth", "launchWxEntryActivity()", e);
         success = false;
      }

      SLog.d("WXAuth", "launchWxEntryActivity() , success = " + success);
      // A request that could not be sent ends the flow at once with result 2.
      if (!success) {
         this.handleAuthResponse();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      SLog.d("WXAuth", "onPause() , needCallAndClear = " + this.needCallAndClear + " , authResponse is null=" + (authResponse == null));
      // Pausing before any response is stored cancels the pending handling, so the activity keeps
      // waiting; once a response exists, the posted run is left to finish it.
      if (null == authResponse) {
         this.mHandle.removeCallbacks(this.performHandleResponse);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      SLog.d("WXAuth", "onResume() , needCallAndClear = " + this.needCallAndClear);
      if (this.needCallAndClear) {
         // Runs handleAuthResponse after 100 ms; if authResponse is still null by then, the
         // callback gets result 2.
         this.mHandle.postDelayed(this.performHandleResponse, 100L);
      } else {
         this.needCallAndClear = true;
      }

   }
}
