/*
 * Wraps one scrollable child that sits inside one or more ViewPager2 pagers and decides, touch by
 * touch, whether its direct parent may intercept a drag. After the first pre-draw it collects
 * every ViewPager2 ancestor. onInterceptTouchEvent checks the child's scrollability along each
 * pager's axis, records the start point on down, and on move asks the parent to keep out or to
 * allow intercepting. The host itself returns FrameLayout's own interception result.
 */
package com.jalbenia.hindinews.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OneShotPreDrawListener;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;

public class NestedScrollableHost extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Each constructor replaces this with the platform's scaled touch slop in pixels.
     */
    public int touchSlop = DEFAULT_FLAG;
    public float startX = 0f;
    public float startY = 0f;
    /**
     * Holds the ViewPager2 ancestors, nearest first. It stays null until the first pre-draw after
     * attach and is emptied on detach.
     */
    public ArrayList viewPagers;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollableHost(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public final boolean canScrollInDirection(
            int orientation,
            float direction
    ) {
        // The sign is flipped because a positive drag delta means content moves toward its start.
        // A direction of 30f gives signum 1, so the child is asked about scrolling in direction
        // -1.
        int intDirection = -(int) Math.signum(direction);
        View child = getChild();
        if (child == null) {
            return false;
        }
        // 0 and 1 match ViewPager2's horizontal and vertical orientations; any other value throws.
        if (orientation == DEFAULT_FLAG) {
            return child.canScrollHorizontally(intDirection);
        } else if (orientation == 1) {
            return child.canScrollVertically(intDirection);
        } else {
            throw new IllegalArgumentException("Unknown scroll orientation");
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ancestor scan waits for the first pre-draw so the view is fully placed in its
        // hierarchy. It walks every parent, so nested pagers are all recorded.
        OneShotPreDrawListener.add(
                this,
                () -> {
                    viewPagers = new ArrayList();
                    for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                        if (parent instanceof ViewPager2) {
                            viewPagers.add(parent);
                        }
                    }
                });
    }

    @Override
    public final void onDetachedFromWindow() {
        if (viewPagers != null) {
            viewPagers.clear();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        float dx;
        float dy;
        float f = 1.0f;
        if (viewPagers != null) {
            Iterator viewPager = viewPagers.iterator();
            while (viewPager.hasNext()) {
                ViewPager2 pager = (ViewPager2) viewPager.next();
                int orientation;
                orientation = pager.getOrientation();
                // Stop as soon as the child cannot scroll along this pager's orientation
                if (!canScrollInDirection(orientation, -1.0f)
                        && !canScrollInDirection(orientation, 1.0f)) {
                    break;
                }
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    this.startX = ev.getX();
                    this.startY = ev.getY();
                    // On down the parent is blocked at once, so the pager cannot take the gesture
                    // before its direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    dx = ev.getX() - startX;
                    dy = ev.getY() - startY;
                    // Movement along the pager's axis counts half, so it must go twice as far to
                    // pass the slop. With a horizontal pager and a slop of 8px, dx 12 and dy 3
                    // weigh 6 and 3 and change nothing. dx 20 weighs 10 and passes the slop, and
                    // since dy 3 is not above 10 the drag is not perpendicular, so the parent
                    // stays blocked while the child can still scroll that way.
                    float dxDragCoefficient = orientation == DEFAULT_FLAG ? 0.5f : f;
                    float dyDragCoefficient = orientation == DEFAULT_FLAG ? f : 0.5f;
                    switch ((Math.abs(dx) * dxDragCoefficient > touchSlop) || (Math.abs(dy) * dyDragCoefficient > touchSlop) ? 1 : DEFAULT_FLAG) {
                        case 1:
                            ViewParent parentViewParent = getParent();
                            float delta = orientation == DEFAULT_FLAG ? dx : dy;
                            boolean perpendicular = (orientation == DEFAULT_FLAG)
                                    == (Math.abs(dy) * dyDragCoefficient > Math.abs(dx) * dxDragCoefficient);
                            // Past the slop, the parent stays blocked only while the drag follows
                            // the pager's axis and the child can still scroll in its direction. At
                            // the child's edge the pager may take over.
                            parentViewParent.requestDisallowInterceptTouchEvent(!perpendicular && canScrollInDirection(orientation, delta));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // This only steers the parent; whether the host intercepts is left to FrameLayout.
        return super.onInterceptTouchEvent(ev);
    }
}
