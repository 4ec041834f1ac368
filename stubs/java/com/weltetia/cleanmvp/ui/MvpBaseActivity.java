/*
 * The abstract activity base: onCreate builds the presenter and navigator from the subclass
 * factories, sets createLayout() as content and attaches the activity to the presenter when it
 * implements IBaseUI. The post methods go through a main-looper Handler.
 */
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Stand-in for the app framework's MVP activity: creates the presenter and navigator, sets
 * createLayout() as the content, attaches itself to the presenter and records clicks.
 */
public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity {

    protected P presenter;
    protected N navigator;
    public String page_id = "";
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    protected abstract int createLayout();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter();
        navigator = (N) createNavigator();
        setContentView(createLayout());
        if (presenter != null && this instanceof IBaseUI) {
            presenter.attachUI((IBaseUI) this);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }

    public void setPageId(String pageId) {
        page_id = pageId;
    }

    public void setTitleBack(ImageView back) {
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void onClickEvent(String eventId) {
        JDMtaUtils.onClickWithPageId(this, eventId, getClass().getName(), "", page_id);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
