/*
 * Lists favorites taken from an ArticleDataManager, reusing row views through a ListViewItem
 * holder kept in each view's tag. Each row shows a title, a highlight for the selected position
 * and an icon that toggles the favorite through showFavoriteOrNot. The toggle works on a clone of
 * the connector in a worker thread and sends the result to a Handler on the calling thread. That
 * Handler makes the clone both this adapter's connector and the app-wide channelManager, then
 * updates the row and shows a toast. ShowArticle opens either an article page or a video player,
 * depending on the favorite's video fields.
 */
package com.jalnorix.ttfzl.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.MainApp;
import com.valrerel.app.data.ArticleDataManager;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;
import com.yingpeng.heartstoneyp.activity.PlayerActivity;
import com.yingpeng.heartstoneyp.bean.VideoEpisode;
import com.yingpeng.heartstoneyp.tools.GsonUtil;

public class PageFavoriteListAdapter extends BaseAdapter {

	Context context = null;

	ArticleDataManager connector;
	private LayoutInflater mInflater;
	Intent intent;
	Toast mToast;

	/**
	 * With the connector null, getCount returns 0, so the notify call empties the list.
	 */
	public void clearConnector() {
		if (connector != null) {
			connector = null;
		}
		notifyDataSetChanged();
	}

	public PageFavoriteListAdapter(Context context,
			ArticleDataManager connector) {
		this.context = context;
		this.connector = connector;
		// 初始化Mylayoutinflater
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewItem item;
		if (null == convertView) {
			// The row is inflated with no parent and then reused through the holder kept in its
			// tag.
			convertView = mInflater.inflate(R.layout.adapter_item_favorite,
					null);
			item = new ListViewItem(this, context, convertView);
			convertView.setTag(item);
		} else {
			item = (ListViewItem) convertView.getTag();
		}
		item.setData(position);

		return convertView;
	}

	public class ListViewItem {

		public ListViewItem(PageFavoriteListAdapter adapter2, Context context,
				View convertView) {
			// The holder always uses the outer adapter instance, whatever adapter is passed in.
			this.adapter = PageFavoriteListAdapter.this;
			this.context = context;
			this.container = convertView;
			// 初始化一些属性;
			title = (TextView) container.findViewById(R.id.f_title_tv);

			ll_sc = (LinearLayout) container.findViewById(R.id.f_ll_sc);
			item_sc = (ImageView) container.findViewById(R.id.item_sc);

		}

		private Context context;
		private View container;
		private TextView title;
		private LinearLayout ll_sc; // 收藏
		FavoriteInfo CurrentFavor;
		ImageView item_sc;// 删除收藏
		private int position;
		final PageFavoriteListAdapter adapter;

		/*
		 * 设置基础数据, 显示文字标题，设置选中
		 */
		final void setData(int position) {
			this.position = position;
			// getView is called only for positions below getCount, so the connector is not null
			// here.
			final FavoriteInfo favorite = (FavoriteInfo) adapter
					.getItem(position);

			if (favorite.title != null) {
				// replace removes every occurrence of this text, not just the leading one; when
				// the title is null, a reused row keeps its previous title.
				if (favorite.title.startsWith("天天风之旅")) {
					title.setText(favorite.title.replace("天天风之旅", ""));
				} else {
					title.setText(favorite.title);
				}
			}
			// selectPosition starts at -1, so no row is highlighted until setSelectView chooses
			// one.
			if (position == selectPosition) {
				ll_sc.setBackgroundResource(R.drawable.listview_selector_pressed);
			} else {
				ll_sc.setBackgroundResource(R.drawable.ss_listview_enterprise_mode_selector);
			}

			// 图标
			item_sc.setTag(favorite);
			item_sc.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// isdel stays true while a toggle is in progress, so further taps are ignored
					// until the Handler clears it.
					if(!adapter.isdel){
						adapter.showFavoriteOrNot((FavoriteInfo) v.getTag(), v);
					}

				}
			});
		}

		public void ShowArticle() {
			ShowArticle(true);
		}

		public void ShowArticle(boolean isShowFavor) {
			// The favorite is looked up through the app-wide channelManager, so it is first
			// pointed at this adapter's connector.
			MainApp.getInstance().channelManager = adapter.connector;
			CurrentFavor = MainApp.getInstance().channelManager.getFavorite(position);
			// Only a favorite with both videourl and youkuid set opens the player; if either is
			// empty, the article page opens.
			if(StringUtils.isEmpty(CurrentFavor.videourl) || StringUtils.isEmpty(CurrentFavor.youkuid)){//非视频类型
				adapter.intent = new Intent(context, ArticleActivity2.class);
				adapter.intent.putExtra("url", CurrentFavor.url);
				adapter.intent.putExtra("position", position);
				adapter.intent.putExtra("isShowLikeFavorite", isShowFavor );
				adapter.intent.putExtra("isFavoriteList", true);
				context.startActivity(adapter.intent);
			} else {//视频类型
				Intent video = new Intent(context, PlayerActivity.class);
				VideoEpisode videoEpisode = new VideoEpisode();
				videoEpisode.setId(String.valueOf(CurrentFavor.id));
				videoEpisode.setSource_id(CurrentFavor.youkuid);
				videoEpisode.setSite("youku");
				videoEpisode.setName(CurrentFavor.title);
				video.putExtra("acId", CurrentFavor.youkuid);
				// The episode is passed as a Gson JSON string, not as a Parcelable.
				video.putExtra("videoEpisode", GsonUtil.toJson(videoEpisode));
				video.putExtra("islive", true);
				context.startActivity(video);
			}
		}
	}

	@Override
	public int getCount() {
		// With no connector there are no rows, so getItem and getItemId are not reached for real
		// data.
		return this.connector == null ? 0 : this.connector.getCount();
	}

	@Override
	public Object getItem(int position) {
		if (this.connector == null)
			return null;
		else
			return this.connector.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		if (this.connector == null)
			return 0;
		return position;
	}

	public void setConnector(ArticleDataManager connector) {
		// An existing connector is kept and the argument is dropped; the list is refreshed either
		// way.
		if (this.connector == null)
			this.connector = connector;
		this.notifyDataSetChanged();
	}

	public void setIntent(Intent intent) {
		this.intent = intent;

	}

	/**
	 * These fields are shared between showFavoriteOrNot, its worker thread and its Handler, and
	 * hold the toggle that is in progress.
	 */
	int selectPosition = -1;
	FavoriteInfo artinfo;
	View artview;
	FavoriteInfo mCurrentFavor;
	boolean isFavorite = false; // 是否是我的收藏
	boolean isFavoriteList = false;
	boolean isdel = false;

	public void setSelectView(int selectPosition) {
		this.selectPosition = selectPosition;
		notifyDataSetChanged();
	}
	
	final void showFavoriteOrNot(FavoriteInfo artinfo, View artview){
		// The add or remove runs on a clone, so the list's own data changes only on the main
		// thread, when the Handler swaps the clone in.
		final ArticleDataManager favoriteConnector = (ArticleDataManager) connector.clone();
		this.artinfo = artinfo;
		this.artview = artview;
		this.isdel= true;
		// The current state picks the action: false adds the favorite and true removes it.
		this.isFavorite = MainApp.getInstance().channelManager.isFavorite(this.artinfo.id);
		this.isFavoriteList = MainApp.getInstance().channelManager.isFavorite(this.artinfo.id);
		if (this.artview.getTag() != null && this.artview.getTag().toString() == "1")
			return;

		@SuppressLint("HandlerLeak")
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				MainApp.getInstance().channelManager = (ArticleDataManager) msg.obj;
				connector = (ArticleDataManager) msg.obj;
				// Only a toggle that worked (1 or 3) changes the state shown.
				if (msg.what == 1 || msg.what == 3)
					isFavorite = !isFavorite;
				// Example: an item that is not a favorite gives isFavorite false, so addFavorite
				// runs; on success the code is 1, isFavorite flips to true and the icon shows as
				// selected.
				PageFavoriteListAdapter.this.artview.setSelected(isFavorite);
				PageFavoriteListAdapter.this.artview.setTag(PageFavoriteListAdapter.this.artinfo);
				PageFavoriteListAdapter.this.notifyDataSetChanged();
				// isFavoriteList is captured before the toggle, so a refresh is requested when the
				// item was a favorite at the start.
				if(isFavoriteList){
					AppUtils.sendChannelRefresh(context);
				}
				if (mToast != null) {
					mToast.cancel();
				}
				switch (msg.what) {
				case 1:
					mToast = Toast.makeText(context, "已添加收藏",
							Toast.LENGTH_SHORT);
					break;
				case 2:
					mToast = Toast.makeText(context, "添加收藏失败",
							Toast.LENGTH_SHORT);
					break;
				case 3:
					mToast = Toast.makeText(context, "已取消收藏！",
							Toast.LENGTH_SHORT);
					break;
				case 4:
					mToast = Toast.makeText(context, "取消收藏失败！",
							Toast.LENGTH_SHORT);
					break;
				default:
					break;
				}
				mToast.show();
				isdel = false;
			}
		};

		// 收藏或取消收藏
		Thread fThread = new Thread() {
			public void run() {
				// A fresh FavoriteInfo is filled field by field from the tapped item and passed to
				// the connector.
				mCurrentFavor = new FavoriteInfo();
				mCurrentFavor.id = PageFavoriteListAdapter.this.artinfo.id;
				mCurrentFavor.title = PageFavoriteListAdapter.this.artinfo.title;
				mCurrentFavor.url = PageFavoriteListAdapter.this.artinfo.url;
				mCurrentFavor.img = PageFavoriteListAdapter.this.artinfo.img;
				mCurrentFavor.author = PageFavoriteListAdapter.this.artinfo.author;
				mCurrentFavor.posttime = PageFavoriteListAdapter.this.artinfo.posttime;
				mCurrentFavor.comment = PageFavoriteListAdapter.this.artinfo.comment;
				mCurrentFavor.videourl = PageFavoriteListAdapter.this.artinfo.videourl;
				mCurrentFavor.youkuid = PageFavoriteListAdapter.this.artinfo.youkuid;
				// Channel id and name are looked up only for an item that was already a favorite.
				if(isFavoriteList){
					mCurrentFavor.channelId = favoriteConnector.getChannelId(PageFavoriteListAdapter.this.artinfo.id);
					mCurrentFavor.channelName = favoriteConnector.getChannelName(mCurrentFavor.channelId);    
				}
				Message message = new Message();
				if (!isFavorite) {
					if (favoriteConnector.addFavorite(mCurrentFavor)) {
						message.what = 1;
						message.obj = favoriteConnector;
					} else {
						message.what = 2;
						message.obj = favoriteConnector;
					}

				} else {
					if (favoriteConnector.removeFavorite(mCurrentFavor)) {
						message.what = 3;
						message.obj = favoriteConnector;
					} else {
						message.what = 4;
						message.obj = favoriteConnector;
					}
				}
				PageFavoriteListAdapter.this.artview.setTag("1");
				// Codes: 1 added, 2 add failed, 3 removed, 4 remove failed; every code carries the
				// clone.
				handler.sendMessage(message);
			}
		};

		fThread.start();
	
	}
	
}
