/*
 * Applies add, remove and update commands for music stages to a shared timeline.
 * handleEditorCommand acts only on category 288, picks one of three task objects held in fields by
 * message id, loads its input through a setter and hands it to the shared ActionExecutor instance.
 * Each task first calls timeline.checkEditable, then edits the timeline's ordered music stage list
 * and its id map together so both keep the same stages, and then refreshes music stage operations
 * at the current render position. The task objects are reused across commands, so each setter must
 * run before its execute and the last input stays on the task.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicEditHandler extends TransitionAdjuster{

    private AddMusicTask addMusicTask = new AddMusicTask();
    private RemoveMusicTask removeMusicTask = new RemoveMusicTask();
    private UpdateMusicTask updateMusicTask = new UpdateMusicTask();

    public MusicEditHandler(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }


    /**
     * Swaps in each given stage, matched by stageId, in both the id map and the ordered list at
     * the same position; ids not already in the map are skipped without error. It returns false
     * only for a null list. When called from UpdateMusicTask the stages were taken from the map
     * itself, so the same objects are written back.
     */
    private boolean updateStages(LinkedList<MusicStage> musicStages) throws CodeMessageException {
        if (musicStages == null) {
            return false;
        }

        for (int i = 0; i < musicStages.size(); i++) {
            MusicStage musicStage = musicStages.get(i);
            if (timeline.getMusicStageMap().get(musicStage.stageId) != null) {
                timeline.getMusicStageMap().put(musicStage.stageId, musicStage);
                for (int j = 0; j < timeline.getMusicStages().size(); j++) {
                    MusicStage transStage = timeline.getMusicStages().get(j);
                    if (transStage.stageId.equals(musicStage.stageId)) {
                        timeline.getMusicStages().set(j, musicStage);
                        break;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Appends each stage to the list and records it in the map. The map is updated inside the
     * loop, so a repeated id within the same batch also counts as a conflict, and stages added
     * before the conflicting one stay in the timeline when the exception is thrown.
     */
    private boolean addStages(LinkedList<MusicStage> musicStages) throws CodeMessageException {
        if (musicStages == null) {
            return false;
        }

        for (int i = 0; i < musicStages.size(); i++) {
            MusicStage musicStage = musicStages.get(i);
            if (timeline.getMusicStageMap().get(musicStage.stageId) == null) {
                timeline.getMusicStages().add(musicStage);
                timeline.getMusicStageMap().put(musicStage.stageId, musicStage);
            } else {
                throw new CodeMessageException(196870, "MusicId冲突：" + musicStage.stageId);
            }
        }

        return true;
    }


    /**
     * Synchronized on the handler. For a matching stage it calls onRemoved with the render
     * context, then drops the stage's music key, its entries in the ordered and active lists, and
     * its id map entry.
     */
    private synchronized void removeStageImmediately(String stageId) {
        for (int i = 0; i < timeline.getMusicStages().size(); i++) {
            MusicStage stage = timeline.getMusicStages().get(i);
            if (stage != null && stage.stageId.equals(stageId)) {
                stage.onRemoved(renderContext);
                LogProxy.e("music_test", "removeMusicStageImmediately: "+stage.musicKey);
                timeline.getMusicKeys().remove(stage.musicKey);
                timeline.getMusicStages().remove(stage);
                timeline.getActiveMusicStages().remove(stage);
                timeline.getMusicStageMap().remove(stageId);
            }
        }
        // Runs even when no stage matched, so the operations at the current render position are
        // rebuilt in either case.
        timeline.refreshMusicStageOperationsAt(renderContext.getRenderAbsoluteDur());
    }

    /**
     * Returns whatever the executor returns for the chosen task; for any other category or message
     * id nothing runs and the result is null.
     */
    public Object handleEditorCommand(int category, int messageId, JSONObject inputJson, String stageId) {
        Object editorRet = null;
        switch (category) {
            case 288:
                switch (messageId) {
                    case 4608:
                        addMusicTask.setInputJson(inputJson);
                        editorRet = ActionExecutor.getInstance().execute(addMusicTask);
                        break;
                    case 4609:
                        removeMusicTask.setStageId(stageId);
                        editorRet = ActionExecutor.getInstance().execute(removeMusicTask);
                        break;
                    case 4610:
                        updateMusicTask.setInputJson(inputJson);
                        editorRet = ActionExecutor.getInstance().execute(updateMusicTask);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return editorRet;
    }

    class RemoveMusicTask extends EditorTask {

        private String stageId;

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        private RemoveMusicTask() {
            super(RemoveMusicTask.class.getName());
        }

        /**
         * Returns false if checkEditable throws; otherwise it removes the stage and returns true,
         * even when no stage had that id.
         */
        @Override
        public Object execute() {
            LogUtils.d(MusicEditHandler.this.NAME, "VideoEditorRemoveMusicRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.checkEditable();
                removeStageImmediately(stageId);
            } catch (CodeMessageException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }


    class AddMusicTask extends EditorTask {

        private JSONObject inputJson;

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        private AddMusicTask() {
            super(AddMusicTask.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(MusicEditHandler.this.NAME, "VideoEditorAddMusicRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.checkEditable();
                // Parses a new JSONObject from the input's text, so parseVideoElement works on its
                // own object rather than the caller's.
                JSONObject msgJson = new JSONObject(inputJson.toString());
                VideoElement videoElement = timeline.parseVideoElement(msgJson);
                // When the parsed element has no music stages nothing changes and the task still
                // returns true.
                if (videoElement.musicStages != null) {
                    addStages(videoElement.musicStages);
                    timeline.refreshMusicStageOperationsAt(renderContext.getRenderAbsoluteDur());
                }
                return true;
            } catch (CodeMessageException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached only when checkEditable, parsing or a stage id conflict threw.
            return false;
        }
    }

    class UpdateMusicTask extends EditorTask {

        private JSONObject inputJson;

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        private UpdateMusicTask() {
            super(UpdateMusicTask.class.getName());
        }


        @Override
        public Object execute() {
            LogUtils.d(MusicEditHandler.this.NAME, "VideoEditorUpdateMusicRunnable; threadId = " + Thread.currentThread().getId());
            try {

                timeline.checkEditable();
                // Input without a "timeline" key is rejected before anything is read.
                if (!JsonUtil.hasParameter(inputJson, "timeline")) {
                    return false;
                }
                JSONArray musicJsonArray;
                try {
                    // The field is overwritten with the inner "timeline" object, so it keeps that
                    // value until setInputJson is called again.
                    inputJson = inputJson.getJSONObject("timeline");
                    musicJsonArray = inputJson.getJSONArray("music");
                } catch (Exception e) {
                    throw new CodeMessageException(196880, "解析舞台Music出错");
                }

                if (musicJsonArray == null) {
                    throw new CodeMessageException(196873, "找不到music");
                }

                JSONObject musicJson;
                JSONObject clipJson;
                String stageId;
                MusicStage stage;
                long startPoint;
                long lenght;
                LinkedList<MusicStage> musicStages = new LinkedList<>();
                // Entries whose id is not in the map are skipped. An exception on any entry
                // returns false at once, leaving stages changed by earlier entries as they are and
                // skipping updateStages and the refresh.
                for (int i = 0; i < musicJsonArray.length(); i++) {
                    try {
                        musicJson = musicJsonArray.getJSONObject(i);
                        stageId = musicJson.getString("id");
                        stage = timeline.getMusicStageMap().get(stageId);
                        if (stage == null) {
                            continue;
                        }
                        // The stage object from the map is changed in place, base, clip and effect
                        // info first, before its timing is set from the entry's own "timeline"
                        // object.
                        stage.updateBaseInfo(musicJson);
                        stage.updateClipInfo(musicJson);
                        stage.updateEffectInfo(musicJson);
                        clipJson = musicJson.getJSONObject("timeline");
                        startPoint = clipJson.getLong("start_point");
                        lenght = clipJson.getLong("length");
                        stage.setAbsoluteStartPoint(startPoint);
                        // A percentage length is turned into an absolute length from the timeline
                        // length; for example a timeline length of 60000 with length 50 gives
                        // 60000 * 50 / 100 = 30000.
                        if (stage.isLengthPercentage) {
                            lenght = timeline.getLength() * lenght / 100;
                        }
                        stage.setAbsoluteLength(lenght);
                        stage.setTimeline(startPoint, lenght);
                        musicStages.add(stage);
                    } catch (Exception e) {
                        return false;
                    }
                }
                updateStages(musicStages);
                timeline.refreshMusicStageOperationsAt(renderContext.getRenderAbsoluteDur());

            } catch (CodeMessageException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }


}
