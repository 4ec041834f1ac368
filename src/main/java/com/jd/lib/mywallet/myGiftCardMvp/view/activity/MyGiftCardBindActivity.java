/*
 * Lets the user type or capture a gift card number, then either bind it or query its balance
 * through MyGiftCardBindPresenter. A text watcher keeps cardNumber in step with the edit box, and
 * the buttons pass that value to the presenter, which answers through the MyGiftCardBindView
 * methods. Answers that change views are posted to the UI thread, and tips, query results and
 * capture output are read from GiftCardBindModel or the presenter. Opening the capture screen sets
 * resumeFromRestart so that onRestart can feed the captured number back in.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.presentation.navigator.MyGiftCardNavigator;
import com.jd.lib.mywallet.myGiftCardMvp.presentation.presenter.MyGiftCardBindPresenter;
import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardBindModel;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardBindView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.utils.JDCardInputTextWatcher;

/**
 * 绑定礼品卡
 */
public class MyGiftCardBindActivity extends MvpBaseActivity<MyGiftCardBindPresenter,MyGiftCardNavigator> implements MyGiftCardBindView {

	EditText cardNumberEdit;
	private Button bindButton;
	private Button queryBalanceButton;
	ImageView captureButton;
	TextView bindFailText;
	RelativeLayout helpLayout;
	boolean inputCleared = false;
	/**
	 * The number that bind and query send: the last value from the watcher, or the dash-free
	 * number from setCardNumber.
	 */
	String cardNumber = "";
	int cursorPosition = 0;
	/**
	 * Set when the capture screen opens; nothing here clears it, and onRestart also needs a
	 * non-empty capture result before acting.
	 */
	boolean resumeFromRestart = false;
	TextView tipsText;
	private TextWatcher inputWatcher;
	TextView helpText;
	
	@Override
	protected BaseNavigator createNavigator() {
		return new MyGiftCardNavigator();
	}

	@Override
	protected BasePresenter createPresenter() {
		return new MyGiftCardBindPresenter();
	}

	@Override
	protected int createLayout() {
		return R.layout.my_giftcard_bind_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageId("MyJD_BindJDCard");
		TextView titleText = findViewById(com.weltetia.common.R.id.titleText);
		titleText.setText(R.string.fill_order_jdcard_bind);
		ImageView back = findViewById(com.weltetia.common.R.id.title_back);
		setTitleBack(back);
		tipsText = findViewById(R.id.my_giftcard_bind_tips);
		cardNumberEdit = findViewById(R.id.my_giftcard_bind_edit);
		bindButton = findViewById(R.id.my_giftcard_ecard_bind_button);
		queryBalanceButton = findViewById(R.id.my_giftcard_ecard_query_balance_button);
		captureButton = findViewById(R.id.my_gift_card_capture_button);
		bindFailText = findViewById(R.id.my_gift_card_bind_fail_text);
		helpLayout = findViewById(R.id.my_gift_card_bind_help);
		helpText = findViewById(R.id.my_giftcard_bind_help_text);
		// One listener dispatches by view id for all five clickable views; tapping the edit box
		// only brings back the cursor that onTouchEvent hides.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.my_giftcard_ecard_bind_button:
						getPresenter().bindCard(cardNumber);
						break;
					case R.id.my_giftcard_ecard_query_balance_button:
						getPresenter().queryBalance(cardNumber);
						break;
					case R.id.my_gift_card_bind_help:
						showHelpDialog();
						break;
					case R.id.my_giftcard_bind_edit:
						cardNumberEdit.setCursorVisible(true);
						break;
					case R.id.my_gift_card_capture_button:
						showCaptureScreen();
						break;
				}
			}
		};
		// Each number the watcher reports replaces cardNumber, even an empty one, and a non-empty
		// number also hides a visible bind error through a posted task.
		inputWatcher = new JDCardInputTextWatcher(cardNumberEdit, new JDCardInputTextWatcher.OnCardNumberInput() {
			@Override
			public void onInput(String number) {
				if(!TextUtils.isEmpty(number) && bindFailText.getVisibility() == View.VISIBLE){
					post(new Runnable() {
						@Override
						public void run() {
							bindFailText.setVisibility(View.INVISIBLE);
						}
					});
				}
				cardNumber = number;
			}
		});
		cardNumberEdit.addTextChangedListener(inputWatcher);
		cardNumberEdit.setOnClickListener(clickListener);
		bindButton.setOnClickListener(clickListener);
		queryBalanceButton.setOnClickListener(clickListener);
		captureButton.setOnClickListener(clickListener);
		helpLayout.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The four config loads repeat on every resume, including the return from capture, and the
		// keyboard is opened after a one-second delay.
		getPresenter().loadBindTips();
		getPresenter().loadCardConfig();
		getPresenter().loadHelpConfig();
		getPresenter().loadQueryConfig();
		post(new Runnable() {
			@Override
			public void run() {
				setKeyboardVisible(true);
			}
		},1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view consumes hide the keyboard and the edit box cursor; returning
		// false leaves the event unhandled.
		setKeyboardVisible(false);
		cardNumberEdit.setCursorVisible(false);
		return false;
	}

	private void setKeyboardVisible(boolean visible) {
		final InputMethodManager imm = (InputMethodManager) cardNumberEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both branches request focus on the edit box; hiding also resets cursorPosition and uses
		// the box's window token.
		if(visible) {
			cardNumberEdit.requestFocus();
			imm.showSoftInput(cardNumberEdit, 0);
		}else{
			cursorPosition = 0;
			cardNumberEdit.requestFocus();
			imm.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), 0);
		}
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public boolean isRetain() {
		return false;
	}

	@Override
	public final void showBindError(final String message) {
		// The message stays visible until the user types a non-empty number.
		post(new Runnable() {
			@Override
			public void run() {
				bindFailText.setVisibility(View.VISIBLE);
				bindFailText.setText(message);
			}
		});
	}

	@Override
	public final void showBindSuccess(final String message) {
		post(new Runnable() {
			@Override
			public void run() {
				// On success the keyboard is hidden before the toast, and the page then finishes.
				setKeyboardVisible(false);
				Toast.makeText(MyGiftCardBindActivity.this, message, Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	@Override
	public final void showCaptureScreen() {
		post(new Runnable() {
			@Override
			public void run() {
				setKeyboardVisible(false);
				// Marks that onRestart should check for a captured number when this page comes
				// back.
				resumeFromRestart = true;
				getNavigator().openCapture(MyGiftCardBindActivity.this);
			}
		});
	}

	@Override
	public final void showHelpDialog() {
		post(new Runnable() {
			@Override
			public void run() {
				new MyGiftCardsHelpPopuWindow(MyGiftCardBindActivity.this,
						new String[]{getString(R.string.my_gift_cards_bind_help)}).showAtLocation((View) MyGiftCardBindActivity.this.findViewById(com.weltetia.common.R.id.titleText), Gravity.CENTER, 0, 0);
			}
		});
	}

	@Override
	 public final void showQueryResult() {
		post(new Runnable() {
			@Override
			public void run() {
				// Nothing opens when the model has no query result.
				if(GiftCardBindModel.getInstance().queryResult!=null){
					getNavigator().openQueryResult(MyGiftCardBindActivity.this, GiftCardBindModel.getInstance().queryResult);
				}
			}
		});
	}

	@Override
	public final void setCardNumber(String number) {
		// Strips every dash, so "1234-5678" becomes "12345678", writes it to the edit box and
		// moves the caret to the end. Null or empty input leaves both the field and cardNumber
		// unchanged.
		if (!TextUtils.isEmpty(number)) {
			cardNumber = number.replaceAll("-", "");
			cardNumberEdit.setText(cardNumber);
			final Editable editable = cardNumberEdit.getText();
			Selection.setSelection(editable, editable.length());
		}
	}

	@Override
	public final void showBalance(final String balance) {
		post(new Runnable() {
			@Override
			public void run() {
				new MyGiftCardsHelpPopuWindow(MyGiftCardBindActivity.this,
						new String[]{getString(R.string.my_gift_cards_query_success, balance)}).showAtLocation((View) MyGiftCardBindActivity.this.findViewById(com.weltetia.common.R.id.titleText), Gravity.CENTER, 0, 0);
			}
		});
	}

	@Override
	public final void updateTipsText(){
		// The tips line is hidden when the model's bindTips is null or empty, and shown with that
		// text otherwise.
		if(TextUtils.isEmpty(GiftCardBindModel.getInstance().bindTips)){
			tipsText.setVisibility(View.GONE);
		}else{
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText(GiftCardBindModel.getInstance().bindTips);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// cursorPosition is zeroed whenever the page stops, just as it is when the keyboard hides.
		cursorPosition = 0;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// After the capture screen, a non-empty capture result from the presenter is passed back
		// to its onCardNumberCaptured.
		if (resumeFromRestart && !TextUtils.isEmpty(getPresenter().getCaptureResult())) {
			getPresenter().onCardNumberCaptured(getPresenter().getCaptureResult());
		}
	}
}
