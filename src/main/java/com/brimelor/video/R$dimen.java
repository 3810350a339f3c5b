package com.brimelor.video;

/**
 * Empty final class; there are no members to reference here.
 */
public final class R$dimen {}
