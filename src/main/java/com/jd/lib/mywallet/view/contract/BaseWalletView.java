/*
 * Marker contract for wallet screens that adds nothing to IBaseUI.
 */
package com.jd.lib.mywallet.view.contract;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface BaseWalletView extends IBaseUI {
}
