/*
 * Records which families of emulator traces were found, with one boolean per family, plus a list
 * of entries under a system binary directory. The flags start false and the list starts null until
 * a caller fills them.
 */
package com.dortefen.infosecurity.data;

import java.util.List;

public class EmulatorData extends BaseSecInfoData {

    public boolean hasQEmuDrivers;

    public boolean hasQEmuProps;

    public boolean hasQEmuPipes;

    public boolean hasQEmuFiles;

    public boolean hasGenyFiles;

    public boolean hasX86Files;

    public boolean hasNoxFiles;

    public boolean hasAndyFiles;

    /**
     * toString prints this list through List.toString, so a null list shows as null and a filled
     * one as [a, b].
     */
    public List<String> systemBinFileList;


    @Override
    public String toString() {
        return "EmulatorData{" +
                "t=" + t +
                "hasQEmuDrivers=" + hasQEmuDrivers +
                ", hasQEmuProps=" + hasQEmuProps +
                ", hasQEmuPipes=" + hasQEmuPipes +
                ", hasQEmuFiles=" + hasQEmuFiles +
                ", hasGenyFiles=" + hasGenyFiles +
                ", hasX86Files=" + hasX86Files +
                ", hasNoxFiles=" + hasNoxFiles +
                ", hasAndyFiles=" + hasAndyFiles +
                ", systemBinFileList=" + systemBinFileList +
                '}';
    }
}
