/*
 * Lets a view be dragged inside its parent, using raw screen coordinates kept in a shared
 * DragState. On down it records the pointer and the parent's size and window top. Each move shifts
 * the view by the pointer delta, clamped to the parent. On up it can bounce the view to the nearer
 * side. Events are consumed once a gesture has moved at least 2 pixels; otherwise they go to the
 * view's own onTouchEvent, so taps still work.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.lib.sheriff.util.LogUtil;

public class DragTouchListener implements View.OnTouchListener {
    public final DragState state;
    public final boolean draggable;
    public final boolean bounceBack;


    public DragTouchListener(DragState state, boolean draggable, boolean bounceBack) {
        this.state = state;
        this.draggable = draggable;
        this.bounceBack = bounceBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (draggable) {

            float x = event.getRawX();
            float y = event.getRawY();
            // The deltas are measured from the last stored point. On DOWN they are stale and go
            // unused.
            float dx = x - state.downX;
            float dy = y - state.downY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.d(state.tag, "actiondown");
                    state.moved = false;
                    state.downX = x;
                    state.downY = y;

                    ViewGroup parent = (ViewGroup) v.getParent();
                    // For a detached view, the parent values keep whatever the previous gesture
                    // stored, and they start at 0, which makes every move with x above 0 get
                    // ignored.
                    if (parent == null) {
                        break;
                    }
                    int[] parentLocation = new int[2];
                    parent.getLocationInWindow(parentLocation);
                    state.parentHeight = parent.getMeasuredHeight();
                    state.parentWidth = parent.getMeasuredWidth();
                    state.parentTop = parentLocation[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.d(state.tag, "ACTION_MOVE:");
                    // Raw x is compared with 0 to parentWidth, and raw y with the parent's window
                    // span. Rejected moves keep the old stored point, so the next accepted move
                    // carries the whole skipped distance.
                    if (x < 0 || x > state.parentWidth) {
                        break;
                    }
                    if (y < state.parentTop || y > state.parentTop + state.parentHeight) {
                        break;
                    }
                    //当手指移动的时候，更新btn的位置
                    if (!state.moved) {
                        // For example, dx 1 and dy 1 give about 1.41, which stays a tap. Once
                        // moved is true it is not checked again until the next DOWN.
                        double distance = Math.sqrt(dx * dx + dy * dy);
                        if (distance < 2) {
                            state.moved = false;
                        } else {
                            state.moved = true;
                        }
                    }


                    // The view follows the finger even while the movement stays below the
                    // threshold.
                    float left = v.getX();
                    float top = v.getY();

                    float viewNextX = left + dx;
                    float viewNextY = top + dy;
                    // getX and getY are relative to the parent, so the limits are parent-local.
                    // For example, a width of 1080 minus a view of 200 gives maxX 880, and a next
                    // x of 900 is clamped to 880.
                    float maxX = state.parentWidth - v.getWidth();
                    float maxY = state.parentHeight - v.getHeight();
                    if (viewNextX < 0) {
                        viewNextX = 0;
                    } else if (viewNextX > maxX) {
                        viewNextX = maxX;
                    }
                    if (viewNextY < 0) {
                        viewNextY = 0;
                    } else if (viewNextY > maxY) {
                        viewNextY = maxY;
                    }
                    v.setX(viewNextX);
                    v.setY(viewNextY);

                    // Storing the current point makes each move apply only the change since the
                    // last event.
                    state.downX = x;
                    state.downY = y;

                    LogUtil.d(state.tag, "ACTION_MOVE:" + state.downX + ":" + state.downY);
                    break;
                case MotionEvent.ACTION_UP:
                    if (bounceBack) {
                        //当手指松开的时候，控件回到较近的一边
                        float centerX = state.parentWidth / 2;
                        // A tap without movement does not trigger the snap.
                        if (state.moved) {
                            if (state.downX <= centerX) {
                                v.animate().setInterpolator(new BounceInterpolator()).setDuration(500)
                                        .x(0).start();
                            } else {
                                v.animate().setInterpolator(new BounceInterpolator()).setDuration(500)
                                        .x(state.parentWidth - v.getWidth()).start();
                            }
                        }

                    }

                    LogUtil.d(state.tag, "ACTION_UP:");
                    break;

            }

        }
        // moved stays true after UP, so the UP of a drag is consumed and no click reaches the
        // view. When dragging is off, moved keeps its last value.
        if (state.moved) {
            return true;
        } else {
            return v.onTouchEvent(event);
        }

    }

}
