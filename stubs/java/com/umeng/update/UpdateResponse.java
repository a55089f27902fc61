// Stand-in for the update SDK's answer, written from the app's callers.

package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String updateLog;
}
