/*
 * Controls a loading overlay found by id inside a Window or View, moving it between normal
 * (hidden), loading (spinner with text), error (image and message) and success (hidden) states.
 * mStatus holds the current state, and each state method returns early when already in its target
 * state, so a repeated call with new text is ignored until another state is entered. initUI loads
 * the error texts from string resources, and setStatusErrorView matches incoming text against them
 * by value to choose the image, the shown text and the retry button, with BaseUINetUtils network
 * checks steering that choice.
 */
package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.util.BaseUINetUtils;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 外链的requestloading
 */
public class RequestLoadingWeb extends IRequestLoading {

    /**
     * Values stored in mStatus and returned by getStatus; each state method compares against them
     * before changing any view.
     */
    public final static int STATUS_NORMAL = 0;
    public final static int STATUS_IN_LOADING = 1;
    public final static int STATUS_ERROR = 2;
    public final static int STATUS_SUCCESS = 3;

    Button mCancel;
    Button mAgain;
    ImageView mSuccessFailImage;
    NativeLoadingLayout mRequestInLoadingView;
    View mRequestError;
    TextView mRequestLoadingErrorText;
    View mLoadingView;
    View mLoadingRelativeLayout;
    private Context mContext;
    private String mTag;
    private TextView mRequestLoadingRetryText;
    private ImageView mRequestErrorImage;
    /**
     * These texts are read once from resources in initUI; setStatusErrorView compares incoming
     * error text against them, so a caller must pass the same resource string to get its matching
     * image.
     */
    private String REQUESTLOADING_LOADING;
    private String REQUESTLOADING_FAIL;
    private String REQUESTLOADING_RETRY;
    private String REQUESTLOADING_SUCCESS;
    private String REQUESTLOADING_CONTINUE;
    private String REQUESTLOADING_NOCONNECTED;
    private String REQUESTLOADING_NODATA;
    private String REQUESTLOADING_SERVERFAIL;
    /**
     * 简历已被删除
     */
    private String REQUESTLOADING_DELETED;
    /**
     * 位置
     */
    private String REQUESTLOADING_LOCATION_ERROR;

    /**
     * 网络错误
     */
    private String REQUESTLOADING_NET_ERROR;

    /**
     * 新版本的服务器错误
     */
    private String REQUESTLOADING_NEW_SERVERFAIL;

    /**
     * 新版本的无数据
     */
    private String REQUESTLOADING_NEW_NODATA;

    /**
     * 新版本的位置信息错误
     */
    private String REQUESTLOADING_NEW_LOCATION_ERROR;

    private Button mRequestLoadingButton;
    /**
     * Starts as STATUS_NORMAL, matching initUI hiding the overlay, so an early statuesToNormal
     * call does nothing.
     */
    private int mStatus = STATUS_NORMAL;

    public RequestLoadingWeb(Window window) {
        this(window, null);
    }

    public RequestLoadingWeb(Window window, View.OnClickListener againListener) {
        // The listener given here is passed in the okListener position, so initUI puts it on both
        // the overlay and the button.
        this(window, againListener, null);
    }

    public RequestLoadingWeb(Window window, View.OnClickListener okListener, View.OnClickListener againListener) {
        // The window must contain zpb_resume_loading_view with the child ids that initUI looks up;
        // mLoadingView is set before initUI because initUI hides the overlay through this field.
        mLoadingView = window.findViewById(R.id.zpb_resume_loading_view);
        initUI(window.getContext(), mLoadingView, okListener, againListener);
    }

    public RequestLoadingWeb(View view) {
        this(view, null);
    }

    public RequestLoadingWeb(View view, View.OnClickListener againListener) {
        // As with the Window form, this listener arrives as okListener.
        this(view, againListener, null);
    }

    public RequestLoadingWeb(View view, View.OnClickListener okListener, View.OnClickListener againListener) {
        mLoadingView = view.findViewById(R.id.zpb_resume_loading_view);
        initUI(view.getContext(), mLoadingView, okListener, againListener);
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    /**
     * The mContext parameter shadows the field and is copied into it first, because later state
     * methods read resources and network status through the field.
     */
    private void initUI(Context mContext, View view, View.OnClickListener okListener, View.OnClickListener againListener) {
        this.mContext = mContext;
        REQUESTLOADING_LOADING = mContext.getResources().getString(R.string.zpb_resume_request_loading_info_new);
        REQUESTLOADING_FAIL = mContext.getResources().getString(R.string.zpb_resume_request_loading_fail);
        REQUESTLOADING_RETRY = mContext.getResources().getString(R.string.zpb_resume_requestloading_retry);
        REQUESTLOADING_SUCCESS = mContext.getResources().getString(R.string.zpb_resume_requestloading_success);
        REQUESTLOADING_CONTINUE = mContext.getResources().getString(R.string.zpb_resume_requestloading_continue);
        REQUESTLOADING_NOCONNECTED = mContext.getResources().getString(R.string.zpb_resume_request_loading_noconnected);
        REQUESTLOADING_NODATA = mContext.getResources().getString(R.string.zpb_resume_request_loading_nodata);
        REQUESTLOADING_SERVERFAIL = mContext.getResources().getString(R.string.zpb_resume_request_loading_serverfail);
        REQUESTLOADING_DELETED = mContext.getResources().getString(R.string.zpb_resume_request_loading_deleted);
        REQUESTLOADING_LOCATION_ERROR = mContext.getResources().getString(R.string.zpb_resume_requestloading_location_error);
        REQUESTLOADING_NET_ERROR = mContext.getResources().getString(R.string.zpb_resume_request_loading_net_error);
        REQUESTLOADING_NEW_SERVERFAIL = mContext.getResources().getString(R.string.zpb_resume_request_loading_new_serverfail);
        REQUESTLOADING_NEW_NODATA = mContext.getResources().getString(R.string.zpb_resume_request_loading_new_nodata);

        mRequestInLoadingView = (NativeLoadingLayout) view.findViewById(R.id.zpb_resume_RequestLoadingLayout);
        REQUESTLOADING_NEW_LOCATION_ERROR = mContext.getResources().getString(R.string.zpb_resume_requestloading_new_location_error);
        mRequestError = view.findViewById(R.id.zpb_resume_RequestError);
        mRequestLoadingErrorText = (TextView) view.findViewById(R.id.zpb_resume_RequestLoadingErrorText);
        mRequestLoadingRetryText = (TextView) view.findViewById(R.id.zpb_resume_RequestLoadingRetryText);
        mRequestErrorImage = (ImageView) view.findViewById(R.id.zpb_resume_loadingError_image);
        mRequestLoadingButton = (Button) view.findViewById(R.id.zpb_resume_RequestLoadingButton);
        mLoadingRelativeLayout = view.findViewById(R.id.zpb_resume_public_request_loading_view);

        // With null listeners nothing is wired here; setAgainListener can add a handler later.
        if (okListener != null) {
            mLoadingRelativeLayout.setOnClickListener(okListener);
            mRequestLoadingButton.setOnClickListener(okListener);
        }
        // Runs after the okListener wiring, so when both listeners are given the button ends up
        // with againListener, since setOnClickListener replaces, while the overlay keeps
        // okListener.
        if (againListener != null) {
            mRequestLoadingButton.setOnClickListener(againListener);
        }
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void setAgainListener(View.OnClickListener listener) {


        // A listener replaces the constructor's listener on both the overlay and the button. With
        // null, the overlay stops being clickable and the button is hidden, though the
        // network-error branch of setStatusErrorView makes the button visible again.
        if (listener != null) {
            mLoadingRelativeLayout.setOnClickListener(listener);
            mRequestLoadingButton.setOnClickListener(listener);

        } else {
            mLoadingRelativeLayout.setClickable(false);
            mRequestLoadingButton.setVisibility(View.GONE);
        }

    }

    public void setLoadBg(int bgResId) {
        mLoadingRelativeLayout.setBackgroundColor(bgResId);
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    /**
     * Changes only the recorded state, not the views; for example, setting STATUS_ERROR makes the
     * next statuesToError call return without showing anything.
     */
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public void statuesToNormal() {
        if (mStatus == STATUS_NORMAL) {
            return;
        }

        // Only the outer overlay is hidden; the spinner and error children keep their visibility
        // until the next state method sets them.
        mLoadingView.setVisibility(View.GONE);
        mRequestInLoadingView.stopAnimation();
        mStatus = STATUS_NORMAL;
    }

    @Override
    public void statuesToInLoading() {
        statuesToInLoading(REQUESTLOADING_LOADING);
    }

    @Override
    public void statuesToInLoading(String inLoadingtext) {
        statuesToInLoading(inLoadingtext, true);
    }

    /**
     * isDefaultBg picks between two colour resources for the overlay background; both the colour
     * and the text of a call made while already loading are ignored.
     */
    public void statuesToInLoading(String inLoadingtext, boolean isDefaultBg) {
        if (mStatus == STATUS_IN_LOADING) {
            return;
        }
        if (isDefaultBg) {
            mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.zpb_resume_reflection_default_to));
        } else {
            mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.zpb_resume_request_loading));
        }

        mLoadingView.setVisibility(View.VISIBLE);
        // The error panel is hidden so only the spinner shows; the text reaches the screen only
        // when the spinner is a SimpleRotateCircle, since NativeLoadingLayout.setText ignores
        // other spinners.
        mRequestInLoadingView.setVisibility(View.VISIBLE);
        mRequestInLoadingView.startAnimation();
        mRequestError.setVisibility(View.GONE);
        mRequestInLoadingView.setText(inLoadingtext);
        mStatus = STATUS_IN_LOADING;
    }

    @Override
    public void statuesToError() {
        // Chooses by connectivity: online gives REQUESTLOADING_NEW_SERVERFAIL, shown with the 404
        // image; offline gives REQUESTLOADING_NOCONNECTED, which setStatusErrorView replaces with
        // REQUESTLOADING_NET_ERROR while showing the retry button.
        boolean isNetConnect = BaseUINetUtils.isNetworkAvailable(mContext);
        if (isNetConnect) {
            statuesToError(REQUESTLOADING_NEW_SERVERFAIL);
        } else {
            statuesToError(REQUESTLOADING_NOCONNECTED);
        }
    }

    public void setRetryText(String text) {
        mRequestLoadingRetryText.setText(text);
        mRequestLoadingRetryText.setVisibility(View.GONE);
    }

    public void setRetryTextVisibility(int visi) {
        mRequestLoadingRetryText.setVisibility(visi);
    }

    public void setErrorText(String text) {
        mRequestLoadingErrorText.setText(text);
    }

    /**
     * Changes only the image and text, not mStatus or visibility, so the result shows only once
     * the error panel is visible.
     */
    public void setDeletedErrorText() {
        setStatusErrorView(REQUESTLOADING_DELETED);
    }

    /**
     * Branches are tested in order and the first match wins; legacy and new strings map to the new
     * text, so for example REQUESTLOADING_NODATA shows the collect image with
     * REQUESTLOADING_NEW_NODATA. The location test uses contains, so a longer message that
     * includes that text also matches. The network test comes last, so while offline any unmatched
     * text becomes REQUESTLOADING_NET_ERROR. Only that branch makes the button visible; the others
     * leave it as it was. errorText must not be null, since equals is called on it.
     */
    private void setStatusErrorView(String errorText) {
        if (errorText.equals(REQUESTLOADING_SERVERFAIL)
                || errorText.equals(REQUESTLOADING_NEW_SERVERFAIL)) {
            errorText = REQUESTLOADING_NEW_SERVERFAIL;
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_pt_noitem_img_404);
        } else if (errorText.equals(REQUESTLOADING_DELETED)) {
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_loadingweb_filedelete);
        } else if (errorText.equals(REQUESTLOADING_NODATA)
                || errorText.equals(REQUESTLOADING_NEW_NODATA)) {
            errorText = REQUESTLOADING_NEW_NODATA;
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_pt_noitem_img_collect);
        } else if (errorText.contains(REQUESTLOADING_LOCATION_ERROR)
                || errorText.equals(REQUESTLOADING_NEW_LOCATION_ERROR)) {
            errorText = REQUESTLOADING_NEW_LOCATION_ERROR;
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_pt_noitem_img_location);
        } else if (errorText.equals(REQUESTLOADING_NET_ERROR)
                || errorText.equals(REQUESTLOADING_NOCONNECTED)
                || !BaseUINetUtils.isNetworkAvailable(mContext)) {
            errorText = REQUESTLOADING_NET_ERROR;
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_pt_noitem_img_404);
            mRequestLoadingButton.setVisibility(View.VISIBLE);
        } else {
            mRequestErrorImage.setImageResource(R.drawable.zpb_resume_pt_noitem_img_404);
        }
        mRequestLoadingErrorText.setText(errorText);
    }

    /**
     * Shows the overlay with the error panel in place of the spinner, then sets the message and
     * retry text; while already in error a new message is ignored, though setErrorText can still
     * change the text.
     */
    @Override
    public void statuesToError(String errorText) {
        if (mStatus == STATUS_ERROR) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        mRequestInLoadingView.setVisibility(View.GONE);
        mRequestError.setVisibility(View.VISIBLE);
        mRequestInLoadingView.stopAnimation();
        setStatusErrorView(errorText);
        String retryText = mContext.getResources().getString(R.string.zpb_resume_requestloading_server_retrytext);
        mRequestLoadingRetryText.setText(retryText);
        mStatus = STATUS_ERROR;
    }

    /**
     * The no-network check sits in the first condition, so while offline even a LoadingNoDataError
     * is shown as a network error. A LoadingNoConnectionError or a socket or connect timeout maps
     * to REQUESTLOADING_NOCONNECTED, which setStatusErrorView turns into REQUESTLOADING_NET_ERROR
     * with the retry button.
     */
    public void statuesToError(Exception e) {
        if (mStatus == STATUS_ERROR) {
            return;
        }

        mLoadingView.setVisibility(View.VISIBLE);
        mRequestInLoadingView.setVisibility(View.GONE);
        mRequestError.setVisibility(View.VISIBLE);
        mRequestInLoadingView.stopAnimation();
        String errorText = REQUESTLOADING_NEW_SERVERFAIL;
        if (e instanceof LoadingNoConnectionError || e instanceof SocketTimeoutException
                || e instanceof ConnectTimeoutException || (!BaseUINetUtils.isNetworkAvailable(mContext))) {
            mStatus = STATUS_ERROR;
            setStatusErrorView(REQUESTLOADING_NOCONNECTED);
        } else if (e instanceof LoadingNoDataError) {
            mStatus = STATUS_ERROR;
            setStatusErrorView(REQUESTLOADING_NODATA);
        } else {
            mStatus = STATUS_ERROR;
            setStatusErrorView(errorText);
        }
    }


    /**
     * The compound drawables are cleared even when statuesToError returned early because the state
     * was already error.
     */
    public void statuesToErrorGoneErrorView(String errorText) {
        statuesToError(errorText);
        mRequestLoadingErrorText.setCompoundDrawables(null, null, null, null);
    }

    public void statuesToSuccess() {
        statuesToSuccess(REQUESTLOADING_SUCCESS);
    }

    public void statuesToSuccess(String successText) {
        statuesToSuccess(successText, REQUESTLOADING_CONTINUE);
    }

    public void statuesToSuccess(String successText, String okButtonText) {
        statuesToSuccess(successText, okButtonText, "取　消");
    }

    /**
     * 状态为成功
     */
    public void statuesToSuccess(String successText, String okButtonText, String openWwepButtonText) {
        // Success hides the whole overlay and resets its background to the default colour;
        // successText goes into the error text view, which stays hidden.
        if (mStatus == STATUS_SUCCESS) {
            return;
        }

        mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.zpb_resume_reflection_default_to));
        mLoadingView.setVisibility(View.GONE);
        mRequestInLoadingView.setVisibility(View.GONE);
        mRequestInLoadingView.stopAnimation();
        mRequestError.setVisibility(View.GONE);
        mRequestLoadingErrorText.setText(successText);
        mStatus = STATUS_SUCCESS;
    }

    /**
     * isShown is true only when the overlay and all its ancestors are visible, which is not the
     * same as mStatus being loading.
     */
    public boolean isLoadingShow() {
        return mLoadingView.isShown();
    }

    /**
     * Marker exceptions with no data; statuesToError(Exception) checks only their type to pick the
     * no-data or no-connection message.
     */
    public static class LoadingNoDataError extends Exception {
    }

    public static class LoadingNoConnectionError extends Exception {
    }
}
