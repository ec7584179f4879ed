/*
 * Keeps one process-wide registry that maps each message class to the generator that builds and
 * fills its list row. getInstance creates the shared object lazily on the first call. init must
 * run before use, because until then the map is empty and every lookup yields null, -1 or false.
 * getView, bindVIew and getItemViewType each look up the generator by the message's exact runtime
 * class and delegate to it, so a subclass of a registered class finds nothing.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.smartservice.view.adapter.gengerator.IAdapterGenerator;
import com.dortefen.bangjob.common.smartservice.view.adapter.gengerator.SmartActionAdapterGenerator;
import com.dortefen.bangjob.common.smartservice.view.adapter.gengerator.TextAdatpterGenerator;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.ISmartViewHolder;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartActionMessage;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartTextMessage;

import java.util.HashMap;
import java.util.Map;

public class SmartAdapterManager implements IAdapterManager {

    /**
     * Keyed by concrete class, so a later registration for the same class replaces the earlier
     * generator.
     */
    private Map<Class<? extends ISmartMessage>, IAdapterGenerator> generators = new HashMap<>();
    public static SmartAdapterManager instance;

    public static SmartAdapterManager getInstance() {
        if (instance == null) {
            instance = new SmartAdapterManager();
        }
        return instance;
    }

    public void init() {
        registerGenerator(SmartTextMessage.class, new TextAdatpterGenerator());
        registerGenerator(SmartActionMessage.class, new SmartActionAdapterGenerator());
    }

    @Override
    public View getView(LayoutInflater mInflater, ISmartMessage message) {
        IAdapterGenerator generator = getGenerator(message);
        // Null when the message is null or its class is unregistered.
        return (generator == null) ? null : generator.createView(mInflater, message);
    }

    public void bindVIew(ISmartViewHolder holder, ISmartMessage message) {
        IAdapterGenerator generator = getGenerator(message);
        if (generator != null) {
            generator.bindView(holder, message);
        }
    }

    @Override
    public
    int getItemViewType(ISmartMessage message) {
        IAdapterGenerator generator = getGenerator(message);
        // -1 marks a null or unregistered message; the two generators installed by init return
        // SmartItemType ids 0 to 2.
        return (generator == null) ? -1 : generator.getViewType(message);
    }

    @Override
    public
    int getViewTypeCount() {
        // Fixed to the three SmartItemType ids, 0 to 2, so adding a row type means raising this.
        return 3;
    }

    public void registerGenerator(Class<? extends ISmartMessage> clz, IAdapterGenerator adapterGenerator) {
        if (generators == null){
            generators = new HashMap<>();
        }
        // A null class or generator is skipped without any error.
        if (clz != null && adapterGenerator != null) {
            generators.put(clz, adapterGenerator);
        }
    }

    @Override
    public
    IAdapterGenerator getGenerator(ISmartMessage message) {
        return (generators != null && message != null) ? generators.get(message.getClass()) : null;
    }


    /**
     * 判断管理器里面是否存在消息的类型
     */
    public boolean contain(ISmartMessage message) {
        return (generators != null && message != null) ? generators.containsKey(message.getClass()) : false;
    }

}
