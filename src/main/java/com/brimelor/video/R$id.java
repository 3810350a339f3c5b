package com.brimelor.video;

/**
 * No members are declared, so nothing resolves through this class.
 */
public final class R$id {}
