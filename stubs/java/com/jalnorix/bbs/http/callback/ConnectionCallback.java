// Stand-in for the forum library's connection callback, written from the app's callers.

package com.jalnorix.bbs.http.callback;

public interface ConnectionCallback {
    void result(Object data);
}
