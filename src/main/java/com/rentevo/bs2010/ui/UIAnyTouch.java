/*
 * Full-width touch area below the top 55 px that reports a press and a release of key -5 to the
 * renderer, and sends one release when a held touch leaves it.
 */
package com.rentevo.bs2010.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

public class UIAnyTouch extends UIArea{	
	@Override
	public void initialize() {
		// For a 480 px tall view it spans y 55 to 480, which is below the 50 px strip where the
		// asterisk and pound buttons sit.
		setPosition(0, 55, UIControllerView.width, UIControllerView.height-55);
	}
	
	public void onDraw(Canvas canvas) { }
	public boolean onTouchEvent(MotionEvent _mevent) {
		boolean rtnBool = false;
		int _x = (int)_mevent.getX();
		int _y = (int)_mevent.getY();
		int _action = 0;
		
		int _keycode = -5;
		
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
			// A touch that slides out while pressed gets exactly one release, because status 0
			// stops any further ones.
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
