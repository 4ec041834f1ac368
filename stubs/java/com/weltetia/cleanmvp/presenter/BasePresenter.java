package com.weltetia.cleanmvp.presenter;

/**
 * Stand-in for the app framework's presenter base: holds the attached view.
 */
public class BasePresenter<V extends IBaseUI> {

    private V ui;

    public void attachUI(V ui) {
        this.ui = ui;
    }

    public V getUI() {
        return ui;
    }
}
