package com.brimelor.video;

/**
 * Carries no fields, so nothing can be looked up here.
 */
public final class R$raw {}
