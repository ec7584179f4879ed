/*
 * Recognizes passport kick-out events and wraps them in a command object that keeps the event type
 * and info. They can come from a raw JSON message string or from an already-parsed SDK command. An
 * input that is not a CLOUD_PASSPORT event whose info JSON has operationType KICKTICKET yields
 * null, and a malformed message or info also yields null because both parse methods swallow JSON
 * exceptions.
 */
package com.dortefen.bangjob.common.im.command;

import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.command.EventCommand;
import com.dortefen.client.core.utils.StringUtils;

import org.json.JSONObject;

public class PassportKickTicketCommand extends UpDateEventCommand{
    public static final String OPERATION_TYPE_KICK_TICKET = "KICKTICKET"; //踢人

    /**
     * Example:
     * {"name":"UPDATEEVENT","event_type":"CLOUD_PASSPORT","event_info":"{\"operationType\":\"KICKTICKET\"}"}
     * returns a command holding all three values, while any other operationType in the info, or an
     * empty info, returns null.
     */
    public static PassportKickTicketCommand parse(String message) {
        PassportKickTicketCommand passportKickTicketCommand = null;
        try {
                JSONObject jsonObject = new JSONObject(message);
                String name = jsonObject.optString("name");
                // optString with a default means a missing key gives an empty string that fails
                // the checks below instead of throwing.
                String event_type = jsonObject.optString("event_type", "");
                String event_info = jsonObject.optString("event_info", "");

                if (!"UPDATEEVENT".equals(name) || !"CLOUD_PASSPORT".equals(event_type)
                        || StringUtils.isNullOrEmpty(event_info)) {
                    return passportKickTicketCommand;
                }

                JSONObject eventInfoJson = new JSONObject(event_info);
                String operationType = eventInfoJson.optString("operationType", "");

                //只处理踢人内容
                if(!OPERATION_TYPE_KICK_TICKET.equals(operationType)){
                    return  passportKickTicketCommand;
                }

                passportKickTicketCommand = new PassportKickTicketCommand();
                try {
                    passportKickTicketCommand.name = name;
                    passportKickTicketCommand.event_type = event_type;
                    passportKickTicketCommand.event_info = event_info;
                } catch (Exception e) {
                }
        } catch (Exception e) {
        }

        return passportKickTicketCommand;
    }

    /**
     * Unlike the string variant, this path does not require the name UPDATEEVENT and leaves name
     * unset, copying only the event type and info.
     */
    public static PassportKickTicketCommand parse(Command command) {
        PassportKickTicketCommand passportKickTicketCommand = null;
        // A null or non-event command fails instanceof and returns null.
        if (command instanceof EventCommand) {
            EventCommand eventCommand = (EventCommand) command;
            if ("CLOUD_PASSPORT".equals(eventCommand.eventType) && !StringUtils.isNullOrEmpty(eventCommand.eventInfo)) {
                try {
                    JSONObject eventInfoJson = new JSONObject(eventCommand.eventInfo);
                    String operationType = eventInfoJson.optString("operationType", "");

                    //只处理踢人内容
                    if(!OPERATION_TYPE_KICK_TICKET.equals(operationType)){
                        return  passportKickTicketCommand;
                    }

                    passportKickTicketCommand = new PassportKickTicketCommand();
                    try {
                        passportKickTicketCommand.event_type = "CLOUD_PASSPORT";
                        passportKickTicketCommand.event_info = eventCommand.eventInfo;
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                }
            }
        }
        return passportKickTicketCommand;
    }
}
