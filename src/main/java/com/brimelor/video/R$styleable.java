package com.brimelor.video;

public final class R$styleable {
  /**
   * Ids ascend; each id's array position is its read-back index.
   */
  public static final int[] attrBlock = new int[] { 
      2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111, 2130903112 };
  
  public static final int[] attrPair = new int[] { 2130903224, 2130903225 };
}
