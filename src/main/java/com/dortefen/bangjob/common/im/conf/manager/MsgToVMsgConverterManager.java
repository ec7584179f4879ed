/*
 * Turns a message from the com.common.gmacs parse layer into this app's Message type by asking the
 * registered converters in turn. Converters are kept in registration order, and the first one that
 * returns non-null decides the result. Null input, or no converter matching, yields null.
 */
package com.dortefen.bangjob.common.im.conf.manager;

import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.impl.MsgToVMsgConverter;

import java.util.ArrayList;
import java.util.List;

public final class MsgToVMsgConverterManager {

    public static final MsgToVMsgConverterManager INSTANCE = new MsgToVMsgConverterManager();

    private MsgToVMsgConverterManager(){

    }

    private final List<MsgToVMsgConverter> converterList = new ArrayList<>();

    /**
     * Null converters and duplicates, judged by equals, are skipped, so each converter's position
     * is fixed by its first registration.
     */
    public void registerConverter(MsgToVMsgConverter converter){
        if (converter != null){
            if (!converterList.contains(converter)){
                converterList.add(converter);
            }
        }
    }

    public Message converter(com.common.gmacs.parse.message.Message message){
        if (message == null){
            return null;
        }

        for (int i = 0; i < converterList.size(); i++){
            MsgToVMsgConverter converter = converterList.get(i);
            Message vm = converter.convert(message);
            if (vm != null){
                return vm;
            }
        }

        return null;
    }

}
