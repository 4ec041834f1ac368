/*
 * Binds the shared list of BankCard entries into RecyclerView rows of binding_bankcard_list_item
 * and reports a row tap to the list view as onCardSelected. The view holder looks up the icon and
 * three text views once per inflated row, and each bind fills them from the card at that position.
 */
package com.jd.lib.mywallet.mybankcard.list.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.jd.lib.mywallet.mybankcard.list.presentation.view.BankCardListView;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * One row per bound card: icon, bank name, tail number and card type; a tap selects the card.
 */
public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.CardHolder> {

    private final BankCardListView view;
    private final List<BankCard> cards;

    public BankCardListAdapter(BankCardListView view, List<BankCard> cards) {
        this.view = view;
        this.cards = cards;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.binding_bankcard_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final BankCard card = cards.get(position);
        JDImageUtils.displayImage(card.cardImage, holder.icon);
        holder.bankName.setText(card.bankName);
        // The tailNumber string is used as a format template with cardNoShort as its argument,
        // read through the row's own context.
        holder.tailNumber.setText(String.format(holder.itemView.getContext().getString(R.string.tailNumber),
                card.cardNoShort));
        holder.cardType.setText(card.cardType);
        // A fresh listener on each bind captures the card of this position, so a recycled row
        // never reports the card it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onCardSelected(card);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Holds the row's views so binding needs no findViewById calls; the ids must exist in the row
     * layout or the fields stay null.
     */
    static final class CardHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView bankName;
        final TextView tailNumber;
        final TextView cardType;

        CardHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.bank_icon);
            bankName = itemView.findViewById(R.id.bank_name);
            tailNumber = itemView.findViewById(R.id.bank_id_short);
            cardType = itemView.findViewById(R.id.bank_card_type);
        }
    }
}
