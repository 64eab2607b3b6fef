/*
 * Smooth scroller that lands the target view centred in the scrolling box.
 */
package elravo.care.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {
	public CenterSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
		// Box centre minus view centre: for example, box 0–1000 and view 100–300 give 500 − 200 =
		// 300. The snapPreference argument is ignored.
		return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
	}
}
