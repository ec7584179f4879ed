/*
 * Receives timeline lifecycle callbacks for prepare, start, resume, pause, stop, release and
 * finish, a per-render position, and the parsed JSON config.
 */
package com.zenvelor.core;

import com.zenvelor.core.struct.RenderContext;

public interface ITimelineListener {

    void onPrepared(RenderContext context);

    void onStarted(RenderContext context);

    void onResumed(RenderContext context);

    void onPaused(RenderContext context);

    void onStopped(RenderContext context);

    void onReleased(RenderContext context);

    void onFinished(RenderContext context);

    void onRendering(RenderContext context, long ptsTime);

    void onJsonParsed(String configInDemo);
}
