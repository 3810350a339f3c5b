package com.brimelor.video;

/**
 * Has no fields; any lookup through this class finds nothing.
 */
public final class R$attr {}
