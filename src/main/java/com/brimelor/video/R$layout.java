package com.brimelor.video;

/**
 * No constants live in this class, and it is final.
 */
public final class R$layout {}
