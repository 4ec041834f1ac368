/*
 * Keeps the activity's two hotkey indicators, soptMore1 and soptMore2, in step with the selected
 * pager page and logs a slide event under the activity's page_id each time. Only page selection is
 * handled, and scroll callbacks do nothing. A position other than 0 or 1 leaves both indicators
 * and the logs unchanged.
 */
package com.jd.lib.mywallet.view.activity;

import android.support.v4.view.ViewPager;

import com.jd.lib.mywallet.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class WalletActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    final WalletActivity activity;

    WalletActivityPageChangeListener(WalletActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        if (position == 0) {
            activity.soptMore1.setBackgroundResource(R.drawable.button_hotkey_selected);
            activity.soptMore2.setBackgroundResource(R.drawable.button_hotkey_normal);
            // Arriving on page 0 is logged as a right slide; arriving on page 1 is logged as a
            // left slide below.
            JDMtaUtils.onClickWithPageId(activity, "MyJD_Mywallet_RightSlide", activity.getClass().getName(), "", activity.page_id);
        } else if (position == 1) {
            activity.soptMore1.setBackgroundResource(R.drawable.button_hotkey_normal);
            activity.soptMore2.setBackgroundResource(R.drawable.button_hotkey_selected);
            JDMtaUtils.onClickWithPageId(activity, "MyJD_Mywallet_LeftSlide", activity.getClass().getName(), "", activity.page_id);
        }
    }
}
