package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The touch-control overlay over the GL view. The engine sets its UI status; the renderer applies
 * a pending status on the next frame through setUIState.
 */
public abstract class UIControllerView extends View {
	/** The view's size in pixels, set by the activity before initialize. */
	public static int width;
	public static int height;

	public UIAreaList subViews = new UIAreaList();
	public int uiStatus;
	public boolean isStatusChanging;

	public UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UIControllerView(Context context) {
		super(context);
	}

	public void addSubView(UIArea _area) {
		subViews.add(_area);
	}

	public abstract void initialize();
	public abstract void setUIState();
}
