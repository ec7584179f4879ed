/*
 * Routes each chat message to the item-view generator registered for its exact runtime class, so a
 * chat list can create, bind and classify rows by message type. Registration fills one map on the
 * shared instance. create, bindView and getViewType then look up message.getClass() and delegate
 * to that generator. They expect a generator to be registered for the class, and contain reports
 * whether one is.
 */
package com.dortefen.bangjob.common.im.conf.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.bangjob.common.im.impl.Message;

import java.util.HashMap;
import java.util.Map;

public final class IvgManager {

    public static final IvgManager INSTANCE = new IvgManager();

    private IvgManager() {

    }

    private Map<Class<? extends Message>, ItemViewGeneator> IVGMap = new HashMap<>();


    /**
     * The first registration for a class wins. Later calls with the same class, or with either
     * argument null, are ignored.
     */
    public void registerIVG(Class<? extends Message> msgClz, ItemViewGeneator geneator) {
        if (msgClz != null && geneator != null) {
            if (!IVGMap.containsKey(msgClz)){
                IVGMap.put(msgClz, geneator);
            }
        }
    }

    public View create(Context context, LayoutInflater inflater, Message message) {
        if (message == null){
            return null;
        }
        Class clz = message.getClass();
        ItemViewGeneator geneator = IVGMap.get(clz);
        return geneator.create(context, inflater, message);
    }

    public void bindView(ChatPage chatPage, ItemViewGeneator.ViewHolder viewHolder, Message message){
        if (message == null){
            return;
        }
        Class clz = message.getClass();
        ItemViewGeneator geneator = IVGMap.get(clz);
        geneator.bindView(chatPage, viewHolder, message);
    }

    public int getViewType(Message message){
        Class clz = message.getClass();
        ItemViewGeneator geneator = IVGMap.get(clz);
        return geneator.getViewType(message);
    }

    /**
     * The match is on the exact runtime class, so a subclass of a registered message type reports
     * false.
     */
    public boolean contain(Message message) {
        if (message == null){
            return false;
        }
        Class clz = message.getClass();
        return IVGMap.containsKey(clz);
    }
}
