// Stand-in for the swipe button of the AGIKSwipeButton library (com.agik.AGIKSwipeButton), which
// no registry here serves. A labelled bar: a swipe across most of its width towards the end calls
// the listener's forward method, and a swipe back from there calls its reverse method.
package com.agik.AGIKSwipeButton.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

public class Swipe_Button_View extends AppCompatTextView {
    private OnSwipeCompleteListener listener;
    private boolean atEnd;
    private float downX;

    public Swipe_Button_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Swipe >>");
        }
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void setOnSwipeCompleteListener_forward_reverse(OnSwipeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (Math.abs(distance) >= getWidth() * 0.75f && (distance > 0) != atEnd) {
                atEnd = distance > 0;
                setGravity((atEnd ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
                if (listener != null) {
                    if (atEnd) {
                        listener.onSwipe_Forward(this);
                    } else {
                        listener.onSwipe_Reverse(this);
                    }
                }
            }
        }
        return true;
    }
}
