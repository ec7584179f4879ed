/*
 * Carries the values of one interactive-room reply as plain fields: status code and message, room
 * and client ids, room_secret, stream index and token. Each field has one getter and one setter,
 * and toString prints all seven fields.
 */
package com.zenvelor.pushrequest.comment;

public class DataInteractive {
    private int code;
    private String message;
    private String room_id;
    private String client_id;
    private String room_secret;
    private int stream_index;
    private String token;

    /**
     * String fields are wrapped in single quotes and int fields are not, so an unset message
     * prints as message='null' while an unset stream_index prints as stream_index=0.
     */
    @Override
    public String toString() {
        return "DataInteractive{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", room_id='" + room_id + '\'' +
                ", client_id='" + client_id + '\'' +
                ", room_secret='" + room_secret + '\'' +
                ", stream_index=" + stream_index +
                ", token='" + token + '\'' +
                '}';
    }

    public String getClient_id() {
        return client_id;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_secret() {
        return room_secret;
    }

    public int getStream_index() {
        return stream_index;
    }

    public String getToken() {
        return token;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_secret(String room_secret) {
        this.room_secret = room_secret;
    }

    public void setStream_index(int stream_index) {
        this.stream_index = stream_index;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
