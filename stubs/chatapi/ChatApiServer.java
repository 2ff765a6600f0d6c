package chatapi;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat API server, which can't be had here: an HTTP server on localhost that answers
 * chat/init with the IM account of the user uid, looked up in stubs/chatapi/users.tsv (uid, a tab,
 * the account; read from the project's root). An unknown uid gets an answer without data.
 */
public class ChatApiServer
{
	private final Map<String, String> accounts = new HashMap<>();
	private final HttpServer server;

	// Port 0 takes a free one
	public ChatApiServer(int port) throws IOException
	{
		for(String line : Files.readAllLines(Paths.get("stubs", "chatapi", "users.tsv")))
		{
			String[] fields = line.split("\t");
			if(fields.length == 2)
				accounts.put(fields[0], fields[1]);
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/chat/init", this::initChat);
		server.start();
	}

	public String url()
	{
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop()
	{
		server.stop(0);
	}

	private void initChat(HttpExchange exchange) throws IOException
	{
		String uid = null;
		String query = exchange.getRequestURI().getRawQuery();
		for(String pair : query == null ? new String[0] : query.split("&"))
		{
			if(pair.startsWith("uid="))
				uid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
		}
		JSONObject body = new JSONObject();
		if(accounts.containsKey(uid))
			body.put("data", new JSONObject().fluentPut("account", accounts.get(uid)));
		byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
