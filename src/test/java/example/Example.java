/*
 * Runs the library's calls as an app would and prints what each reports. It first does the app's
 * setup: a Context for KeyValueStore, a signed-in user, and a local ChatApiServer whose URL goes
 * into ApiClient's property before any send. Then it plays scaleIn on a view, records clicks, and
 * fires five sends whose listeners share one latch.
 */
package example;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.animation.AnimationFactory;
import base.account.user.UserManager;
import base.net.ApiClient;
import base.storage.kv.KeyValueStore;
import chat.message.callback.ImCallbacks;
import chatapi.ChatApiServer;
import com.qianfan.qfim.core.ImMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import im.clicks.ClickRecorder;
import im.send.ImMessageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library's example, as an app calls it; the README's example command runs it under Robolectric,
 * the Android host here. It plays the app's part: the store's Context, the signed-in user, and the
 * chat API (the stand-in in stubs/) that ApiClient's setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	// Prints what a send's listener hears
	private static ImCallbacks.SendListener print(String job, CountDownLatch done)
	{
		// Counts the latch down on success or error alike, so each send releases one count.
		return new ImCallbacks.SendListener()
		{
			@Override
			public void onSuccess(ImMessage message)
			{
				System.out.println(job + ": sent to " + message.toAccount + ", content " + message.content + ", ext " + message.ext);
				done.countDown();
			}

			@Override
			public void onError(int code, String error)
			{
				System.out.println(job + ": error " + code + " " + error);
				done.countDown();
			}
		};
	}

	@Test
	public void run() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Context context = activity.getApplicationContext();
		KeyValueStore.init(context);
		UserManager.getInstance().setUser("alice", "alice.png");
		ChatApiServer server = new ChatApiServer(0);
		// Set before ApiClient.getInstance first runs, since that call reads the property once;
		// port 0 let the server pick a free port, so the URL is known only now.
		System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());

		View view = new View(activity);
		activity.setContentView(view);
		view.startAnimation(AnimationFactory.scaleIn(context, new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				System.out.println("scaleIn: started");
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				System.out.println("scaleIn: ended");
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		}));
		// Runs the main looper 500 ms ahead so the animation plays and both listener lines print.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

		ClickRecorder.INSTANCE.markClicked(1001);
		ClickRecorder.INSTANCE.markClicked(1002);
		// A repeat: the printed set holds 1001 once.
		ClickRecorder.INSTANCE.markClicked(1001);
		System.out.println("clickedList: " + KeyValueStore.getInstance().getStringSet("clickedList", null));

		// Five counts, one per send; a send that never answers only makes await give up.
		CountDownLatch done = new CountDownLatch(5);
		ImMessageHelper.INSTANCE.sendEncounter(1, "Nice to meet you", "1001", "im_1001", "Bob", "bob.png", "20", "1km",
				"180", false, print("sendEncounter", done));
		ImMessageHelper.INSTANCE.sendText("1001", 1, "Hello Bob", "Bob", "bob.png", print("sendText", done));
		File photo = File.createTempFile("photo", ".png");
		photo.deleteOnExit();
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		// The file must exist and be readable when sent; 1002 resolves to im_1002 through
		// chat/init.
		ImMessageHelper.INSTANCE.sendFile("1002", 1, photo.getPath(), "Ann", "ann.png", print("sendFile", done));
		PaiChatEntity.PaiChatData paiChat = new PaiChatEntity.PaiChatData();
		paiChat.uid = 1003;
		paiChat.u_name = "Cat";
		paiChat.u_icon = "cat.png";
		paiChat.message = "Hi from the square";
		paiChat.image = "square.jpg";
		paiChat.age = "22";
		paiChat.distance = "2km";
		paiChat.height = "165";
		// uid 1003 is looked up through chat/init; the non-empty image adds a sayHi ext.
		ImMessageHelper.INSTANCE.sendPaiChat(paiChat, print("sendPaiChat", done));
		ImMessageHelper.INSTANCE.sendShare("1001", 1, "Look at this", "Bob", "bob.png", "A title", "Some text", "img.png",
				"direct", "http://localhost/share", 1, 0, print("sendShare", done));
		// Waits for all answers but at most 10 seconds, then frees the server's port.
		done.await(10, TimeUnit.SECONDS);
		server.stop();
	}
}
