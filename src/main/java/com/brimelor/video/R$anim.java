package com.brimelor.video;

/**
 * Declares no members, so nothing can be read from this class.
 */
public final class R$anim {}
