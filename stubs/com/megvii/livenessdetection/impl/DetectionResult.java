// Stand-in for the Megvii liveness-detection SDK: the result of one detected frame.
package com.megvii.livenessdetection.impl;

public class DetectionResult {
}
