package com.jalnorix.ttfzl.app;

import android.content.Context;

import com.valrerel.app.TestSupport;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.listener.StringUtils;
import com.valrerel.app.net.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectorsTest {
	static final String TOPICS = "http://tq.portal.example/api/tq/topics/?id=1", POSTS = "http://tq.portal.example/api/tq/posts/?id=1",
			OFFLINE = "http://www.offline.example/x/?id=1", BAD = "http://tq.portal.example/bad.html?id=1";
	final Context app = RuntimeEnvironment.getApplication();
	int refreshed;
	String error;
	final StringUtils heard = new StringUtils() {
		public void onRefreshed() { refreshed++; }
		public void onError(String msg) { error = msg; }
	};

	static ChannelInfo channel(int id, String url) {
		ChannelInfo c = new ChannelInfo();
		c.id = id;
		c.url = url;
		return c;
	}

	@Before
	public void server() {
		TestSupport.startServer();
	}

	// job 19: topics from the network, then from the cache, the next page appended, listener told
	@Test
	public void topicsCacheThenNetworkThenNextPage() {
		ChannelInfo ch = channel(7, TOPICS);
		TopicListConnectorNew first = new TopicListConnectorNew(app, ch);
		first.addListener(heard);
		first.InitData();
		assertEquals(10, first.getCount());
		assertEquals(10, first.UpdateCount);
		assertFalse(first.NeedUpdate());
		ch.url = OFFLINE;
		TopicListConnectorNew cached = new TopicListConnectorNew(app, ch);
		cached.addListener(heard);
		cached.InitData();
		assertEquals(first.getItem(9).Title, cached.getItem(9).Title);
		assertTrue(cached.NeedUpdate());
		ch.url = TOPICS;
		assertTrue(cached.SyncNextPage());
		assertEquals(14, cached.getCount());
		assertEquals(3, refreshed);
	}

	// job 19: TQ posts from the network, then from the cache, the next page appended, listener told
	@Test
	public void postsCacheThenNetworkThenNextPage() {
		ChannelInfo ch = channel(1, POSTS);
		TqPostsConnector first = new TqPostsConnector(app, ch);
		first.InitData();
		assertEquals(10, first.getCount());
		ch.url = OFFLINE;
		TqPostsConnector cached = new TqPostsConnector(app, ch);
		cached.addListener(heard);
		cached.InitData();
		assertEquals(first.getItem(0).Title, cached.getItem(0).Title);
		ch.url = POSTS;
		assertTrue(cached.SyncNextPage());
		assertEquals(12, cached.getCount());
		assertEquals(2, refreshed);
	}

	// job 19: a bad body keeps the cache (topics report it); a short body ends paging
	@Test
	public void badBodyKeepsCacheShortBodyEndsPaging() {
		ChannelInfo ch = channel(8, TOPICS);
		TopicListConnectorNew topics = new TopicListConnectorNew(app, ch);
		topics.addListener(heard);
		topics.SyncRefresh();
		String cache = AppInitializer.readCacheFile("tqposts_8.xml");
		ch.url = BAD;
		assertFalse(topics.SyncRefresh());
		assertEquals("TopicListConnectorNew failed.", error);
		assertEquals(cache, AppInitializer.readCacheFile("tqposts_8.xml"));
		ch.url = TOPICS;
		assertTrue(topics.SyncNextPage());
		assertFalse(topics.SyncNextPage());
		assertEquals(14, topics.getCount());

		ChannelInfo pc = channel(1, POSTS);
		TqPostsConnector posts = new TqPostsConnector(app, pc);
		posts.SyncRefresh();
		cache = AppInitializer.readCacheFile("tqposts.xml");
		pc.url = BAD;
		assertFalse(posts.SyncRefresh());
		assertEquals(cache, AppInitializer.readCacheFile("tqposts.xml"));
		pc.url = POSTS;
		assertTrue(posts.SyncNextPage());
		assertFalse(posts.SyncNextPage());
		assertEquals(12, posts.getCount());
	}

	// Rules: a URL without a query string pages with "?page=N"; a request that throws fails, tells no listener and skips no page
	@Test
	public void plainUrlPagesThrownRequestFails() {
		TopicListConnectorNew plainTopics = new TopicListConnectorNew(app, channel(9, "http://tq.portal.example/api/tq/topics/"));
		assertTrue(plainTopics.SyncRefresh() && plainTopics.SyncNextPage());
		assertEquals(17, plainTopics.getCount());
		TqPostsConnector plainPosts = new TqPostsConnector(app, channel(2, "http://tq.portal.example/api/tq/posts/"));
		assertTrue(plainPosts.SyncRefresh() && plainPosts.SyncNextPage());
		assertEquals(14, plainPosts.getCount());

		ChannelInfo ch = channel(10, TOPICS + " x"), pc = channel(1, POSTS + " x");
		TopicListConnectorNew topics = new TopicListConnectorNew(app, ch);
		TqPostsConnector posts = new TqPostsConnector(app, pc);
		topics.addListener(heard);
		posts.addListener(heard);
		assertFalse(topics.SyncRefresh() || topics.SyncNextPage() || posts.SyncRefresh() || posts.SyncNextPage());
		assertEquals(0, refreshed);
		ch.url = TOPICS;
		pc.url = POSTS;
		assertTrue(topics.SyncNextPage() && posts.SyncNextPage());
		assertEquals(14, topics.getCount());
		assertEquals(22, posts.getCount());
	}
}
