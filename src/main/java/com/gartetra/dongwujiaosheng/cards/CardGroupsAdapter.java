/*
 * Binds card groups to grid cells inflated from cardgroup_item, forcing each cell's cardLayout to
 * the width and height set in the constructor or the setters, and showing the group's picture. The
 * image view carries the CardGroup in its tag next to the shared touch listener, so the listener
 * can read which group was touched.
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

public class CardGroupsAdapter extends ArrayAdapter<CardGroup> {
    private int _width;
    private int _height;
    private View.OnTouchListener _listener;

    /**
     * New sizes apply only to cells bound after the change; cells already shown keep their layout
     * until getView runs for them again.
     */
    public void setWidth(int width) {
        this._width = width;
    }

    public void setHeight(int height) {
        this._height = height;
    }

    public CardGroupsAdapter(Context context, List<CardGroup> cardGroups, int itemWidth, int itemHeight, View.OnTouchListener listener) {
        super(context, 0, cardGroups);
        _width = itemWidth;
        _height = itemHeight;
        _listener = listener;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        // get data item for position
        CardGroup cardGroup = getItem(position);

        // inflate or reuse view if available
        if (convertView == null) {
            // Recycled views are reused as they are, so every value below is rewritten on each
            // bind.
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.cardgroup_item, parent ,false);
        }
        // cardLayout must exist in the inflated layout, since this lookup isn't null-checked like
        // the image lookup below.
        RelativeLayout cardLayout = convertView.findViewById(R.id.cardLayout);
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        params.height = _height;
        params.width = _width;
        cardLayout.setLayoutParams(params);
        // lookup image with ID and populate
        ImageView pictureIcon = convertView.findViewById(R.id.image);
        if (pictureIcon != null) {
            pictureIcon.setImageResource(cardGroup.getPictureId());
            pictureIcon.setOnTouchListener(this._listener);
            pictureIcon.setTag(cardGroup);
        }

        return convertView;
    }
}
