package com.zenvelor.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}
