package com.dortefen.infosecurity.data;

/**
 * 一次运动传感器读数：type 为 Sensor 类型，values 为该次的各轴数值
 */
public class SensorData extends BaseSecInfoData {
    public int type;
    public String name;
    public float[] values;
}
