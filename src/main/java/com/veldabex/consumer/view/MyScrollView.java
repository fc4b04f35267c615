/*
 * A ScrollView that fades a go-to-top image in once the content is scrolled 800 pixels or more and
 * fades it out above that. It also stops intercepting drags that move more sideways than
 * vertically. setScrollListener must run before the first scroll, because onScrollChanged uses
 * goTopBtn without a null check. The button sits in a static field, so every instance shares it.
 */
package com.veldabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView implements View.OnClickListener{

    private AlphaAnimation alpha_down = new AlphaAnimation(1, .1f);
    private AlphaAnimation alpha_up = new AlphaAnimation(.1f, 1);

    public static ImageView goTopBtn;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ImageView iv) {
        goTopBtn = iv;
        goTopBtn.setOnClickListener(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, so the half-second fade restarts each time; offsets 790 then
        // 810 switch the button from GONE to VISIBLE.
        if (t >= 800) {
            alpha_up.setDuration(500);
            goTopBtn.startAnimation(alpha_up);
            goTopBtn.setVisibility(View.VISIBLE);
        } else {
            alpha_down.setDuration(500);
            goTopBtn.startAnimation(alpha_down);
            goTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Distances add up from ACTION_DOWN, so a drag of 30 px across and 10 px down
                // gives 30 > 10 and the touch goes to the children.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // mostly horizontal drags are left to the children
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private float xDistance, yDistance, xLast, yLast;

    @Override
    public void onClick(View v) {

    }
}
