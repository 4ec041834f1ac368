/*
 * Dismisses the record dialog it was given when its left button is clicked. Only the dialog is
 * stored, so the activity argument has no effect.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * Closes the unusable cards' record dialog.
 */
final class CardDialogLeftButtonListener implements View.OnClickListener {
    private final JDDialog dialog;

    CardDialogLeftButtonListener(MyUsedGiftCardActivity activity, JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
