/*
 * Turns touches on the first-base square into press and release key events for the engine and
 * draws nothing itself. Each event is sent through the renderer's shared static instance, and the
 * key comes from baseMode, which setBaseMode changes. The inherited status field marks a held
 * press, so a finger that slides off the square still gets its release.
 */
package com.rentevo.bs2010.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The first base: a steal in BASE_MODE_STEAL, a pick-off in BASE_MODE_PICK_OFF.
 */
public class UIBase1Button extends UIArea {	
	int baseMode = BS2010UIControllerView.BASE_MODE_STEAL;
	
	@Override
	public void initialize() {
		// Sits right of centre and a little above it: on an 800 by 480 view the square covers x
		// 440 to 489 and y 195 to 244.
		setPosition(UIControllerView.width/2+40, UIControllerView.height/2-45, 50, 50);
	}
	
	public void setBaseMode(int _baseMode) {
		baseMode = _baseMode;
	}
	
	public void onDraw(Canvas canvas) { }
	public boolean onTouchEvent(MotionEvent _mevent) {
		boolean rtnBool = false;
		int _x = (int)_mevent.getX();
		int _y = (int)_mevent.getY();
		int _action = 0;
		// The ASCII codes of '1' and '7'.
		int _keycode = baseMode == BS2010UIControllerView.BASE_MODE_PICK_OFF ? 55 : 49;
		
		if(pointInArea(_x,_y)) {
			rtnBool = true;

			_action = _mevent.getAction();	

			// Moves inside the square match neither branch, so they send nothing.
			if (_action== MotionEvent.ACTION_DOWN) {
				NexusGLRenderer.m_renderer.setTouchEvent(2,_keycode,0);
				status = 1;
			}
			else if (_action == MotionEvent.ACTION_UP || _action == MotionEvent.ACTION_OUTSIDE) {
				NexusGLRenderer.m_renderer.setTouchEvent(3,_keycode,0);	
				status = 0;
			}
		}
		else {
			// Only a held press sends a release when the touch is outside; any other outside touch
			// just clears status.
			if (status == 1) NexusGLRenderer.m_renderer.setTouchEvent(3,_keycode,0);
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
