package com.brimelor.video;

/**
 * Empty and final; this class carries no constants to read.
 */
public final class R$integer {}
