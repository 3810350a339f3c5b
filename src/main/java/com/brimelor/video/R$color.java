package com.brimelor.video;

/**
 * Declares nothing, so this class contributes no values at all.
 */
public final class R$color {}
