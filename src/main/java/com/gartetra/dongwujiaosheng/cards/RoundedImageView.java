/*
 * ImageView that clips its drawing to a rounded rectangle and holds one arbitrary object.
 * CardAdapter sets that object to the card shown, so handlers can read the card back from the
 * view.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners that carries an object, such as its card.
 */
public class RoundedImageView extends ImageView {
    private Object _data = null;
    private final Path _path = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getData() { return _data; }

    public void setData(Object data) { _data = data; }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a tenth of the shorter side; for example, a 300x200 view gets 20 px
        // corners.
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        _path.reset();
        _path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw is what rounds the image; clipping after it would leave the
        // corners square.
        canvas.clipPath(_path);
        super.onDraw(canvas);
    }
}
