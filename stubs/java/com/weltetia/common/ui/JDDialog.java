package com.weltetia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the app's dialog: a real Dialog with a title, a message, an optional content view
 * and a left and a right button; an empty text hides its part.
 */
public class JDDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public Button leftButton;
    public Button rightButton;

    JDDialog(Context context, String title, String message, View content, String left, String right) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = text(root, new TextView(context), title);
        messageView = text(root, new TextView(context), message);
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        leftButton = text(buttons, new Button(context), left);
        rightButton = text(buttons, new Button(context), right);
        setContentView(root);
    }

    private static <T extends TextView> T text(LinearLayout parent, T view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        parent.addView(view);
        return view;
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
