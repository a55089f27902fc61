// Stand-in for the social SDK's service kinds, written from the app's callers.

package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
