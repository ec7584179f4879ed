/*
 * Declares one method that receives a JBox2D World, presumably to draw its bodies.
 */
package com.dortefen.jbox2d;

import org.jbox2d.dynamics.World;

public interface IDrawBody {
    void drawBody(World world);
}
