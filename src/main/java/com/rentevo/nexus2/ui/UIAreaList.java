package com.rentevo.nexus2.ui;

import java.util.ArrayList;

/**
 * The overlay's areas in the order they were added.
 */
public class UIAreaList extends ArrayList<UIArea> {
	/** Returns null past the end. */
	public UIArea getElement(int _i) {
		return _i >= 0 && _i < size() ? get(_i) : null;
	}

	public int getElemetsSize() {
		return size();
	}
}
