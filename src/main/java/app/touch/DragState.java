/*
 * Drag state shared with DragTouchListener: last raw pointer point, moved flag, and the parent's
 * bounds taken on touch down.
 */
package app.touch;

public class DragState {
    public final String tag = DragState.class.getSimpleName();
    public float downX;
    public float downY;
    public boolean moved = false;

    public int parentWidth = 0;
    public int parentHeight = 0;
    public int parentTop = 0;
}
