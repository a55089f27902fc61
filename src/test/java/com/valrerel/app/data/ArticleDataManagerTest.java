/*
 * Tests ArticleDataManager's favorite store. fav builds a favorite whose channel name is derived
 * from its channel id. storeRules walks one manager and its clone through adds, removes, lookups,
 * channel filtering and a corrupt stored value.
 */
package com.valrerel.app.data;

import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ArticleDataManagerTest {
	static FavoriteInfo fav(int id, int channelId) {
		FavoriteInfo f = new FavoriteInfo();
		f.id = id;
		f.channelId = channelId;
		f.channelName = "频道" + channelId;
		return f;
	}

	// Store rules: add twice, remove absent, channel lookup, shown channels, a copy shares the store but not the rows, bad store
	@Test
	public void storeRules() {
		ArticleDataManager m = new ArticleDataManager();
		assertTrue(m.addFavorite(fav(101, 1)));
		assertFalse(m.addFavorite(fav(101, 2)));
		assertTrue(m.addFavorite(fav(201, 10001)));
		assertTrue(m.addFavorite(fav(301, 3)));
		assertFalse(m.removeFavorite(fav(999, 1)));
		assertEquals(10001, m.getChannelId(201));
		assertEquals(0, m.getChannelId(999));
		assertEquals("频道1", m.getChannelName(1));
		assertEquals("", m.getChannelName(7));
		// Only channels 1 and 10001 are shown, so refresh keeps 101 and 201 and drops 301.
		m.setChannelIds(1, 10001);
		assertTrue(m.refresh());
		assertEquals(2, m.getCount());
		assertEquals(201, m.getFavorite(1).id);
		ArticleDataManager copy = (ArticleDataManager) m.clone();
		assertTrue(copy.removeFavorite(fav(101, 1)));
		assertTrue(copy.addFavorite(fav(102, 1)));
		// Changes made through the copy reach m's store at once, but m's rows stay as loaded until
		// m refreshes.
		assertFalse(m.isFavorite(101));
		assertTrue(m.isFavorite(102));
		assertEquals(2, m.getCount());
		assertTrue(copy.refresh());
		assertEquals(201, m.getFavorite(1).id);
		assertEquals(102, copy.getFavorite(1).id);
		assertTrue(m.refresh());
		assertEquals(2, m.getCount());
		// A malformed favorites value makes refresh return false and keep the previous rows.
		AppConfig.getInstance().setConfig("favorites", "[");
		assertFalse(m.refresh());
		assertEquals(2, m.getCount());
	}
}
