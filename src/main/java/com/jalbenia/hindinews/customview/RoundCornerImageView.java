/*
 * Clips an ImageView's drawing to a rounded rectangle that covers the whole view, with an 18-pixel
 * corner radius by default. Each constructor creates one reusable Path, and each draw rebuilds its
 * shape from the current size before the image is drawn inside it.
 */
package com.jalbenia.hindinews.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    public Path path;
    public RectF rect;
    public float cornerRadius = 18.0f;

    public RoundCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // The Path is reused across draws, so without a reset each frame would add another rounded
        // rectangle on top of the old ones.
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

}
