/*
 * Base Dialog that connects an operations view holder to OperationManager. Each constructor calls
 * init, which asks the subclass for its OpViewHolder through initHolder. start, startForLaunch and
 * reload then pass that holder, together with getType(), to the OperationManager singleton, which
 * is built from the application context. Click, close and show callbacks are forwarded to an
 * optional OperateListener. Showing and dismissing happen only when DialogUtils.checkDialogCanShow
 * accepts the dialog's context.
 */
package com.dortefen.bangjob.operations.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.bangjob.operations.R;
import com.dortefen.bangjob.operations.callback.OperateListener;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.permission.LogProxy;

public abstract class BaseOperationsDialog extends Dialog implements
        IOperationsView {
    /**
     * Stays null if initHolder returns null; in that case reload, start and startForLaunch only
     * log an error, and setOnClickListener does nothing.
     */
    private OpViewHolder holder;
    OperateListener mListener;
    public BaseOperationsDialog(Context context) {
        super(context,R.style.popwin_dialog_style);
        init(context);
    }

    public BaseOperationsDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected BaseOperationsDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Runs inside the Dialog constructor, so the subclass's initHolder executes before that
     * subclass's own field initializers and constructor body.
     */
    private void init(Context mContext) {
        holder = initHolder(mContext);
    }

    protected abstract OpViewHolder initHolder(Context mContext);


    /**
     * When checkDialogCanShow rejects the context, the dialog is left as it is and no error is
     * raised.
     */
    @Override
    public void dismiss() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }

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

    /**
     * The close click is reported to the listener's onClose with the same opID.
     */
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
        }
    }

    /**
     * opClose and opShow go through the overridden dismiss and show, so the same context check
     * applies to them.
     */
    @Override
    public void opClose() {
        dismiss();
    }

    @Override
    public void opShow() {
        show();
    }

    @Override
    public void reload() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).reload(getType(), holder);
        } else {
            // The dialog declares no TAG of its own, so this is the TAG constant inherited from
            // IOperationsView.
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }

    /**
     * Only the holder's image view receives the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (holder != null) {
            holder.image.setOnClickListener(listener);
        }
    }

    public void setOnOperateListener(OperateListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    public void start() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).bindView(getType(), holder);
        } else {
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }

    /**
     * Here startForLaunch binds through bindView, the same call that start uses.
     */
    @Override
    public void startForLaunch() {
        if (holder != null) {
            OperationManager.getInstance(getContext().getApplicationContext()).bindView(getType(), holder);
        } else {
            LogProxy.e(TAG, "操作异常，请在初始化中给holder赋值");
        }
    }
}
