/*
 * Decides for each incoming video frame whether to drop it, by comparing how fast frames arrive
 * with how fast the write queue drains. Callers invoke shouldDropFrame for each new frame, and
 * setQueueSize each time a frame is queued, passing the queue length. Once a window of at least 2
 * seconds has passed, updateDropLevel turns those counts into speeds and picks a drop level from 0
 * to 5. isDropThisFrame applies that level as a modulo pattern on the running frame index. reset
 * clears all counters for a new session.
 */
package com.zenvelor.recorder.video;

import com.zenvelor.core.util.LogUtils;

public class FrameDropStrategy {

    private int frameCount;

    private int queueBaseline = 0;
    private int queueSize = 0 ;

    private int frameIndex = 0 ;
    private int dropLevel = 0 ;

    private int windowInputCount ;
    private float inputSpeed ;

    private float dequeueSpeed ;
    private long lastUpdateTime ;

    /**
     * Level 5 drops 2 of every 3 frames, level 4 drops 1 of 2, level 3 drops 1 of 3, level 2 drops
     * 1 of 4 and level 1 drops 1 of 5. For example, at level 2, frames 4, 8 and 12 are dropped.
     */
    private boolean isDropThisFrame(){

        if(dropLevel==0){
            return false;
        }

        boolean dropThisFrame = false ;

        switch (dropLevel){
            case 5 :
                dropThisFrame = (frameIndex% 3 != 0) ;
                break;
            case 4 :
                dropThisFrame = (frameIndex%2==0) ;
                break;
            case 3 :
                dropThisFrame = (frameIndex%3==0) ;
                break;
            case 2 :
                dropThisFrame = (frameIndex%4==0) ;
                break;
            case 1 :
                dropThisFrame = (frameIndex%5==0) ;
                break;
            default: ;
        }

        LogUtils.d("RecorderStrategy", "drop video frame strtegy : "+dropLevel);
        LogUtils.d("RecorderStrategy","is drop this video frame : "+dropThisFrame);

        return dropThisFrame ;
    }

    private void resetWindow(){

        lastUpdateTime = System.currentTimeMillis() ;
        frameCount = 0 ;
        windowInputCount = 0 ;
        // The queue length at the start of the window is the baseline for counting dequeued
        // frames.
        queueBaseline = queueSize ;
    }

    private void updateDropLevel(){
        long currentTime = System.currentTimeMillis() ;
        long dTime = currentTime - lastUpdateTime ;
        // Windows shorter than 2000 ms keep the current level.
        if(dTime<2000) return;

        LogUtils.d("RecorderStrategy","update drop video frame strtegy") ;

        // A queue of 10 or fewer means there is no backlog, so nothing is dropped.
        if(queueSize<=10){
            resetWindow();
            dropLevel = 0 ;
            return ;
        }

        // The arithmetic is integer before it becomes float. For example, 55 frames in 2100 ms
        // gives 26, not 26.19.
        inputSpeed = windowInputCount*1000/dTime;
        // Frames dequeued = baseline + frames queued - current queue size. For example, baseline
        // 12, 40 queued and 20 now gives 32 over the window.
        dequeueSpeed = (frameCount+queueBaseline-queueSize)*1000/dTime;

        LogUtils.d("RecorderStrategy", "Video Frame Input Speed Speed: "+ inputSpeed+",Video Frame DeQueue Speed: "+ dequeueSpeed);

        // If draining keeps pace with input, or there was no input, nothing is dropped.
        if(inputSpeed==0||inputSpeed<=dequeueSpeed){
            resetWindow();
            dropLevel = 0 ;
            return ;
        }

        // The lower the drain-to-input ratio, the higher the first level tried. Each branch steps
        // down until the scaled input speed is at least 10. For example, input 30 at ratio 0.55
        // gives 30*0.5 = 15, so level 4. When no branch assigns a level, including at a ratio of
        // 0.2 or less, the previous level stays.
        float rate = dequeueSpeed/inputSpeed ;
        if(rate>0.8){
            dropLevel = 0 ;
        }else if(rate>0.7){
            if(inputSpeed*0.75>=10){
                dropLevel = 2 ;
            }else if(inputSpeed*0.8>=10){
                dropLevel = 1 ;
            }
        }else if(rate>0.6){
            if(inputSpeed*0.667>=10){
                dropLevel = 3 ;
            }else if(inputSpeed*0.75>=10){
                dropLevel = 2 ;
            }else if(inputSpeed*0.8>=10){
                dropLevel = 1 ;
            }
        }else if(rate>0.5){
            if(inputSpeed*0.5>=10){
                dropLevel = 4 ;
            }else if(inputSpeed*0.667>=10){
                dropLevel = 3 ;
            }else if(inputSpeed*0.75>=10){
                dropLevel = 2 ;
            }else if(inputSpeed*0.8>=10){
                dropLevel = 1 ;
            }
        }else if(rate>0.2){
            if(inputSpeed*0.4>=10){
                dropLevel = 5 ;
            }else if(inputSpeed*0.5>=10){
                dropLevel = 4 ;
            }else if(inputSpeed*0.667>=10){
                dropLevel = 3 ;
            }else if(inputSpeed*0.75>=10){
                dropLevel = 2 ;
            }else if(inputSpeed*0.8>=10){
                dropLevel = 1 ;
            }
        }

        LogUtils.e("RecorderStrategy","rate: "+rate) ;

        resetWindow();

    }

    protected void reset(){
        queueBaseline = 0 ;
        queueSize = 0 ;
        frameIndex = 0 ;
        windowInputCount = 0 ;
        frameCount = 0 ;
        inputSpeed =  0 ;
        dequeueSpeed = 0 ;
        lastUpdateTime = 0L ;
        dropLevel = 0 ;
    }

    protected boolean shouldDropFrame(){

        // frameIndex drives the drop pattern, and windowInputCount counts arrivals within the
        // current window.
        frameIndex++ ;
        windowInputCount++ ;

        // The first call only marks the window start.
        if(lastUpdateTime==0){
            lastUpdateTime = System.currentTimeMillis() ;
        }else{
            updateDropLevel();
        }

        boolean doDrop = isDropThisFrame() ;

        return doDrop ;
    }
    protected void setQueueSize(int queueSize) {
        frameCount += 1;
        this.queueSize = queueSize;
    }
}
