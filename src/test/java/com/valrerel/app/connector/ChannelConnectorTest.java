/*
 * Tests ChannelConnector's cache and paging rules against the portal server. connector always
 * builds channel 1, so online and offline connectors share the same cache file, channel_1.json.
 * Each test reads how loadLocal, refresh and loadMore change the articles, the cache and the
 * paging flags.
 */
package com.valrerel.app.connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.app.MainApp;
import com.valrerel.app.TestSupport;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChannelConnectorTest {
	private static final String NEWS = "/api/gg/cat/?g=天天风之旅&id=天天风之旅资讯";

	@Before
	public void start() {
		TestSupport.startServer();
	}

	/**
	 * Only the host varies. The cache file is tied to the channel id, which is how the offline
	 * connector sees what the online one saved.
	 */
	private static ChannelConnector connector(String host) {
		ChannelInfo info = new ChannelInfo();
		info.id = 1;
		info.url = "http://" + host + NEWS;
		return new ChannelConnector(MainApp.getInstance(), info);
	}

	// Rule: no cache loads from the network and caches; then the cache comes first, due for update; offline fails and keeps the cache
	@Test
	public void cacheFirstThenNetworkAndFailures() throws Exception {
		// With no cache, an unreachable host makes loadLocal fail and writes nothing, so the
		// online connector still needs an update.
		assertFalse(connector("www.offline.example").loadLocal());
		ChannelConnector online = connector("www.portal.example");
		assertTrue(online.needsUpdate());
		assertTrue(online.loadLocal());
		assertEquals(10, online.getCount());
		assertTrue(online.hasCache());
		assertFalse(online.needsUpdate());
		byte[] cached = Files.readAllBytes(AppInitializer.getCacheFile("channel_1.json").toPath());

		ChannelConnector offline = connector("www.offline.example");
		assertTrue(offline.loadLocal());
		assertEquals(116, offline.getArticle(0).id);
		assertTrue(offline.needsUpdate());
		assertFalse(offline.refresh());
		assertFalse(offline.loadMore());
		assertEquals(10, offline.getCount());
		assertArrayEquals(cached, Files.readAllBytes(AppInitializer.getCacheFile("channel_1.json").toPath()));
	}

	// Rule: refresh counts new ids, pages append, an empty page ends paging, a refresh with nothing new keeps the pages
	@Test
	public void newCountPagingAndEnd() {
		// Seeds a cache with two ids that are also on the first page, so a refresh fetching 10
		// articles counts 8 new ones.
		AppInitializer.writeCacheFile("[{\"id\":116},{\"id\":115}]".getBytes(), AppInitializer.getCacheFile("channel_1.json"));
		ChannelConnector c = connector("www.portal.example");
		assertTrue(c.loadLocal());
		assertEquals(2, c.getCount());
		assertTrue(c.refresh());
		assertEquals(8, c.newItemCount);
		assertTrue(c.loadMore());
		assertEquals(16, c.getCount());
		assertEquals(106, c.getArticle(10).id);
		assertTrue(c.hasMore());
		// The second load more gets an empty page. It still returns true, but it ends paging and
		// leaves 16 rows.
		assertTrue(c.loadMore());
		assertFalse(c.hasMore());
		assertEquals(16, c.getCount());
		assertTrue(c.refresh());
		assertEquals(0, c.newItemCount);
		assertEquals(16, c.getCount());
		assertFalse(c.hasMore());
	}
}
