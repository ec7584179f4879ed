/*
 * Maps each Message class to the ItemViewGeneator that renders it, and forwards create, bindView
 * and getViewType to that generator. Lookup uses the message's exact runtime class, so a subclass
 * is not matched by its parent's entry.
 */
package com.dortefen.bangjob.common.im.bin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.client.hotfix.Hack;

import java.util.HashMap;
import java.util.Map;

public final class IvgManager {

    public static final IvgManager INSTANCE = new IvgManager();
    /**
     * Filled through registerIVG, which ignores null arguments and keeps the first generator for a
     * class, so a later registration for the same class has no effect.
     */
    private Map<Class<? extends Message>, ItemViewGeneator> IVGMap = new HashMap<>();

    private IvgManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void registerIVG(Class<? extends Message> clz, ItemViewGeneator gen) {
        ReportHelper.report("251f43a501a962e92aa13d5bd6a4ffb8");
        if (clz != null && gen != null && !IVGMap.containsKey(clz))
            IVGMap.put(clz, gen);
    }

    public View create(Context context, LayoutInflater inflater, Message message) {
        ReportHelper.report("f3fe1523e84016bcb8d1065791655f7a");
        // A null message gives a null view; bindView likewise does nothing for null, while
        // getViewType expects a non-null message.
        if (message == null) return null;
        Class<? extends Message> clz = message.getClass();
        ItemViewGeneator ivg = IVGMap.get(clz);
        return ivg.create(context, inflater, message);
    }

    public void bindView(ChatPage page, ItemViewGeneator.ViewHolder viewholder, Message message) {
        ReportHelper.report("0e07a36e4d95fdc72ec50909b16df950");
        if (message != null) {
            Class<? extends Message> clz = message.getClass();
            ItemViewGeneator ivg = IVGMap.get(clz);
            ivg.bindView(page, viewholder, message);
        }
    }

    public int getViewType(Message message) {
        ReportHelper.report("6e01459dc23f0ce8af7ac260eaa523e1");
        Class<? extends Message> clz = message.getClass();
        ItemViewGeneator ivg = IVGMap.get(clz);
        return ivg.getViewType(message);
    }
}
