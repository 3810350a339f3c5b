/*
 * An ImageView whose touches are handled by a DragTouchListener, configured by two flags that come
 * from XML attributes (both true by default) or from setters. Whenever a flag changes, a fresh
 * listener with a new DragState is built from the current pair of flags.
 */
package com.brimelor.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brimelor.video.R;

import app.touch.DragState;
import app.touch.DragTouchListener;

public class FloatImageView extends androidx.appcompat.widget.AppCompatImageView {

    public boolean attachable;
    public boolean draggable;

    public FloatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性集合
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FloatImageView);
        attachable = array.getBoolean(R.styleable.FloatImageView_customIsAttach, true);
        draggable = array.getBoolean(R.styleable.FloatImageView_customIsDrag, true);
        //释放资源
        array.recycle();

        setOnTouchListener(new DragTouchListener(new DragState(), draggable, attachable));
    }

    public void setCustomIsAttach(boolean attachable) {
        this.attachable = attachable;
        // The listener is rebuilt with both current flags rather than updated in place, which also
        // replaces its DragState.
        setOnTouchListener(new DragTouchListener(new DragState(), draggable, attachable));
    }

    public void setCustomIsDrag(boolean draggable) {
        this.draggable = draggable;
        setOnTouchListener(new DragTouchListener(new DragState(), draggable, attachable));
    }
}
