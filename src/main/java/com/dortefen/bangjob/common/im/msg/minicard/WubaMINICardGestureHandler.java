/*
 * Handles gestures on a mini card in chat: it reports the click, turns the action parameters into
 * JSON and sends that text as the dynamic id through DynamicActionUtil. When the answer is the
 * set-persistent-value action, it looks up the value stored in the card data under the template's
 * persistent key. Unless that value is true, it marks the card bound and writes the original
 * message back through the local update. The chat page, message and head-card flag are fixed at
 * construction and shared by every gesture.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;

import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.im.msg.DynamicActionUtil;
import com.dortefen.bangjob.job.model.vo.DynamicVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.hrg.minicard.beans.DynamicActionParams;
import com.dortefen.hrg.minicard.card.MINICard;
import com.dortefen.hrg.minicard.card.gesture.IGestureHandler;
import com.dortefen.jobb.information.utils.StringUtils;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WubaMINICardGestureHandler implements IGestureHandler {

    private ChatPage chatPage;
    private AbstractMessage msg;
    private boolean isUseForHeadCard;

    public WubaMINICardGestureHandler(ChatPage chatPage, AbstractMessage msg, boolean isUseForHeadCard) {
        this.chatPage = chatPage;
        this.isUseForHeadCard = isUseForHeadCard;
        this.msg = msg;
    }

    @Override
    public boolean onHandleGesture(Context context, String actionId, MINICard<?, ?> card, DynamicActionParams actionParams) {
        // A card with no parent is reported as a card click, which also passes the head-card flag;
        // a nested card is reported as a button click.
        if (card.getParent() == null) {
            MINICardReportHelper.getInstance().reportClick(context, card, isUseForHeadCard);
        } else {
            MINICardReportHelper.getInstance().reportButtonClick(context, card);
        }

        // Without parameters nothing is requested and false is returned, but the click report
        // above has already been made.
        if (actionParams == null) {
            return false;
        }

        Observable.just(JsonUtils.toJson(actionParams))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String body) {
                        // The logged body is the same JSON that is sent as the dynamic id.
                        Logger.d(XMiniCardHelper.Tag, "WubaMINICardGestureHandler " + body);
                        new DynamicActionUtil().requestDynamicAction(chatPage, body, new DynamicActionUtil.DynamicCallBack() {
                            // Plain callback results are ignored here; only the persistent-value
                            // action changes anything.
                            @Override
                            public void call(DynamicVo dynamicVo) {
                            }

                            @Override
                            public void setPersistentValue() {
                                // An empty key skips the data lookup and leaves persistentValue
                                // null.
                                String persistentKey = "";
                                if (card != null && card.getTemplate() != null) {
                                    String key = card.getTemplate().getPersistentKey();
                                    if (!StringUtils.isNullOrEmpty(key)) {
                                        persistentKey = key;
                                    }
                                }
                                Object persistentValue = null;
                                if (!StringUtils.isNullOrEmpty(persistentKey) && card != null && card.getData() != null) {
                                    persistentValue = card.getData().getValueAt(persistentKey);
                                }
                                // Casting a null or non-boolean value throws and the exception is
                                // swallowed, so only a stored true skips the update; a missing
                                // value or false falls through to binding.
                                try {
                                    boolean existValue = (boolean) persistentValue;
                                    if (existValue) {
                                        return;
                                    }
                                } catch (Exception e) {

                                }
                                card.setBindPersistentKeyValue(true);
                                // The local update runs only when both the message and its
                                // original message exist.
                                if (msg != null && msg.getOriMsg() != null) {
                                    IMMessageMgr.updateLocalMessage(msg.getOriMsg());
                                }
                            }
                        });
                    }
                });
        // Returns true without waiting for the server's answer; the update happens later in the
        // subscriber.
        return true;
    }
}
