/*
 * Turns touches on a fixed 75-pixel square into press and release events for one key and draws
 * nothing itself. Status marks a held press, so a touch that slides out of the square sends the
 * release exactly once.
 */
package com.rentevo.bs2010.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

public class UIStarButton extends UIArea {	
	@Override
	public void initialize() {
		// The lower cell of the right-hand column: on an 800 by 480 view it covers x 725 to 799
		// and y 405 to 479.
		setPosition(UIControllerView.width-75, UIControllerView.height-75, 75, 75);
	}
	
	public void onDraw(Canvas canvas) { }
	public boolean onTouchEvent(MotionEvent _mevent) {
		boolean rtnBool = false;
		int _x = (int)_mevent.getX();
		int _y = (int)_mevent.getY();
		int _action = 0;
		// 53 is the ASCII code for '5'.
		int _keycode = 53;
		
		if(pointInArea(_x,_y)) {
			rtnBool = true;

			_action = _mevent.getAction();	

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
			if (status == 1) NexusGLRenderer.m_renderer.setTouchEvent(3,_keycode,0);
			status = 0;
		}
					
		// True only for touches inside the square, even when they send no event.
		return rtnBool;
	}
	
	@Override
	public void setGLTexturPlane(GL10 gl) { }
	@Override
	public void releaseAll() {}	
	@Override
	public void onDraw(GL10 gl) { } 
}
