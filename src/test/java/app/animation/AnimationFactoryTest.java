/*
 * Checks AnimationFactory's fades and scale-in by stepping each animation by hand through
 * getTransformation, rather than through a view and looper. Fades must keep a given duration or
 * use 300 ms for zero, and run alpha 0 to 1 or 1 to 0. The listener passed to scaleIn must hear
 * only the outer set's start and end.
 */
package app.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Alpha at time ms, measured from the start time the caller set.
	 */
	private static float alphaAt(Animation animation, long time)
	{
		Transformation transformation = new Transformation();
		animation.getTransformation(time, transformation);
		return transformation.getAlpha();
	}

	@Test
	public void fadesKeepTheDurationOrFallBackTo300()
	{
		Animation fadeIn = AnimationFactory.fadeIn(context, 500);
		assertEquals(500, fadeIn.getDuration());
		fadeIn.setStartTime(0);
		assertEquals(0f, alphaAt(fadeIn, 0), 0.001f);
		assertEquals(1f, alphaAt(fadeIn, 500), 0.001f);

		Animation fadeOut = AnimationFactory.fadeOut(context, 0);
		// Zero falls back to 300 ms.
		assertEquals(300, fadeOut.getDuration());
		fadeOut.setStartTime(0);
		assertEquals(1f, alphaAt(fadeOut, 0), 0.001f);
		assertEquals(0f, alphaAt(fadeOut, 300), 0.001f);
	}

	@Test
	public void scaleInListenerHearsTheWholeSetStartAndEnd()
	{
		List<String> heard = new ArrayList<>();
		Animation scaleIn = AnimationFactory.scaleIn(context, new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				heard.add("start " + animation.getClass().getSimpleName());
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				heard.add("end " + animation.getClass().getSimpleName());
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		// An AnimationSet needs a size before it can be sampled; 100 stands for both the view and
		// its parent.
		scaleIn.initialize(100, 100, 100, 100);
		scaleIn.setStartTime(0);
		scaleIn.getTransformation(0, new Transformation());
		// By 300 ms the set is expected to have ended, so end is heard; the child animations' own
		// events must not reach the listener.
		scaleIn.getTransformation(300, new Transformation());
		assertEquals(Arrays.asList("start AnimationSet", "end AnimationSet"), heard);
	}
}
