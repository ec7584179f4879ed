/*
 * Receives the intents WeChat sends back and passes them to the SDK, which calls onReq or onResp.
 * An auth response is stored in WXAuthActivity.authResponse, and WXAuthActivity picks it up when
 * it resumes. This activity then finishes.
 */
package com.dortefen.loginsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dortefen.loginsdk.base.log.SLog;

public class WXCallbackEntryActivity extends Activity implements IWXAPIEventHandler {
   public static final String TAG = "WXAuth";
   public IWXAPI mApi = WXAuthImpl.getWxApi();

   public WXCallbackEntryActivity() {
      super();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SLog.d("WXAuth", "WXCallbackEntryActivity onCreate " + this.toString());
      if (this.mApi != null) {
         // handleIntent returning false means the SDK did not handle the intent, so the activity
         // closes.
         if (!this.mApi.handleIntent(this.getIntent(), this)) {
            this.finish();
         }
      } else {
         SLog.d("WXAuth", "onCreate , mApi == null");
         this.finish();
      }

   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      SLog.d("WXAuth", "WXCallbackEntryActivity onNewIntent");
      // Replaces the stored intent so that getIntent returns this new one rather than the intent
      // that created the activity.
      this.setIntent(intent);
      if (this.mApi != null) {
         if (!this.mApi.handleIntent(this.getIntent(), this)) {
            this.finish();
         }
      } else {
         SLog.d("WXAuth", "onNewIntent , mApi == null");
         this.finish();
      }

   }

   /**
    * Requests are only logged; this method does not finish the activity.
    */
   public void onReq(BaseReq baseReq) {
      SLog.d("WXAuth", "WXCallbackEntryActivity onReq");
   }

   public void onResp(BaseResp baseResp) {
      // Other response types are ignored and the activity finishes.
      if (baseResp instanceof SendAuth.Resp) {
         SLog.d("WXAuth", "WXCallbackEntryActivity onResp:" + baseResp.errCode);
         // Overwrites any earlier response that has not been consumed yet.
         WXAuthActivity.authResponse = (SendAuth.Resp)baseResp;
      }
      this.finish();

   }
}
