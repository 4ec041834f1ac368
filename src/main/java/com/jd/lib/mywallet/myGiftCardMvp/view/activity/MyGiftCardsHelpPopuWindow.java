/*
 * Builds the help popup's content in code: a vertical LinearLayout with one TextView per given
 * line, in order, all in the same dark color. The popup wraps its content and is made focusable by
 * the constructor's last argument; a white background is set alongside setOutsideTouchable.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup showing its lines, one under another; a tap outside closes it.
 */
final class MyGiftCardsHelpPopuWindow extends PopupWindow {

    MyGiftCardsHelpPopuWindow(Activity activity, String[] lines) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        // This converts 16dp to pixels, so at a density of 2.0 each side gets 32 px of padding.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        for (String line : lines) {
            TextView text = new TextView(activity);
            text.setText(line);
            text.setTextColor(0xFF232326);
            content.addView(text);
        }
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
