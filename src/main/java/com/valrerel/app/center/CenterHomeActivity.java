package com.valrerel.app.center;

/**
 * The center home: AppUtils.openCenterHome opens it with a redirect_url for pushed
 * tq.portal.example addresses, or without one for the home page itself. It sends no
 * show_headlayout, so the head bar stays hidden.
 */
public class CenterHomeActivity extends CenterWebCenterActivity {
}
