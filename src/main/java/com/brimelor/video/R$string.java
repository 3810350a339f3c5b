package com.brimelor.video;

/**
 * Declares nothing; final, so no subclass can add constants either.
 */
public final class R$string {}
