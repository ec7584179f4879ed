package com.dortefen.bangjob.job.model.vo;


public class JobUnfitMessageVO extends JobMessageVO {
}
