package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class IMUserInfo {

    @Id
    private Long id;
    private String uid;
    private String icon;
    private String name;
    @NotNull
    private int source;
    private String tips;
    @NotNull
    private int unfit;
    @NotNull
    private long lastUpdateTime;
    private String ex1;
    private String ex2;
    private String ex3;
    @NotNull
    private int ex_int;
    private String context;
    private String brandPic;

    public IMUserInfo() {
    }

    public IMUserInfo(Long id, String uid, String icon, String name, int source, String tips, int unfit, long lastUpdateTime, String ex1, String ex2, String ex3, int ex_int, String context, String brandPic) {
        this.id = id;
        this.uid = uid;
        this.icon = icon;
        this.name = name;
        this.source = source;
        this.tips = tips;
        this.unfit = unfit;
        this.lastUpdateTime = lastUpdateTime;
        this.ex1 = ex1;
        this.ex2 = ex2;
        this.ex3 = ex3;
        this.ex_int = ex_int;
        this.context = context;
        this.brandPic = brandPic;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getUnfit() {
        return unfit;
    }

    public void setUnfit(int unfit) {
        this.unfit = unfit;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getEx1() {
        return ex1;
    }

    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public void setEx2(String ex2) {
        this.ex2 = ex2;
    }

    public String getEx3() {
        return ex3;
    }

    public void setEx3(String ex3) {
        this.ex3 = ex3;
    }

    public int getEx_int() {
        return ex_int;
    }

    public void setEx_int(int ex_int) {
        this.ex_int = ex_int;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

}
