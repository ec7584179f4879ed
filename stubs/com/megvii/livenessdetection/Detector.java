// Stand-in for the Megvii liveness-detection SDK (face verification engine): holds the state that
// its per-frame callback task reads and changes. No detection runs here.
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.impl.DetectionResult;

import java.util.LinkedList;

public class Detector {
    public enum DetectionType {
        NONE, DONE
    }

    public interface DetectionListener {
        void onFrameDetected(long timeout, DetectionResult result);

        DetectionType onDetectionSuccess(DetectionResult result);
    }

    public interface DetectionObserver {
        void onDetectionTypeChanged(DetectionType type);
    }

    public static class DetectionConfig {
        public long timeout = 10000;
    }

    public class DetectionSession {
        public final Detector detector = Detector.this;
    }

    long detectionStartTime;
    DetectionConfig config = new DetectionConfig();
    DetectionType currentDetectionType = DetectionType.NONE;
    final LinkedList<Object> frameCache = new LinkedList<>();
    DetectionObserver detectionObserver;

    void onDetectionFinished() {
    }

    void changeDetectionType(DetectionType type) {
        currentDetectionType = type;
        if (detectionObserver != null) {
            detectionObserver.onDetectionTypeChanged(type);
        }
    }
}
