/*
 * RelativeLayout version of the operations view. The subclass supplies its holder through
 * initHolder during construction. start, startForLaunch and reload hand that holder, with
 * getType(), to OperationManager. opShow and opClose toggle visibility and notify the listener. An
 * onOpShow that arrives before any listener is set is remembered in haveShow and shownOpID and
 * replayed once from setOnOperateListener.
 */
package com.dortefen.bangjob.operations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.bangjob.operations.callback.OperateListener;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.permission.LogProxy;

public abstract class BaseOperationsView extends RelativeLayout implements IOperationsView {
    /**
     * This instance field hides IOperationsView.TAG, so this class logs under "OperationsData".
     */
    private final String TAG = "OperationsData";
    private OpViewHolder holder;
    OperateListener mListener;
    /**
     * Set to true together with shownOpID only while no listener is present; setOnOperateListener
     * clears it after the replay.
     */
    boolean haveShow = false;
    private String shownOpID;

    public BaseOperationsView(Context context) {
        super(context);
        init(context);
    }

    public BaseOperationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseOperationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        holder = initHolder(mContext);
    }

    protected abstract OpViewHolder initHolder(Context mContext);


    @Override
    public ViewDataStrategy getDataStrategy() {
        return null;
    }


    @Override
    public ViewShowStrategy getShowStrategy() {
        return null;
    }

    @Override
    public void onOpClick(String opID) {
        if (mListener != null) {
            mListener.onOpClick(opID);
        }
    }

    @Override
    public void onOpCloseClick(String opID) {
        if (mListener != null) {
            mListener.onClose(opID);
        }
    }

    @Override
    public void onOpShow(String opID) {
        if (mListener != null) {
            mListener.onShow(opID);
        } else {
            haveShow = true;
            shownOpID = opID;
        }
    }

    /**
     * GONE also removes the view from layout; the listener hears onClose with an empty opID, not
     * the opID of the shown operation.
     */
    @Override
    public void opClose() {
        LogProxy.d(TAG, "[BaseOperationsView]  opClose");
        this.setVisibility(GONE);
        if (mListener != null) {
            mListener.onClose("");
        } else {
            LogProxy.d(TAG, "[BaseOperationsView] opClose  listener null");
        }
    }

    /**
     * Makes the view visible and reports onShow with an empty opID.
     */
    @Override
    public void opShow() {
        LogProxy.d(TAG, "[BaseOperationsView] opShow");
        this.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onShow("");
        }
    }

    @Override
    public void reload() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).reload(getType(), holder);
        } else {
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }

    /**
     * The replay passes the original opID and clears haveShow, so the show is replayed only once.
     */
    public void setOnOperateListener(OperateListener listener) {
        // When a show is pending, the listener passed in must be non-null, because the replay
        // calls it directly.
        this.mListener = listener;
        //加此逻辑，当[onOpShow]方法在[mListener]赋值之前调用时，保存[haveShow]为true，在此处回调
        if (haveShow) {
            haveShow = false;
            mListener.onShow(shownOpID);
        }
        LogProxy.d(TAG, "[BaseOperationsView] setOnOperateListener");
    }

    public void start() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).bindView(getType(), holder);
        } else {
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }

    /**
     * Unlike start, which uses bindView, this uses OperationManager.bindViewForLaunch.
     */
    @Override
    public void startForLaunch() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).bindViewForLaunch(getType(), holder);
        } else {
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }
}
