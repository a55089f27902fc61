/*
 * Shows one image, given by the "url" extra, in a zoomable WebView on a black background with
 * close and save buttons. The layout is inflated by hand so its views can be configured before
 * setContentView, and the load task starts last, after the buttons are wired.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ImageActivity extends BaseActivity {

	private RelativeLayout rootLayout;
	private Button closeButton;
	private Button saveButton;
	WebView webView;
	RelativeLayout loadView;
	String imageUrl;
	Bitmap image;

	/*** 加载图片 */
	private void loadImage() {
		new LoadImageTask(this).execute(imageUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 初始化图片地址
		imageUrl = getIntent().getStringExtra("url");
		
		// 装入主视图
		View view = getLayoutInflater().inflate(R.layout.image_view, null);
		// Views are found on the inflated tree because it is not yet the content view.
		rootLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayout1);

		rootLayout.setBackgroundColor(getResources()
				.getColor(R.color.black));

		// 进行webview相关的设置
		webView = (WebView) view.findViewById(R.id.webView);
		// Transparent so the black root layout shows around the image.
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings sets = webView.getSettings();
		sets.setSupportZoom(true);
		sets.setBuiltInZoomControls(true);
		sets.setJavaScriptEnabled(true); // 是否支持JavaScript脚本的执行
		sets.setBlockNetworkImage(false);
		sets.setLoadsImagesAutomatically(true);

		loadView = (RelativeLayout) view.findViewById(R.id.loadview);
		closeButton = (Button) view.findViewById(R.id.img_web_close);
		saveButton = (Button) view.findViewById(R.id.img_web_save);

		setContentView(view);

		closeButton.setOnClickListener(new ImageCloseClickListener(this));
		saveButton.setOnClickListener(new ImageSaveClickListener(this));

		loadImage();

	}

}
