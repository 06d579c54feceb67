/*
 * Builds the views of a card grid, inflating card_item only when no recycled view is passed in.
 * Each view is resized to the current cell size, and its picture view gets the card and the shared
 * touch listener. setWidth, setHeight and setClearSelected change fields that later getView calls
 * read, so they show only when the grid redraws.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.gartetra.dongwujiaosheng.R;

import java.util.List;

/**
 * Adapter for the cards of a round. The picture view carries its card; the tick and the cross
 * lie beside it in the same layout.
 */
public class CardAdapter extends ArrayAdapter<Card> {
    private int _width;
    private int _height;
    /**
     * Starts true, so new rows show neither mark.
     */
    private boolean _clearSelected = true;
    private View.OnTouchListener _listener;

    public CardAdapter(Context context, List<Card> cards, int width, int height, View.OnTouchListener listener) {
        super(context, 0, cards);
        _width = width;
        _height = height;
        _listener = listener;
    }

    public void setWidth(int width) {
        _width = width;
    }

    public void setHeight(int height) {
        _height = height;
    }

    /**
     * While true, getView hides the tick and the cross; while false, the marks stay.
     */
    public void setClearSelected(boolean clearSelected) {
        _clearSelected = clearSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.card_item, parent, false);
        }

        // A recycled view keeps its old size, card and marks, so each is set again below.
        RelativeLayout cardLayout = convertView.findViewById(R.id.cardLayout);
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        // Sizes are applied on each call, so a new setWidth or setHeight reaches every redrawn
        // row.
        params.height = _height;
        params.width = _width;
        cardLayout.setLayoutParams(params);

        RoundedImageView image = convertView.findViewById(R.id.image);
        image.setImageResource(card.getPictureId());
        image.setData(card);
        image.setOnTouchListener(_listener);

        // When false, a recycled view keeps the marks it showed for the card it held before.
        if (_clearSelected) {
            convertView.findViewById(R.id.imageRight).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.imageWrong).setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
