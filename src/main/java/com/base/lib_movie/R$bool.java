package com.base.lib_movie;

/**
 * Has no members; code here reads resource ids through R.
 */
public final class R$bool {
}
