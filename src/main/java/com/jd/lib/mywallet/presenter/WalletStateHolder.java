package com.jd.lib.mywallet.presenter;

import com.jd.lib.mywallet.state.WalletState;

/**
 * Gives the wallet's state to those that read it (the grid adapters).
 */
public interface WalletStateHolder {
    WalletState getWalletState();
}
