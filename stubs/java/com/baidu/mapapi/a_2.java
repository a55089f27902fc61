// Stand-in for the map SDK's location client type, written from the app's callers (only a field type).

package com.baidu.mapapi;

public class a_2 {
}
