/*
 * Result codes: LoadCode reports the outcome of loading a package, and MatchCode reports why a
 * local resource could not serve a request. Zero means success and each failure has its own
 * negative value.
 */
package com.dortefen.hrg.offline_webclient.constant;

public interface LoadStatus {
    /**
     * 添加taskCallBack以后，返回：success ：0，fail 为负数
     */
    interface LoadCode {
        int success = 0;
        int file_check_err = -1;
        int install_err = -2;
        int download_err = -3;
        int patch_check_err = -4;
        int patch_check_merge_err = -5;
        /**
         * The md5 check made after merging a patch failed.
         */
        int patch_check_md5_after_merge = -6;
        int pack_oversize = -7;
        int disk_not_enough = -8;
    }

    /**
     * 匹配错误原因信息，主要是本地已经存在相关资源，匹配哪里失败了，是不是需要检查更新
     */
    interface MatchCode {
        /**
         * MatchCode values use the same numbers as LoadCode, so a code means nothing without
         * knowing which set it came from.
         */
        int success = 0;
        int res_map_match_failed = -1;
        int package_status_unable = -2;
        int local_fail_match_failed = -3;
        int mimetype_err = -4;
        int url_get_uri_path_fail = -5;
        int url_match_http_https_fail = -6;
        int local_version_is_not_newest = -7;
        int remote_info_empty = -8;
    }
}
