/*
 * Shows the details of one bound bank card passed in the launching intent and lets the user unbind
 * it. onCreate fills the views from the parcelled BankCard and hooks the unbind button to an
 * UnbindClickListener. showUnbindDialog asks for confirmation and hands the card to
 * BindingCardDetailPresenter.doUnbind. The presenter reports back through onUnbindSuccess, which
 * closes the screen with RESULT_OK, or through onUnbindFail, which only shows a toast.
 */
package com.jd.lib.mywallet.mybankcard.detail.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.mybankcard.detail.mvp.presenter.BindingCardDetailPresenter;
import com.jd.lib.mywallet.mybankcard.detail.mvp.view.BindingCardDetailView;
import com.jd.lib.mywallet.mybankcard.detail.view.listener.UnbindClickListener;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

public class BindingCardDetailActivity extends MvpBaseActivity<BindingCardDetailPresenter, BaseNavigator> implements BindingCardDetailView {

    private UnbindClickListener unbindClickListener;

    /**
     * Read from the intent extra "bankCard" in onCreate and passed to the presenter on unbind.
     */
    BankCard bankCard;

    @Override
    protected BasePresenter createPresenter() {
        return new BindingCardDetailPresenter();
    }

    @Override
    public final void showUnbindDialog() {
        onClickEvent("BankCard_Unbind");
        // The left button is cancel and the right button is confirm; only confirm starts the
        // unbind.
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, getString(R.string.bank_card_unbind_dialog_msg),getString(com.weltetia.common.R.string.cancel),
                getString(R.string.sure));
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is handed off, without waiting for the
                // result callback.
                getPresenter().doUnbind(bankCard);
                dialog.dismiss();
            }
        });
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public final void onUnbindSuccess() {
        onClickEvent("BankCard_UnbindSuccess");
        ToastUtils.shortToast(this, R.string.bank_card_unbind_succ);
        // RESULT_OK tells an activity that started this one for a result that the card was
        // removed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onUnbindFail() {
        // The screen stays open on failure, so the user can try again from the same card.
        ToastUtils.shortToast(this, R.string.bank_card_unbind_fail);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is created for this screen.
        return null;
    }

    protected int createLayout() {
        return R.layout.personal_binding_bank_card_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankCard = getIntent().getParcelableExtra("bankCard");
        //数据为空自动退出
        if(bankCard == null) {
            // Calling finish does not end onCreate, so the separate check below keeps the view
            // setup from reading a null card.
            finish();
        }
        if (bankCard != null) {
            unbindClickListener = new UnbindClickListener(this);
            TextView titleText = findViewById(com.weltetia.common.R.id.titleText);
            titleText.setText(R.string.bank_card_detail);
            setTitleBack(findViewById(com.weltetia.common.R.id.title_back));
            JDImageUtils.displayImage(bankCard.cardImage, findViewById(R.id.bank_icon));
            ((TextView) findViewById(R.id.bank_name)).setText(bankCard.bankName);
            ((TextView) findViewById(R.id.bank_id_short)).setText(String.format(getString(R.string.tailNumber), bankCard.cardNoShort));
            ((TextView) findViewById(R.id.bank_card_type)).setText(bankCard.cardType);
            ((TextView) findViewById(R.id.bank_card_holder_name)).setText(bankCard.holderName);
            ((TextView) findViewById(R.id.bank_card_holder_phone)).setText(bankCard.phone);
            // The unbind button gets the listener created above, which holds this activity.
            findViewById(R.id.bank_card_unbind).setOnClickListener(unbindClickListener);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public boolean isRetain() {
        return false;
    }
}
