/*
 * Compound empty-state view that inflates an icon, a message and a sub-message into itself and
 * fills them from XML attributes. Each part is set only when its resource attribute is given: a
 * missing icon is hidden, while a missing text keeps the visibility from the inflated layout. In
 * the layout editor all attribute reading is skipped, so only the bare inflated layout shows.
 */
package com.jd.lib.mywallet.mybankcard.list.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.mywallet.R;

public class BankListEmptyMessage extends LinearLayout {
    int iconResId;
    int messageResId;
    int subMessageResId;
    int messageColor;
    int subMessageColor;
    float messageTextSize;
    float subMessageTextSize;
    private ImageView iconView;
    private TextView messageView;
    private TextView subMessageView;

    public BankListEmptyMessage(Context context) {
        this(context, null);
    }

    public BankListEmptyMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bank_list_empty_message, this, true);
        if (!isInEditMode()) {
            iconView = findViewById(R.id.personal_common_empty_icon);
            messageView = findViewById(R.id.personal_common_empty_msg);
            subMessageView = findViewById(R.id.personal_common_empty_submsg);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.personal_empty);
            // -1 is the default passed in and marks an attribute that was not set; the checks
            // below compare against it.
            iconResId = typedArray.getResourceId(R.styleable.personal_empty_empty_icon, -1);
            messageResId = typedArray.getResourceId(R.styleable.personal_empty_empty_message, -1);
            subMessageResId = typedArray.getResourceId(R.styleable.personal_empty_empty_submessage, -1);

            messageColor = typedArray.getColor(R.styleable.personal_empty_empty_message_text_color, Color.BLACK);
            // getDimensionPixelSize already returns pixels, 40 or 32 when unset, which is why the
            // sizes are applied with COMPLEX_UNIT_PX; colors default to black and gray.
            messageTextSize = typedArray.getDimensionPixelSize(R.styleable.personal_empty_empty_message_text_size, 40);

            subMessageColor = typedArray.getColor(R.styleable.personal_empty_empty_submessage_text_color, Color.GRAY);
            subMessageTextSize = typedArray.getDimensionPixelSize(R.styleable.personal_empty_empty_submessage_text_size, 32);

            if (iconResId != -1)
                iconView.setImageResource(iconResId);
            else
                iconView.setVisibility(View.GONE);

            if (messageResId != -1) {
                // Visibility is set explicitly so the layout can keep this text hidden until a
                // message resource is supplied.
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageResId);
                messageView.setTextColor(messageColor);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
            }

            if (subMessageResId != -1) {
                subMessageView.setVisibility(View.VISIBLE);
                subMessageView.setText(subMessageResId);
                subMessageView.setTextColor(subMessageColor);
                subMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subMessageTextSize);
            }

            // Hands the TypedArray back to the system for reuse; it must not be read after this
            // call.
            typedArray.recycle();
        }
    }
}
