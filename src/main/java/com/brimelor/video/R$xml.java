package com.brimelor.video;

/**
 * Empty final class; it declares no constants to read.
 */
public final class R$xml {}
