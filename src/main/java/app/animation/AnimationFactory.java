/*
 * Builds Android view animations, each wrapped in an AnimationSet with fill-after enabled so the
 * view keeps its final alpha or scale once the animation ends. Fades take a duration from the
 * caller, while scales use a fixed duration, pivot on the view's centre and report to the caller's
 * listener.
 */
package app.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory
{
	private final static int DEFAULT_DURATION = 300;
	private final static int ALTERNATE_DURATION = 300;

	public static Animation fadeIn(Context context, final int duration)
	{
		AnimationSet animationSet = new AnimationSet(context, null);
		// Without fill-after, the view would snap back to its previous alpha when the fade
		// finishes.
		animationSet.setFillAfter(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// A duration of zero or less falls back to ALTERNATE_DURATION, so fadeIn(context, 0) runs
		// for 300 ms.
		if(duration > 0)
			alphaAnimation.setDuration(duration);
		else
			alphaAnimation.setDuration(ALTERNATE_DURATION);
		animationSet.addAnimation(alphaAnimation);

		return animationSet;
	}

	public static Animation fadeOut(Context context, final int duration)
	{
		AnimationSet animationSet = new AnimationSet(context, null);
		animationSet.setFillAfter(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		if(duration > 0)
			alphaAnimation.setDuration(duration);
		else
			alphaAnimation.setDuration(ALTERNATE_DURATION);
		animationSet.addAnimation(alphaAnimation);

		return animationSet;
	}


	public static Animation scaleIn(Context context, Animation.AnimationListener listener)
	{
		AnimationSet animationSet = new AnimationSet(context, null);

		animationSet.setFillAfter(true);
		// Grows both axes from 0 to full size around the point at half the view's own width and
		// height, its centre.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(DEFAULT_DURATION);

		// The listener is set on the whole set rather than on the inner scale animation.
		animationSet.setAnimationListener(listener);
		animationSet.addAnimation(scaleAnimation);

		return animationSet;
	}

	public static Animation scaleOut(Context context, Animation.AnimationListener listener)
	{
		AnimationSet animationSet = new AnimationSet(context, null);

		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(listener);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(DEFAULT_DURATION);
		animationSet.addAnimation(scaleAnimation);

		return animationSet;
	}
}
