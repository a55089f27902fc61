package com.jalnorix.ttfzl.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.MainApp;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;
import com.valrerel.app.net.HttpClientHelper;
import com.yingpeng.heartstoneyp.activity.PlayerActivity;
import com.yingpeng.heartstoneyp.bean.VideoEpisode;
import com.yingpeng.heartstoneyp.tools.GsonUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over the articles held by the connector. The favorite fields (isFavorite,
 * isFavoriteList, artinfo, artview) are shared by all rows, so they describe only the most recent
 * click or bind; a favorite toggle acts on the values of its own click.
 */
public class ArticleAdapter extends BaseAdapter {
	int count = 0;
	Context context = null;
	private LayoutInflater mInflater;
	ChannelConnector connector;

	int selectPosition = -1;

	boolean isFavorite = false;
	boolean isFavoriteList=false;

	Intent intent;
	String infoUrl;
	ToaseSub mToast;
	
	ArticleInfo info,artinfo;
	View artview;
	
	public ArticleAdapter(Context context, ChannelConnector connector) {
		this.context = context;
		this.connector = connector;
		mInflater = LayoutInflater.from(context);
	}
	
    /**
     * Blocks the calling thread until the request on the worker thread finishes. Returns "" when
     * the body is null or empty, is not JSON, has no "visiturl" key, or the wait is interrupted or
     * fails.
     */
    private String getVisitUrl() {
        String result = "";
        String jsonString;
        Callable<String> loadData = new GetVisitUrlThread(this);
        FutureTask<String> task = new FutureTask<String>(loadData);
        new Thread(task).start();
        try {
            jsonString = task.get();
            if (!StringUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jentity = new JSONObject(jsonString);
                    result = jentity.getString("visiturl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return result;

    }
    
	/**
	 * 显示文章收藏或取消收藏
	 * 
	 * @param artinfo
	 *            文章实体类
	 * @param artview
	 *            收藏控件
	 */
	final void showFavoriteOrNot(final ArticleInfo artinfo, final View artview) {
		// The worker thread and the handler below use the parameters and the click-time state,
		// not these fields, so a later click or row bind does not change what they act on.
		this.artinfo = artinfo;
		this.artview = artview;

		isFavorite = MainApp.getInstance().channelManager
				.isFavorite(this.artinfo.id);

		// Holds the state at click time and is never flipped afterwards. Its copy, favorite,
		// chooses the channel lookup below and whether the refresh broadcast is sent.
		isFavoriteList=MainApp.getInstance()
				.channelManager.isFavorite(this.artinfo.id);
		
		// While the "1" literal set below is still the tag, further clicks are ignored. The
		// handler puts the article back as the tag, which enables clicks again.
		if (this.artview.getTag() != null
				&& this.artview.getTag().toString() == "1")
			return;
		final boolean favorite = isFavoriteList;
		artview.setTag("1");

		// Built on the clicking thread, so handleMessage runs there. isFavorite flips only after
		// the worker's add or remove has worked (1 or 3).
		final Handler myHandler = new Handler() {
			public void handleMessage(Message msg) {
				isFavorite = msg.what == 1 || msg.what == 3 ? !favorite : favorite;
				artview.setSelected(isFavorite);
				artview.setTag(artinfo);
				
				//刷新收藏显示
				if(favorite){
					AppUtils.sendChannelRefresh(context);
				}

				mToast.setText(context, msg.obj.toString(),Toast.LENGTH_SHORT);
			}
		};

		Thread thread = new Thread() {
			public void run() {
				// Copies the article into a new record so that it can be stored as a favorite.
				FavoriteInfo mCurrentFavor=new FavoriteInfo();
				
				mCurrentFavor.id = artinfo.id;
				mCurrentFavor.title = artinfo.title;
				mCurrentFavor.url = artinfo.url;
				mCurrentFavor.img = artinfo.img;
				mCurrentFavor.author = artinfo.author;
				mCurrentFavor.posttime = artinfo.posttime;
				mCurrentFavor.comment = artinfo.comment;
				
				mCurrentFavor.videourl=artinfo.videourl;
				mCurrentFavor.youkuid=artinfo.youkuid;
				
				// An article that is already a favorite takes its channel id and name from the
				// stored favorite. Otherwise they come from the connector's current channel.
				if(favorite){
					mCurrentFavor.channelId=MainApp.getInstance()
							.channelManager.getChannelId(artinfo.id);//查询实际ChannelId
					mCurrentFavor.channelName=MainApp.getInstance()
							.channelManager.getChannelName(mCurrentFavor.channelId);
				}else{
					mCurrentFavor.channelId = connector.getChannel().id;
					mCurrentFavor.channelName = connector.getChannel().name;
				}

				Message msg = new Message();
				// favorite holds the click-time state: false adds the favorite, true removes it.
				// msg.what is 1 or 2 for add success or failure, and 3 or 4 for remove.
				if (!favorite) {
					boolean results = MainApp.getInstance().channelManager
							.addFavorite(mCurrentFavor);
					msg.what = results ? 1 : 2;
					msg.obj = results ? "已添加收藏！" : "添加收藏失败！";
				} else {
					boolean results = MainApp.getInstance().channelManager
							.removeFavorite(mCurrentFavor);
					msg.what = results ? 3 : 4;
					msg.obj = results ? "已取消收藏！" : "取消收藏失败！";
				}
				
				myHandler.sendMessage(msg);
			}
		};
		thread.start();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void notifyDataSetChanged() {
		// The connector loads on a background thread, so the list learns its new size only here.
		// A null connector gives an empty list.
		count = connector == null ? 0 : connector.getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return connector == null ? null : connector.getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return connector == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewItem viewItem = null;
		// Recycles rows. The ListViewItem holder travels in the view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.article_item, null);
			viewItem = new ListViewItem(this, context, convertView);
			convertView.setTag(viewItem);
		} else {
			viewItem = (ListViewItem) convertView.getTag();
		}
		viewItem.setData(position);
		return convertView;
	}

	/**
	 * -1, the initial value, marks no row. Redrawing the list applies the selected background.
	 */
	public void setSelectView(int selectPosition) {
		this.selectPosition = selectPosition;
		this.notifyDataSetChanged();
	}

	/**
	 * Returns null when downloadBytes gives no bytes. The bytes are decoded with the platform default
	 * charset.
	 */
	static class GetVisitUrlThread implements Callable<String> {

	    final ArticleAdapter adapter;

	    GetVisitUrlThread(ArticleAdapter articleadapter) {
	        adapter = articleadapter;
	    }
	    
	    @Override
	    public String call() {
	        String result = null;
	        HttpClientHelper req = new HttpClientHelper(adapter.infoUrl);
	        byte[] body = req.downloadBytes();
	        if (body != null) {
	            result = new String(body);
	        }
	        return result;
	    }

	}

	public static class ListViewItem {
		final ArticleAdapter adapter;
		private Context context;
		private int position;
		private TextView title;
		private ImageView image;
		private LinearLayout lv_item;
		
		public ListViewItem(ArticleAdapter adapter,Context context, View convertView) {
			this.adapter = adapter;
			this.context = context;
			title = (TextView) convertView.findViewById(R.id.article_title);
			image = (ImageView) convertView.findViewById(R.id.info_favorite_btn);
			lv_item=(LinearLayout) convertView.findViewById(R.id.lv_item);
			// Every newly inflated row replaces the adapter's single toast helper.
			adapter.mToast=new ToaseSub(context);
		}

	    final void setData(int position) {
	        // Kept so that ShowArticle opens the row that was bound last.
	        this.position = position;
	        ArticleInfo info = adapter.connector.getArticle(position);
	        // A null title leaves the recycled view's previous text in place.
	        if (info.title != null) {
	            if (info.title.startsWith("\u5929\u5929\u98ce\u4e4b\u65C5")) {
	                title.setText(info.title.replace("\u5929\u5929\u98ce\u4e4b\u65C5", ""));
	            } else {
	                title.setText(info.title);
	            }
	        }
	        /* 根据是否选中，设置选中后的背景 */
	        if (position == adapter.selectPosition) {
	            lv_item.setBackgroundResource(R.drawable.new_listitem_down);
	        } else {
	            lv_item.setBackgroundResource(R.drawable.new_listitem_normal);
	        }
	        ChannelInfo channelInfo = adapter.connector.getChannel();
	        boolean isRead = false;
	        if (channelInfo != null) {
	            isRead = ((MainApp) context.getApplicationContext()).isChannelRead(channelInfo.id, info.id);
	        }
	        // Type 1 takes its color before the read state. The read state is checked only when
	        // the connector has a channel.
	        if (info.type == 1) {
	            title.setTextColor(context.getResources().getColor(R.color.newblue));
	        } else if (isRead) {
	            title.setTextColor(context.getResources().getColor(R.color.newwhitebg));
	        } else {
	            title.setTextColor(context.getResources().getColor(R.color.newcolordepth));
	        }

	        adapter.isFavorite = MainApp.getInstance().channelManager.isFavorite(info.id);
	        image.setSelected(adapter.isFavorite);// 文章收藏
	        // The tag carries the bound article; while a toggle runs it is "1", and
	        // showFavoriteOrNot ignores the tap. Each bind gives a new listener for the bound article.
	        image.setTag(info);
	        image.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                adapter.showFavoriteOrNot(info, v);
	            }
	        });
	    }

		public void ShowArticle() {
			ShowArticle(true);
		}

	    /**
	     * Articles with both a videourl and a youkuid open the player, with the episode passed as
	     * JSON. All other articles open ArticleActivity2 with their url, position and channel id.
	     */
	    public void ShowArticle(boolean isRecord) {
	        ArticleInfo infoArticle = adapter.connector.getArticle(position);
	        /* 处理视频播放的文章 */
	        if (!StringUtils.isEmpty(infoArticle.videourl) && !StringUtils.isEmpty(infoArticle.youkuid)) {
	            Intent i = new Intent(adapter.context, PlayerActivity.class);
	            VideoEpisode videoEpisode = new VideoEpisode();
	            videoEpisode.setId(String.valueOf(infoArticle.id));
	            videoEpisode.setSource_id(infoArticle.youkuid);
	            videoEpisode.setSite("youku");
	            videoEpisode.setName(infoArticle.title);
	            String json = GsonUtil.toJson(videoEpisode);
	            i.putExtra("acId", infoArticle.youkuid);
	            i.putExtra("videoEpisode", json);
	            i.putExtra("islive", true);
	            adapter.context.startActivity(i);

	        } else {
	            adapter.intent = new Intent(context, ArticleActivity2.class);
	            adapter.intent.putExtra("url", infoArticle.url);
	            adapter.intent.putExtra("position", position);
	            if (adapter.connector.getChannel() != null) adapter.intent.putExtra("channel_id", adapter.connector.getChannel().id);
	            context.startActivity(adapter.intent);
	        }
	    }
	}
}
