/*
 * Robolectric tests of a dialog in a set-up activity: once shown, its window spans the full width
 * at the bottom with no title, an outside touch leaves it open, and back dismisses it; the
 * builder's animation flag picks the window animation style.
 */
package com.branorex.bottomdialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CLBottomDialogTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void showsAtBottomAndOnlyBackCancels() {
		CLBottomDialog dialog = new CLBottomDialog(activity);
		dialog.show();
		LayoutParams lp = dialog.getWindow().getAttributes();
		assertEquals(LayoutParams.MATCH_PARENT, lp.width);
		assertEquals(Gravity.BOTTOM, lp.gravity);
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotNull(dialog.findViewById(R.id.bottomdialog_view));
		// A synthetic ACTION_OUTSIDE event acts as a tap beyond the window, which this dialog is
		// expected to ignore.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertTrue(dialog.isShowing());
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void builderPicksWindowAnimation() {
		CLBottomDialog.Builder builder = new CLBottomDialog.Builder().setContext(activity);
		// With no setAnimation call, the builder is expected to default to the animated style.
		assertEquals(R.style.BottomDialogAnimationStyle, animationOf(builder));
		assertEquals(R.style.BottomDialogNoAnimationStyle, animationOf(builder.setAnimation(false)));
	}

	private int animationOf(CLBottomDialog.Builder builder) {
		// Each call builds and shows a new dialog, so the animation read reflects the builder's
		// settings at that moment.
		CLBottomDialog dialog = builder.build();
		dialog.show();
		return dialog.getWindow().getAttributes().windowAnimations;
	}
}
