package com.weltetia.common.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the app's notice bar: a text and a close button. Closing tells the close listener,
 * then fades the bar out and hands the fade's end to the animator listener.
 */
public class CommonNotifyView extends LinearLayout {

    private final TextView textView;
    private View.OnClickListener closeListener;
    private Animator.AnimatorListener animatorListener;

    public CommonNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xFF, 0xF1, 0xD6));
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.rgb(0xE5, 0x6A, 0x00));
        textView.setPadding(24, 16, 24, 16);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextSize(20);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                animate().alpha(0).setDuration(300).setListener(animatorListener);
            }
        });
        addView(close);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            setAlpha(1);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    public void setOnRootClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
    }
}
