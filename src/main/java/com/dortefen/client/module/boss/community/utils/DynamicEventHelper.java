package com.dortefen.client.module.boss.community.utils;

import android.text.TextUtils;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.module.boss.community.vo.Feed;

import java.util.Iterator;

import rx.subscriptions.CompositeSubscription;

/**
 * 动态删除后，各列表页把同一条动态移出列表
 */
public class DynamicEventHelper {

    /** 事件附带被删动态的 infoid */
    public static final String ACTION_DEL_DYNAMIC = "community_del_dynamic";

    public static void addDelDynamicObserve(CompositeSubscription subscriptions, final HeaderAndFooterRecyclerAdapter<Feed> adapter) {
        subscriptions.add(RxBus.getInstance()
                .toObservableOnMain(ACTION_DEL_DYNAMIC)
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (!(event instanceof SimpleEvent)) {
                            return;
                        }
                        Object infoId = ((SimpleEvent) event).getAttachObj();
                        Iterator<Feed> iterator = adapter.getData().iterator();
                        while (iterator.hasNext()) {
                            Feed feed = iterator.next();
                            if (feed != null && TextUtils.equals(feed.infoid, String.valueOf(infoId))) {
                                iterator.remove();
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }));
    }
}
