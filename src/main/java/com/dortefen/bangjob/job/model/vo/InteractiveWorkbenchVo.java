package com.dortefen.bangjob.job.model.vo;


public class InteractiveWorkbenchVo extends JobMessageVO {
}
