package com.zenvelor.core.struct;

/**
 * "50%" 解析为 value=50, isPercentage=true；"1.5" 解析为 value=1.5, isPercentage=false
 */
public class PercentageStruct {
    public double value;
    public boolean isPercentage;

    public PercentageStruct(double value, boolean isPercentage) {
        this.value = value;
        this.isPercentage = isPercentage;
    }
}
