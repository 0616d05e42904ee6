package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field that the name and ID input statuses show over the game.
 */
public class UIEditText extends EditText {
	public UIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
