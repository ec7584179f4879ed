/*
 * Lines up audio frames from several stages (video and music segments keyed by stage id) into
 * numbered packages, so that each package holds one frame per active stage for mixing. Each input
 * call reloads the segments, removes and adds stages so the active set matches them, drains each
 * segment's audio queue into consecutive indices from that stage's own write cursor, and then
 * extends the run of packages that hold as many frames as they expect. get hands out those ready
 * packages in index order and deletes them. All counters persist between calls until clear.
 */
package com.zenvelor.editor.timeline;

import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.RenderResult;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AudioFramePackageManager {

    /**
     * Packages by frame index; an entry is removed when get returns it.
     */
    private final HashMap<Integer, PackagedAudioFrame> audioFrames = new HashMap<>();

    /**
     * Next index that each stage writes its following audio frame to.
     */
    private final HashMap<String, Integer> stageFrameIndex = new HashMap<>();

    /**
     * Segments from the latest input; insertion order decides the order in which fillFrames visits
     * stages, with video before music.
     */
    private final LinkedHashMap<String, FrameSegment> stageSegments = new LinkedHashMap<>();

    /**
     * Stage ids currently counted in currentTrackCount.
     */
    private final ArrayList<String> stageIds = new ArrayList<>();

    private int nextOutputIndex = 0;

    /**
     * Increases once per package created, and is the starting index given to a newly added stage.
     */
    private int curFrameIndex = 0;

    /**
     * Highest index of the contiguous ready run starting at 0; -1 while nothing is ready.
     */
    private int lastPackagedIndex = -1;

    /**
     * Active stage count; new packages expect this many frames.
     */
    private int currentTrackCount = 0;


    /**
     * Removals run before additions, so a stage that left and a stage that arrived in the same
     * input are handled against an updated count.
     */
    private void syncStages() {

        ArrayList<String> needRemoved = new ArrayList<>();

        for (String stageId : stageIds) {
            if (!stageSegments.containsKey(stageId)) {
                needRemoved.add(stageId);
            }
        }

        for (String stageId : needRemoved) {
            removeStage(stageId);
        }

        needRemoved.clear();

        ArrayList<String> needAdded = new ArrayList<>();

        for (Map.Entry<String, FrameSegment> entry : stageSegments.entrySet()) {
            if (!stageIds.contains(entry.getKey())) {
                needAdded.add(entry.getKey());
            }
        }

        for (String stageId : needAdded) {
            // The new stage starts writing at curFrameIndex; addStage does not use the timestamp
            // passed here.
            long timeStamp = stageSegments.get(stageId).frameAbsoluteTimestamp;
            addStage(stageId, timeStamp);
            LogProxy.e("EXPORT!!", "stageId:: " + stageId + " to Index " + curFrameIndex + "  doAdd:: mCurrentTrackCount  " + currentTrackCount);
        }

        needAdded.clear();

    }

    private void loadSegments(RenderResult input) {

        // Rebuilt on every call, so a stage absent from this input is removed by syncStages. A
        // music entry with the same id as a video entry replaces it.
        stageSegments.clear();
        if (input.frameSegments != null && input.frameSegments.size() > 0) {
            LinkedHashMap<String, FrameSegment> videoSegments = input.frameSegments;
            for (Map.Entry<String, FrameSegment> entry : videoSegments.entrySet()) {
                stageSegments.put(entry.getKey(), entry.getValue());//获取stageid
                LogProxy.e("clm EXPORT!!", "Video Stage ID:: " + entry.getKey());
            }
        }
        if (input.musicSegments != null && input.musicSegments.size() > 0) {
            LinkedHashMap<String, FrameSegment> musicSegments = input.musicSegments;
            for (Map.Entry<String, FrameSegment> entry : musicSegments.entrySet()) {
                stageSegments.put(entry.getKey(), entry.getValue());//获取stageid
                LogProxy.e("clm EXPORT!!", "Music Stage ID:: " + entry.getKey());
            }
        }

    }


    private void removeStage(String stageId) {

        // Unboxing requires the id to be present. syncStages only passes ids from stageIds, and
        // addStage keeps stageIds and stageFrameIndex in step.
        int stageFrameIndexValue = stageFrameIndex.remove(stageId);
        stageIds.remove(stageId);
        currentTrackCount--;
        LogProxy.e("clm EXPORT!!", "doRemove mCurrentTrackCount::  " + currentTrackCount + ", stageId = " + stageId);
        // Lowers the expected count from the departed stage's write cursor through curFrameIndex,
        // so packages it will never fill can still become ready. Example: with two stages, a
        // package holding one frame drops to expecting 1.
        for (int i = stageFrameIndexValue; i <= curFrameIndex; i++) {
            PackagedAudioFrame existingAudioFrame = audioFrames.get(i);
            if (existingAudioFrame != null) {
                existingAudioFrame.mExpectNum = currentTrackCount;
            }
        }
    }


    private void addStage(String stageId, long startTime) {

        stageFrameIndex.put(stageId, curFrameIndex);

        stageIds.add(stageId);

        currentTrackCount++;

        LogProxy.e("clm EXPORT!!", "doAdd mCurrentTrackCount::  " + currentTrackCount + ", stageId = " + stageId + ", mCurFrameIndex = " + curFrameIndex);

        // The loop covers only index curFrameIndex; a package already there is raised to the new
        // count.
        for (int i = curFrameIndex; i <= curFrameIndex; i++) {
            PackagedAudioFrame existingAudioFrame = audioFrames.get(i);
            if (existingAudioFrame != null) {
                existingAudioFrame.mExpectNum = currentTrackCount;// 修正track,
            }
        }
    }


    //标记打包已就绪帧
    private void markReadyFrames() {
        // Example: with lastPackagedIndex at -1, package 0 expects 2 and holds 2, so it is marked
        // ready; package 1 holds 1 of 2, so the loop stops with lastPackagedIndex at 0. A missing
        // package also stops the loop.
        boolean isFind = true;
        while (isFind) {
            int goalIndex = lastPackagedIndex + 1;//获取下一索引
            PackagedAudioFrame framePack = audioFrames.get(goalIndex);//获取相应索引的数据包
            LogProxy.e("clm EXPORT!!", "goalIndex::  " + goalIndex + ", null != framePack???::  " + (null != framePack) + ", mAudioFrames.size = " + audioFrames.size());
            if (framePack != null) {
                LogProxy.e("clm EXPORT!!", "framePack.mExpectNum::  " + framePack.mExpectNum + ", framePack.table.size::  " + framePack.table.size());
            }
            if (framePack != null && framePack.mExpectNum == framePack.table.size()) {//如果数据包已收齐各个轨道的帧
                framePack.ready = true;//此时的帧数据就算准备好了
                lastPackagedIndex = goalIndex;

            } else {

                isFind = false;
            }
        }
    }


    // 把各轨道的音频帧按索引放入对应的 PackagedAudioFrame
    private void fillFrames() {
        for (Map.Entry<String, FrameSegment> entry : stageSegments.entrySet()) {
            String stageId = entry.getKey();
            LogProxy.i("clm EXPORT!!", "stageId = " + stageId + ", audioQueue.size = " + entry.getValue().audioQueue.size() + ", lastAudioTimeStamp = " + entry.getValue().lastAudioTimeStamp);
            // Drains the whole queue, placing each frame at the next index for this stage.
            BaseFrame inputFrame = entry.getValue().audioQueue.poll();
            int newInIndex = stageFrameIndex.get(stageId);
            while (inputFrame != null) {
                PackagedAudioFrame framePack = audioFrames.get(newInIndex);
                LogProxy.i("clm EXPORT!!", "framePack = " + framePack + ", newInIndex = " + newInIndex + ", stageId = " + stageId + ", inputFrame.time = " + inputFrame.getAbsoluteTimeStamp());
                // The first stage to reach an index creates the package, expecting the current
                // track count and stamped with that segment's frame timestamp.
                if (null == framePack) {
                    framePack = new PackagedAudioFrame(currentTrackCount, entry.getValue().frameAbsoluteTimestamp);
                    framePack.add(stageId, inputFrame);
                    audioFrames.put(newInIndex, framePack);
                    curFrameIndex++;
                    LogProxy.i("clm EXPORT!!", "newInIndex = " + newInIndex + ", mCurFrameIndex::  " + curFrameIndex + ", mCurrentTrackCount = " + currentTrackCount + ", AT time: " + entry.getValue().frameAbsoluteTimestamp);
                } else {
                    framePack.add(stageId, inputFrame);
                    LogProxy.i("clm EXPORT!!", "newInIndex = " + newInIndex + ", stageId = " + stageId);

                }
                LogProxy.w("EXPORT!!", "stageId " + stageId + " newInIndex::  " + newInIndex + " AT: " + entry.getValue().frameAbsoluteTimestamp + " mExpectNum: " + audioFrames.get(newInIndex).mExpectNum);
                inputFrame = entry.getValue().audioQueue.poll();
                newInIndex++;
            }
            // Saves the cursor so the next input continues from here.
            stageFrameIndex.put(stageId, newInIndex);
            LogProxy.e("EXPORT!!", "stageId::  " + stageId + " to Index " + newInIndex);
        }
    }


    /**
     * Unlike release, also resets the indices and track count, so the next input starts from index
     * 0.
     */
    public void clear() {
        nextOutputIndex = 0;
        curFrameIndex = 0;
        lastPackagedIndex = -1;
        currentTrackCount = 0;
        audioFrames.clear();
        stageFrameIndex.clear();
        stageIds.clear();
        stageSegments.clear();
    }

    public PackagedAudioFrame get() {
        LogProxy.i("clm EXPORT!!", "Audio DEAL!! At:: " + nextOutputIndex + ", mLastPackagedFrameIndex = " + lastPackagedIndex + ", mAudioFrames.size = " + audioFrames.size());
        // Strict less-than: the last ready package is held back until a later one becomes ready.
        // With lastPackagedIndex 2, indices 0 and 1 are returned, then null until index 3 is
        // ready.
        if (nextOutputIndex < lastPackagedIndex) {
            PackagedAudioFrame framePack = audioFrames.get(nextOutputIndex);
            if (framePack != null && framePack.ready) {
                framePack = audioFrames.remove(nextOutputIndex);
                nextOutputIndex++;
                LogProxy.e("EXPORT!!", "Audio DEAL!! At:: " + nextOutputIndex);
                return framePack;
            }
        }
        return null;
    }


    /**
     * True while more than one package is stored, ready or not.
     */
    public boolean hasFramePackNeedDeal() {
        if (audioFrames.size() > 1) {
            return true;
        }
        return false;

    }

    /**
     * Order matters: syncStages needs the fresh segments, fillFrames needs every stage to have a
     * write cursor, and markReadyFrames needs the filled packages.
     */
    public void input(RenderResult input) {
        loadSegments(input);
        syncStages();
        fillFrames();
        markReadyFrames();
    }

    /**
     * Clears the collections but leaves the counters as they are; call clear before reusing the
     * object.
     */
    public void release() {
        audioFrames.clear();
        stageFrameIndex.clear();
        stageIds.clear();
        stageSegments.clear();
    }

    public void renderFinish() {

    }
}
