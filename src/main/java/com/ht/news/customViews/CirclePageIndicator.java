/*
 * Draws one dot per adapter page of a bound ViewPager and fills the dot of the current page.
 * setViewPager registers the indicator as the pager's page-change listener, so the pager's own
 * callbacks keep mCurrentPage up to date and trigger redraws. Every scroll, select and state event
 * is then passed on to the optional outside listener. The page count is read from the adapter on
 * each draw. Binding a pager must come before setCurrentItem, and the pager must already have an
 * adapter.
 */
package com.ht.news.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, the current page's dot filled. Page events of the pager pass
 * through it to the listener set with {@link #setOnPageChangeListener}.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * Gray outline stroked around every dot.
     */
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White fill, used only for the current page's dot.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 4 dp times the screen density, so 8 px at density 2.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Index of the filled dot, updated both by setCurrentItem and by the pager's onPageSelected.
     */
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius also sets the stroke width (a third of it) and the dot spacing (three radii),
        // so the whole row scales with density.
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mPaintPage.setStyle(Paint.Style.STROKE);
        mPaintPage.setColor(Color.GRAY);
        mPaintPage.setStrokeWidth(mRadius / 3);
        mPaintFill.setColor(Color.WHITE);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Unhooks the old pager so its page events stop reaching this view.
            mViewPager.removeOnPageChangeListener(this);
        }
        // An adapter is required up front because onDraw takes the dot count from it.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Binding comes first because setCurrentItem throws while no pager is bound.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The pager may also call back onPageSelected for this move; both paths set the same
        // index.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only a redraw is needed, because onDraw re-reads the adapter's count each time.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The pager reports the new page here, whether it came from a swipe or from
        // setCurrentItem.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits one dot: its diameter plus vertical padding, the stroke width and one spare
        // pixel. At density 2 with no padding that is 16 + 2.67 + 1, truncated to 19 px.
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + mPaintPage.getStrokeWidth() + 1);
        // Width takes whatever the parent offers, while the height only asks for what the dots
        // need.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or adapter there is nothing to count, so only the background is drawn.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        float step = mRadius * 3;
        // Centers the row: the span from the first to the last dot center is step times (count −
        // 1). For a 320 px width, 5 dots and a 24 px step, left = (320 − 96) / 2 = 112, which puts
        // the centers at 112 through 208 around the midpoint 160.
        float left = (getWidth() - step * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            if (i == mCurrentPage) {
                // The fill is drawn before the outline so the gray ring stays visible on top of
                // it.
                canvas.drawCircle(cx, cy, mRadius, mPaintFill);
            }
            canvas.drawCircle(cx, cy, mRadius, mPaintPage);
        }
    }
}
