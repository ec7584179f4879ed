/*
 * Lazily created singleton that picks an `IAdapterGenerator` by a message's exact runtime class
 * and delegates view creation, binding and view typing to it. Until `init` runs, the map is empty
 * and every lookup finds no generator.
 */
package com.dortefen.bangjob.common.smartservice.manager;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.smartservice.manager.gengerator.IAdapterGenerator;
import com.dortefen.bangjob.common.smartservice.manager.gengerator.TextAdatpterGenerator;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.ISmartViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SmartAdapterManager implements IAdapterManager {
    /**
     * Created on the first `getInstance` call. That call does not call `init`, so callers must run
     * `init` once to register generators.
     */
    public static SmartAdapterManager instance;
    private Map<Class<? extends Message>, IAdapterGenerator> generators = new HashMap<Class<? extends Message>, IAdapterGenerator>();

    public static SmartAdapterManager getInstance() {
        ReportHelper.report("2dde28af574d2bee491a13c9491ba87b");
        if (instance == null) {
            instance = new SmartAdapterManager();
        }
        return instance;
    }

    public void init() {
        ReportHelper.report("6b9d4534fb2101999ef8ff85042205fd");
        // Registering the same class again replaces its generator, so repeated `init` calls are
        // harmless.
        registerGenerator(NormalMessage.class, new TextAdatpterGenerator());
    }


    @Override
    public View getView(LayoutInflater inflater, Message msg) {
        ReportHelper.report("1bbca16bfefe1024168d882d46d373eb");
        IAdapterGenerator generator = getGenerator(msg);
        if (generator == null) {
            // Messages with no registered generator get a null view.
            return null;
        }
        return generator.createView(inflater, msg);
    }

    /**
     * Messages without a generator are left unbound, and the view holder keeps whatever it last
     * showed.
     */
    public void bindVIew(final ISmartViewHolder viewHolder, Message msg) {
        ReportHelper.report("9b2acd56de61d33f9075abbecc765cef");
        IAdapterGenerator generator = getGenerator(msg);
        if (generator != null) {
            generator.bindView(viewHolder, msg);
        }
    }

    @Override
    public int getItemViewType(Message msg) {
        ReportHelper.report("8bf411ca9771d466a936942fc2a6e7d8");
        IAdapterGenerator generator = getGenerator(msg);
        if (generator == null) {
            // -1 marks a message type with no generator; only registered types return a
            // generator's own type.
            return -1;
        }
        return generator.getViewType(msg);
    }

    @Override
    public int getViewTypeCount() {
        ReportHelper.report("409a0b584a7ae45e21a81c2e08cfe08b");
        // Fixed count, independent of how many generators are registered. Any type a generator
        // returns has to fit it.
        return 2;
    }

    public void registerGenerator(Class<? extends Message> clazz, IAdapterGenerator generator) {
        ReportHelper.report("c0ade73057d0f7558952c0da9f44157d");
        // Rebuilds the map if it was ever nulled, so registration still works.
        if (generators == null) {
            generators = new HashMap<Class<? extends Message>, IAdapterGenerator>();
        }
        // Null class or generator is ignored, so the map never holds null keys or values.
        if (clazz == null || generator == null) {
            return;
        }
        generators.put(clazz, generator);
    }

    @Override
    public IAdapterGenerator getGenerator(Message msg) {
        ReportHelper.report("3f0ea49a72d9906dfb5a58740e4e25aa");
        if (generators == null || msg == null) {
            return null;
        }
        // Lookup uses the exact runtime class: a subclass of `NormalMessage` does not match the
        // `NormalMessage` entry and gets null.
        return generators.get(msg.getClass());
    }

}
