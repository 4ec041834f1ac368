package com.weltetia.cleanmvp.presenter;

/**
 * Stand-in for the app framework's MVP view contract: what every screen offers its presenter.
 */
public interface IBaseUI {
    void showProgress();

    void hideProgress();

    boolean isRetain();
}
