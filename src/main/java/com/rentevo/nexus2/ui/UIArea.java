package com.rentevo.nexus2.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/**
 * One on-screen control of the overlay: a rectangle in the view's pixels that can be hidden.
 */
public abstract class UIArea {
	public boolean isHide;
	/** 1 while the control is pressed, 0 otherwise. */
	public int status;
	protected int x, y, w, h;

	public abstract void initialize();
	public abstract void onDraw(Canvas canvas);
	public abstract boolean onTouchEvent(MotionEvent _mevent);
	public abstract void setGLTexturPlane(GL10 gl);
	public abstract void releaseAll();
	public abstract void onDraw(GL10 gl);

	public void setPosition(int _x, int _y, int _w, int _h) {
		x = _x;
		y = _y;
		w = _w;
		h = _h;
	}

	public boolean pointInArea(int _x, int _y) {
		return _x >= x && _x < x + w && _y >= y && _y < y + h;
	}

	public void setIsHide(boolean _isHide) {
		isHide = _isHide;
	}
}
