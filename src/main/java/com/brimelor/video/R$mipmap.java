package com.brimelor.video;

/**
 * Empty final class with no members to read or extend.
 */
public final class R$mipmap {}
