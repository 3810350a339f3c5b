package com.brimelor.video;

/**
 * Empty and final: it holds no constants and cannot be extended.
 */
public final class R$animator {}
