/*
 * Sets up the game screen. It records the display size and screen class in statics, inflates the
 * layout, sizes and initializes the touch overlay, and then gives the GL view a renderer bound to
 * that overlay. Hardware key presses go to the overlay. openMarketSearch and finishApp are public
 * hooks that open a market search view and end the activity.
 */
package com.rentevo.nexus2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.rentevo.bs2010.R;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;

/**
 * The launcher activity: the GL view that the engine draws on, with the touch-control overlay
 * above it.
 */
public class NexusGLActivity extends Activity {
	public static NexusGLActivity myActivity;
	public static boolean isLargeScreen;
	public static int displayWidth;
	public static int displayHeight;

	private UIControllerView controllerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because areas and NexusSound reach the context through this static, starting
		// with the overlay's initialize below.
		myActivity = this;
		DisplayMetrics _metrics = getResources().getDisplayMetrics();
		displayWidth = _metrics.widthPixels;
		displayHeight = _metrics.heightPixels;
		// True for large and extra-large layouts, since the masked size bits are compared with >=.
		isLargeScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;

		setContentView(R.layout.main);
		controllerView = findViewById(R.id.controller_view);
		// Must come before initialize, because the areas' initialize calls read these statics to
		// place themselves.
		UIControllerView.width = displayWidth;
		UIControllerView.height = displayHeight;
		controllerView.initialize();
		((GLSurfaceView)findViewById(R.id.gl_view)).setRenderer(new NexusGLRenderer(controllerView));
	}

	/**
	 * Hardware keys go to the overlay, which sends them on to the engine.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return controllerView.onKeyDown(keyCode, event);
	}

	public void openMarketSearch(String query) {
		// The query is appended as given, with no encoding.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?" + query)));
	}

	public void finishApp() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Areas are released while myActivity is still set; once it is cleared, static users of
		// myActivity see null.
		for (UIArea _area : controllerView.subViews) _area.releaseAll();
		myActivity = null;
		super.onDestroy();
	}
}
