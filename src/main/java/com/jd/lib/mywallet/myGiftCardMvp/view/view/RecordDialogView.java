/*
 * A view placed inside a gift card dialog that shows the card number and the card's usage records.
 * Its list adapter wraps the record list held by the GiftCardModel singleton, so updateRecords
 * only has to ask the model to update that list and then redraw. updateRecords also sends
 * statistics events whose names and parameters depend on whether the card is marked as used or
 * expired. It then switches between the list and a no-record message.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardModel;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.mvp.record.CardRecordPresenter;
import com.jd.lib.mywallet.myGiftCardMvp.view.adapter.CardRecordAdapter;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

public class RecordDialogView extends LinearLayout {
    private Context context;
    JDGiftCard card;
    CardRecordPresenter recordPresenter;
    private TextView cardNumText;
    private TextView noRecordText;
    PullToRefreshLoadMoreListView recordList;
    private CardRecordAdapter recordAdapter;

    /**
     * Only this constructor inflates the layout and sets the card, views and adapter. The two
     * attribute-based constructors leave them null, so updateRecords needs a view built here.
     */
    public RecordDialogView(Context context, JDGiftCard card) {
        super(context);
        this.context = context;
        this.card = card;
        recordPresenter = new CardRecordPresenter(context);
        LayoutInflater.from(getContext()).inflate(R.layout.record_dialog, this, true);
        cardNumText = findViewById(R.id.card_num);
        noRecordText = findViewById(R.id.gift_no_record);
        recordList = findViewById(R.id.record_list);
        // Pulling is disabled, so further pages are requested only through the load-more listener.
        recordList.setMode(PullToRefreshBase.Mode.DISABLED);
        recordList.setOnLoadMoreListener(new RecordLoadMoreListener(this));
        cardNumText.setText(this.card.cardNo);
        // The adapter is given the model's shared list, so it shows whatever updateRecords later
        // loads into the model.
        recordAdapter = new CardRecordAdapter(context, GiftCardModel.getInstance().getRecordList());
        recordList.setAdapter(recordAdapter);
    }

    public RecordDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void updateRecords() {
        // Events are sent only once the model holds record info, because each event parameter uses
        // its total.
        if(GiftCardModel.getInstance().recordInfo != null) {
            Log.e("hehe", card.used + "   " + card.expireFlag);
            // Neither flag is "-1": the usable-card event pair is sent with the parameter
            // type_total, so type "1" with total 5 gives "1_5".
            if ( (!"-1".equals(card.used)) && (!"-1".equals(card.expireFlag)) ) {
                JDMtaUtils.onClickWithPageId(context, "JDCard_ShoppingRecordPopupExpo",
                        context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total, "MYJD_JDCard");
                JDMtaUtils.onClickWithPageId(context, "JDCard_ShoppingRecord",
                        context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total, "MYJD_JDCard");
            } else if ("-1".equals(card.used)) {
                JDMtaUtils.onClickWithPageId(context, "MyJDUnusableJDCard_ShoppingRecord",
                            context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total + "_2", "MyJD_UnusableJDCard");
                JDMtaUtils.onClickWithPageId(context, "MyJDUnusableJDCard_ShoppingRecordPopupExpo",
                        context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total + "_2", "MyJD_UnusableJDCard");
            } else {
                JDMtaUtils.onClickWithPageId(context, "MyJDUnusableJDCard_ShoppingRecord",
                        context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total + "_1", "MyJD_UnusableJDCard");
                JDMtaUtils.onClickWithPageId(context, "MyJDUnusableJDCard_ShoppingRecordPopupExpo",
                        context.getClass().getName(), card.type + "_" + GiftCardModel.getInstance().recordInfo.total + "_1", "MyJD_UnusableJDCard");
            }

        }
        // The model's list is updated before the emptiness check, so the check below sees the
        // newest records.
        GiftCardModel.getInstance().updateRecordList();
        // A null list counts as empty, and the no-record text is shown instead of the list.
        if (GiftCardModel.getInstance().getRecordList() != null && GiftCardModel.getInstance().getRecordList().size() != 0) {
            noRecordText.setVisibility(GONE);
            recordList.setVisibility(VISIBLE);
            recordAdapter.notifyDataSetChanged();
            // At the last page the load-more footer is hidden; otherwise it is reset so the next
            // page can be asked for.
            if (GiftCardModel.getInstance().reachEnd) {
                recordList.setReachEndInvisible();
            }
            else {
                recordList.setLoadingMoreSucceed();
            }
        } else {
            noRecordText.setVisibility(VISIBLE);
            recordList.setVisibility(GONE);
        }
    }

}
