// Stand-in for the social SDK's SMS share content, written from the app's callers.

package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
}
