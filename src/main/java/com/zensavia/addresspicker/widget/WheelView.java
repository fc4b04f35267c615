/*
 * Touch events feed turnBy, which moves offset and steps currentItem each time the items pass half
 * a row. onDraw therefore always paints currentItem at the middle, shifted by offset. A release
 * does one of three things: it starts a Scroller fling that computeScroll feeds back into turnBy,
 * it settles in place, or it counts as a tap. settle zeroes the offset and notifies listeners by
 * comparing currentItem with restItem.
 */
package com.zensavia.addresspicker.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zensavia.addresspicker.widget.adapters.AbstractWheelTextAdapter;
import com.zensavia.zxfpicker.R;

/**
 * A turnable wheel of text items. Dragging or flinging moves the items; when the wheel comes to
 * rest, the item in the middle band is the current one and the changing listeners hear of it once.
 * A tap above or below the middle turns to the tapped item and counts as a click.
 */
public class WheelView extends View {
	private AbstractWheelTextAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	// The current item when the wheel last came to rest
	private int restItem;
	// How far, in pixels, the items stand moved from their resting places
	private float offset;
	/**
	 * downY is where the touch began, used for the slop test; lastY is the position last applied
	 * to the wheel.
	 */
	private float downY, lastY;
	private int lastScrollY;
	private boolean moved, flinging;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable center;
	private final Scroller scroller;
	private VelocityTracker velocity;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		// At scaledDensity 2 the text is 36 px, and rows, at twice the text size, are 72 px.
		paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
		setBackgroundResource(R.drawable.wheel_bg);
		center = getResources().getDrawable(R.drawable.wheel_val);
	}

	/** A new adapter starts at its first item, without telling the listeners. */
	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		// Stopping the fling and resetting restItem keep the old list's motion and rest from
		// reaching listeners of the new list.
		scroller.forceFinished(true);
		flinging = false;
		currentItem = restItem = 0;
		offset = 0;
		requestLayout();
		invalidate();
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (count() == 0) {
			return;
		}
		scroller.forceFinished(true);
		flinging = false;
		// The index is clamped, so 7 on a five-item wheel becomes 4 and -1 becomes 0.
		currentItem = Math.max(0, Math.min(index, count() - 1));
		settle();
	}

	/** The type does not change what the listener hears. */
	public void addChangingListener(OnWheelChangedListener listener, int type) {
		changingListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int itemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	private String text(int index) {
		CharSequence text = adapter.getItemText(index);
		return text == null ? "" : text.toString();
	}

	// Puts the current item in the middle and tells the listeners if it differs from the last rest.
	private void settle() {
		offset = 0;
		invalidate();
		// Because the comparison is with the last rest, a drag that wanders away and returns to
		// the same item tells nobody.
		int old = restItem;
		restItem = currentItem;
		if (old != currentItem) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	private void turnBy(float dy) {
		int h = itemHeight(), last = count() - 1;
		offset += dy;
		// For example, with 72 px rows, offset 0 and dy +50: 50 passes 36, so the item above
		// becomes current and offset becomes -22.
		while (offset > h / 2f && currentItem > 0) {
			currentItem--;
			offset -= h;
		}
		while (offset < -h / 2f && currentItem < last) {
			currentItem++;
			offset += h;
		}
		// Past the first or last item the offset is clipped to 0, which also stops a fling at that
		// end.
		if (currentItem == 0 && offset > 0 || currentItem >= last && offset < 0) {
			offset = 0;
			scroller.forceFinished(true);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float width = 0;
		for (int i = 0; i < count(); i++) {
			width = Math.max(width, paint.measureText(text(i)));
		}
		// Five rows of 72 px give a height of 360 plus padding. Adding one row height to the width
		// leaves a margin around the longest text.
		setMeasuredDimension(resolveSize((int) width + itemHeight() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = itemHeight(), middle = getHeight() / 2;
		center.setBounds(0, middle - h / 2, getWidth(), middle + h / 2);
		center.draw(canvas);
		// ascent is negative, so this puts the middle of the glyphs on the middle line.
		float baseline = middle + offset - (paint.ascent() + paint.descent()) / 2;
		// One extra row beyond each half fills the edges while the items sit between rest
		// positions; five visible rows draw three on each side.
		int half = visibleItems / 2 + 1;
		for (int i = Math.max(0, currentItem - half); i <= Math.min(count() - 1, currentItem + half); i++) {
			paint.setColor(i == currentItem ? 0xFF222222 : 0xFF999999);
			canvas.drawText(text(i), getWidth() / 2f, baseline + (i - currentItem) * h, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(event);
		ViewConfiguration config = ViewConfiguration.get(getContext());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			flinging = false;
			downY = lastY = event.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			moved |= Math.abs(event.getY() - downY) > config.getScaledTouchSlop();
			if (moved && count() > 0) {
				// On the first turn lastY still holds the down point, so the slop distance is not
				// lost.
				turnBy(event.getY() - lastY);
				lastY = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocity.computeCurrentVelocity(1000);
			int speed = (int) velocity.getYVelocity();
			velocity.recycle();
			velocity = null;
			if (moved && Math.abs(speed) > config.getScaledMinimumFlingVelocity()) {
				lastScrollY = 0;
				flinging = true;
				// The wide bounds leave it to turnBy to stop the wheel at the ends.
				scroller.fling(0, 0, 0, speed, 0, 0, -1000000, 1000000);
				invalidate();
			} else if (moved || event.getAction() == MotionEvent.ACTION_CANCEL) {
				settle();
			} else {
				// For example, on a 360 px wheel with 72 px rows, a tap at y 300 gives (300 - 180)
				// / 72 = 1.67, which rounds to two items down.
				setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
				performClick();
			}
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (!flinging) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			turnBy(scroller.getCurrY() - lastScrollY);
			lastScrollY = scroller.getCurrY();
		}
		// A fling clipped at an end by turnBy also finishes here and settles.
		if (scroller.isFinished()) {
			flinging = false;
			settle();
		}
	}
}
