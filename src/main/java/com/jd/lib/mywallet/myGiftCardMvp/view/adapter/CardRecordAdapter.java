/*
 * Adapts a list of usage records to ListView rows, binding each record's date, used amount and
 * remaining balance into a record_item layout. The list passed in is held by reference, so a
 * caller that changes it must call notifyDataSetChanged for the rows to follow.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.RecordItem;

import java.util.List;

/**
 * A row per usage record: its date, the amount used and the balance left.
 */
public class CardRecordAdapter extends BaseAdapter {

    private final Context context;
    private final List<RecordItem> records;

    public CardRecordAdapter(Context context, List<RecordItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public RecordItem getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the record_item layout, since this adapter has a single view
        // type, so only a missing one is inflated; the three texts are then always overwritten.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.record_item, parent, false);
        RecordItem record = getItem(position);
        ((TextView) row.findViewById(R.id.record_date)).setText(record.createdate);
        ((TextView) row.findViewById(R.id.record_amount)).setText(context.getString(R.string.record_amount, record.amount));
        ((TextView) row.findViewById(R.id.record_balance)).setText(context.getString(R.string.gift_card_balance, record.balance));
        return row;
    }
}
