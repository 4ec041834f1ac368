package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.content.DialogInterface;

/**
 * Lets the unusable cards' screen open a record dialog again once its dialog is gone.
 */
final class CardDialogDismissListener implements DialogInterface.OnDismissListener {
    private final MyUsedGiftCardActivity activity;

    CardDialogDismissListener(MyUsedGiftCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialogShowing = false;
    }
}
