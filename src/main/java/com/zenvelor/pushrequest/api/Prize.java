/*
 * Deprecated prize records: a single prize with id, name, count and image, a result that wraps a
 * list of prizes, and summaries that pair a time and round id with a prize id and list.
 */
package com.zenvelor.pushrequest.api;

import java.util.List;

@Deprecated
public class Prize {
    public String prize_id;
    public String prize_name;
    /**
     * The count is a String, not a number.
     */
    public String prize_count;
    public String prize_img;

    @Deprecated
    public static class PrizeResult {
        public List<Prize> prizes;
    }

    @Deprecated
    public static class PrizeListResult {
        public List<PrizeSummary> prizes;
    }

    @Deprecated
    public static class PrizeSummary {
        public long time;
        public String round_id;
        public String prize_id;
        public List<Prize> prize_list;
    }
}
