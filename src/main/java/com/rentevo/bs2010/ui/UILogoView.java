/*
 * A full-view area that only paints the logo bitmap on the overlay's Canvas and does nothing for
 * touches or GL drawing.
 */
package com.rentevo.bs2010.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rentevo.bs2010.R;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The logo, drawn centred on the overlay's Canvas. It sends no key.
 */
public class UILogoView extends UIArea {	
	Bitmap logo;
	
	@Override
	public void initialize() {
		setPosition(0, 0, UIControllerView.width, UIControllerView.height);
		// The bitmap is decoded here, so NexusGLActivity.myActivity and the static size must be
		// set before initialize runs.
		logo = BitmapFactory.decodeResource(NexusGLActivity.myActivity.getResources(), R.drawable.logo);
	}
	
	public void onDraw(Canvas canvas) {
		// Integer halves centre it: a 64-pixel bitmap on 800 by 480 lands at 368, 208.
		canvas.drawBitmap(logo, (w-logo.getWidth())/2, (h-logo.getHeight())/2, null);
	}
	public boolean onTouchEvent(MotionEvent _mevent) {
		return false;
	}
	
	@Override
	public void setGLTexturPlane(GL10 gl) { }
	@Override
	public void releaseAll() {}	
	@Override
	public void onDraw(GL10 gl) { } 
}
