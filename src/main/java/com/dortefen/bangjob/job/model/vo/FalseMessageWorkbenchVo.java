package com.dortefen.bangjob.job.model.vo;


public class FalseMessageWorkbenchVo extends JobMessageVO {
}
