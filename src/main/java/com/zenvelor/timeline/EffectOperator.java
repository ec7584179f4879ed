/*
 * Runs a three-step temporary effect edit on a Timeline. The start step parses edit JSON, inserts
 * any parsed stages, and adds clones of the parsed actions as temporary actions at the current
 * render position. The finish step inserts those temporary actions over the span from that start
 * point to the render position. The revert step pops snapshots from the revert or restore stack
 * and swaps the timeline's non-reserved actions for the snapshot's actions. Each step runs through
 * dispatchEffectWithId, which writes its parameters into one reused task object and hands it to
 * the ActionExecutor singleton. The start point, temp list, change log and stacks all live on the
 * timeline and are shared between steps.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EffectOperator extends TransitionAdjuster {


    /**
     * One task instance per step is created here and reused for every dispatch. Its parameters are
     * overwritten just before each execute call.
     */
    private StartRunnable startRunnable = new StartRunnable();
    private FinishRunnable finishRunnable = new FinishRunnable();
    private RevertRunnable revertRunnable = new RevertRunnable();

    public EffectOperator(Timeline timeline,RenderContext renderContext) {
        super(timeline,renderContext);
    }

    /**
     * Passes -1 as the id. Only the revert status reads it, and revertActions returns false at
     * once for any id of 0 or below.
     */
    public Object dispatchEffect(int effectType, int editorStatus, JSONObject extra, boolean editorCurrent) {
        return dispatchEffectWithId(effectType, editorStatus, extra, editorCurrent, -1);
    }

    /**
     * Returns null for any effectType other than 281 and for an unrecognised editorStatus.
     * Otherwise it returns whatever ActionExecutor gives back for the chosen task.
     */
    public Object dispatchEffectWithId(int effectType, int editorStatus, JSONObject extra, boolean editorCurrent, int id) {
        if (effectType != 281) {
            return null;
        }
        Object result = null;
        switch (editorStatus) {
            case 4496:
                startRunnable.setInputJson(extra);
                startRunnable.setKeepHistory(editorCurrent);
                result = ActionExecutor.getInstance().execute(startRunnable);
                break;
            case 4497:
                result = ActionExecutor.getInstance().execute(finishRunnable);
                break;
            case 4498:
                // For the revert status, id is the number of stack entries to pop. editorCurrent
                // selects the revert stack when true and the restore stack when false.
                revertRunnable.setCount(id);
                revertRunnable.setRedo(editorCurrent);
                result = ActionExecutor.getInstance().execute(revertRunnable);
            default:
        }
        return result;
    }



    /**
     * Builds each clone from the action's input JSON and gives it the id "temp_insert" plus a
     * running index. The index starts at the current size of the change list. Each clone is pinned
     * at the current render time with zero length, then gets a record and a change entry. Example:
     * with two logged changes and three actions, the clones get temp_insert2, temp_insert3 and
     * temp_insert4. Any exception in either loop becomes CodeMessageException 196872.
     */
    private void addTempEffects(boolean keepHistory, LinkedList<BaseAction> actionList) throws CodeMessageException {
        //存放新实例action的临时id map
        LinkedHashMap<String, String> outputId = new LinkedHashMap<>();
        // outputId maps original id to temp id, and backId is its inverse, used below to find each
        // clone's original id.
        LinkedHashMap<String, String> backId = new LinkedHashMap<>();
        LinkedList<BaseAction> addList = new LinkedList<>();
        // The start point is captured once, so every clone in this batch shares the same absolute
        // start point.
        timeline.setTouchAddActionStartAt(renderContext.getRenderAbsoluteDur());

        LogUtils.e("SP_Action:: ", "mTouchAddActionStartAt:: " + timeline.getTouchAddActionStartAt());
        // Creates the change list when absent, so the index below and recordActionInsert always
        // have a list.
        timeline.setActionChanges(timeline.getActionChanges() == null ? new LinkedList<ActionChange>() : timeline.getActionChanges());
        int index = timeline.getActionChanges().size();
        //把新的actionList生成新的实例
        for (int i = 0; i < actionList.size(); i++) {
            //为每个action生成新的临时id
            BaseAction oldAction = actionList.get(i);
            String actionName = oldAction.getActionName();
            try {
                // The clone parses its own copy of the input JSON instead of sharing the
                // original's object. A null result skips the action without using up an index.
                BaseAction tempAction = (BaseAction) EntityGeneratorProtocol.generateEntity(actionName, (Object[])new Object[]{new JSONObject(oldAction.getInputJson().toString())});
                if (tempAction != null) {
                    String outId = "temp_insert" + index;
                    tempAction.setAbsoluteStartPoint(timeline.getTouchAddActionStartAt());
                    tempAction.setAbsoluteLength(0);
                    tempAction.setActionIdJson(outId);
                    index++;
                    //保存新旧临时id与旧id的关系
                    outputId.put(oldAction.getActionId(), outId);
                    backId.put(outId, oldAction.getActionId());

                    //把新的action放入list中
                    addList.add(tempAction);
                }
            } catch(Exception e) {
                throw new CodeMessageException(196872, "临时特效添加失败");
            }
        }

        HashMap<String, ActionRecord> recordlist = new HashMap<>();
        for (BaseAction action : addList) {
            try {
                // Every clone receives the whole old-to-temp id map, not only its own entry.
                action.setCloneInputIdJson(outputId);
                String id = action.getActionId();
                String oldId = backId.get(id);
                // The record takes the original action's id, but recordlist keys it by the temp
                // id.
                ActionRecord record = timeline.createActionRecord(action, oldId);
                record.addAction(id, action);
                recordlist.put(id, record);
                action.onInitialized();
                action.attachCacheManager(timeline.cacheManager);

                // 记录action添加
                recordActionInsert(action);
            } catch (Exception e) {
                throw new CodeMessageException(196872, e.getMessage());
            }
        }
        // The temp list and records are published only after every clone is initialised. A failure
        // midway therefore leaves both unchanged, though change entries added so far stay logged.
        timeline.setTempActions(addList);
        timeline.getActionRecordMap().putAll(recordlist);
    }

    /**
     * Logs an insertion change of type 3 at the action's start point, which for clones is the
     * shared touch-add start. Null input is ignored.
     */
    private void recordActionInsert(BaseAction insertedAction) {
        if (insertedAction == null) {
            return;
        }
        ActionChange info = new ActionChange();
        info.actionId = insertedAction.getActionId();
        info.timestamp = insertedAction.getAbsoluteStartPoint();
        info.type = 3;

        ActionChange.addTo(info, timeline.getActionChanges());
    }



    /**
     * Walks the temporary actions, not the main action list. For each one whose id is not
     * benchmark, watermark or text_layer, does not contain gifmark and does not start with
     * transit_insert, it calls onRemoved, drops the record and frees the action texture. The temp
     * list itself is left intact; FinishRunnable passes it to insertActions right after this call.
     * The change log is emptied in every case.
     */
    private synchronized void clearActions() {
        for (int i = 0; i < timeline.getTempActions().size(); i++) {
            BaseAction action = timeline.getTempActions().get(i);
            if (action != null && !TextUtils.equals(action.getActionId(), "benchmark") && !TextUtils.equals(action.getActionId(), "watermark") && !action.getActionId().contains("gifmark") && !TextUtils.equals(action.getActionId(), "text_layer") && !action.getActionId().startsWith("transit_insert")) {
                //移除纹理
                action.onRemoved(renderContext);
                timeline.getActionRecordMap().remove(action.getActionId());
                timeline.textureManager.clearTexture(renderContext, "action", action.getActionId());
            }
        }
        timeline.getActionChanges().clear();
    }


    /**
     * Pops revertStackId entries from the end of the chosen stack and keeps only the last one
     * popped. Entries from the revert stack are pushed onto the reverted stack; entries from the
     * restore stack are dropped. Example: a count of 3 against a revert stack of two pops both,
     * applies the older one and returns true. An empty stack returns false.
     */
    private boolean revertActions(int revertStackId, boolean currentOperator) throws CodeMessageException {
        if (revertStackId <= 0) {
            return false;
        }
        // Before the first undo, the live state is snapshotted onto the reverted stack, so the
        // pre-undo state sits at its bottom.
        if (currentOperator && timeline.getRevertedStack().size() == 0) {
            saveRevertSnapshot();
        }

        ActionRevertInfo revertInfo = null;
        while (revertStackId > 0) {
            revertInfo = (currentOperator ? timeline.getRevertStack() : timeline.getRestoreStack()).pollLast();
            if (revertInfo == null) {
                break;
            }
            if (currentOperator) {
                timeline.getRevertedStack().add(revertInfo);
            }
            revertStackId--;
        }
        if (revertInfo != null) {
            LinkedList<BaseAction> revertList = revertInfo.actions;
            HashMap<String, ActionRecord> map = revertInfo.records;
            for (int i = 0; i < revertList.size(); i++) {
                BaseAction action = revertList.get(i);
                // Reserved ids are stripped from the snapshot itself, because the next loop keeps
                // the timeline's own reserved actions. The i-- keeps the index on the element that
                // slid into the removed slot.
                if (action != null && (TextUtils.equals(action.getActionId(), "benchmark") || TextUtils.equals(action.getActionId(), "watermark") || action.getActionId().contains("gifmark") || TextUtils.equals(action.getActionId(), "text_layer"))) {
                    revertList.remove(i);
                    map.remove(action.getActionId());
                    i--;
                }
            }
            // Non-reserved live actions go to the removed list and their textures are freed.
            // Transition actions count as non-reserved here.
            for (int i = 0; i < timeline.getActionList().size(); i++) {
                BaseAction action = timeline.getActionList().get(i);
                if (action != null && !TextUtils.equals(action.getActionId(), "benchmark") && !TextUtils.equals(action.getActionId(), "watermark") && !action.getActionId().contains("gifmark") && !TextUtils.equals(action.getActionId(), "text_layer")) {
                    timeline.getActionList().remove(i);
                    timeline.getActionRecordMap().remove(action.getActionId());
                    timeline.getRemovedActionList().add(action);
                    timeline.textureManager.clearTexture(renderContext, "action", action.getActionId());
                    i--;
                }
            }
            timeline.getActionList().addAll(revertList);
            timeline.getActionRecordMap().putAll(map);
            // For each stage-hash entry not wholly contained in revertList, ids that no longer
            // resolve through getActionWithActionId are pruned. Iterating over an ArrayList copy
            // allows removal from the original list.
            for (String s : timeline.getActionMap().keySet()) {
                if (!revertList.containsAll(Objects.requireNonNull(timeline.getActionMap().get(s)))) {
                    // 移除已不存在的action
                    for (String actionName : new ArrayList<>(timeline.getActionMap().get(s))) {
                        if ( timeline.getActionWithActionId(actionName) == null) {
                            Objects.requireNonNull(timeline.getActionMap().get(s)).remove(actionName);
                        }
                    }
                }
            }

            timeline.seekTo(renderContext.getRenderAbsoluteDur());
            return true;
        }

        return false;
    }

    /**
     * Builds an independent copy of the live action list. Each action is regenerated from a copy
     * of its input JSON, given the original start and length, then initialised and attached.
     * Records are keyed by the original id. Actions whose generator returns null are left out, and
     * any exception aborts with 196872 before anything is pushed.
     */
    private void saveRevertSnapshot() throws CodeMessageException {
        LinkedList<BaseAction> revertList = new LinkedList<>();
        HashMap<String, ActionRecord> map = new HashMap<>();
        for (BaseAction action : timeline.getActionList()) {
            // 保存到回退池
            try {
                String id = action.getActionId();
                String name = action.getActionName();
                BaseAction tempAction = (BaseAction) EntityGeneratorProtocol.generateEntity(name, (Object[]) new Object[] { new JSONObject(action.getInputJson().toString()) });
                if (tempAction != null) {
                    tempAction.setAbsoluteStartPoint(action.getAbsoluteStartPoint());
                    tempAction.setAbsoluteLength(action.getAbsoluteLength());
                    tempAction.onInitialized();
                    tempAction.attachCacheManager(timeline.cacheManager);
                    ActionRecord record = timeline.createActionRecord(tempAction, id);
                    record.addAction(id, tempAction);
                    revertList.add(tempAction);
                    map.put(id, record);
                }
            } catch (Exception e) {
                throw new CodeMessageException(196872, "回退记录生成出错！");
            }
        }
        // The snapshot also stores the current render position.
        ActionRevertInfo changesSnapShot = new ActionRevertInfo(renderContext.getRenderAbsoluteDur(), revertList, map);
        timeline.getRevertedStack().add(changesSnapShot);
    }

    /**
     * Start task. inputJson and keepHistory must be set before execution. When the parsed edit has
     * no actions, it returns the start point left over from earlier; FinishRunnable resets that
     * value to -1.
     */
    class StartRunnable extends EditorTask {

        private JSONObject inputJson;
        private boolean keepHistory;

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        public void setKeepHistory(boolean keepHistory) {
            this.keepHistory = keepHistory;
        }

        private StartRunnable() {
            super(StartRunnable.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(NAME, "VideoEditorEffectStartRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.prepareEdit();
                // Parses a re-parsed copy, so the caller's JSON object is not handed to
                // parseEditJson.
                JSONObject jsonObject = new JSONObject(inputJson.toString());
                Timeline.ParseResult temp = timeline.parseEditJson(jsonObject);
                LinkedList<Stage> stages = temp.stages;
                LinkedList<BaseAction> actions = temp.actions;
                if (stages != null) {
                    timeline.insertStages(stages, 0);
                    timeline.refresh(renderContext.getRenderAbsoluteDur());
                }
                if (actions != null) {
                    addTempEffects(keepHistory, actions);
                }
                //返回新添加action的起始点
                return timeline.getTouchAddActionStartAt();
            } catch (CodeMessageException e) {
                e.printStackTrace();
            } catch (JSONException es) {
                es.printStackTrace();
            }
            // Parse and temp-effect failures are only printed, and the caller receives -1.
            return -1;
        }
    }
    /**
     * Finish task. It commits the pending temp actions and resets the touch-add state.
     */
    class FinishRunnable extends EditorTask {

        private FinishRunnable() {
            super(FinishRunnable.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(NAME, "VideoEditorEffectFinishRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.clearHistory(true);
                boolean result = false;
                if (timeline.getTempActions() != null) {
                    timeline.insertingEffects = true;
                    long insertStartAt = timeline.getTouchAddActionStartAt();
                    long insertEndWhen = renderContext.getRenderAbsoluteDur();
                    // A render position of 0 while the state is 16 is replaced by the full length.
                    // Example: start 1200, render 0 and length 8000 insert over 1200 to 8000.
                    if (timeline.getState() == 16 && insertEndWhen == 0L) {
                        insertEndWhen = timeline.getLength();
                    }
                    LogUtils.e("SP_Action:: ", "insertStartAt:: " + insertStartAt + "; insertEndWhen:: " + insertEndWhen + " mState " + timeline.getState());

                    // clearActions drops the temp actions' records and textures and empties the
                    // change log. The same objects are then inserted over the span and also placed
                    // one by one at their own start points.
                    clearActions();
                    result = timeline.insertActions(timeline.getTempActions(), insertStartAt, insertEndWhen);
                    for (BaseAction action : timeline.getTempActions()){
                        timeline.addActionAt(action.getAbsoluteStartPoint(), action);
                    }
                    // Seeks 10 past the insert end, then empties the temp list.
                    timeline.seekTo(insertEndWhen + 10);
                    timeline.getTempActions().clear();
                }
                // The flags and the -1 start point are set even when there were no temp actions.
                timeline.effectsInserted = true;
                timeline.insertingEffects = false;
                timeline.setTouchAddActionStartAt(-1);
                return result;
            } catch (CodeMessageException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Revert task. count is the number of entries to pop, and redo selects the revert stack when
     * true or the restore stack when false. It returns false when nothing was applied or a
     * CodeMessageException occurred.
     */
    class RevertRunnable extends EditorTask {

        private int count;
        private boolean redo;

        public void setCount(int count) {
            this.count = count;
        }

        public void setRedo(boolean redo) {
            this.redo = redo;
        }

        private RevertRunnable() {
            super(RevertRunnable.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(NAME, "VideoEditorEffectRevertRunnable; threadId = " + Thread.currentThread().getId());
            try {
                return revertActions(count, redo);
            } catch (CodeMessageException e) {
                e.printStackTrace();
            }
            return false;
        }
    }


}
