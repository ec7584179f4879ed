/*
 * Sends card analytics through ZCMTrace, using the page from the given context and page type im.
 * Show and click events use their own event names and carry the card template's log params.
 * Diagnostic events such as missing cards, realtime loads and null renders are all sent as one
 * dev_mini_card event, with their fields serialized to JSON. The same instance serves as the
 * library's performance collector.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.minicard.adapter.listener.IMINICardPerformanceCollector;
import com.dortefen.hrg.minicard.card.MINICard;

import java.util.HashMap;
import java.util.Map;

public class MINICardReportHelper implements IMINICardPerformanceCollector {

    /**
     * Created eagerly, so getInstance never returns null and every caller shares this one helper.
     */
    private static MINICardReportHelper instance = new MINICardReportHelper();

    public static MINICardReportHelper getInstance(){
        return instance;
    }
    /**
     * isDynamicCard is unboxed, so a null Boolean throws; true selects the head-card event name,
     * false the general one.
     */
    public void reportShow(Context context, MINICard card, Boolean isDynamicCard){
        trace(context,card,isDynamicCard ?  "general_headcard_show":"general_card_show");
    }

    public void reportClick(Context context, MINICard card, Boolean isDynamicCard) {
        trace(context,card,isDynamicCard ?  "general_headcard_click":"general_card_click");
    }

    public void reportButtonClick(Context context, MINICard card) {
        trace(context,card,"general_button_click");
    }

    public void reportCardNotFind(Context context,String cardName) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("cardName",cardName);
        paramMap.put("cardNotFind","true");
        collect(context,paramMap);
    }

    public void reportLoadCardRealTime(Context context,String cardName,Boolean isRealLoad) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("cardName",cardName);
        // isRealLoad must not be null because toString is called on it.
        paramMap.put("loadCardRealTime",isRealLoad.toString());
        collect(context,paramMap);
    }

    public void reprotCardrenderNull(Context context,String cardName,Boolean isDynamicCard) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("cardName",cardName);
        paramMap.put("cardRenderNull","true");
        paramMap.put("isCardWithHead",Boolean.toString(isDynamicCard));
        collect(context,paramMap);
    }

    @Override
    public void collect(Context context, Map<String, ?> params) {
        ZCMTrace.trace("dev_mini_card").setPageInfo(PageInfo.get(context)).setPageType("im").setEx1(JsonUtils.toJson(params)).trace();

    }

    /**
     * The third argument is used as the trace event name, not a card name; the card only supplies
     * the ex1 log params.
     */
    public void trace(Context context,MINICard card,String cardName){
        ZCMTrace.trace(cardName).setPageInfo(PageInfo.get(context)).setPageType("im").setEx1(getLogParams(card)).trace();
    }

    /**
     * Returns an empty string when there is no card or it has no parsed template.
     */
    public String getLogParams(MINICard card) {
        if (card != null && card.getParsedTemplate() != null) {
            return card.getParsedTemplate().getLogParams();
        }
        return "";
    }

}
