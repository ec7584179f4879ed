package com.rentafen.crashreport.collector;

public enum Severity {
    ERROR, WARNING, INFO
}
