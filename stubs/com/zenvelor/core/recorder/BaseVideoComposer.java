// Stand-in for the video kit's clip composer base (joins recorded clips natively). No composer is
// registered here, so the codec manager reports it as unavailable.
package com.zenvelor.core.recorder;

public abstract class BaseVideoComposer {
}
