/*
 * Queues popups per string key and shows them one at a time on a page's Context, ordered by
 * priority. enqueue stores the page Context weakly, gives each item a dismiss listener bound to
 * its key, sorts, and calls apply. apply marks an idle, non-empty queue as running and starts
 * executeQueue, which polls and shows one item. The next item appears only when that item's
 * dismissal comes back through the listener, or after resume if the dismissal flagged a page jump.
 * A different or collected Context empties the key's queue. All state lives in the one instance
 * returned by from().
 */
package com.dortefen.client.framework.roll;

import android.content.Context;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.roll.inter.IRollHolder;
import com.dortefen.client.framework.roll.inter.OnDismissListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 弹窗管理
 */
@Deprecated
public class RollManager {
    public static final String TAG = "RollManager";
    public static final String DEFAULT_QUEUE_KEY = "default_queue";
    /**
     * 是否暂停执行队列 针对跳转到详情页面的时候，需要处理跳转到详情页面的弹窗问题
     */
    private boolean isPause = false;

    /**
     * Created on the first from() call and then shared by every caller.
     */
    private static RollManager mManager;

    /**
     * 弹窗队列map
     */
    private Map<String, LinkedList<IRollHolder>> dialogQueues = new HashMap<>();

    /**
     * 缓存context对象的信息
     */
    private Map<String, WeakReference<Context>> mWkContexts = new HashMap<>();
    /**
     * 运行状态的标记 Boolean true 运行状态 && false 停止状态
     */
    private Map<String, Boolean> mRunningMap = new HashMap<>();


    /**
     * 优先级队里的位置
     */
    private Comparator cmp = new Comparator<IRollHolder>() {
        // Non-negative priorities sort ascending. Two non-positive ones compare equal and keep
        // insertion order, because Collections.sort is stable. With mixed signs the positive one
        // goes first: o1 = -1 and o2 = 5 returns 6, so o1 goes after o2.
        @Override
        public int compare(IRollHolder o1, IRollHolder o2) {
            //都是非负数，大的向后，小的向前
            if (o1.priority() >= 0 && o2.priority() >= 0) {
                // Example: priorities 3 and 8 return -5, so 3 comes first.
                return o1.priority() - o2.priority();
            } else if (o1.priority() <= 0 && o2.priority() <= 0) { //都是非正数，保持原顺序
                return 0;
            }
            //正负数，那么就是正数前面
            return o2.priority() - o1.priority();
        }
    };

    private RollManager() {
    }

    /**
     * 弹窗管理
     * 调用方式：RollManager.from().enqueue(this: Context,new : IRollHolder)
     * <p>
     * RollManager.from().apply()
     *
     * @return
     */
    public static RollManager from() {
        if (null == mManager) {
            mManager = new RollManager();
        }

        return mManager;
    }

    /**
     * Recommended usage: synchronous activity lifecycle
     * 弹窗管理
     * 加载弹窗到队列里
     * 推荐使用方式，同步activity的生命周期,不要进行跨activity传值，因为传递进来的弹窗都是存在静态变量里的
     * 所以只能新建对象来使用，不能进行单例或者跨对象使用
     *
     * @param mContext
     * @param mHolder
     */
    public static void enqueueApply(Context mContext, IRollHolder mHolder) {
        //原来的单队列管理
        from().enqueue(mContext, mHolder, DEFAULT_QUEUE_KEY);
        // enqueue already ends with apply, so this call normally finds the queue running or empty
        // and does nothing.
        from().apply(DEFAULT_QUEUE_KEY);
    }

    /**
     * 添加新的队列
     * 弹窗管理
     * 加载弹窗到队列里
     * <p>
     * Recommended usage: synchronous activity lifecycle
     * 推荐使用方式，同步activity的生命周期,不要进行跨activity传值，因为传递进来的弹窗都是存在静态变量里的
     * 所以只能新建对象来使用，不能进行单例或者跨对象使用
     *
     * @param mContext
     * @param mHolder
     */
    public static void enqueueApply(Context mContext, IRollHolder mHolder, String queueKey) {
        from().enqueue(mContext, mHolder, queueKey);
        from().apply(queueKey);
    }

    /**
     * 遍历弹窗数据
     * 推荐使用方式，同步activity的生命周期,不要进行跨activity传值，因为传递进来的弹窗都是存在静态变量里的
     * 所以只能新建对象来使用，不能进行单例或者跨对象使用
     */
    public void apply() {
        apply(DEFAULT_QUEUE_KEY);
    }

    /**
     * 遍历弹窗数据
     * 推荐使用方式，同步activity的生命周期,不要进行跨activity传值，因为传递进来的弹窗都是存在静态变量里的
     * 所以只能新建对象来使用，不能进行单例或者跨对象使用
     */
    public void apply(String queueKey) {
        List<IRollHolder> dialogQueue = dialogQueues.get(queueKey);
        if (null == dialogQueue) {
            return;
        }

        // A key with no stored flag counts as not running.
        boolean running = mRunningMap.get(queueKey) == null ? false : mRunningMap.get(queueKey);
        //只有未运行的时候才执行队列，其他状态不需要执行
        if (!running && dialogQueue.size() > 0) {
            //标记弹窗队列开始运行
            mRunningMap.put(queueKey, true);
            // The flag is set before the first show. Any apply reached while a popup is up, for
            // example from another enqueue, then leaves the chain alone.
            executeQueue(queueKey);
        }
    }

    /**
     * 页面关闭时，将弹窗队列和Context对象清空
     */
    public void destory() {
        // isPause is left as it is.
        dialogQueues.clear();
        mWkContexts.clear();
        // Every key is dropped, so the next enqueue for any key starts fresh with its own Context.
        mRunningMap.clear();
    }

    /**
     * 页面关闭时，将弹窗队列和Context对象清空
     */
    public void destory(String queueKey) {
        LinkedList<IRollHolder> dialogQueue = dialogQueues.get(queueKey);
        if (null != dialogQueue) {
            dialogQueue.clear();
        }
        // This drops the stored Context of every key, not only queueKey. A later enqueue then
        // stores its own Context and takes the same-Context path.
        mWkContexts.clear();
    }

    /**
     * 添加弹窗
     *
     * @param mHolder
     */
    public void enqueue(Context mContext, IRollHolder mHolder) {
        enqueue(mContext, mHolder, DEFAULT_QUEUE_KEY);
    }

    /**
     * 添加弹窗
     *
     * @param mHolder
     */
    public void enqueue(Context mContext, IRollHolder mHolder, String queueKey) {
        WeakReference<Context> mWeakReference = mWkContexts.get(queueKey);
        LinkedList<IRollHolder> dialogQueue = dialogQueues.get(queueKey);


        // The page is held weakly, so the manager does not keep a closed page alive.
        if (null == mWeakReference) { //没有缓存的Context，map中存储当前Context的WeakReference
            mWeakReference = new WeakReference<>(mContext);
            mWkContexts.put(queueKey, mWeakReference);
        }

        if (null == dialogQueue) {
            dialogQueue = new LinkedList<>();
            dialogQueues.put(queueKey, dialogQueue);
        }
        // Three cases follow. A live, identical Context appends and sorts. A different Context, or
        // one already collected, stops the key and discards its pending items before adding this
        // one.
        Context mContext1 = mWeakReference.get();

        if (null != mContext1) { //有Context

            // Identity comparison: a new instance of the same page counts as a different Context.
            if (mContext1 == mContext) { //context对象相同

                //设置弹窗关闭监听
                mHolder.setOnDismissListener(new OnDismissAdapter(queueKey));

                //依次添加弹窗
                dialogQueue.add(mHolder);
                // Sorting after each add keeps the next item to show at the head. For example,
                // adding priority 2 to [5, 8] gives [2, 5, 8].
                Collections.sort(dialogQueue, cmp);
            } else {//context不同，清空所有数据，然后wkcontexts中存储一个新的wkcontexts,清空数据，然后直接添加弹窗
                //context不同，标记弹窗队列停止运行
                mRunningMap.put(queueKey, false);
                // After clearing, the queue holds only this item, so no sort is needed. Stopping
                // the key lets the apply at the end start the new page's chain at once.
                dialogQueue.clear();
                mWeakReference = new WeakReference<>(mContext);
                mWkContexts.put(queueKey, mWeakReference);
                //设置弹窗关闭监听
                mHolder.setOnDismissListener(new OnDismissAdapter(queueKey));

                //依次添加弹窗
                dialogQueue.add(mHolder);
            }
        } else {//无Context对象，wkContexts中重新添加，清空所有数据，然后直接添加弹窗
            // The stored page was collected, so its pending items no longer have a page to show
            // on.
            mRunningMap.put(queueKey, false);
            mWeakReference = new WeakReference<>(mContext);
            mWkContexts.put(queueKey, mWeakReference);
            dialogQueue.clear();
            //设置弹窗关闭监听
            mHolder.setOnDismissListener(new OnDismissAdapter(queueKey));

            //依次添加弹窗
            dialogQueue.add(mHolder);


            Collections.sort(dialogQueue, cmp);
        }
        // This starts showing only if the key is idle. While a popup is up, the new item waits for
        // that popup's dismissal.
        apply(queueKey);
    }

    /**
     * One adapter is bound to each queued item's key, so a dismissal moves only that key's queue
     * forward.
     */
    private class OnDismissAdapter implements OnDismissListener {
        String key;

        public OnDismissAdapter(String key) {
            this.key = key;
        }

        @Override
        public void onNoActionDismiss() {
            // The running flag stays true while chaining, which keeps apply from starting a second
            // chain.
            executeQueue(key);//执行下一个弹窗
        }

        @Override
        public void onActionDismiss(boolean isDismissNow) {
            //isDismissNow 为true时暂停执行弹窗
            if (isDismissNow) {
                // isPause is one flag shared by all keys. The chain stops only because
                // executeQueue is not called, so the key stays marked as running until resume
                // continues it.
                isPause = true;
            }
        }
    }

    /**
     * 从队列中取出弹窗对象并显示
     */
    private void executeQueue() {
        executeQueue(DEFAULT_QUEUE_KEY);
    }

    /**
     * 从队列中取出弹窗对象并显示
     */
    private void executeQueue(String queueKey) {
        LinkedList<IRollHolder> dialogQueue = dialogQueues.get(queueKey);
        if (dialogQueue == null) return;

        WeakReference<Context> mWeakReference = mWkContexts.get(queueKey);
        if (null == mWeakReference) {
            return;
        }

        if (dialogQueue.size() > 0) {
            Context mContext = mWeakReference.get();
            if (null != mContext) {
                // poll removes the head, which after sorting is the item that should show first.
                IRollHolder mHolder = dialogQueue.poll();
                // Items that decline to show are skipped through recursion, one nested call for
                // each skipped item.
                if (mHolder.isShow()) {
                    //弹出弹窗
                    mHolder.show(mContext);
                } else {
                    //不需要显示，直接执行下一个弹窗
                    executeQueue(queueKey);
                }
            } else { //Context已被回收，清空队列并停止执行弹窗
                // A collected page cannot show anything, so the remaining items are dropped and
                // the key becomes idle.
                dialogQueue.clear();
                mRunningMap.put(queueKey, false);
            }
        } else { //弹窗列表数据执行完毕，空数据暂时设置为false
            LogProxy.d(TAG, "executeQueue: over");
            // Clearing the flag lets the next apply or enqueue start a new chain.
            mRunningMap.put(queueKey, false);
        }
    }

    /**
     * 详情页调用恢复弹窗加载
     */
    public void resume(Context context) {
        resume(context, DEFAULT_QUEUE_KEY);
    }

    /**
     * 详情页调用恢复弹窗加载
     */
    public void resume(Context context, String queueKey) {
        //防止多个页面重复调用resume
        if (isPause) {
            // Clearing first means a second resume does nothing. The Context passed in replaces
            // the stored one, so the rest of the queue shows on the resuming page.
            isPause = false;
            //加入新的context对象
            mWkContexts.put(queueKey, new WeakReference<>(context));

            // The key is still marked as running from before the pause, so this continues the same
            // chain.
            executeQueue(queueKey);//执行下一个弹窗
        }
    }
}
