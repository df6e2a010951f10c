/*
 * Vertical picker that rebuilds all its child rows whenever the adapter, the visible count, the
 * cyclic flag or the current index changes. The current row is drawn at full opacity between
 * dimmed neighbours. Touch handling turns a vertical drag into one step per row height and a tap
 * into a jump to the tapped row. Both go through setCurrentItem, which clamps or wraps the index
 * and then notifies listeners with the old and new index.
 */
package com.solrolor.hopeartsschool.widget.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrolor.hopeartsschool.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项及其上下各 visibleItems/2 项，上下拖动一项高度换一项，点上下的项直接选中它。
 * 当前项变化时通知 OnWheelChangedListener。cyclic 时首尾相接。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;
    /**
     * Drag distance since the last step, positive when the finger moves up. Any remainder smaller
     * than one row carries into the next move event.
     */
    private float moved;
    /**
     * Set once a move has stepped at least one row, so the matching ACTION_UP is not also handled
     * as a tap.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // Pulls currentItem back into the new adapter's range without notifying listeners. An
        // empty or null adapter gives 0.
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) return;
        // Example with 12 items: when cyclic, -1 maps to ((-1 % 12) + 12) % 12 = 11 and 12 maps to
        // 0. Otherwise -1 clamps to 0 and 12 to 11.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterating over a copy lets a listener add another listener inside onChanged without a
        // ConcurrentModificationException. rebuild has already run, so listeners see the new rows.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) return;
        int count = viewAdapter.getItemsCount();
        int half = visibleItems / 2;
        // With visibleItems 5 and currentItem 1, slots -1..3 are built; slot -1 becomes the last
        // item when cyclic and an empty row otherwise. An even count builds one extra row: 4 gives
        // 5 rows.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item;
            if (i >= 0 && i < count) {
                item = viewAdapter.getItem(i, null, this);
            } else if (cyclic && count > 0) {
                item = viewAdapter.getItem((i % count + count) % count, null, this);
            } else {
                item = viewAdapter.getEmptyItem(null, this);
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row height comes from the first child. Before layout it falls back to 1, so the division
        // below never divides by zero.
        int itemHeight = getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture, so vertical moves stay
                // with the wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                moved = 0;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved += lastY - event.getY();
                lastY = event.getY();
                // One fast move can cover several rows, and each full row height steps once. With
                // 40px rows, a move of 130 steps three times and leaves 10.
                while (moved >= itemHeight) {
                    dragged = true;
                    moved -= itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                while (moved <= -itemHeight) {
                    dragged = true;
                    moved += itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With 5 visible rows of 40px, a tap at y=95 gives row 2, the middle row, so
                // nothing changes. A tap at y=10 gives row 0 and moves back two items.
                if (!dragged) {
                    // 点中的行相对中间行的偏移
                    setCurrentItem(currentItem + (int) (event.getY() / itemHeight) - visibleItems / 2);
                }
                break;
            default:
                break;
        }
        // Consuming every event is what makes the wheel receive the MOVE and UP events that follow
        // DOWN.
        return true;
    }
}
