// Stand-in for the social SDK's QQ share content, written from the app's callers.

package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
