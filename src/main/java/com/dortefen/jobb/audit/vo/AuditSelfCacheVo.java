/*
 * Serializable local cache: image URL lists keyed by integer, held as a list of maps and as one
 * commit map.
 */
package com.dortefen.jobb.audit.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * desc   : 本地自己维护的缓存
 */
public class AuditSelfCacheVo implements Serializable {

    public List<Map<Integer, List<String>>> images;
    public Map<Integer, List<String>> commit;

}
