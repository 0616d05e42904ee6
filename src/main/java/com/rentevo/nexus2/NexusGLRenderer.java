package com.rentevo.nexus2;

import android.opengl.GLSurfaceView;

import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the engine on the GL thread, applies the overlay's pending UI status each frame and hands
 * key events from the overlay and the hardware keys on to the engine.
 */
public class NexusGLRenderer implements GLSurfaceView.Renderer {
	public static NexusGLRenderer m_renderer;
	private UIControllerView controllerView;

	public NexusGLRenderer(UIControllerView _controllerView) {
		controllerView = _controllerView;
		m_renderer = this;
	}

	/**
	 * type 2 is a press, 3 a release.
	 */
	public void setTouchEvent(int type, int keyCode, int param) {
		Natives.NativeTouchEvent(type, keyCode, param);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		for (UIArea _area : controllerView.subViews) _area.setGLTexturPlane(gl);
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
	}

	public void onDrawFrame(GL10 gl) {
		Natives.NativeRender();
		if (controllerView.isStatusChanging) {
			controllerView.isStatusChanging = false;
			controllerView.setUIState();
		}
		for (UIArea _area : controllerView.subViews) {
			if (!_area.isHide) _area.onDraw(gl);
		}
	}
}
