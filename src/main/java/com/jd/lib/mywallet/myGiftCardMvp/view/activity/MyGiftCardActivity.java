/*
 * Shows the user's gift card list. onCreate wires the views and asks the presenter for cards and
 * config, and the presenter calls back through the MyGiftCardView methods to fill the list, switch
 * to the empty layout or show the error tips. Card data lives in the GiftCardModel singleton,
 * which the adapter, the empty view and the footer logic all read, and which this activity changes
 * by appending a footer card. Buttons keep their target URL in their view tag, so one shared click
 * listener serves them all. A flag keeps to one usage-record dialog at a time, and two request
 * codes in onActivityResult reset and reload the list.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.util.GiftCardSettings;
import com.jd.lib.mywallet.myGiftCardMvp.presentation.navigator.MyGiftCardNavigator;
import com.jd.lib.mywallet.myGiftCardMvp.presentation.presenter.MyGiftCardPresenter;
import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardModel;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.Banner;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCardEntity;
import com.jd.lib.mywallet.myGiftCardMvp.view.adapter.GiftCardListAdapter;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardView;
import com.jd.lib.mywallet.myGiftCardMvp.view.view.RecordDialogView;
import com.weltetia.app.mall.utils.ui.view.CarouselFigureView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class MyGiftCardActivity extends MvpBaseActivity<MyGiftCardPresenter,MyGiftCardNavigator> implements MyGiftCardView {

	/**
	 * Container that the page layout is inflated into in onCreate; all list, button, error and
	 * empty views are then found through contentView.
	 */
	private LinearLayout couponTabLayout;
	private TextView titleText;
	private Button rightButton;
	private View buyNewCardButton;
	private TextView buyNewCardText;
	private View bindNewCardButton;
	private GiftCardListAdapter giftCardAdapter;
	/**
	 * Holds the buy and bind buttons; shown with a card list, hidden in the empty and error
	 * states.
	 */
	View operateLayout;
	RelativeLayout emptyLayout;
	private View emptyBuyButton;
	private View emptyBindButton;
	private ImageView tipImage;
	private TextView tipTextOne;
	private TextView tipTextTwo;
	private Button tipButton;
	/**
	 * Copied from GiftCardModel by updateCardCode.
	 */
	String cardCode;
	private RecordDialogView recordDialogView;
	private String msgId;
	private TextView emptyBuyText;
	private String fromNotice;
	private RelativeLayout usedEntranceLayout;
	private TextView emptyTitleText;
	private View emptyDivider;
	private View newCardDivider;
	private View contentView;
	RelativeLayout recordLayout;
	private View loadingView;
	LinearLayout errorTipsLayout;
	private boolean firstLoad=true;
	/**
	 * True from the moment a record dialog is shown until its dismiss listener runs, so a second
	 * tap cannot open another dialog.
	 */
	boolean dialogShowing=false;
	private CarouselFigureView figureView;
	PullToRefreshLoadMoreListView giftCardListView;
	/**
	 * Makes the buy/bind bar setup in updateGiftCardList run only on its first call, not again for
	 * later pages.
	 */
	private boolean bannerShown=false;
	/**
	 * Shared by every button whose tag holds a jump URL; see jumpByTag.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			jumpByTag(view);
		}
	};
	
	@Override
	protected BaseNavigator createNavigator() {
		return new MyGiftCardNavigator();
	}

	@Override
	protected BasePresenter createPresenter() {
		return new MyGiftCardPresenter(this);
	}

	// 按钮的tag中保存跳转链接
	private void jumpByTag(View view) {
		// The tag must be a String or null; a null or empty tag makes the click do nothing.
		String tag = (String) view.getTag();
		if (!TextUtils.isEmpty(tag)) {
			getNavigator().jumpToUrl(this, tag);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageId("MYJD_JDCard");
		final Intent intent = getIntent();

		if (Log.D) {
			Log.d("MyGiftCardActivity", " -->> CLEAR_TOP_FLAG : " + intent.getBooleanExtra("com.360buy:clearTopFlag", false));
			Log.d("MyGiftCardActivity", " -->> getFlags : " + intent.getFlags());
		}

		// 接收fromNotice和msgId
		this.fromNotice = intent.getStringExtra("fromNotice");
		this.msgId = intent.getStringExtra("msgId");
		GiftCardSettings.setNeedRefresh(false);

		this.couponTabLayout = findViewById(R.id.coupon_giftcard_tab);
		titleText = findViewById(com.weltetia.common.R.id.titleText);
		ImageView back = findViewById(com.weltetia.common.R.id.title_back);
		setTitleBack(back);
		titleText.setText(R.string.my_giftcard_li_pin_all);
		rightButton = findViewById(com.weltetia.common.R.id.titleRightButton);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.more_jd_help);
		rightButton.setBackgroundResource(com.weltetia.common.R.drawable.none);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNavigator().jumpToHelp(MyGiftCardActivity.this);
			}
		});
		// The content is inflated into couponTabLayout, and every later findViewById for this page
		// goes through contentView rather than the activity.
		contentView = ImageUtil.inflate(R.layout.my_giftcard_activity,couponTabLayout);
		loadingView = contentView.findViewById(R.id.my_giftcard_loading_pb);
		giftCardListView = contentView.findViewById(R.id.my_giftcard_all_list);
		//去除下拉
		giftCardListView.setMode(PullToRefreshBase.Mode.DISABLED);
		operateLayout = contentView.findViewById(R.id.gift_card_operate_layout);
		buyNewCardButton = contentView.findViewById(R.id.gift_card_buy_new_card_btn);
		buyNewCardText = contentView.findViewById(R.id.gift_card_buy_new_card_text);
		bindNewCardButton = contentView.findViewById(R.id.gift_card_bind_new_card_btn);
		newCardDivider = contentView.findViewById(R.id.my_giftcard_new_divider);
		bindNewCardButton.setOnClickListener(clickListener);
		// Paging runs only through this callback; each load-more calls requestGiftCards, and
		// updateGiftCardList later sets the footer to "end" or "ready for more".
		giftCardListView.setOnLoadMoreListener(new PullToRefreshLoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				requestGiftCards();
			}
		});
		//加载错误提示
		errorTipsLayout = contentView.findViewById(R.id.loading_error_tips_layout);
		// Starts hidden; showEmptyState reveals it when the model still has no cards.
		errorTipsLayout.setVisibility(View.INVISIBLE);
		tipImage = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_image);
		tipImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
		tipTextOne = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
		tipTextOne.setText(R.string.cart_error_fail);
		tipTextTwo = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
		tipTextTwo.setText(R.string.cart_error_fail_check);
		tipButton = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_button);
		tipButton.setText(R.string.loading_error_again);
		// Retry shows the spinner again and re-requests cards; the error layout itself is hidden
		// later by updateEmptyView.
		tipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				requestGiftCards();
			}
		});
		emptyLayout = contentView.findViewById(R.id.my_gift_card_empty);
		// Starts hidden; updateEmptyView shows it when the model reports an empty list.
		emptyLayout.setVisibility(View.INVISIBLE);
		figureView = emptyLayout.findViewById(R.id.my_giftcard_figureview);
		// The carousel is set up against its parent container here, while its images, item count
		// and click targets are bound later in updateEmptyView.
		figureView.init(this, (ViewGroup)figureView.getParent(), DPIUtil.dip2px(96), true, true, DPIUtil.dip2px(0));
		emptyBindButton = emptyLayout.findViewById(R.id.my_giftcard_empty_bind_btn);
		emptyBuyButton = emptyLayout.findViewById(R.id.my_giftcard_empty_buy_btn);
		emptyDivider = emptyLayout.findViewById(R.id.my_giftcard_empty_divider);
		usedEntranceLayout = emptyLayout.findViewById(R.id.used_entrance_relativelayout);
		usedEntranceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onUnusableEntryClick();
			}
		});
		emptyBuyText = emptyLayout.findViewById(R.id.my_giftcard_buy_text);
		emptyTitleText = emptyLayout.findViewById(R.id.my_giftcard_empty_title);

		// Cards and config are requested together, and the spinner stays until updateGiftCardList,
		// updateEmptyView or showEmptyState hides it.
		requestGiftCards();
		getPresenter().loadConfig();
		showLoading();
	}

	 protected int createLayout(){
		return R.layout.gift_card_layout;
	}

	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
	 }

	 @Override
	 protected void onResume() {
		 super.onResume();
	 }

	 /**
	  * Single entry point for loading cards: used at start, on load-more, on retry and after a
	  * handled activity result.
	  */
	 final void requestGiftCards(){
		getPresenter().loadGiftCards();
	}

	private void showLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}
	final void hideLoading() {
		if(loadingView != null){
			loadingView.setVisibility(View.GONE);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes recordLayout if it is visible and consumes the key; otherwise the
		// default back handling runs.
		boolean keyDownDirectly = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (recordLayout != null && recordLayout.getVisibility() == View.VISIBLE) {
				keyDownDirectly = false;
				recordLayout.setVisibility(View.INVISIBLE);
			}
		}
		return keyDownDirectly ? super.onKeyDown(keyCode, event) : true;
	}

	/**
	 * Left empty; this page uses showLoading and hideLoading for its spinner.
	 */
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
	public final void updateGiftCardList() {
		// Nothing is touched once the activity is finishing, since the views may be going away.
		if (isFinishing())
		{
			return;
		}
		// The adapter is created on the first result and given the model's list; later pages only
		// call notifyDataSetChanged, and addFooterCard also relies on this adapter existing.
		if(giftCardAdapter==null){
			giftCardAdapter = new GiftCardListAdapter(this, GiftCardModel.getInstance().getGiftCardList());
			giftCardListView.setAdapter(giftCardAdapter);
		}
		// prepareGiftCardList runs on the model before every redraw, so the adapter always renders
		// the model's prepared list.
		GiftCardModel.getInstance().prepareGiftCardList();
		giftCardAdapter.notifyDataSetChanged();
		hideLoading();
		// The model's isLastPage flag picks the footer state: at the end the load-more footer is
		// hidden, otherwise it is marked done so the next scroll can trigger another load.
		if(GiftCardModel.getInstance().isLastPage){
			giftCardListView.setReachEndInvisible();
		}else {
			giftCardListView.setLoadingMoreSucceed();
		}
		if(!bannerShown){
			bannerShown = true;
			final JDGiftCardEntity giftCardEntity = GiftCardModel.getInstance().giftCardEntity;
			// The buy button is shown only when buyFaceValue has text; its tag then gets
			// buyNewCardUrl for jumpByTag. Without that text, the button and its divider are both
			// hidden.
			if(giftCardEntity!=null) {
				if(!TextUtils.isEmpty(giftCardEntity.buyFaceValue)) {
					buyNewCardButton.setVisibility(View.VISIBLE);
					buyNewCardText.setText(giftCardEntity.buyFaceValue);
					buyNewCardButton.setTag(giftCardEntity.buyNewCardUrl);
					buyNewCardButton.setOnClickListener(clickListener);
				}else{
					buyNewCardButton.setVisibility(View.GONE);
					newCardDivider.setVisibility(View.GONE);
				}
				// The bind button's listener was set in onCreate; only its target URL is filled in
				// here.
				bindNewCardButton.setTag(giftCardEntity.bindNewCardUrl);
			}
			// The bar is shown even when the model has no entity, in which case both buttons keep
			// their layout defaults.
			operateLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void updateCardCode(){
		cardCode = GiftCardModel.getInstance().cardCode;
	}

	@Override
	public final void showEmptyState() {
		// Posted to the UI thread. Error tips replace the spinner and bar only while the model has
		// no cards, so a failed later page leaves the list already shown in place.
		post(new Runnable() {
			@Override
			public void run() {
				ArrayList<JDGiftCard> giftCardList = GiftCardModel.getInstance().getGiftCardList();
				if(giftCardList==null || giftCardList.size() <= 0) {
					hideLoading();
					operateLayout.setVisibility(View.GONE);
					errorTipsLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public final void updateEmptyView() {
		hideLoading();
		// The model's isListEmpty chooses between the empty layout with its buy, bind and banner
		// setup and the normal list layout.
		if(GiftCardModel.getInstance().isListEmpty) {
			JDGiftCardEntity giftCardEntity = GiftCardModel.getInstance().giftCardEntity;
			if(giftCardEntity!=null) {
				final ArrayList<Banner> bannerList = giftCardEntity.bannerList;
				final String emptyFaceValue = giftCardEntity.emptyFaceValue;
				final String buyNewCardUrl = giftCardEntity.buyNewCardUrl;
				final String buyFaceValue = giftCardEntity.buyFaceValue;
				emptyTitleText.setText(emptyFaceValue);
				// Same rule as the list bar: no buy text means the buy button and its divider are
				// hidden, but the tag and listener are still set.
				if(TextUtils.isEmpty(buyFaceValue)){
					emptyBuyButton.setVisibility(View.GONE);
					emptyDivider.setVisibility(View.GONE);
				}else{
					emptyBuyText.setText(buyFaceValue);
					emptyBuyButton.setVisibility(View.VISIBLE);
					emptyDivider.setVisibility(View.VISIBLE);
				}
				emptyBuyButton.setTag(buyNewCardUrl);
				emptyBuyButton.setOnClickListener(clickListener);
				emptyBindButton.setTag(giftCardEntity.bindNewCardUrl);
				emptyBindButton.setOnClickListener(clickListener);
				// Banners are shown only when bannerList is non-null and no expired card exists.
				// The carousel then reads bannerList by position for both the image and the jump
				// URL, so its item count must match bannerList.size().
				if(bannerList!=null&&GiftCardModel.getInstance().giftCardEntity!=null&&!GiftCardModel.getInstance().giftCardEntity.existExpiredCard){
					figureView.setVisibility(View.VISIBLE);
					figureView.setItemCount(bannerList.size());
					figureView.setCarouseFigureImageAdapterListener(new CarouselFigureView.CarouseFigureImageAdapterListener() {
						@Override
						public void onDisplayImage(ImageView imageView, int position) {
							JDImageUtils.displayImage(bannerList.get(position).bannerPic, imageView);
						}

						@Override
						public void onClicked(int position) {
							getNavigator().jumpToUrl(MyGiftCardActivity.this, bannerList.get(position).jumpUrl);
						}
					});
				}else{
					figureView.setVisibility(View.GONE);
				}
			}
			// The carousel is resumed when the empty layout shows and paused in the else branch
			// when the list shows.
			figureView.onResume();
			emptyLayout.setVisibility(View.VISIBLE);
			// The entry to unusable cards appears only when existExpiredCard is true; this method
			// shows it but never hides it again.
			if(GiftCardModel.getInstance().giftCardEntity !=null && GiftCardModel.getInstance().giftCardEntity.existExpiredCard){
				usedEntranceLayout.setVisibility(View.VISIBLE);
			}
			giftCardListView.setVisibility(View.INVISIBLE);
			errorTipsLayout.setVisibility(View.INVISIBLE);
			operateLayout.setVisibility(View.GONE);
		}else{

			figureView.onPause();
			emptyLayout.setVisibility(View.INVISIBLE);
			giftCardListView.setVisibility(View.VISIBLE);
			errorTipsLayout.setVisibility(View.INVISIBLE);
			operateLayout.setVisibility(View.VISIBLE);
		}
		if(firstLoad){
			firstLoad = false;
		}
	}

	@Override
	public final void onUnusableEntryClick() {
		// The click event is sent with totalTwoNum only when the entity has loaded; the jump to
		// expired cards happens either way.
		if(GiftCardModel.getInstance().giftCardEntity != null) {
			JDMtaUtils.onClickWithPageId(this, "JDCard_UnusableJDCardEntry", this.getClass().getName(),GiftCardModel.getInstance().giftCardEntity.totalTwoNum,"MYJD_JDCard");
		}
		getNavigator().jumpToExpiredCards(this);
	}

	@Override
	public final void onUseCardClick(JDGiftCard giftCard) {
		// A null card is ignored; otherwise the card's type goes with the click event before the
		// card is opened.
		if(giftCard!=null){
			JDMtaUtils.onClickWithPageId(this, "JDCard_UseCard", this.getClass().getName(), giftCard.type,"MYJD_JDCard");
			getNavigator().openGiftCard(this,giftCard);
		}
	}

	@Override
	public final void addFooterCard() {
		// Appends a marker card with isFooter set to the model's list, but only when the list has
		// cards and its last item is not already a footer. For example, [A, B] becomes [A, B,
		// footer], and a second call leaves it unchanged. An empty list never gets a footer. When
		// a footer is added, giftCardAdapter must already have been created by updateGiftCardList.
		JDGiftCard giftCard = new JDGiftCard();
		giftCard.isFooter = true;
		if (GiftCardModel.getInstance().getGiftCardList() != null
				&& GiftCardModel.getInstance().getGiftCardList().size() > 0) {
			final JDGiftCard rearGiftCard = GiftCardModel.getInstance().getGiftCardList().get(GiftCardModel.getInstance().getGiftCardList().size() - 1);
			if (rearGiftCard != null && !rearGiftCard.isFooter) {
				GiftCardModel.getInstance().getGiftCardList().add(giftCard);
				giftCardAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public final void showRecordDialog( JDGiftCard giftCard) {
		// Builds a RecordDialogView for the card inside a dialog titled with the card name, cut to
		// one line with an ellipsis. dialogShowing is set before show and cleared on dismiss, so
		// taps while the dialog is open are ignored. The left button only dismisses, and a tap
		// outside also cancels.
		if (giftCard != null && !dialogShowing) {
			recordDialogView = new RecordDialogView(this, giftCard);
			final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(this, giftCard.name, null,
					recordDialogView, getString(R.string.my_giftcard_know),"");
			dialog.titleView.setSingleLine();
			dialog.titleView.setEllipsize(TextUtils.TruncateAt.END);
			dialogShowing = true;
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					dialogShowing = false;
				}
			});
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}


	@Override
	public final void refreshRecordDialog(JDGiftCard giftCard) {
		// With no dialog open, this opens one first. With one already open, showRecordDialog does
		// nothing, so updateRecords refreshes the view already shown.
		showRecordDialog(giftCard);
		recordDialogView.updateRecords();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either request code hides the end footer, clears the presenter's data, redraws the
		// adapter, then reloads cards with the spinner showing; any other result is left to the
		// base class.
		if(requestCode == 300 || requestCode == 200){
			giftCardListView.setReachEndInvisible();
			getPresenter().resetData();
			if(giftCardAdapter!=null){
				giftCardAdapter.notifyDataSetChanged();
			}
			requestGiftCards();
			showLoading();
		}
	}
}
