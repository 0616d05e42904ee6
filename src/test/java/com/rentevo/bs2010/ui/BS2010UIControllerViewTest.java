/*
 * Robolectric tests that drive the overlay as the engine and the user do: a status change, then
 * one GL frame to apply it, then touches dispatched to the view. Each test checks the press and
 * release codes that Natives records. The 800 by 480 mdpi configuration makes the overlay 800 by
 * 480 pixels, so every point below is chosen to fall inside or outside a particular control's
 * square. Other tests cover the name and ID text field, the direction pad, hardware keys, sound
 * routing and the logo.
 */
package com.rentevo.bs2010.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rentevo.bs2010.R;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NexusSound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BS2010UIControllerViewTest {
	NexusGLActivity activity;
	BS2010UIControllerView view;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(NexusGLActivity.class).setup().get();
		view = activity.findViewById(R.id.controller_view);
		// Emptied so that each test sees only the events it causes.
		Natives.touchEvents.clear();
	}

	/** The engine's status change, then the next GL frame. */
	void apply(int status) {
		view.OnUIStatusChange(status);
		// A null GL is passed, and the shown areas ignore it in onDraw(GL10); the frame is what
		// calls setUIState for a pending status.
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		// Runs anything queued on the main looper before the test checks views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, int x, int y) {
		// Each event goes through the view's own dispatch, with down time, event time and meta
		// state all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The key events the engine got since the last call, as "type:key ...". */
	String sent() {
		StringBuilder text = new StringBuilder();
		// The first entry of each recorded event is its type and the second its key, so a tap
		// reads as 2:k 3:k.
		for (int[] event : Natives.touchEvents) text.append(event[0]).append(':').append(event[1]).append(' ');
		Natives.touchEvents.clear();
		return text.toString().trim();
	}

	@Test
	public void statusShowsItsControlsOnTheNextFrame() {
		view.OnUIStatusChange(BS2010UIControllerView.UI_STATUS_GAME_BATTER);
		// The status is still pending here, so the base stays hidden until the frame below.
		assertTrue(view.base1.isHide);
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		assertFalse(view.isStatusChanging);
		assertFalse(view.base1.isHide);
		assertFalse(view.rect.isHide);
		assertTrue(view.star.isHide);
		// The points fall in the three base squares: 465,220 in x 440 to 489, 400,160 in x 375 to
		// 424 and 335,220 in x 310 to 359.
		tap(465, 220);
		tap(400, 160);
		tap(335, 220);
		assertEquals("2:49 3:49 2:50 3:50 2:51 3:51", sent());

		apply(BS2010UIControllerView.UI_STATUS_GAME_PITCHER);
		assertTrue(view.rect.isHide);
		tap(465, 220);
		tap(400, 160);
		tap(335, 220);
		// The pitcher status switches the bases to pick-off mode, so the same points now send '7',
		// '8' and '9'.
		assertEquals("2:55 3:55 2:56 3:56 2:57 3:57", sent());

		apply(BS2010UIControllerView.UI_STATUS_MENU_PLAYER_LIST);
		tap(395, 470);
		tap(405, 470);
		// In the player list, 405,470 reaches the pound button, which setUIState has now
		// positioned.
		assertEquals("2:42 3:42 2:35 3:35", sent());
	}

	@Test
	public void inputStatusesPlaceTheTextFieldAndOnlyIdStatusesClearIt() {
		EditText text = activity.findViewById(R.id.text_edit);
		text.setText("abc");
		apply(BS2010UIControllerView.UI_STATUS_MENU_NAME_INPUT_ENABLE);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertTrue(text.isEnabled());
		assertEquals("abc", text.getText().toString());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)text.getLayoutParams();
		// lp is fetched once, so the later margin checks pass only if setUIState changes these
		// same params.
		assertEquals(420, lp.leftMargin);
		assertEquals(82, lp.topMargin);

		apply(BS2010UIControllerView.UI_STATUS_MENU_NAME_INPUT_DISABLE);
		assertFalse(text.isEnabled());
		assertEquals("abc", text.getText().toString());

		apply(BS2010UIControllerView.UI_STATUS_MENU_ID_INPUT_ENABLE);
		assertTrue(text.isEnabled());
		// Only the ID status clears the text; name enable and disable both keep it.
		assertEquals("", text.getText().toString());
		assertEquals(350, lp.leftMargin);
		assertEquals(124, lp.topMargin);

		apply(BS2010UIControllerView.UI_STATUS_GAME_NORMAL);
		assertEquals(View.INVISIBLE, text.getVisibility());
	}

	@Test
	public void shownControlsSendPressAndReleaseAndHiddenOnesNothing() {
		apply(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		tap(660, 340);
		tap(740, 340);
		tap(660, 420);
		// Select at x 650 and cross at x 725, both at y 330, send -5 and -16; the rectangle cell
		// at 660,420 is hidden here and sends nothing.
		assertEquals("2:-5 3:-5 2:-16 3:-16", sent());

		slideOff(660, 340);
		apply(BS2010UIControllerView.UI_STATUS_MENU_PLAYER_LIST);
		slideOff(395, 470);
		// The pad's centre on 800 by 480 is 75,405, so 10,405 gives dx -65, dy 0 and the left key
		// -3.
		slideOff(10, 405);
		apply(BS2010UIControllerView.UI_STATUS_ANYTOUCH);
		slideOff(400, 300);
		// Each press gets one release, sent when the drag leaves the control; the lift at 10,20 is
		// outside every shown square and status is already 0.
		assertEquals("2:-5 3:-5 2:42 3:42 2:-3 3:-3 2:-5 3:-5", sent());
	}

	/** Presses at x, y, drags into the top strip and lifts there. */
	void slideOff(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, 10, 20);
		touch(MotionEvent.ACTION_UP, 10, 20);
	}

	@Test
	public void padSendsTheTouchedSideAndFollowsMovesWhenAsked() {
		apply(BS2010UIControllerView.UI_STATUS_MENU_NORMAL);
		// With touch move off, dragging to 75,340 sends nothing, and the lift inside the pad
		// releases the key pressed first, -3, not up.
		touch(MotionEvent.ACTION_DOWN, 10, 405);
		touch(MotionEvent.ACTION_MOVE, 75, 340);
		touch(MotionEvent.ACTION_UP, 75, 340);
		// 140,405 gives dx 65, so right -4; 75,470 gives dy 65, so down -2.
		tap(140, 405);
		tap(75, 470);
		assertEquals("2:-3 3:-3 2:-4 3:-4 2:-2 3:-2", sent());

		view.pad.setIsUsingTouchMove(true);
		touch(MotionEvent.ACTION_DOWN, 10, 405);
		touch(MotionEvent.ACTION_MOVE, 75, 340);
		touch(MotionEvent.ACTION_UP, 75, 340);
		// With touch move on, the drag to dy -65 releases -3 and presses up -1, and the lift
		// releases -1.
		assertEquals("2:-3 3:-3 2:-1 3:-1", sent());
	}

	@Test
	public void hardwareKeysGoToTheEngineAsPresses() {
		// Only ACTION_DOWN is dispatched, so only presses are expected: left maps to -3, 7 to '7',
		// and space passes its Android code through unchanged.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
		assertEquals("2:-3 2:55 2:" + KeyEvent.KEYCODE_SPACE, sent());
	}

	@Test
	public void soundsRouteByIdAndStop() {
		// Gives every media source a 300 ms length so that MediaPlayer.create can prepare
		// resources under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		view.OnSoundPlay(0x05, 57, false);
		SoundPool pool = ReflectionHelpers.getStaticField(NexusSound.class, "soundPool");
		// The effect plays only when its load completes, so the shadow is told the load succeeded;
		// a volume of 57 comes out as 0.5.
		shadowOf(pool).notifyResourceLoaded(R.raw.s05, true);
		assertEquals(0.5f, shadowOf(pool).getResourcePlaybacks(R.raw.s05).get(0).leftVolume, 0);

		// Id 0x01 plays as music through the single MediaPlayer, looping, at 0.8 for 80.
		view.OnSoundPlay(0x01, 80, true);
		MediaPlayer music = ReflectionHelpers.getStaticField(NexusSound.class, "mediaPlayer");
		assertEquals(R.raw.s01, shadowOf(music).getSourceResId());
		assertTrue(music.isLooping());
		assertTrue(music.isPlaying());
		assertEquals(0.8f, shadowOf(music).getLeftVolume(), 0);

		view.OnSoundPlay(0x2f, 100, false);
		MediaPlayer remapped = ReflectionHelpers.getStaticField(NexusSound.class, "mediaPlayer");
		// Id 0x2f plays the s2e resource, and the earlier player has been stopped and released.
		assertEquals(R.raw.s2e, shadowOf(remapped).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

		view.OnSoundPlay(0x30, 100, false);
		view.OnSoundPlay(0x3f, 100, false);
		// Ids 0x30 and 0x3f leave the current player in place and still playing.
		assertEquals(remapped, ReflectionHelpers.getStaticField(NexusSound.class, "mediaPlayer"));
		assertTrue(remapped.isPlaying());

		view.OnStopSound();
		// Stopping releases the player and clears the static field.
		assertNull(ReflectionHelpers.getStaticField(NexusSound.class, "mediaPlayer"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(remapped).getState());

		view.OnVibrate(200);
		assertEquals(200, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
	}

	@Test
	public void logoIsDrawnCentredOnlyInTheLogoStatus() {
		final float[] drawn = new float[3];
		// Counts drawBitmap calls and keeps the last position instead of drawing.
		Canvas canvas = new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn[0]++;
				drawn[1] = left;
				drawn[2] = top;
			}
		};
		view.onDraw(canvas);
		// Right after start every area is hidden, so no bitmap is drawn.
		assertEquals(0, drawn[0], 0);
		apply(BS2010UIControllerView.UI_STATUS_LOGO);
		view.onDraw(canvas);
		assertEquals(1, drawn[0], 0);
		// 368 and 208 are the integer halves of the space left beside and above the bitmap in the
		// 800 by 480 area.
		assertEquals(368, drawn[1], 0);
		assertEquals(208, drawn[2], 0);
	}
}
