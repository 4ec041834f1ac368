/*
 * Feeds gift cards into a ListView as two view types, card rows and a footer row, chosen per entry
 * by its isFooter flag. Card rows show name, balance and either the expired text or a valid-until
 * date, and tag their record and use buttons with the card. This adapter is the click listener for
 * both buttons and the footer: a tap starts a record load through a new CardRecordPresenter, or is
 * forwarded to the hosting context as a MyGiftCardView.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.mvp.record.CardRecordPresenter;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardView;

import java.util.ArrayList;

/**
 * A row per gift card with its record button, and on the usable cards' screen (a MyGiftCardView)
 * its use button; a footer card is the entry to the unusable cards.
 */
public class GiftCardListAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context context;
    private final ArrayList<JDGiftCard> cards;

    public GiftCardListAdapter(Context context, ArrayList<JDGiftCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public JDGiftCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 1 marks the footer and 0 a card row; with the two types declared above, the list only
     * hands getView a convertView inflated for the same kind of entry.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).isFooter ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JDGiftCard card = getItem(position);
        if (card.isFooter) {
            View footer = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.gift_card_footer, parent, false);
            footer.setOnClickListener(this);
            return footer;
        }
        // When the card has no expiredText (null or empty), the time line falls back to the
        // valid-until string filled with endTime.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);
        ((TextView) row.findViewById(R.id.gift_card_name)).setText(card.name);
        ((TextView) row.findViewById(R.id.gift_card_balance)).setText(context.getString(R.string.gift_card_balance, card.balance));
        ((TextView) row.findViewById(R.id.gift_card_time)).setText(TextUtils.isEmpty(card.expiredText)
                ? context.getString(R.string.gift_card_valid_until, card.endTime) : card.expiredText);
        View recordButton = row.findViewById(R.id.gift_card_record);
        // The tag carries the card to onClick, which reads it back from the clicked view rather
        // than from a position.
        recordButton.setTag(card);
        recordButton.setOnClickListener(this);
        View useButton = row.findViewById(R.id.gift_card_use);
        useButton.setTag(card);
        useButton.setOnClickListener(this);
        // The use button shows only when the hosting context is a MyGiftCardView, the type onClick
        // casts it to for the use action.
        useButton.setVisibility(context instanceof MyGiftCardView ? View.VISIBLE : View.GONE);
        return row;
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id: the two buttons by their own ids, and any other view
        // is handled as the footer.
        if (view.getId() == R.id.gift_card_record) {
            new CardRecordPresenter(context).loadRecords((JDGiftCard) view.getTag());
        } else if (view.getId() == R.id.gift_card_use) {
            ((MyGiftCardView) context).onUseCardClick((JDGiftCard) view.getTag());
        } else {
            ((MyGiftCardView) context).onUnusableEntryClick();
        }
    }
}
