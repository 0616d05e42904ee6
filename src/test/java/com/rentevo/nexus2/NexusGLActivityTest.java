/*
 * Robolectric tests for the activity's life cycle. They check the overlay's state right after
 * start, the start path for the model the test sets, the market search and exit statuses, which
 * act only once a GL frame applies them, and the clearing of the static activity on destroy.
 */
package com.rentevo.nexus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.rentevo.bs2010.R;
import com.rentevo.bs2010.ui.BS2010UIControllerView;
import com.rentevo.nexus2.ui.UIArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NexusGLActivityTest {
	@Test
	public void startHidesTheOverlayAndTellsTheEngineTheModel() {
		NexusGLActivity activity = Robolectric.buildActivity(NexusGLActivity.class).setup().get();
		BS2010UIControllerView view = activity.findViewById(R.id.controller_view);
		// Twelve areas are added to the overlay, and all of them start hidden.
		assertEquals(12, view.subViews.getElemetsSize());
		for (UIArea area : view.subViews) assertTrue(area.isHide);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_edit).getVisibility());
		View progress = activity.findViewById(R.id.progress_small);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)progress.getLayoutParams();
		// The small progress view is already placed at 355, 195 in the 800 by 480 layout while it
		// is still invisible.
		assertEquals(355, lp.leftMargin);
		assertEquals(195, lp.topMargin);
		// The default build model leaves the flag false.
		assertFalse(Natives.isNexusOne);
	}

	/** On a Nexus One the block loop runs until myActivity goes; the start returns only then. */
	@Test
	public void nexusOneRunsTheBlockLoopWhileTheActivityLives() {
		ShadowBuild.setModel("Nexus One");
		// Reset first because the static can keep its value from an earlier test, and the helper
		// thread waits for it to turn true.
		Natives.isNexusOne = false;
		// The helper waits for the start to set the flag, then for the progress view to become
		// invisible, and then clears myActivity so that setup can return.
		new Thread(() -> {
			try {
				while (!Natives.isNexusOne) Thread.sleep(10);
				View progress = NexusGLActivity.myActivity.findViewById(R.id.progress_small);
				while (progress.getVisibility() != View.INVISIBLE) Thread.sleep(10);
				NexusGLActivity.myActivity = null;
			} catch (InterruptedException e) { }
		}).start();
		Robolectric.buildActivity(NexusGLActivity.class).setup();
		assertTrue(Natives.isNexusOne);
	}

	@Test
	public void moreGamesOpensTheMarketAndExitFinishes() {
		ActivityController<NexusGLActivity> controller = Robolectric.buildActivity(NexusGLActivity.class).setup();
		NexusGLActivity activity = controller.get();
		BS2010UIControllerView view = activity.findViewById(R.id.controller_view);
		view.OnUIStatusChange(BS2010UIControllerView.UI_STATUS_MOREGAMES);
		// Nothing starts until the next frame applies the status.
		assertNull(shadowOf(activity).getNextStartedActivity());
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:\"RENTEVO Inc.\"", intent.getDataString());

		view.OnUIStatusChange(BS2010UIControllerView.UI_STATUS_EXIT);
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		assertTrue(activity.isFinishing());
		// Destroying runs onDestroy, which clears the static activity.
		controller.destroy();
		assertNull(NexusGLActivity.myActivity);
	}
}
