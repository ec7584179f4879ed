/*
 * Adapts the AI video module's ZpBAiVideoProxy interface to the app's own singletons. Font
 * requests go to FontManager, and events go through RxBus both ways. Unread state comes from
 * MainMsgUpdateManger, RTC room settings from IMSDKMgr, and resume invitations from the
 * IResumeSupport service. Most methods are thin delegations. The non-trivial parts are the
 * callback adapters and the lifecycle-bound logout subscription.
 */
package com.dortefen.bangjob.job.impl.aivideo;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.jobb.information.interfaces.AiRoomConfigInterface;
import com.dortefen.jobb.information.interfaces.ResumeInviteListener;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interfaces.ZpbImLogoutListener;
import com.dortefen.jobb.information.interview.bean.ZpbAiVideoFontBean;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.IResumeSupport;

import rx.Subscription;

public class ZpBAiVideoSupport implements ZpBAiVideoProxy {
    @Override
    public String getTemporaryFontKey() {
        return TemporaryFontKey.instance().getTemporaryFontKey();
    }

    /**
     * Copies the key and URL into the app's FontBean and relays FontManager's result to the
     * module's callback. The callback is called without a null check, so callers must pass one.
     */
    @Override
    public void downloadFont(ZpbAiVideoFontBean zpbAiVideoFontBean, final IFontDownloadCallback callback) {
        FontBean fontBean = new FontBean();
        fontBean.setFontKey(zpbAiVideoFontBean.getFontKey());
        fontBean.setFontUrl(zpbAiVideoFontBean.getFontUrl());
        FontManager.getInstance().downloadFont(fontBean, new IFontManager.IFontDownloadCallback() {

            @Override
            public void onFontDownloadCompleted(boolean isSuccess) {
                callback.onFontDownloadCompleted(isSuccess);
            }
        });
    }

    @Override
    public void setCustomFontText(String text, TextView tv_text, String fontKey) {
        FontManager.getInstance().setCustomFontText(text,tv_text,fontKey);
    }

    @Override
    public void clearAiInterviewRedPoint() {

    }

    @Override
    public String getSignaturePermission() {
        return PermissionsManager.getSignaturePermission();
    }

    @Override
    public boolean hasAiInterviewDelivery() {
        // The answer comes directly from the unread manager's count for the fixed code passed
        // here.
        return MainMsgUpdateManger.getInstance().hasRecdCount(210);
    }

    @Override
    public void postEvent(String key, Object instance) {
        // Wraps key and payload in a SimpleEvent on the shared RxBus, the same bus that
        // getLogoutListener reads by key.
        RxBus.getInstance().postEvent(new SimpleEvent<>(key, instance));
    }

    @Override
    public boolean isTestEnvironment() {
        return false;
    }

    @Override
    public void itemAiVideoRead() {
        MainMsgUpdateManger.getInstance().getUnReadMark(3);
    }

    @Override
    public AiRoomConfigInterface getWRtcConfig() {
        // A new anonymous config is built on each call. Each getter reads IMSDKMgr when it is
        // invoked, not when the config is created, so values reflect the SDK's state at that
        // moment.
        return new AiRoomConfigInterface() {
            @Override
            public String getCateId() {
                // The category id depends on Config.RTC_ONLINE_MODE: the online value when true,
                // its test-suffixed variant otherwise.
                return Config.RTC_ONLINE_MODE ? "Zhaocaimao" : "Zhaocaimao_test";
            }

            @Override
            public String getAppId() {
                return  IMSDKMgr.getInstance().getAppId();
            }

            @Override
            public String getClientType() {
                return IMSDKMgr.getInstance().getClientType();
            }

            @Override
            public String getDeviceId() {
                return IMSDKMgr.getInstance().getDeviceId();
            }

            @Override
            public String getImToken() {
                return IMSDKMgr.getIMToken();
            }

            @Override
            public String getUserId() {
                return IMSDKMgr.getInstance().getUserId();
            }

            @Override
            public String getSource() {
                // The SDK's source value is turned into a String because the interface returns
                // one.
                return String.valueOf(IMSDKMgr.getInstance().getSource());
            }
        };
    }

    /**
     * Each call makes its own subscription to the kick-out event and ties it to the owner's
     * lifecycle. Nothing else unsubscribes it, so it lasts until ON_DESTROY. The owner must be
     * non-null, because its lifecycle is read directly.
     */
    @Override
    public void getLogoutListener(LifecycleOwner owner,  final ZpbImLogoutListener zpbImLogoutListener) {
        final Subscription subscribe = RxBus.getInstance()
                .toObservable("user_kick_out_login")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The base subscriber's onNext runs first. The module listener is then
                        // told of the logout if one was given.
                        super.onNext(event);
                        if (zpbImLogoutListener != null) {
                            zpbImLogoutListener.imLogout();
                        }
                    }
                });

        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // The isUnsubscribed check skips a second unsubscribe if the subscription has
                // already ended.
                if (null != subscribe && !subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }
        });
    }

    @Override
    public void singleInvitation(Fragment fragment, String resumeId, long pushJobId, String from, String citate, int type, final ResumeInviteListener resumeInviteListener) {
        // The service is looked up on each call. Its listener type is a different class from the
        // module's listener of the same name, so this adapter forwards success and failure. With a
        // null module listener, both results are dropped.
        ServiceProvider.getService(IResumeSupport.class).singleInvitation(fragment, resumeId, pushJobId, from, citate, type, new com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener() {

            @Override
            public void inviteSucceedCallback() {
                if(resumeInviteListener != null){
                    resumeInviteListener.inviteSucceedCallback();
                }
            }

            @Override
            public void inviteFailedCallback() {
                if(resumeInviteListener != null){
                    resumeInviteListener.inviteFailedCallback();
                }
            }
        });
    }
}
