// Stand-in for the android-wheel widget library (kankan.wheel), which no registry serves.
// A plain wheel: it draws the current item in the middle with its neighbours above and below,
// and a vertical drag moves the current item one row per item height. Scrolling listeners
// hear the start and the end of each drag.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends View {
	/**
	 * Only three rows show, and the count cannot be changed here, unlike android-wheel, which
	 * shows five by default and has setVisibleItems.
	 */
	private static final int VISIBLE_ITEMS = 3;

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint();
	private ArrayWheelAdapter<?> viewAdapter;
	private boolean cyclic;
	private int currentItem;
	private float lastTouchY;
	private float dragged;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		textPaint.setTextSize(20 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.BLACK);
		centerPaint.setColor(0x3388AAFF);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
		this.viewAdapter = viewAdapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Unlike android-wheel, a change of item here notifies no changing listeners and is never
	 * animated.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		if (index != currentItem) {
			currentItem = index;
			invalidate();
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private float itemHeight() {
		return textPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float h = itemHeight();
		float top = (getHeight() - h) / 2;
		canvas.drawRect(0, top, getWidth(), top + h, centerPaint);
		int count = itemsCount();
		for (int offset = -(VISIBLE_ITEMS / 2); offset <= VISIBLE_ITEMS / 2; offset++) {
			int index = currentItem + offset;
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			}
			CharSequence text = viewAdapter == null ? null : viewAdapter.getItemText(index);
			if (text != null) {
				float baseline = top + offset * h + (h - textPaint.ascent() - textPaint.descent()) / 2;
				canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getY();
				dragged = 0;
				for (OnWheelScrollListener l : scrollingListeners) {
					l.onScrollingStarted(this);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				dragged += lastTouchY - event.getY();
				lastTouchY = event.getY();
				int steps = (int) (dragged / itemHeight());
				if (steps != 0) {
					dragged -= steps * itemHeight();
					setCurrentItem(currentItem + steps);
				}
				return true;
			// The wheel stops where the finger lifts, with no fling or snapping to a row as in
			// android-wheel, so onScrollingFinished comes with the end of the touch.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				for (OnWheelScrollListener l : scrollingListeners) {
					l.onScrollingFinished(this);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}
}
