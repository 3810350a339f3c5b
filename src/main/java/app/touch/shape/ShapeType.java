/*
 * The ten notch positions NotchedDrawable can draw.
 */
package app.touch.shape;

/**
 * Where NotchedDrawable puts its notch; it dispatches on the ordinal.
 */
public enum ShapeType {
    /**
     * Because ordinals are used, reordering these constants changes the shape that gets drawn.
     */
    LEFT, RIGHT, TOP, BOTTOM,
    LEFT_CENTER, RIGHT_CENTER, TOP_CENTER, BOTTOM_CENTER,
    TOP_RIGHT, BOTTOM_RIGHT
}
