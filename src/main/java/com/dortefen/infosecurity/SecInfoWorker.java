/*
 * Runs each collector on a cached thread pool and passes its result to a reporter, so collectData
 * returns at once and several collections can run in parallel.
 */
package com.dortefen.infosecurity;

import com.dortefen.infosecurity.collectors.ICollector;
import com.dortefen.infosecurity.data.BaseSecInfoData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class SecInfoWorker {

    private final ExecutorService mPools;

    SecInfoWorker() {
        mPools = Executors.newCachedThreadPool();
    }

    public void collectData(ICollector collector, IDataReport report) {
        mPools.submit(new CollectTask(collector, report));
    }

    private static class CollectTask implements Runnable {

        private ICollector collector;
        private IDataReport report;

        CollectTask(ICollector collector, IDataReport report) {
            this.collector = collector;
            this.report = report;
        }

        @Override
        public void run() {
            try {
                // With a null reporter the collector is not run at all; a null result from
                // collect(), as the collectors return when no context is set, is still passed to
                // onReport.
                if(report != null) {
                    BaseSecInfoData data = collector.collect();
                    report.onReport(data);
                }

            } catch (Exception e) {
                // Exceptions from collecting or reporting are printed and dropped; the caller
                // never sees them.
                e.printStackTrace();
            }
        }
    }

}
