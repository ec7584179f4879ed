/*
 * Holds one battery reading as public fields that its caller fills in, next to the inherited
 * creation time and type code. toString prints the timestamp and then each field in declaration
 * order, and only batteryTechnology is wrapped in single quotes.
 */
package com.dortefen.infosecurity.data;

public class BatteryData extends BaseSecInfoData {

    public int batteryStatus;
    public int batteryLevel;
    public int batteryPlugged;
    public int batteryVoltage;
    public int batteryHealth;
    public String batteryTechnology;
    public int batteryScale;
    public boolean batteryPresent;

    @Override
    public String toString() {
        return "BatteryData{" +
                "t=" + t +
                "batteryStatus=" + batteryStatus +
                ", batteryLevel=" + batteryLevel +
                ", batteryPlugged=" + batteryPlugged +
                ", batteryVoltage=" + batteryVoltage +
                ", batteryHealth=" + batteryHealth +
                ", batteryTechnology='" + batteryTechnology + '\'' +
                ", batteryScale=" + batteryScale +
                ", batteryPresent=" + batteryPresent +
                '}';
    }
}
