// Stand-in for the face-verification SDK's event recorder (com.dtf.face.log): keeps the events.
package com.dtf.face.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();
    private final List<String> events = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public synchronized void recordEvent(int level, String event, String... params) {
        events.add(level + " " + event + " " + Arrays.toString(params));
    }
}
