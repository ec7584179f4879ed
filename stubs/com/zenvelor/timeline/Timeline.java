// Stand-in for the video editing engine's timeline (the render loop that plays stages in order),
// which is not in the tree: only its generator, which makes no timeline (returns null).
package com.zenvelor.timeline;

import com.zenvelor.core.EntityGeneratorProtocol;

public class Timeline {

    public static class TimelineFactory implements EntityGeneratorProtocol.EntityGenerator {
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
