package com.brimelor.video;

/**
 * Holds no fields and cannot be subclassed to add some.
 */
public final class R$drawable {}
