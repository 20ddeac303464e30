// Stand-in for the hexagon image view library: an ImageView drawn clipped to a hexagon.
package com.zhang.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XMHexagonImageView extends ImageView {
    private final Path path = new Path();

    public XMHexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(w / 2, 0);
        path.lineTo(w, h / 4);
        path.lineTo(w, h * 3 / 4);
        path.lineTo(w / 2, h);
        path.lineTo(0, h * 3 / 4);
        path.lineTo(0, h / 4);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
