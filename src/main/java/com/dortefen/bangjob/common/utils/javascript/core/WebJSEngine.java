/*
 * Connects a RichWebView page to native code for one activity. URL loads are first checked by
 * WebProtocolUtils and otherwise routed through WebRoute. JS commands go to a JavaScriptUtils
 * built for this view and activity, and page start, finish and error events feed ReportLoadTime.
 * Share callbacks are shown as toasts. OAuth callbacks are forwarded to an optional
 * OnOAuthListener, together with the success and failure URLs that ShareBindHandler.wxBind writes
 * into package-private fields.
 */
package com.dortefen.bangjob.common.utils.javascript.core;

import android.app.Activity;
import android.net.Uri;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.analyze.ReportLoadTime;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.bangjob.common.utils.javascript.OnOAuthListener;
import com.dortefen.client.framework.jump.webviews.IJSEngineCallback;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;
import com.dortefen.client.framework.utils.webprotocol.WebProtocolUtils;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.OnOAuthResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;

public class WebJSEngine extends WebJSEngineBase implements OnHandleResponse, OnOAuthResponse {

    /**
     * Package-private, so the handlers in this package can read the view and activity directly.
     */
    RichWebView mWebView;
    Activity mCurAct;
    private final JavaScriptUtils mJsUtils;
    /**
     * Set by ShareBindHandler.wxBind and read when OAuth completes; both are null until a bind
     * request has been parsed.
     */
    String mSuccessUrl, mFailedUrl;
    private OnOAuthListener mOnOAuthListener;
    private WebProtocolUtils webProtocol;

    public WebJSEngine(RichWebView richWebView, Activity curAct) {
        this.mWebView = richWebView;
        this.mCurAct = curAct;
        // Built after the view and activity fields are set, because it takes them.
        // filterNativeMethod must run after this, since it calls into mJsUtils.
        this.mJsUtils = new JavaScriptUtils(mCurAct, mWebView, this);
        filterNativeMethod();
    }

    @Override
    public boolean shouldInterceptUrlLoading(String url, IJSEngineCallback iJSEngineCallback) {
        // Created lazily on the first intercepted URL and reused for later ones.
        if (webProtocol == null) {
            webProtocol = new WebProtocolUtils();
        }
        Uri uri = webProtocol.getVerifiedUri(url);
        // A URI that WebProtocolUtils verifies is handled natively and the load is reported as
        // intercepted; any other URL is left for WebRoute to decide.
        if (uri != null) {
            webProtocol.handleUrl(uri, mCurAct);
            return true;
        }

        return WebRoute.INSTANCE.onUrlInterceptRoute(this, url);
    }

    @Override
    public boolean executeJSCmdStr(JSCmdReq jsCmdReq, IJSEngineCallback iJSEngineCallback) {
        return mJsUtils.dealJsCommand(jsCmdReq, iJSEngineCallback);
    }

    private void filterNativeMethod() {
        mJsUtils.filterNativeMethod();
    }

    @Override
    public boolean onWebPageEvents(int evtId, String url, Object obj) {
        // 0: page started, 1: page finished, 2: page error
        switch (evtId) {
            case 0:
                ReportLoadTime.instance().start(url);
                break;
            case 1:
                ReportLoadTime.instance().loadUrlfinish(url, true);
                break;
            case 2:
                ReportLoadTime.instance().loadUrlError(url, true);
                break;
        }
        // Returns true for every event id, including ids other than 0, 1 and 2, which are ignored.
        return true;
    }

    @Override
    public void onSharing(int platForm) {
        // Share callbacks from ShareDevice, registered by shareSingle, only show toasts; the
        // platform argument does not change the message.
        IMCustomToast.makeText(mCurAct, mCurAct.getText(R.string.sharing), 1).show();
    }

    @Override
    public void onCompleted(int platForm) {
        IMCustomToast.makeText(mCurAct, mCurAct.getText(R.string.share_completed), IMCustomToast.TYPE_SUCCESS).show();
    }

    @Override
    public void onCanceled(int platForm) {
        IMCustomToast.makeText(mCurAct, mCurAct.getText(R.string.share_cansol), 1).show();
    }

    @Override
    public void onFailed(int platForm, String errorMessage) {
        IMCustomToast.makeText(mCurAct, mCurAct.getText(R.string.share_failed), IMCustomToast.TYPE_FAIL).show();
    }

    /**
     * Without a listener, every OAuth callback below is dropped.
     */
    public void setOnOAuthResponse(OnOAuthListener listener) {
        this.mOnOAuthListener = listener;
    }

    @Override
    public void onSending(Platform.OAuthType oAuthType) {
        if (mOnOAuthListener != null) {
            mOnOAuthListener.onSending(oAuthType);
        }
    }

    @Override
    public void onNoInstall(Platform.OAuthType oAuthType) {


    }

    @Override
    public void onCompleted(Platform.OAuthType oAuthType, OAuthInfo oAuthInfo) {
        if (mOnOAuthListener != null) {
            // Passes the URLs stored by wxBind, which are null if no bind parameter has been
            // parsed for this engine.
            mOnOAuthListener.onCompleted(oAuthType, oAuthInfo, mSuccessUrl, mFailedUrl);
        }
    }

    @Override
    public void onCanceled(Platform.OAuthType oAuthType) {
        if (mOnOAuthListener != null) {
            mOnOAuthListener.onCanceled(oAuthType);
        }
    }

    @Override
    public void onFailed(Platform.OAuthType oAuthType, String message) {
        if (mOnOAuthListener != null) {
            mOnOAuthListener.onFailed(oAuthType, message);
        }
    }

    /**
     * Package-private accessors used by the handlers; getCurAct returns the same activity as
     * mCurAct.
     */
    Activity getCurAct() {
        return mCurAct;
    }

    JavaScriptUtils getJsUtils() {
        return mJsUtils;
    }

}
