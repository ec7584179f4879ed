package com.dortefen.bangjob.common.operations.video;

import android.text.TextUtils;

import com.dortefen.client.core.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 已下载视频的索引项，索引文件一行一项：name|md5|date|crc
 */
public class VideoFileItem {
    private static final String SEP = "|";

    public String name;
    public String md5;
    public long date;
    public long crc;

    /**
     * 读取索引文件，同名的后一行覆盖前一行；格式不对的行跳过
     */
    public static Map<String, VideoFileItem> parse(File configFile) {
        Map<String, VideoFileItem> items = new HashMap<>();
        String content = FileUtil.readFileToString(configFile);
        if (TextUtils.isEmpty(content)) {
            return items;
        }
        for (String line : content.split("\n")) {
            String[] parts = line.trim().split("\\|");
            if (parts.length != 4 || TextUtils.isEmpty(parts[0])) {
                continue;
            }
            try {
                VideoFileItem item = new VideoFileItem();
                item.name = parts[0];
                item.md5 = parts[1];
                item.date = Long.parseLong(parts[2]);
                item.crc = Long.parseLong(parts[3]);
                items.put(item.name, item);
            } catch (NumberFormatException ignored) {
            }
        }
        return items;
    }

    @Override
    public String toString() {
        return name + SEP + md5 + SEP + date + SEP + crc + "\n";
    }
}
