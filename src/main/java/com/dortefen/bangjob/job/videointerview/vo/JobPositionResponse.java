package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.List;

public class JobPositionResponse implements Serializable {
    public List<Position> list;

    public static class Position implements Serializable {
        public String infoId;
        public String title;
    }
}
