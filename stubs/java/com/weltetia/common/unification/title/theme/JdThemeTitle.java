package com.weltetia.common.unification.title.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Stand-in for the app's themed title bar: a bar with a back icon on the left (the title text is
 * its child in the layout). There are no themes here, so notifyChange keeps the look.
 */
public class JdThemeTitle extends RelativeLayout {

    private final ImageView leftIv1;

    public JdThemeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftIv1 = new ImageView(context);
        leftIv1.setImageResource(android.R.drawable.ic_media_previous);
        addView(leftIv1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setLeftIv1ClickListener(View.OnClickListener listener) {
        leftIv1.setOnClickListener(listener);
    }

    public void notifyChange() {
    }
}
