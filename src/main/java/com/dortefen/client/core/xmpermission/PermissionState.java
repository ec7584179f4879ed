package com.dortefen.client.core.xmpermission;

public class PermissionState {

    private final String name;
    private final boolean granted;

    public PermissionState(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }

    @Override
    public String toString() {
        return "PermissionState{name='" + name + "', granted=" + granted + "}";
    }
}
