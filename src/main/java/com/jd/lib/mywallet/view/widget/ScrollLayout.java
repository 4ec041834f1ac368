/*
 * Builds a stack of overlapping card views in a RelativeLayout: setAdapter turns each adapter item
 * into a child, attaches a click handler holding that item's position, and pushes each child down
 * by a fixed step.
 */
package com.jd.lib.mywallet.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.ui.adapter.CardBagAdapter;
import com.jd.lib.mywallet.state.entry.CardBagEntry;

public class ScrollLayout extends RelativeLayout {
    CardBagAdapter adapter;
    OnCardItemClickListener listener;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attr) {
        super(context, attr);

    }

    public final void setOnCardItemClickListener(OnCardItemClickListener listener) {
        this.listener =  listener;
    }
    public final void setAdapter(CardBagAdapter adapter) {
        this.adapter = adapter;
        // Clears the old children first, so calling setAdapter again replaces the stack instead of
        // adding to it.
        removeAllViews();
        if(adapter == null) {
            removeAllViews();
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // 获得list中对应位置的view
            View v = adapter.getView(i, null, ScrollLayout.this);
            // Each item's handler is given this layout and the item's index.
            v.setOnClickListener( new ItemClickListener(this,i));

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            int itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.card_bag_list_item_height);
            // Each card sits item height minus 20 pixels below the one before, so cards overlap by
            // 20 pixels; with 100-pixel items, item 2 starts at 160.
            params.setMargins(0,(itemHeight-20)*i,0,0);
            addView(v, params);
        }
        requestLayout();
    }

    public interface OnCardItemClickListener {
        public void onCardItemSelected(CardBagEntry.CardItem item);
    }
}
