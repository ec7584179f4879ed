/*
 * Builds a request to the submitairoom endpoint carrying the info, deliver and room ids, and reads
 * the response as a plain String.
 */
package com.dortefen.jobb.information.interview.task;

public class AiVoiceRoomHandUpTask extends AiInterBaseTask<String> {

    public AiVoiceRoomHandUpTask(String infoId, String deliverId, String roomId) {
        addParam("infoId", infoId);
        addParam("deliverId", deliverId);
        addParam("roomId", roomId);
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/submitairoom";
    }
}
