package com.rentevo.bs2010.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sends up (-1), down (-2), left (-3) or right (-4) by the side of the pad's centre that is
 * touched. With touch move on, moving onto another side releases the old key and presses the new.
 */
public class UIDirectionPad extends UIArea {	
	boolean isUsingTouchMove;
	int pressedKeycode;
	
	@Override
	public void initialize() {
		setPosition(0, UIControllerView.height-150, 150, 150);
	}
	
	public void setIsUsingTouchMove(boolean _isUsingTouchMove) {
		isUsingTouchMove = _isUsingTouchMove;
	}
	
	public void onDraw(Canvas canvas) { }
	public boolean onTouchEvent(MotionEvent _mevent) {
		boolean rtnBool = false;
		int _x = (int)_mevent.getX();
		int _y = (int)_mevent.getY();
		int _action = 0;
		int _dx = _x - (x + w/2);
		int _dy = _y - (y + h/2);
		int _keycode;
		if (Math.abs(_dx) > Math.abs(_dy))
			_keycode = _dx < 0 ? -3 : -4;
		else
			_keycode = _dy < 0 ? -1 : -2;
		
		if(pointInArea(_x,_y)) {
			rtnBool = true;

			_action = _mevent.getAction();	

			if (_action== MotionEvent.ACTION_DOWN) {
				NexusGLRenderer.m_renderer.setTouchEvent(2,_keycode,0);
				pressedKeycode = _keycode;
				status = 1;
			}
			else if (_action == MotionEvent.ACTION_MOVE && isUsingTouchMove && status == 1 && _keycode != pressedKeycode) {
				NexusGLRenderer.m_renderer.setTouchEvent(3,pressedKeycode,0);
				NexusGLRenderer.m_renderer.setTouchEvent(2,_keycode,0);
				pressedKeycode = _keycode;
			}
			else if (_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE) {
				// Releases the key that was pressed, wherever on the pad the touch ends.
				NexusGLRenderer.m_renderer.setTouchEvent(3,status == 1 ? pressedKeycode : _keycode,0);	
				status = 0;
			}
		}
		else {
			if (status == 1) NexusGLRenderer.m_renderer.setTouchEvent(3,pressedKeycode,0);
			status = 0;
		}
					
		return rtnBool;
	}
	
	@Override
	public void setGLTexturPlane(GL10 gl) { }
	@Override
	public void releaseAll() {}	
	@Override
	public void onDraw(GL10 gl) { } 
}
