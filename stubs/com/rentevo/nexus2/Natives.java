/*
 * Stand-in for the native game engine, which cannot be had here. It draws nothing and answers
 * nothing by itself: it keeps what the Java side hands it (the Nexus One flag, each key event in
 * order) so that the app runs and a test can read it.
 */
package com.rentevo.nexus2;

import java.util.ArrayList;
import java.util.List;

public class Natives {
	public static boolean isNexusOne;
	/** Each key event as {type, keyCode, param}, in the order it came. */
	public static final List<int[]> touchEvents = new ArrayList<int[]>();

	public static void NativeIsNexusOne(boolean _isNexusOne) {
		isNexusOne = _isNexusOne;
	}

	public static synchronized void NativeTouchEvent(int _type, int _keyCode, int _param) {
		touchEvents.add(new int[] { _type, _keyCode, _param });
	}

	public static void NativeRender() { }
}
