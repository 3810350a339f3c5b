package com.brimelor.video;

/**
 * Declares no fields; there is nothing here to look up.
 */
public final class R$interpolator {}
