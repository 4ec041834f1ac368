/*
 * Indeterminate progress spinner that sets up its own look in both constructors. It sizes itself
 * 34 dp square, centred in a RelativeLayout parent, with the load_logo background and the
 * progress_small drawable.
 */
package com.jd.lib.mywallet.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weltetia.common.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public class JDProgressBar extends ProgressBar {

    public JDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JDProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView() {
        // dip2px turns the 34 dp size into pixels for the device density, so the spinner keeps the
        // same physical size on each screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPIUtil.dip2px(34), DPIUtil.dip2px(34));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        setBackgroundResource(R.drawable.load_logo);
        setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_small));
        setIndeterminate(true);
    }
}
