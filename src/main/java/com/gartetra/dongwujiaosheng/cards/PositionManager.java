package com.gartetra.dongwujiaosheng.cards;

import android.graphics.Point;

/**
 * Sizes grid cells to fill an area of width x height pixels.
 */
public class PositionManager {
    private int _width;
    private int _height;
    private int _densityDpi;

    public PositionManager(int width, int height, int densityDpi) {
        _width = width;
        _height = height;
        _densityDpi = densityDpi;
    }

    public int getWidth() { return _width; }

    public void setWidth(int width) { _width = width; }

    public int getHeight() { return _height; }

    public void setHeight(int height) { _height = height; }

    public int getDensityDpi() { return _densityDpi; }

    /**
     * The width and height of one of cols x rows cells with margin pixels between them.
     */
    public Point getRectSize(int cols, int rows, int margin) {
        return new Point((_width - margin * (cols - 1)) / cols, (_height - margin * (rows - 1)) / rows);
    }
}
