package com.dortefen.bangjob.job.poster.vo;

import java.io.Serializable;

public class ListResponse implements Serializable {
}
