package com.dortefen.client.module.boss.community.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 存到本地的待上传浏览记录
 */
public class UploadViewSpVo {

    public List<String> uploadList = new ArrayList<>();
}
