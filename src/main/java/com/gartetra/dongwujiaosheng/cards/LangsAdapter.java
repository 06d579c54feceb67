/*
 * Binds language models to text rows inflated from lang_item, showing each name. The model is
 * stored in the text view's tag next to the shared touch listener, so a touch reveals which
 * language was chosen.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartetra.dongwujiaosheng.R;

import java.util.List;

public class LangsAdapter extends ArrayAdapter<LangModel> {
    private View.OnTouchListener listener;

    public LangsAdapter(@NonNull Context context, List<LangModel> langs, View.OnTouchListener listener) {
        super(context, 0 , langs);
        this.listener =listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LangModel lang = getItem(position);

        // inflate or reuse view if available
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.lang_item, parent ,false);
        }
        // Without a name view the row comes back blank and untouchable; recycled rows get their
        // text, tag and listener rewritten.
        TextView name = convertView.findViewById(R.id.name);
        if (name != null) {
            name.setText(lang.getName());
            name.setTag(lang);
            name.setOnTouchListener(listener);
        }

        return convertView;
    }
}
