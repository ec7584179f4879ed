/*
 * Swaps one of three inflated state views (loading, failed, no data) into a caller-supplied
 * ViewGroup, or empties and hides that group once loading succeeds. Each state view is inflated
 * lazily through inflateContentView, which hands the new view to an OnViewInflateListener before
 * showContentView makes it the container's only child. The three views are cached in fields until
 * clear() runs, which onSucceed does by default when autoClear is true. DefaultInflateListener
 * tells the states apart by comparing the inflated layout id with the helper's current ids, and it
 * attaches a click listener to the failed and no-data views.
 */
package com.dortefen.zpb.settle.in.userguide.helper;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.zpb.settle.in.R;

/**
 * 用于处理需要加载中...加载失败或视图的逻辑处理, 封装用于复用相同逻辑的辅助工具
 */
public class LoadingHelper {

    private final Context context;
    private final ViewGroup containerView;
    /**
     * Devices above API 22, that is 23 and later, get the _22 loading layout; the choice is made
     * once per instance and can be overridden with setLoadingLayoutId.
     */
    private int loadingLayoutId = Build.VERSION.SDK_INT > 22 ? R.layout.zpb_settle_in_im_busy_progress_dialog_22 : R.layout.zpb_settle_in_im_busy_progress_dialog;
    private int noneDataLayoutId = R.layout.zpb_settle_in_layout_load_none_data;
    private int failedLayoutId = R.layout.zpb_settle_in_layout_load_failed;
    /**
     * When true, onSucceed drops the cached views, so the next state call inflates afresh and the
     * inflate listener runs again.
     */
    private boolean autoClear = true;

    /**
     * Cached state views; a changed layout id only takes effect after clear() sets the matching
     * cache back to null, except for onNoData with an explicit id, which inflates on every call.
     */
    private View loadingView;
    private View failedView;
    private View noneDataView;
    /**
     * The constructors replace this initial DefaultInflateListener with whatever they are given,
     * including null, in which case inflation callbacks are skipped.
     */
    private OnViewInflateListener listener = new DefaultInflateListener();

    /**
     * 通过视图部件提供的一个子ViewGroup初始化用于进行显示隐藏的处理
     *
     * @param context       上下文对象实例
     * @param containerView 视图部件提供的一个子ViewGroup, 实际进行视图的动态显示和隐藏处理
     * @param listener      视图创建的回调处理
     */
    public LoadingHelper(Context context, ViewGroup containerView, OnViewInflateListener listener) {
        this.context = context;
        this.containerView = containerView;
        this.listener = listener;
        // A clickable container consumes touches itself, so taps on the state view do not fall
        // through to views behind it.
        containerView.setClickable(true);
    }

    /**
     * 默认的视图创建回调处理{@link DefaultInflateListener}
     *
     * @see LoadingHelper#LoadingHelper(Context, ViewGroup, OnViewInflateListener)
     */
    public LoadingHelper(Context context, ViewGroup containerView) {
        this(context, containerView, new DefaultInflateListener());
    }

    /**
     * 点击重新加载监听回调的代码封装处理{@link DefaultInflateListener}
     *
     * @see LoadingHelper#LoadingHelper(Context, ViewGroup, OnViewInflateListener)
     */
    public LoadingHelper(Context context, ViewGroup containerView, View.OnClickListener listener) {
        this(context, containerView, new DefaultInflateListener(listener));
    }

    /**
     * 将containerView内的视图替换或添加为正在加载中的视图
     * <p>默认布局为{@code R.layout.zpb_settle_in_im_busy_progress_dialog_22}(SDK 22以上)或{@code R.layout.zpb_settle_in_im_busy_progress_dialog}
     *
     * @see LoadingHelper#getLoadingLayoutId()
     * @see LoadingHelper#setLoadingLayoutId(int)
     */
    public void onLoading() {
        if (loadingView == null) {
            // Only the first call inflates; later calls reuse the cached view even if the loading
            // layout id changed in the meantime.
            loadingView = inflateContentView(getLoadingLayoutId());
        }
        showContentView(loadingView);
    }

    /**
     * 在加载成功的时候将containerView内的视图清空, 同时控件自己也会处于隐藏模式
     */
    public void onSucceed() {
        // The container is emptied and hidden whatever autoClear is; autoClear only decides
        // whether the detached views stay cached for reuse.
        containerView.removeAllViews();
        containerView.setVisibility(View.GONE);
        if (autoClear) {
            clear();
        }
    }

    /**
     * 将containerView内的视图替换或添加为数据为空的视图
     * <p>默认布局为{@code R.layout.zpb_settle_in_layout_load_none_data}
     *
     * @param layoutID 为数据为空的视图指定一个布局id
     * @see LoadingHelper#getNoneDataLayoutId()
     * @see LoadingHelper#setNoneDataLayoutId(int)
     */
    public void onNoData(int layoutID) {
        // A non-positive id falls back to the cached no-data view, while a positive id replaces
        // noneDataLayoutId and inflates a fresh view each time; e.g. onNoData(0) reuses the cache,
        // but two calls with the same positive id inflate twice.
        if (layoutID <= 0) {
            onNoneData();
        } else if (layoutID > 0) {
            // The id is stored before inflating so that DefaultInflateListener, which compares
            // against getNoneDataLayoutId(), recognises the new layout as the no-data view.
            setNoneDataLayoutId(layoutID);
            noneDataView = inflateContentView(getNoneDataLayoutId());
            showContentView(noneDataView);
        }
    }

    /**
     * 将containerView内的视图替换或添加为数据为空的视图
     * <p>默认布局为{@code R.layout.zpb_settle_in_layout_load_none_data}
     *
     * @see LoadingHelper#getNoneDataLayoutId()
     * @see LoadingHelper#setNoneDataLayoutId(int)
     */
    public void onNoneData() {
        if (noneDataView == null) {
            noneDataView = inflateContentView(getNoneDataLayoutId());
        }
        showContentView(noneDataView);
    }

    /**
     * 将containerView内的视图替换或添加为加载失败的视图
     * <p>默认布局为{@code R.layout.zpb_settle_in_layout_load_failed}
     *
     * @see LoadingHelper#getFailedLayoutId()
     * @see LoadingHelper#setFailedLayoutId(int)
     */
    public void onFailed() {
        if (failedView == null) {
            failedView = inflateContentView(getFailedLayoutId());
        }
        showContentView(failedView);
    }

    /**
     * 获取加载中视图布局id
     */
    public int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    /**
     * 设置替换默认的加载中视图布局id
     */
    public void setLoadingLayoutId(int loadingLayoutId) {
        this.loadingLayoutId = loadingLayoutId;
    }

    /**
     * 获取无数据视图的布局id
     */
    public int getNoneDataLayoutId() {
        return noneDataLayoutId;
    }

    /**
     * 设置无数据视图的显示视图布局
     *
     * @param noneDataLayoutId 无数据视图的布局id
     */
    public void setNoneDataLayoutId(int noneDataLayoutId) {
        // A new id does not discard an already cached noneDataView; onNoneData keeps showing the
        // old layout until clear() runs or onNoData(int) is used.
        if (this.noneDataLayoutId != noneDataLayoutId) {
            this.noneDataLayoutId = noneDataLayoutId;
        }
    }

    /**
     * 获取加载失败视图布局id
     */
    public int getFailedLayoutId() {
        return failedLayoutId;
    }

    /**
     * 设置替换默认的加载失败视图布局id
     */
    public void setFailedLayoutId(int failedLayoutId) {
        this.failedLayoutId = failedLayoutId;
    }

    /**
     * 用于标识是否在加载成功的时候清除所有内容
     * <p>如果不开启清除，请手动调用{@link LoadingHelper#clear()}进行视图的清除处理
     */
    public void setAutoClear(boolean autoClear) {
        this.autoClear = autoClear;
    }

    /**
     * 用于在构建完成之后进行监听重置处理
     *
     * @param listener 重置的监听器
     */
    public void setOnViewInflateListener(OnViewInflateListener listener) {
        this.listener = listener;
    }

    /**
     * 根据指定的布局id将整个视图inflate出来
     *
     * @param layoutId 即将加载的视图布局id
     */
    private View inflateContentView(int layoutId) {
        // attachToRoot is false, so the container's LayoutParams are used to build the view's
        // params while showContentView stays in charge of adding it.
        View contentView = LayoutInflater.from(context).inflate(layoutId, containerView, false);
        onContentViewInflate(contentView, layoutId);
        return contentView;
    }

    /**
     * 用于将内部的对于inflate完成后的回调处理
     */
    private void onContentViewInflate(View contentView, int layoutId) {
        // A null listener means no post-inflate setup at all, not even the default click binding.
        if (listener != null) {
            listener.onViewInflate(this, contentView, layoutId);
        }
    }

    /**
     * 将给定的视图显示在进度视图区域
     */
    private void showContentView(View contentView) {
        // If the requested view is already the sole child, only visibility changes; otherwise
        // removing all children first detaches a cached view before addView, which rejects a view
        // that still has a parent.
        if (containerView.getChildCount() == 1 && containerView.getChildAt(0) == contentView) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.removeAllViews();
            containerView.addView(contentView);
            containerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 手动进行对象清理处理
     */
    public void clear() {
        // Only the references are dropped; views now in the container stay there until another
        // state call or onSucceed replaces them.
        loadingView = null;
        noneDataView = null;
        failedView = null;
    }

    public interface OnViewInflateListener {
        /**
         * 回调方式完成对于各类复杂视图inflate完成后的处理
         */
        void onViewInflate(LoadingHelper helper, View contentView, int layoutId);
    }

    /**
     * Default listener that binds the click listener to the failed and none-data views
     */
    public static class DefaultInflateListener implements OnViewInflateListener {
        /**
         * Null when built with the no-arg constructor, in which case failed and no-data views get
         * no click handler.
         */
        private final View.OnClickListener listener;

        public DefaultInflateListener() {
            this.listener = null;
        }

        public DefaultInflateListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onViewInflate(LoadingHelper helper, View contentView, int layoutId) {
            // Checks run in the order loading, failed, no data, so the first matching id wins;
            // e.g. if failed and no-data share one id, a no-data view is routed to
            // onFailedLayoutInflate, and an id matching none is ignored.
            if (layoutId == helper.getLoadingLayoutId()) {
                onLoadingLayoutInflate(helper, contentView, layoutId);
            } else if (layoutId == helper.getFailedLayoutId()) {
                onFailedLayoutInflate(helper, contentView, layoutId);
            } else if (layoutId == helper.getNoneDataLayoutId()) {
                onNoneDataLayoutInflate(helper, contentView, layoutId);
            }
        }

        protected void onLoadingLayoutInflate(LoadingHelper helper, View contentView, int layoutId) {
            // do nothing for loading
        }

        /**
         * 加载失败视图inflate完成后的处理，默认为整个视图绑定点击监听
         *
         * @param helper      当前加载容器所属的helper对象
         * @param contentView 当前所加载的内容视图
         * @param layoutId    当前所加载的内容视图的布局id
         */
        protected void onFailedLayoutInflate(LoadingHelper helper, View contentView, int layoutId) {
            onFailedOrNoneDataLayoutInflate(helper, contentView, layoutId);
        }

        /**
         * 无数据视图inflate完成后的处理，默认为整个视图绑定点击监听
         *
         * @param helper      当前加载容器所属的helper对象
         * @param contentView 当前所加载的内容视图
         * @param layoutId    当前所加载的内容视图的布局id
         */
        protected void onNoneDataLayoutInflate(LoadingHelper helper, View contentView, int layoutId) {
            onFailedOrNoneDataLayoutInflate(helper, contentView, layoutId);
        }

        /**
         * 当出现加载失败或无数据视图的时候, 为整个内容视图进行listener绑定逻辑处理
         *
         * @param helper      当前加载容器所属的helper对象
         * @param contentView 当前所加载的内容视图
         * @param layoutId    当前所加载的内容视图的布局id
         */
        protected void onFailedOrNoneDataLayoutInflate(LoadingHelper helper, View contentView, int layoutId) {
            // The listener goes on the inflated root, so a tap anywhere on the failed or no-data
            // view triggers it, such as the reload callback given to the three-argument helper
            // constructor.
            if (listener != null) {
                contentView.setOnClickListener(listener);
            }
        }
    }
}
