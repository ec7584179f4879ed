/*
 * Builds a request to the openairoom endpoint that sends the video call parameters and the room
 * id, and reads the response as a String.
 */
package com.dortefen.jobb.information.interview.task;

public class AiVoiceRoomSubmitTask extends AiInterBaseTask<String> {

    public AiVoiceRoomSubmitTask(String videoCallParams, String roomId) {
        addParam("videoCallParams", videoCallParams);
        addParam("roomId", roomId);
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/openairoom";
    }
}
