package com.lib.sheriff.mvp.netComponet;

/** Identifies one request; handed to every callback of that request. */
public class NetEvent {
}
