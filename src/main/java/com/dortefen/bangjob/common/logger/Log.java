package com.dortefen.bangjob.common.logger;

import com.dortefen.bangjob.common.logger.configs.ILogConfig;
import com.dortefen.bangjob.common.logger.formaters.ILogFormater;
import com.dortefen.client.core.trace.LogFileConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 一路日志：按格式器把一条记录转成一行，追加到该配置的日志文件里，等 UploadService 统一上传
 */
public class Log {

    private final ILogConfig config;
    private final ILogFormater formater;

    public Log(ILogConfig config, ILogFormater formater) {
        this.config = config;
        this.formater = formater;
    }

    public ILogConfig getConfig() {
        return config;
    }

    /**
     * 空记录或格式化结果为空时不写；写文件失败抛 IllegalStateException
     */
    public synchronized void trace(Map<String, String> data) {
        if (data == null || data.isEmpty() || formater == null) {
            return;
        }
        String line = formater.format(data);
        if (line == null || line.isEmpty()) {
            return;
        }
        File file = new File(LogFileConfig.getTraceFilePath(config));
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("can't create " + dir);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
