package com.brimelor.video;

/**
 * No members at all; this final class holds no values.
 */
public final class R$style {}
