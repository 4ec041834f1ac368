/*
 * Handles a tap on a wallet grid cell. It takes the HomeConfig at the tapped position from the
 * grid adapter and stores that entry's red-dot version under its function id. It then asks the
 * adapter to rebind and hands the config and the activity to the navigator.
 */
package com.jd.lib.mywallet.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.mywallet.adapter.WalletGridAdapter;
import com.jd.lib.mywallet.navigation.WalletNavigator;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;

/**
 * A tap on a wallet grid entry: clears its red dot, then opens its page.
 */
public class WalletItemClickListener implements AdapterView.OnItemClickListener {

    private final BaseActivity activity;
    private final WalletGridAdapter adapter;
    private final WalletNavigator navigator;

    public WalletItemClickListener(BaseActivity activity, WalletGridAdapter adapter, WalletNavigator navigator) {
        this.activity = activity;
        this.adapter = adapter;
        this.navigator = navigator;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeConfig config = (HomeConfig) adapter.getItem(position);
        // A null item makes this line throw, and an item that is not a HomeConfig makes the cast
        // above throw, so nothing is stored or opened for it.
        RedDotHelper.saveRedDotVersion(config.functionId, config.reddotversion);
        adapter.notifyDataSetChanged();
        navigator.navigateByConfig(activity, config);
    }
}
