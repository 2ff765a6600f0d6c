/*
 * Checks that ClickRecorder stores each clicked id once, as a string, in KeyValueStore's
 * clickedList set.
 */
package im.clicks;

import base.storage.kv.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClickRecorderTest
{
	@Test
	public void marksEachIdOnce()
	{
		// init must come first, since the store has no SharedPreferences until then.
		KeyValueStore.init(RuntimeEnvironment.getApplication());
		ClickRecorder.INSTANCE.markClicked(7);
		ClickRecorder.INSTANCE.markClicked(8);
		ClickRecorder.INSTANCE.markClicked(7);
		assertEquals(new HashSet<>(Arrays.asList("7", "8")), KeyValueStore.getInstance().getStringSet("clickedList", null));
	}
}
