/*
 * Persists favourites as one JSON array in AppConfig, while each instance keeps a filtered
 * snapshot of it for a list adapter. Lookups (isFavorite, getChannelId, getChannelName) read the
 * store afresh on every call, add and remove run a locked read-change-write on it, and refresh
 * rebuilds the snapshot and counts the rows that are new to it. Instance methods lock the
 * instance, while store writes lock one static object shared by all instances.
 */
package com.valrerel.app.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites store. Every favourite is kept in AppConfig under "favorites" as a JSON array
 * of FavoriteInfo, read at each lookup and written at each add and remove, so every instance (the
 * adapters swap in copies) and a restart see the same favourites. The shown list (getCount,
 * getItem, getFavorite) is taken from the store by loadData and refresh, limited to the channel
 * ids last set (setTypes or setChannelIds; none set shows all); add and remove change the store
 * only, so a removed row stays on screen until the next refresh and can be added again from there.
 */
public class ArticleDataManager implements Cloneable {
	private static final String KEY = "favorites";
	private static final Type LIST_TYPE = new TypeToken<ArrayList<FavoriteInfo>>() {
	}.getType();
	/** Guards the read-change-write of the store, which all instances share. */
	private static final Object STORE_LOCK = new Object();

	/** Rows of the last refresh that were not shown before it. */
	public int newCount;
	/**
	 * Replaced as a whole by refresh; getItem and getFavorite index it.
	 */
	private List<FavoriteInfo> mList = new ArrayList<FavoriteInfo>();
	private int[] channelIds;

	/** Null when the stored text does not parse. */
	private static List<FavoriteInfo> readStore() {
		String json = AppConfig.getInstance().getConfig(KEY, "");
		// An unset key yields the empty default, which is read as an empty store rather than a
		// parse failure, so the first addFavorite can write.
		if (json.length() == 0)
			return new ArrayList<FavoriteInfo>();
		return AppInitializer.parseJson(json, LIST_TYPE);
	}

	private static boolean writeStore(List<FavoriteInfo> list) {
		return AppConfig.getInstance().setConfig(KEY, new Gson().toJson(list, LIST_TYPE));
	}

	/** The channel ids whose favourites are shown, e.g. the home tabs' 1, 2, 3. */
	public synchronized void setTypes(int... types) {
		// Cloned so that a caller changing its own array later does not change the filter; calling
		// with no arguments gives an empty filter that shows nothing, unlike null, which shows
		// everything.
		channelIds = types.clone();
	}

	public synchronized void setChannelIds(int latestChannelId, int likedChannelId) {
		// Example: setChannelIds(5, 9) shows only favourites saved from channels 5 and 9.
		channelIds = new int[] { latestChannelId, likedChannelId };
	}

	public void loadData() {
		// Same as refresh, with its result dropped.
		refresh();
	}

	/**
	 * Reads the store again and rebuilds the shown list; false when the store does not parse.
	 */
	public synchronized boolean refresh() {
		List<FavoriteInfo> stored = readStore();
		// A store that will not parse leaves the shown rows and newCount as they were.
		if (stored == null)
			return false;
		Set<Integer> shown = new HashSet<Integer>();
		for (FavoriteInfo f : mList)
			shown.add(f.id);
		List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();
		// Example: shown ids are 1 and 2, and the store holds 1, 2 and 3, all in shown channels:
		// the new list is 1, 2, 3 and newCount is 1.
		int count = 0;
		for (FavoriteInfo f : stored) {
			// Favourites of channels outside the filter are left out of the list and the count.
			if (isShownChannel(f.channelId)) {
				list.add(f);
				if (!shown.contains(f.id))
					count++;
			}
		}
		newCount = count;
		mList = list;
		return true;
	}

	private boolean isShownChannel(int channelId) {
		if (channelIds == null)
			return true;
		for (int id : channelIds) {
			if (id == channelId)
				return true;
		}
		return false;
	}

	public synchronized int getCount() {
		return mList.size();
	}

	public synchronized FavoriteInfo getItem(int position) {
		return mList.get(position);
	}

	public synchronized FavoriteInfo getFavorite(int position) {
		return mList.get(position);
	}

	/** The stored favourite of the article in list, or null. */
	private static FavoriteInfo find(List<FavoriteInfo> list, int articleId) {
		if (list != null) {
			for (FavoriteInfo f : list) {
				if (f.id == articleId)
					return f;
			}
		}
		return null;
	}

	public boolean isFavorite(int articleId) {
		return find(readStore(), articleId) != null;
	}

	/** The stored favourite's channel id, 0 when the article is no favourite. */
	public int getChannelId(int articleId) {
		FavoriteInfo f = find(readStore(), articleId);
		// 0 also comes back when the store does not parse, because find treats a null list as
		// empty.
		return f == null ? 0 : f.channelId;
	}

	/** The channel name stored with a favourite of that channel, "" when there is none. */
	public String getChannelName(int channelId) {
		List<FavoriteInfo> stored = readStore();
		if (stored != null) {
			for (FavoriteInfo f : stored) {
				// The first stored favourite of that channel that has a name wins.
				if (f.channelId == channelId && f.channelName != null)
					return f.channelName;
			}
		}
		return "";
	}

	/**
	 * False when the article is already a favourite or the store cannot be read or written.
	 */
	public boolean addFavorite(FavoriteInfo favorite) {
		// The lock is static because every instance writes the same preference key; without it two
		// adds could read the same array, and the second write would drop the first one's
		// favourite.
		synchronized (STORE_LOCK) {
			List<FavoriteInfo> stored = readStore();
			// A null favourite, an unreadable store or an id already stored returns false without
			// writing; matching is by article id only, so the same article saved from another
			// channel is refused too.
			if (favorite == null || stored == null || find(stored, favorite.id) != null)
				return false;
			stored.add(favorite);
			return writeStore(stored);
		}
	}

	/** False when the article is no favourite or the store cannot be written. */
	public boolean removeFavorite(FavoriteInfo favorite) {
		synchronized (STORE_LOCK) {
			List<FavoriteInfo> stored = readStore();
			// Matched by id, so the caller's object need not be the stored one; a store that will
			// not parse finds nothing and returns false.
			FavoriteInfo found = favorite == null ? null : find(stored, favorite.id);
			if (found == null)
				return false;
			stored.remove(found);
			return writeStore(stored);
		}
	}

	/**
	 * The copy has its own shown list, so its refresh does not change this instance's rows.
	 */
	@Override
	public synchronized Object clone() {
		try {
			// super.clone copies fields shallowly, so the list and the filter array are copied
			// here, while the FavoriteInfo objects themselves are shared.
			ArticleDataManager o = (ArticleDataManager) super.clone();
			o.mList = new ArrayList<FavoriteInfo>(mList);
			o.channelIds = channelIds == null ? null : channelIds.clone();
			return o;
		} catch (CloneNotSupportedException e) {
			// Not reached while the class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
