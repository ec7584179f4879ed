package com.dortefen.client.core.trace.configs;

import com.dortefen.client.core.trace.LogFileConfig;
import com.dortefen.bangjob.common.logger.configs.ILogConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一类日志的配置：上报地址、公共参数，埋点按行写入该配置的trace文件
 */
public class TraceConfigEntity implements ILogConfig {

    public enum ClientType {
        WUBA("wuba"),
        RECOMMEND("recommend");

        private final String value;

        ClientType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String clientType;
    private String logID;
    private final String batUploadUrl;
    private final String uploadUrl;
    private final Map<String, String> params = new LinkedHashMap<>();

    public TraceConfigEntity(ClientType clientType, String batUploadUrl, String uploadUrl) {
        this.clientType = clientType.getValue();
        this.logID = clientType.getValue();
        this.batUploadUrl = batUploadUrl;
        this.uploadUrl = uploadUrl;
    }

    public String getClientType() {
        return clientType;
    }

    public TraceConfigEntity setParam(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    /**
     * 公共参数在前，埋点数据在后，同名时以埋点数据为准
     */
    public String getParamStr(Map<String, String> data) {
        Map<String, String> all = new LinkedHashMap<>(params);
        if (data != null) {
            all.putAll(data);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    public synchronized void trace(Map<String, String> data) {
        File file = new File(LogFileConfig.getTraceFilePath(this));
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(getParamStr(data));
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getLogID() {
        return logID;
    }

    @Override
    public void setLogID(String logID) {
        this.logID = logID;
    }

    @Override
    public String getBatUploadUrl() {
        return batUploadUrl;
    }

    @Override
    public String getUploadUrl() {
        return uploadUrl;
    }
}
