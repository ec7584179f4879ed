package com.dortefen.infosecurity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.infosecurity.collectors.BatteryCollector;
import com.dortefen.infosecurity.collectors.DebugCollector;
import com.dortefen.infosecurity.collectors.DeviceCollector;
import com.dortefen.infosecurity.collectors.EmulatorCollector;
import com.dortefen.infosecurity.collectors.HardwareCollector;
import com.dortefen.infosecurity.collectors.ICollector;
import com.dortefen.infosecurity.collectors.InstallAppCollector;
import com.dortefen.infosecurity.collectors.NetworkCollector;

import java.util.Arrays;
import java.util.List;

/**
 * 按配置启动各采集器：周期类（CollectType 中 duration 大于 0）按周期重复，其余只采集一次
 */
class CollecterHelper {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SecInfoWorker mWorker = new SecInfoWorker();
    private final List<ICollector> mCollectors = Arrays.asList(
            new BatteryCollector(), new DebugCollector(), new NetworkCollector(), new DeviceCollector(),
            new EmulatorCollector(), new HardwareCollector(), new InstallAppCollector());
    private IDataReport mReport;

    CollecterHelper(Context context) {
        mContext = context;
    }

    void setReport(IDataReport report) {
        mReport = report;
    }

    void startCollector(Config config) {
        stopCollector();
        if (config == null || config.on == 0) {
            return;
        }
        for (ICollector collector : mCollectors) {
            if (config.isCollectOn(collector.code())) {
                schedule(collector, 0);
            }
        }
    }

    private void schedule(final ICollector collector, long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWorker.collectData(collector, mReport);
                CollectType type = CollectType.getTypeFromCode(collector.code() * 100);
                if (type != null && type.getDuration() > 0) {
                    schedule(collector, type.getDuration());
                }
            }
        }, delay);
    }

    void stopCollector() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
