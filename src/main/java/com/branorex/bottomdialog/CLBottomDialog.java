/*
 * Shows a dialog pinned to the bottom of the screen, full width and as tall as its content.
 * Callers either pass a Context directly or set a context and animation flag on the nested Builder
 * and call build. Both paths use the shared static theme. All window setup runs in onCreate, so
 * the animation choice must be fixed before the dialog is first shown.
 */
package com.branorex.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class CLBottomDialog extends Dialog {
	private LinearLayout linearLayout;

	private static int mStyle = R.style.BottomDialogStyle;
	private static int mLayout = R.layout.cl_bottom_dialog_layout;
	private Context mContext;
	private Window mWindow;
	private boolean isAnimation = true;

	public CLBottomDialog(Builder builder) {
		// The flag is copied after the themed constructor runs, and onCreate reads it later.
		this(builder.mContext);
		this.isAnimation = builder.isAnimation;
	}

	public CLBottomDialog(@NonNull Context context) {
		this(context, mStyle);
	}

	private CLBottomDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		mWindow = getWindow();
		// Must precede setContentView, since window features cannot be requested once content is
		// set.
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(mLayout);
		findView();
		// Removing the theme's decor padding lets the MATCH_PARENT width reach both screen edges.
		mWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		setAnimation(isAnimation);
		// setAnimation runs first, so the chosen animation style is applied together with width,
		// height and gravity.
		mWindow.setAttributes(lp);
	}

	/**
	 * 设置动画
	 * @param isAnimation
	 */
	private void setAnimation(boolean isAnimation) {
		this.isAnimation = isAnimation;
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		if (this.isAnimation) {
			lp.windowAnimations = R.style.BottomDialogAnimationStyle;
		} else {
			lp.windowAnimations = R.style.BottomDialogNoAnimationStyle;
		}
	}

	private void findView() {
		linearLayout = findViewById(R.id.bottomdialog_view);
	}

	public static class Builder {
		private Context mContext;
		private boolean isAnimation = true;

		public Builder setContext(Context mContext) {
			this.mContext = mContext;
			return this;
		}

		public Builder setAnimation(boolean isAnimation) {
			this.isAnimation = isAnimation;
			return this;
		}

		/**
		 * setContext must be called first, because the stored context becomes the dialog's
		 * context.
		 */
		public CLBottomDialog build() {
			return new CLBottomDialog(this);
		}
	}
}
