/*
 * Renders a head-card chat message as a dynamic card inside a chat row. setData clears the row's
 * container and records which message is bound. It then asks an optimize helper, built lazily from
 * the page's render engine, for a card to show now; the helper may later report a freshly loaded
 * card through a callback. Both the immediate card and any later one go through renderCardData,
 * which attaches the card view, feeds it the message's JSON data, reports the show and wires
 * gestures. The remaining getters expose the row's time text and avatar to the chat list.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.minicard.action.MINICardGestureHandler;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper;
import com.dortefen.hrg.minicard.beans.MINICardTemplate;
import com.dortefen.hrg.minicard.card.MINICard;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;
import com.dortefen.hrg.minicard.view.optimize.IMINICardRealtimeLoadCallback;
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper;

import kotlinx.coroutines.Job;

public class JobDynamicClientHeadCardHolder implements ItemViewGeneator.ViewHolder {

    private SimpleDraweeView draweeView;
    private TextView timeVIew;
    private FrameLayout container;

    private String cardName;

    private View mItemView;
    private Job mTaskJob;
    /**
     * Message most recently passed to setData. The load callback compares against it, so a row
     * recycled for another message ignores a late card meant for the old one.
     */
    private JobDynamicClientHeadCardMessage mBoundMessage;
    /**
     * Created on the first setData that passes the checks and kept for the holder's life, so it
     * wraps the render engine seen at that time.
     */
    private MINICardRenderOptimizeHelper optimizeHelper = null;

    public JobDynamicClientHeadCardHolder(View view) {
        this.mItemView = view;
        container = view.findViewById(R.id.common_chat_item_content);
        draweeView = view.findViewById(R.id.head_portrait);
        timeVIew = view.findViewById(R.id.common_chat_message_list_time_text);
    }


    public void setData(ChatPage chatPage, JobDynamicClientHeadCardMessage mHeadCardMessage) {
        container.removeAllViews();
        mBoundMessage = mHeadCardMessage;
        cardName = mHeadCardMessage.cardName;
        final IMINICardRenderEngine miniCardRenderEngine = chatPage.getMINICardRenderEngine();
        // A missing engine, message, payload or card name hides the whole container instead of
        // showing an empty card. A message built from a null payload has a null card name and ends
        // here.
        if (container == null || miniCardRenderEngine == null || mHeadCardMessage == null || mHeadCardMessage.message == null || StringUtils.isNullOrEmpty(cardName)) {
            container.setVisibility(View.GONE);
            return;
        }
        if(optimizeHelper == null){
            optimizeHelper = new MINICardRenderOptimizeHelper(miniCardRenderEngine);
        }
        final Context mContext = mItemView.getContext();
        // Render with the placeholder head card; the real card is rendered again once it has been loaded
        final MINICard card = optimizeHelper != null ? optimizeHelper.renderWithDefault(cardName, "job_default_placeholder_head_card", container, new IMINICardRealtimeLoadCallback<View>() {
            @Override
            public void onCardLoaded(String cardName, MINICard<? extends MINICardTemplate, ? extends View> card, int from) {
                // A null loaded card, or one for a message no longer bound to this row, is
                // skipped, leaving the container as it is.
                if(card != null && mBoundMessage == mHeadCardMessage){
                    renderCardData(chatPage, mHeadCardMessage, JobDynamicClientHeadCardHolder.this.cardName, card);
                    MINICardReportHelper.getInstance().reportLoadCardRealTime(mContext,JobDynamicClientHeadCardHolder.this.cardName,from == 0 );
                }
            }
        }): null;
        // The card returned right away is rendered now. If it is null, the container is hidden and
        // a render-null event is reported.
        renderCardData(chatPage, mHeadCardMessage, cardName, card);

    }

    private void renderCardData(ChatPage chatPage, JobDynamicClientHeadCardMessage mHeadCardMessage,String cardName,MINICard<? extends MINICardTemplate, ? extends View> card){
        if (card != null) {
            // Any exception while attaching or binding the card is logged and swallowed. The
            // container has already been made visible, and the chat list keeps binding other rows.
            try{
                container.setVisibility(View.VISIBLE);
                View view = card.getRootView();
                container.addView(view);
                card.setData(new MINICardDataWrapper(mHeadCardMessage.message.jsonData), 3, 0);
                Logger.d(XMiniCardHelper.Tag, String.format("cardName =%s，bingview setdata %s, 消息时间：%s ", cardName, mHeadCardMessage.message.jsonData, DateUtil.formatDate(mHeadCardMessage.getTime())));
                MINICardReportHelper.getInstance().reportShow(chatPage.context(), card, true);
                card.setGestureDelegate(new MINICardGestureHandler(chatPage, mHeadCardMessage.message.message, chatPage.getCurrentViewModel(), true));
            }catch (Exception e){
                Logger.e("renderCardData exception:" + e.getMessage());
            }
        } else {
            container.setVisibility(View.GONE);
            // The last argument marks this report as coming from a head-card row.
            MINICardReportHelper.getInstance().reprotCardrenderNull(mItemView.getContext(), cardName, true);
        }
    }


    @Override
    public TextView getTimeTextView() {
        return timeVIew;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return draweeView;
    }

    /**
     * This row layout has no background, send-failure or extra status views, so these three
     * getters return null.
     */
    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }


}
