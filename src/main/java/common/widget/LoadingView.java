/*
 * A dialog showing only the loading drawable; the constructor sets it up still, and startAnim sets
 * it spinning.
 */
package common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lysoft.android.lyyd.app.R;

/**
 * The loading dialog: a turning image.
 */
public class LoadingView extends Dialog {

	private ImageView image;

	public LoadingView(Context context, int theme) {
		super(context, theme);
		image = new ImageView(context);
		image.setImageResource(R.drawable.loading);
		setContentView(image);
	}

	public void startAnim() {
		// Pivots at the image's own centre, so it turns in place, one full turn a second,
		// repeating without end.
		RotateAnimation rotate = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		image.startAnimation(rotate);
	}
}
