package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.view.View;

import com.jd.lib.mywallet.R;

/**
 * The unusable cards' retry button: shows the spinner and loads again.
 */
final class RetryClickListener implements View.OnClickListener {
    private final MyUsedGiftCardActivity activity;

    RetryClickListener(MyUsedGiftCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.my_giftcard_loading_pb).setVisibility(View.VISIBLE);
        activity.requestData();
    }
}
