/*
 * Drives each ImMessageHelper send against a local ChatApiServer and ImMessageSender, then checks
 * what the listener gets. One server serves the whole class. Its URL and the signed-in user are
 * set before any test, so ApiClient, which reads the URL once, points at it. Type 1 sends are
 * awaited, since they wait on the chat/init lookup; other types are expected to have answered by
 * the time the call returns.
 */
package im.send;

import base.account.user.UserManager;
import base.net.ApiClient;
import chat.message.callback.ImCallbacks;
import chatapi.ChatApiServer;
import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.core.ImMessage;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Sends through ImMessageHelper to the chat API and IM stand-ins in stubs/; users.tsv maps 1001 to im_1001
@RunWith(RobolectricTestRunner.class)
public class ImMessageHelperTest
{
	/**
	 * Shared by all tests; started once in startChatApi and stopped after the last.
	 */
	private static ChatApiServer server;

	@BeforeClass
	public static void startChatApi() throws Exception
	{
		server = new ChatApiServer(0);
		// Must precede the first ApiClient.getInstance in this JVM, which reads the URL only once.
		System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
		UserManager.getInstance().setUser("me", "me.png");
	}

	@AfterClass
	public static void stopChatApi()
	{
		server.stop();
	}

	// What the listener hears: the sent message, or the error's code
	private static class Listener implements ImCallbacks.SendListener
	{
		/**
		 * One count: either callback releases it, so sent() tells an error from success only by
		 * message staying null.
		 */
		final CountDownLatch heard = new CountDownLatch(1);
		ImMessage message;
		int code;

		@Override
		public void onSuccess(ImMessage message)
		{
			this.message = message;
			heard.countDown();
		}

		@Override
		public void onError(int code, String error)
		{
			this.code = code;
			heard.countDown();
		}

		/**
		 * Fails the test if nothing arrives within 5 s; returns null after an error, since only
		 * onSuccess sets message.
		 */
		ImMessage sent() throws InterruptedException
		{
			assertTrue(heard.await(5, TimeUnit.SECONDS));
			return message;
		}

		/**
		 * For cases where silence is expected: false after 1 s with no answer.
		 */
		boolean heardWithinASecond() throws InterruptedException
		{
			return heard.await(1, TimeUnit.SECONDS);
		}
	}

	/**
	 * A greeting from uid 1003, which resolves to im_1003 per the assertion below; message and
	 * image vary per test.
	 */
	private static PaiChatEntity.PaiChatData paiChat(String message, String image)
	{
		PaiChatEntity.PaiChatData data = new PaiChatEntity.PaiChatData();
		data.uid = 1003;
		data.u_name = "Cat";
		data.u_icon = "cat.png";
		data.message = message;
		data.image = image;
		data.age = "22";
		data.distance = "2km";
		data.height = "165";
		return data;
	}

	@Test
	public void encounterCarriesProfileForTypeOneOnly() throws Exception
	{
		Listener listener = new Listener();
		ImMessageHelper.INSTANCE.sendEncounter(1, "hi", "1001", "im_1001", "Bob", "bob.png", "20", "1km", "180", true, listener);
		ImMessage message = listener.sent();
		assertEquals("im_1001", message.toAccount);
		assertEquals("hi", message.content);
		// Type 1 puts age, distance and height into encounter as JSON; the true passed above lands
		// as em_ignore_notification.
		assertEquals("{\"age\":\"20\",\"distance\":\"1km\",\"height\":\"180\"}", message.ext.get("encounter").toString());
		assertEquals(true, message.ext.get("em_ignore_notification"));

		listener = new Listener();
		ImMessageHelper.INSTANCE.sendEncounter(2, "hi", "1001", "im_1001", "Bob", "bob.png", "20", "1km", "180", false, listener);
		// Type 2 still carries encounter, but empty.
		assertEquals("{}", listener.sent().ext.get("encounter").toString());
	}

	@Test
	public void textOfTypeOneGoesToTheAccountFromInitChat() throws Exception
	{
		Listener listener = new Listener();
		ImMessageHelper.INSTANCE.sendText("1001", 1, "hello", "Bob", "bob.png", listener);
		ImMessage message = listener.sent();
		assertEquals("im_1001", message.toAccount);
		assertEquals("hello", message.content);
	}

	@Test
	public void imageOfTypeOneGoesToTheAccountFromInitChat() throws Exception
	{
		File image = File.createTempFile("photo", ".png");
		image.deleteOnExit();
		Files.write(image.toPath(), new byte[] {1, 2, 3});
		Listener listener = new Listener();
		ImMessageHelper.INSTANCE.sendFile("1002", 1, image.getPath(), "Ann", "ann.png", listener);
		ImMessage message = listener.sent();
		assertEquals("im_1002", message.toAccount);
		// ImMessageSender stores the absolute path as content, so the assertion compares against
		// getAbsolutePath.
		assertEquals(image.getAbsolutePath(), message.content);
	}

	@Test
	public void paiChatWithAnImageSaysHi() throws Exception
	{
		Listener listener = new Listener();
		ImMessageHelper.INSTANCE.sendPaiChat(paiChat("hey", "cat.jpg"), listener);
		ImMessage message = listener.sent();
		assertEquals("im_1003", message.toAccount);
		assertEquals("hey", message.content);
		// Compared as parsed JSON so key order doesn't matter; msg holds the greeting text, and
		// uid, name and icon are not in it.
		assertEquals(JSON.parseObject("{\"msg\":\"hey\",\"image\":\"cat.jpg\",\"distance\":\"2km\",\"age\":\"22\",\"height\":\"165\"}"),
				message.ext.get("sayHi"));
	}

	@Test
	public void shareOfTypeOneCarriesShareInfo() throws Exception
	{
		Listener listener = new Listener();
		ImMessageHelper.INSTANCE.sendShare("1001", 1, "look", "Bob", "bob.png", "Title", "Text", "img.png", "direct",
				"http://localhost/s", 3, 1, listener);
		ImMessage message = listener.sent();
		assertEquals("im_1001", message.toAccount);
		assertEquals("look", message.content);
		// Parsed, so order is irrelevant; shareType and is_user come from the 3 and 1 passed
		// above.
		assertEquals(JSON.parseObject("{\"shareImageURL\":\"img.png\",\"shareDirect\":\"direct\",\"shareContent\":\"Text\",\"is_user\":1,"
				+ "\"shareTitle\":\"Title\",\"shareType\":3,\"shareURL\":\"http://localhost/s\"}"),
				message.ext.get("shareInfo"));
	}

	@Test
	public void otherTypesSendAtOnceWithTheUidAsAccount() throws Exception
	{
		Listener text = new Listener();
		ImMessageHelper.INSTANCE.sendText("1001", 2, "hello", "Bob", "bob.png", text);
		// Count 0 right after the call: type 2 answers without the chat/init lookup, and the uid
		// itself is the account.
		assertEquals(0, text.heard.getCount());
		assertEquals("1001", text.message.toAccount);

		Listener share = new Listener();
		ImMessageHelper.INSTANCE.sendShare("1001", 2, "look", "Bob", "bob.png", "Title", "Text", "img.png", "direct",
				"http://localhost/s", 3, 1, share);
		assertEquals(0, share.heard.getCount());
		assertEquals("1001", share.message.toAccount);
		assertTrue(share.message.ext.containsKey("shareInfo"));
	}

	@Test
	public void paiChatWithoutAnImageHasNoSayHiAndAnEmptyOneSendsNothing() throws Exception
	{
		Listener plain = new Listener();
		// Empty image: sent, but with no sayHi ext.
		ImMessageHelper.INSTANCE.sendPaiChat(paiChat("hey", ""), plain);
		assertFalse(plain.sent().ext.containsKey("sayHi"));

		Listener empty = new Listener();
		ImMessageHelper.INSTANCE.sendPaiChat(paiChat("", "cat.jpg"), empty);
		// Empty message: expected to send nothing and call neither callback.
		assertFalse(empty.heardWithinASecond());
	}

	@Test
	public void missingImageFileIsRefused() throws Exception
	{
		Listener listener = new Listener();
		// Type 2 skips chat/init and reaches ImMessageSender's file check, whose ERROR_FILE the
		// listener gets.
		ImMessageHelper.INSTANCE.sendFile("1001", 2, "/no/such/photo.png", "Bob", "bob.png", listener);
		assertTrue(listener.heardWithinASecond());
		assertEquals(ImMessageSender.ERROR_FILE, listener.code);
	}

	@Test
	public void peerUnknownToTheChatApiGetsNothing() throws Exception
	{
		Listener listener = new Listener();
		// 9999 isn't in users.tsv, so chat/init replies without data and the listener is expected
		// to hear nothing.
		ImMessageHelper.INSTANCE.sendText("9999", 1, "hello", "Nobody", "no.png", listener);
		assertFalse(listener.heardWithinASecond());
	}
}
