/*
 * Builds a scrolling directory at runtime from the groups held by MainApp. Each group adds a gray
 * title row to the container, then one inflated row per node with an image, title, description and
 * up to four buttons, with a thin divider between consecutive rows. onCreate sets the header and
 * decodes a placeholder bitmap once before building the list, since every image load uses that
 * bitmap.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.data.ImageLoaderHelper;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.json.FamilyNodeInfo;
import com.valrerel.app.net.StringUtils;

import java.util.List;

public class FamilyActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;

	/**
	 * Decoded once in onCreate and reused as the placeholder for every row's image.
	 */
	private Bitmap backgroundBitmap;
	private LinearLayout container;

	/**
	 * Adds views each time it runs, so a second call would duplicate every group.
	 */
	private void buildFamilyList() {
		container = (LinearLayout) findViewById(R.id.family_view);

		// Read directly from MainApp; an empty list leaves only the header on screen.
		List<FamilyInfo> families = MainApp.getInstance().families;
		for (FamilyInfo fi : families) {

			// 添加分组标题
			LinearLayout.LayoutParams fParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Dividers are full width and 2 pixels tall, while titles and rows are full width and
			// as tall as their content.
			LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 2);

			TextView t = new TextView(this);
			t.setText(fi.title);
			t.setTextColor(Color.WHITE);
			t.setTextSize(18.0f);
			t.setPadding(10, 0, 0, 0);
			t.setGravity(Gravity.CENTER_VERTICAL);
			t.setBackgroundResource(R.drawable.nav_top_gray_bg);
			container.addView(t, fParams);
			// A group whose nodes are null shows only its title; the groups after it are still drawn.
			if (fi.nodes == null)
				continue;
			for (int i = 0; i < fi.nodes.size(); i++) {

				final FamilyNodeInfo fni = fi.nodes.get(i);

				View vi = getLayoutInflater().inflate(R.layout.family_item,
						null);
				ImageView imgView = (ImageView) vi
						.findViewById(R.id.family_item_image);
				TextView titleView = (TextView) vi
						.findViewById(R.id.family_item_title);
				TextView decpView = (TextView) vi
						.findViewById(R.id.family_item_description);
				ImageView weiboView = (ImageView) vi
						.findViewById(R.id.family_item_weibo);
				ImageView weixinView = (ImageView) vi
						.findViewById(R.id.family_item_weixin);
				ImageView linkView = (ImageView) vi
						.findViewById(R.id.family_item_site);
				ImageView appView = (ImageView) vi
						.findViewById(R.id.family_item_app);
				// The image value goes into the view's tag before the loader is called with that
				// view and the placeholder.
				imgView.setTag(fni.img);
				// 默认图片
				ImageLoaderHelper.getInstance(this).loadImage(imgView, backgroundBitmap);
				titleView.setText(fni.title);
				decpView.setText(fni.description);

				// Each optional button is made visible and clickable only when its string is
				// non-empty; otherwise it keeps the visibility set in the layout.
				if (!StringUtils.isEmpty(fni.weibo)) {
					weiboView.setVisibility(View.VISIBLE);
					weiboView
							.setOnClickListener(new FamilyShareClickListener(
									this, fni.weibo));
				}

				if (!StringUtils.isEmpty(fni.weixin)) {
					weixinView.setVisibility(View.VISIBLE);
					weixinView
							.setOnClickListener(new FamilyOpenClickListener(
									this, fni.weixin));
				}

				if (!StringUtils.isEmpty(fni.siteURL)) {
					linkView.setVisibility(View.VISIBLE);
					linkView.setOnClickListener(new FamilyLinkClickListener(
							this, fni.siteURL));
				}

				if (!StringUtils.isEmpty(fni.appURL)) {
					appView.setVisibility(View.VISIBLE);
					appView.setOnClickListener(new AppClickListener(this,
							fni.appURL));
				}

				// The whole row gets the app listener even when appURL is empty; it then does nothing.
				vi.setOnClickListener(new AppClickListener(this, fni.appURL));

				// 添加到列表
				container.addView(vi, fParams);

				// 添加分隔符
				if (i != fi.nodes.size() - 1) {
					// Dividers go only between rows, e.g. a group of three nodes gets two, after
					// the first and the second.
					View sView = new View(this);
					sView.setBackgroundResource(R.drawable.listview_divider_line);
					container.addView(sView, sParams);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family);

		backButton = (ImageView) this.findViewById(R.id.family_back);
		backButton.setOnClickListener(new FamilyCloseClickListener(this));
		titleView = (TextView) findViewById(R.id.family_title);
		titleView.setText(MainApp.getInstance().familyTitle);

		// Decoded before buildFamilyList, which passes it to every image load.
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.category_icon);

		buildFamilyList();
	}
}
