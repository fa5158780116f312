/*
 * Turns touches on a list into a row drag. A press on a row copies it into a bitmap, and each move
 * updates the vertical position. On release, the drop listener gets the start and end rows.
 * onTouchEvent keeps the drag state in fields, and dispatchDraw reads them to paint the picture
 * over the rows.
 */
package com.rallerio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows are dragged by touch onto another row. A picture of the dragged row follows
 * the finger; on release the DropListener gets both positions.
 */
public class DragNDropListView extends ListView {

	DragListener mDragListener;
	DropListener mDropListener;
	View mDragView;
	Bitmap mDragBitmap;
	int mStartPosition, mDragY, mDragOffset;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(DragListener l) {
		mDragListener = l;
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			mStartPosition = pointToPosition(x, y);
			if (mStartPosition == INVALID_POSITION) {
				return super.onTouchEvent(ev);
			}
			// Children are counted from the first visible row, so adapter position 5 with first
			// visible position 3 is child 2.
			mDragView = getChildAt(mStartPosition - getFirstVisiblePosition());
			mDragBitmap = Bitmap.createBitmap(mDragView.getWidth(), mDragView.getHeight(), Bitmap.Config.ARGB_8888);
			mDragView.draw(new Canvas(mDragBitmap));
			// The finger's distance from the row top is kept so the picture keeps its place under
			// the finger instead of jumping its top edge there.
			mDragOffset = y - mDragView.getTop();
			mDragY = y;
			if (mDragListener != null) {
				mDragListener.onStartDrag(mDragView);
			}
			return true;
		}
		if (mDragView == null) {
			return super.onTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_MOVE) {
			mDragY = y;
			if (mDragListener != null) {
				mDragListener.onDrag(x, y, this);
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (mDragListener != null) {
				mDragListener.onStopDrag(mDragView);
			}
			mDragView = null;
			mDragBitmap = null;
			int endPosition = pointToPosition(x, y);
			// A cancel, or a release outside any row, ends the drag without a drop.
			if (action == MotionEvent.ACTION_UP && endPosition != INVALID_POSITION && mDropListener != null) {
				mDropListener.onDrop(mStartPosition, endPosition);
			}
		}
		invalidate();
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mDragBitmap != null) {
			canvas.drawBitmap(mDragBitmap, 0, mDragY - mDragOffset, null);
		}
	}
}
