package com.lib.sheriff.mvp.netComponet;

/** Base of response payloads; used as is for responses without one. */
public class ResMsg {
}
