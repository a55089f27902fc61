/*
 * Stand-in for the portal server that the app's URLs name (www.portal.example, www.guides.example,
 * www.gamehub.example, tq.portal.example), written from the app's callers. The JVM hosts-file setting
 * points those names at 127.0.0.1, where this JDK HttpServer answers on port 80. Every answer is
 * computed from the data files in stubs/server/data (system property "portal.data") and the request:
 * category lists with paging and like-sort, one article, comments (seeded, plus posted ones kept in
 * memory), search with paging, banner, chatrooms, TQ topics and posts, images and plain pages.
 */
package com.valrerel.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class PortalServer {
	static final String SITE = "http://www.portal.example";
	static final int PAGE_SIZE = 10;

	static class Article {
		int id, type, likes;
		String cat, title, img, author, posttime, weibotext, weiboimg, videourl, youkuid, content;
	}

	static class Comment {
		int id;
		String author, content, posttime;
	}

	static class Topic {
		int forum, topic, Id;
		String Title, Content;
	}

	private static HttpServer server;
	private static boolean started;
	private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private static File dataDir;
	private static List<Article> articles;
	private static Map<String, List<Comment>> comments;
	private static List<Topic> topics, posts;
	private static int lastCommentId;

	/** Starts the server once; a port already bound (an earlier start in another class loader) is fine. */
	public static synchronized void start() {
		if (started)
			return;
		try {
			load();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", PortalServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "portal-server");
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread takes its daemon flag from the thread that starts it, so a
			// test JVM is never held open by it.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
		} catch (BindException e) {
			// already serving
		} catch (Exception e) {
			throw new RuntimeException("portal server failed to start", e);
		}
		started = true;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Portal server on 127.0.0.1:80, data " + dataDir.getAbsolutePath());
		Thread.currentThread().join();
	}

	private static void load() throws IOException {
		dataDir = new File(System.getProperty("portal.data", "stubs/server/data"));
		articles = read("articles.json", new TypeToken<List<Article>>() { });
		comments = read("comments.json", new TypeToken<Map<String, List<Comment>>>() { });
		topics = read("topics.json", new TypeToken<List<Topic>>() { });
		posts = read("posts.json", new TypeToken<List<Topic>>() { });
		for (List<Comment> list : comments.values())
			for (Comment c : list)
				lastCommentId = Math.max(lastCommentId, c.id);
	}

	private static <T> T read(String name, TypeToken<T> type) throws IOException {
		String json = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
		return gson.fromJson(json, type.getType());
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
			Map<String, String> q = parseQuery(query);
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
			String api = path.endsWith("/") ? path : path + "/";
			int page = Math.max(0, toInt(q.get("page"), 0));
			switch (api) {
			case "/api/gg/cat/": {
				List<Article> list = select(a -> a.cat.equals(q.get("id")));
				if ("like".equals(q.get("o")))
					list.sort(Comparator.comparingInt((Article a) -> a.likes).reversed());
				json(ex, 200, page(list, page).stream().map(a -> info(a, false)).collect(Collectors.toList()));
				return;
			}
			case "/api/g/post/": {
				String n = String.valueOf(q.get("n")).replace(".html", "");
				int id = toInt(n.substring(n.lastIndexOf('/') + 1), -1);
				List<Article> found = select(a -> a.id == id);
				if (found.isEmpty())
					send(ex, 404, "text/plain; charset=utf-8", ("no article " + n).getBytes(StandardCharsets.UTF_8));
				else
					json(ex, 200, info(found.get(0), true));
				return;
			}
			case "/api/g/comments/":
				json(ex, 200, commentsOf(q.get("n")));
				return;
			case "/api/g/comment/post/": {
				String content = q.get("content"), author = q.get("author");
				if (content == null || content.trim().isEmpty() || q.get("n") == null) {
					json(ex, 200, Map.of("result", 0));
					return;
				}
				synchronized (PortalServer.class) {
					Comment c = new Comment();
					c.id = ++lastCommentId;
					c.author = author == null || author.trim().isEmpty() ? "网友" : author;
					c.content = content;
					c.posttime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
					comments.computeIfAbsent(q.get("n"), k -> new ArrayList<>()).add(c);
				}
				json(ex, 200, Map.of("result", 1));
				return;
			}
			case "/api/g/search/": {
				String key = q.get("q") == null ? "" : q.get("q").trim();
				List<Article> list = key.isEmpty() ? new ArrayList<>() : select(a -> a.title.contains(key));
				json(ex, 200, page(list, page).stream().map(a -> info(a, false)).collect(Collectors.toList()));
				return;
			}
			case "/api/banner/":
			case "/api/chatroom/list/":
				sendFile(ex, api.equals("/api/banner/") ? "banner.json" : "chatrooms.json",
						"application/json; charset=utf-8");
				return;
			case "/api/tq/topics/":
			case "/api/tq/posts/": {
				boolean isTopics = api.equals("/api/tq/topics/");
				int id = toInt(q.get("id"), -1);
				List<Map<String, Object>> list = new ArrayList<>();
				for (Topic t : page((isTopics ? topics : posts).stream()
						.filter(t -> id < 0 || (isTopics ? t.forum : t.topic) == id).collect(Collectors.toList()), page)) {
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("Id", t.Id);
					m.put("Title", t.Title);
					if (!isTopics)
						m.put("Content", t.Content);
					list.add(m);
				}
				json(ex, 200, isTopics ? Map.of("List", list) : list);
				return;
			}
			}
			if (path.startsWith("/images/") && path.endsWith(".png") && !path.contains("..")) {
				sendFile(ex, path.substring(1), "image/png");
			} else if (path.endsWith(".html") || host.startsWith("tq.")) {
				String html = "<html><head><title>" + host + path + "</title></head><body><h1>" + host + path
						+ "</h1><p>Stand-in page of the portal server.</p></body></html>";
				send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Newest (highest id) first. */
	private static List<Article> select(Predicate<Article> p) {
		return articles.stream().filter(p).sorted(Comparator.comparingInt((Article a) -> a.id).reversed())
				.collect(Collectors.toList());
	}

	private static <T> List<T> page(List<T> list, int page) {
		int from = Math.min(list.size(), page * PAGE_SIZE);
		return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
	}

	/** One ArticleInfo as the app reads it; the URL fields are made from the id. */
	private static Map<String, Object> info(Article a, boolean withContent) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", a.id);
		m.put("type", a.type);
		m.put("title", a.title);
		m.put("url", SITE + "/api/g/post/?n=" + a.id);
		m.put("img", a.img);
		m.put("author", a.author);
		m.put("posttime", a.posttime);
		m.put("comment", String.valueOf(commentsOf(String.valueOf(a.id)).size()));
		m.put("commentsurl", SITE + "/api/g/comments/?n=" + a.id);
		m.put("postcommenturl", SITE + "/api/g/comment/post/?n=" + a.id);
		m.put("weibotext", a.weibotext);
		m.put("weiboimg", a.weiboimg);
		m.put("visiturl", SITE + "/news/" + a.id + ".html");
		m.put("videourl", a.videourl);
		m.put("youkuid", a.youkuid);
		if (withContent)
			m.put("content", a.content);
		return m;
	}

	/** Newest (highest id) first; a copy. */
	private static synchronized List<Comment> commentsOf(String n) {
		List<Comment> list = new ArrayList<>(comments.getOrDefault(String.valueOf(n), new ArrayList<>()));
		list.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
		return list;
	}

	/**
	 * The app's channel URLs hold values unencoded; its HTTP client may send them raw (UTF-8 bytes, seen here as
	 * one char per byte) or percent-encoded. Raw bytes are read back as UTF-8; a value holding '%' is
	 * percent-decoded.
	 */
	private static Map<String, String> parseQuery(String query) {
		Map<String, String> m = new HashMap<>();
		if (query == null)
			return m;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			if (value.chars().anyMatch(c -> c > 0x7f) && value.chars().allMatch(c -> c <= 0xff))
				value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			// Comment text and author are decoded as form values ('+' is a space); other values
			// are decoded only where a '%' shows an escape, and keep their '+'.
			boolean form = key.equals("content") || key.equals("author");
			if (form || value.indexOf('%') >= 0) {
				try {
					value = URLDecoder.decode(form ? value : value.replace("+", "%2B"), "UTF-8");
				} catch (Exception e) {
					// not an escape: keep it as sent
				}
			}
			m.put(key, value);
		}
		return m;
	}

	private static int toInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static void json(HttpExchange ex, int code, Object body) throws IOException {
		send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static void sendFile(HttpExchange ex, String name, String type) throws IOException {
		File f = new File(dataDir, name);
		if (f.isFile())
			send(ex, 200, type, Files.readAllBytes(f.toPath()));
		else
			send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
		ex.close();
	}
}
