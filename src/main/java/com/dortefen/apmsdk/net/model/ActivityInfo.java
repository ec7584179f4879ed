/*
 * Plain holder of one activity's class name with its start and stop times as longs; toString
 * prints all three.
 */
package com.dortefen.apmsdk.net.model;

public class ActivityInfo {

    public String className;
    public long onActivityStartTime;
    public long onActivityStopTime;

    @Override
    public String toString() {
        return "ActivityInfo{" +
                ", className='" + className + '\'' +
                ", onActivityStartTime=" + onActivityStartTime +
                ", onActivityStopTime=" + onActivityStopTime +
                '}';
    }
}
