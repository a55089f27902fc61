// Stand-in for the social SDK's QZone share content, written from the app's callers.

package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
