package com.dortefen.bangbang.uicomponents.colorfulpicture.voo;

import android.graphics.ColorMatrix;

/**
 * A generated avatar: the name drawn on it, its colour position and colour matrix, and its
 * index.
 */
public class PictureData {

    private String name;
    private int position;
    private transient ColorMatrix matrix;
    private int index;

    public PictureData() {
    }

    public PictureData(String name, int position, ColorMatrix matrix, int index) {
        this.name = name;
        this.position = position;
        this.matrix = matrix;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public ColorMatrix getMatrix() {
        return matrix;
    }

    public int getIndex() {
        return index;
    }
}
