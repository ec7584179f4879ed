/*
 * Wraps a chat Message with the cmd, subcmd, type and otherMarks it arrived under, so that it can
 * travel on the RxBus. action builds its routing key from those four strings through
 * RxBusOnSocket.createAction.
 */
package com.dortefen.bangjob.common.im.conf.socket;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.hotfix.Hack;

public final class MessageEvent<T extends Message> implements Event {
    /**
     * The empty-string defaults remain for type and otherMarks when a shorter constructor is used.
     * Any argument passed as null replaces its default with null.
     */
    private String cmd = "";
    private String subcmd = "";
    private String type = "";
    private String otherMarks = "";
    private T message;

    public MessageEvent(String cmd, String subcmd, T message) {
        this.cmd = cmd;
        this.subcmd = subcmd;
        this.message = message;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public MessageEvent(String cmd, String subcmd, String type, T message) {
        this.cmd = cmd;
        this.subcmd = subcmd;
        this.type = type;
        this.message = message;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public MessageEvent(String cmd, String subcmd, String type, String otherMarks, T message) {
        this.cmd = cmd;
        this.subcmd = subcmd;
        this.type = type;
        this.otherMarks = otherMarks;
        this.message = message;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public T getMessage() {
        ReportHelper.report("fb48419960543b39356cbbcc7553a354");
        return message;
    }

    public String action() {
        ReportHelper.report("5ba9ed040818055783c4e8f270dd513b");
        return RxBusOnSocket.createAction(cmd, subcmd, type, otherMarks);
    }
}
