/*
 * Binds card types to cells inflated from cardswitch_item, sized to the width and height given at
 * construction, showing each type's picture. The CardType goes into the image's tag next to the
 * shared touch listener, so the listener can tell which type was touched.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartetra.dongwujiaosheng.R;

import java.util.List;

public class CardSwitchAdapter extends ArrayAdapter<CardType> {
    private int _width;
    private int _height;
    private View.OnTouchListener _listener;

    public CardSwitchAdapter(Context context, List<CardType> cardTypes, int width, int height, View.OnTouchListener listener) {
        super(context, 0, cardTypes);
        _width = width;
        _height = height;
        _listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardType cardType = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.cardswitch_item, parent, false);
        }

        // Layout params are rewritten on every bind because convertView may be a recycled cell.
        RelativeLayout cardLayout = convertView.findViewById(R.id.cardLayout);
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        params.height = _height;
        params.width = _width;
        cardLayout.setLayoutParams(params);

        ImageView pictureIcon = convertView.findViewById(R.id.image);
        // A layout without an image view still returns the sized cell, just with no picture or
        // touch handling.
        if (pictureIcon != null) {
            pictureIcon.setImageResource(cardType.getPictureId());
            pictureIcon.setTag(cardType);
            pictureIcon.setOnTouchListener(_listener);
        }

        return convertView;
    }
}
