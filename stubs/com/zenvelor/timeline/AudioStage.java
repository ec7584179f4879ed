// Stand-in for the video editing engine's audio-only ("frame") stage, which is not in the tree:
// only its generator, which makes no stage (returns null).
package com.zenvelor.timeline;

import com.zenvelor.core.EntityGeneratorProtocol;

public class AudioStage {

    public static class FrameStageFactory implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) {
            return null;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) {
            return null;
        }
    }
}
