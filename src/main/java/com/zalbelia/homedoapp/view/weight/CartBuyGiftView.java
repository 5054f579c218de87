/*
 * A cart line for a buy-and-get-gift promotion that shows a tag, an alert text and a gift count.
 * The constructor inflates the layout and finds the three text views, and the setters then fill
 * them individually.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class CartBuyGiftView extends LinearLayout {
    private TextView tag;
    private TextView alert;
    private TextView gift;

    public CartBuyGiftView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cart_buy_gift_view, this, true);
        initView();
    }

    private void initView() {
        tag = (TextView) findViewById(R.id.tag);
        alert = (TextView) findViewById(R.id.alert);
        gift = (TextView) findViewById(R.id.gift);
    }

    public void setAlertText(String text) {
        if (alert != null) {
            alert.setText(text);
        }
    }

    public void setGiftText(int number) {
        if (gift != null) {
            // A count of 0 hides the gift view. A nonzero count sets text such as x2 for 2, but it
            // does not make an already hidden view visible again.
            if (number == 0) {
                gift.setVisibility(GONE);
            } else {
                gift.setText("x" + number);
            }
        }
    }

    public void setTagText(String text) {
        if (tag != null) {
            tag.setText(text);
        }
    }

    public void setTagText(String text, int textSize) {
        if (tag != null) {
            tag.setText(text);
            // setTextSize with a single argument reads textSize in sp.
            tag.setTextSize(textSize);
        }
    }

    public void setTagText(String text, int textSize, int color) {
        if (tag != null) {
            tag.setText(text);
            tag.setTextSize(textSize);
            // color is an ARGB color int, not a resource id.
            tag.setTextColor(color);
        }
    }

}
