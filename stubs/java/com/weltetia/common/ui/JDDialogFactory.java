package com.weltetia.common.ui;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the app's dialog factory: builds JDDialogs of the styles the module uses.
 */
public class JDDialogFactory {

    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    /** A message with two buttons. */
    public JDDialog createJdDialogWithStyle2(Context context, String message, String left, String right) {
        return new JDDialog(context, null, message, null, left, right);
    }

    /** A title, an optional message, a content view and the buttons. */
    public JDDialog createJdDialogWithStyle9(Context context, String title, String message, View content,
                                             String left, String right) {
        return new JDDialog(context, title, message, content, left, right);
    }
}
