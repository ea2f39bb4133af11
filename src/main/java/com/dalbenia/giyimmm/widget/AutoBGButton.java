package com.dalbenia.giyimmm.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background darkens while it is pressed, so plain art needs no pressed state.
 */
public class AutoBGButton extends Button {

	public AutoBGButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (getBackground() != null) {
			if (isPressed()) {
				// mutate keeps the tint off other views sharing this drawable; SRC_ATOP darkens
				// only the background's opaque pixels.
				getBackground().mutate().setColorFilter(0x66000000, PorterDuff.Mode.SRC_ATOP);
			} else {
				// Runs on every state change, so the tint goes as soon as the press ends.
				getBackground().clearColorFilter();
			}
		}
	}
}
