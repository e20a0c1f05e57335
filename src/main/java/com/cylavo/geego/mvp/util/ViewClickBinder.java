/*
 * Assigns one click listener to one view and any number of extra views, skipping null views and a
 * null array.
 */
package com.cylavo.geego.mvp.util;

import android.view.View;

public class ViewClickBinder {

	public static void bindClick(final View.OnClickListener clickListener, final View buttonView, final View... buttonViews) {
		if (buttonView != null) {
			buttonView.setOnClickListener(clickListener);
		}
		if (buttonViews != null) {
			for (int i = 0; i < buttonViews.length; i++) {
				if (buttonViews[i] != null) {
					buttonViews[i].setOnClickListener(clickListener);
				}
			}
		}
	}
}
