package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseIntArray;

import com.rentevo.bs2010.R;
import com.rentevo.nexus2.NexusGLActivity;

/**
 * Sound effects through a SoundPool, music through one MediaPlayer at a time, and vibration, all
 * for the running activity.
 */
public class NexusSound {
	/** Resource id of sound id 0. */
	private static final int FIRST_SOUND_RES_ID = R.raw.s00;

	private static SoundPool soundPool;
	/** Sample ids of the loaded effects, by sound id. */
	private static SparseIntArray sampleIds = new SparseIntArray();
	private static MediaPlayer mediaPlayer;
	private static float volume = 1f;

	/** 0 is silent, 10 full. */
	public static void setVolume(int _volume) {
		volume = _volume / 10f;
	}

	/**
	 * An effect plays as soon as it is loaded: at once when it was played before, else when its
	 * first load completes.
	 */
	public static void playSFXSound(int _id) {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(SoundPool _pool, int _sampleId, int _status) {
					if (_status == 0) _pool.play(_sampleId, volume, volume, 1, 0, 1f);
				}
			});
		}
		int _sampleId = sampleIds.get(_id);
		if (_sampleId == 0)
			sampleIds.put(_id, soundPool.load(NexusGLActivity.myActivity, FIRST_SOUND_RES_ID + _id, 1));
		else
			soundPool.play(_sampleId, volume, volume, 1, 0, 1f);
	}

	/**
	 * Stops the music that plays and starts this one.
	 */
	public static void playSound(int _resId, boolean _isLoop) {
		stopMusic();
		mediaPlayer = MediaPlayer.create(NexusGLActivity.myActivity, _resId);
		if (mediaPlayer == null) return;
		mediaPlayer.setLooping(_isLoop);
		mediaPlayer.setVolume(volume, volume);
		mediaPlayer.start();
	}

	public static void stopAllSound() {
		stopMusic();
		if (soundPool != null) soundPool.autoPause();
	}

	public static void Vibrator(int _ms) {
		((Vibrator)NexusGLActivity.myActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(_ms);
	}

	private static void stopMusic() {
		if (mediaPlayer == null) return;
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
	}
}
