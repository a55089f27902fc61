/*
 * Link-style text view: setLinkText stores the URL, underlines it and turns tapping on, and
 * onClick passes the stored URL to AppUtils.openExternalUrl.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.net.AppUtils;

/**
 * TextView showing a URL as an underlined link; a tap opens it in the browser.
 */
public class LinkView extends TextView implements View.OnClickListener {
	private String url;

	public LinkView(Context context) {
		super(context);
	}

	public LinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the text as the link and opens it on a tap. An empty or null text shows nothing and opens nothing. */
	public void setLinkText(String text) {
		// Stored even for empty text; the click listener is removed in that case, so onClick never
		// sees it.
		url = text;
		if (text == null || text.length() == 0) {
			setText("");
			setOnClickListener(null);
			return;
		}
		SpannableString link = new SpannableString(text);
		// The span covers the whole text; EXCLUSIVE_EXCLUSIVE keeps it from growing when text is
		// inserted at either edge.
		link.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(link);
		// The colour is set only here, so an empty text keeps the colour the last link set.
		setTextColor(Color.rgb(0x33, 0x66, 0xCC));
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AppUtils.openExternalUrl(getContext(), url);
	}
}
