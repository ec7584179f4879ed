// Stand-in for the live streaming SDK's real-time quality reporter; it reports nothing.
package com.zenvelor.pusher.report;

public class RealTimeReporter {
    public interface IReportCpuMemListener {
        void onReport(float cpu, float mem);
    }
}
