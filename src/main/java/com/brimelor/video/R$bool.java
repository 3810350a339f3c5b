package com.brimelor.video;

/**
 * No constants are declared here, and final blocks adding any.
 */
public final class R$bool {}
