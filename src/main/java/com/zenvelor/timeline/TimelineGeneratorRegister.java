/*
 * Registers generators for three entity type names, Timeline, VideoStage and FrameStage, with the
 * shared generator registry. If one registration throws, the exception is printed and the
 * registrations after it are skipped.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

public class TimelineGeneratorRegister implements IUnProguard {
  public static void register() {
    try {
      EntityGeneratorProtocol.registerGenerator("Timeline", new Timeline.TimelineFactory());
      EntityGeneratorProtocol.registerGenerator("VideoStage", new VideoStage.Generator());
      EntityGeneratorProtocol.registerGenerator("FrameStage", new AudioStage.FrameStageFactory());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
