/*
 * Delivers a successful detection result to a listener, then either ends detection or moves on to
 * the detection type the listener returns. The listener first gets the remaining time and result,
 * then is asked for the next type.
 */
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.impl.DetectionResult;

final class DetectionCallbackTask implements Runnable {
    private Detector.DetectionSession session;
    private DetectionResult result;
    private Detector.DetectionListener listener;

    DetectionCallbackTask(Detector.DetectionSession detectionSession, Detector.DetectionListener detectionListener, DetectionResult detectionResult) {
        this.session = detectionSession;
        this.listener = detectionListener;
        this.result = detectionResult;
    }

    @Override
    public final void run() {
        // Remaining time: start time plus configured timeout minus now
        this.listener.onFrameDetected(this.session.detector.detectionStartTime + this.session.detector.config.timeout - System.currentTimeMillis(), this.result);
        Detector.DetectionType onDetectionSuccess = this.listener.onDetectionSuccess(this.result);
        // A null reply is handled like DONE.
        if (onDetectionSuccess == null || onDetectionSuccess == Detector.DetectionType.DONE) {
            this.session.detector.currentDetectionType = Detector.DetectionType.DONE;
            // Buffered frames are dropped once detection ends.
            this.session.detector.frameCache.clear();
            // onDetectionFinished runs only when an observer is set; without one, the state still
            // becomes DONE.
            if (this.session.detector.detectionObserver != null) {
                this.session.detector.detectionObserver.onDetectionTypeChanged(this.session.detector.currentDetectionType);
                this.session.detector.onDetectionFinished();
            }
            return;
        }
        // Any other returned type starts the next detection step on the same detector.
        this.session.detector.changeDetectionType(onDetectionSuccess);
    }
}
