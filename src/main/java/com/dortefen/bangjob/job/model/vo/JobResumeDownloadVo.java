package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 简历下载套餐：每个套餐的价格、需支付金额和包含的简历点数
 */
public class JobResumeDownloadVo implements Serializable {
    private ArrayList<ResumePackageVo> resumePackageVos;

    public ArrayList<ResumePackageVo> getResumePackageVos() {
        return resumePackageVos;
    }

    public static class ResumePackageVo implements Serializable {
        private double money;
        private float needMoney;
        private int num;
        private int initnum;

        public double getMoney() {
            return money;
        }

        public float getNeedMoney() {
            return needMoney;
        }

        public int getNum() {
            return num;
        }

        public int getInitnum() {
            return initnum;
        }
    }
}
