package com.google.android.material;

/**
 * Each array lists attribute resource ids in ascending numeric order. A value's position in its
 * array is the index used to read it back from styled attributes, so entries must not be
 * reordered, inserted or removed.
 */
public final class R$styleable {
  public static final int[] a = new int[] { 2130903528, 2130903529 };
  
  public static final int[] b = new int[] { 2130903100, 2130903101, 2130903103, 2130903104 };
  
  public static final int[] c = new int[] { 2130903099 };
  
  public static final int[] d = new int[] { 16843017, 16843264, 2130903399 };
  
  public static final int[] e = new int[] { 
      16843191, 16843192, 16843193, 16843194, 2130903094, 2130903095, 2130903219, 2130903416, 2130903418, 2130903419, 
      2130903420, 2130903422, 2130903423, 2130903615, 2130903670, 2130903671 };
  
  public static final int[] f = new int[] { 2130903102 };
  
  public static final int[] g = new int[] { 16843039, 2130903358, 2130903575 };
  
  public static final int[] h = new int[] { 
      2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 
      2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 
      2130903703, 2130903704, 2130903706, 2130903707, 2130903708 };
  
  public static final int[] i = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130903388, 2130903397, 2130903709, 2130903735 };
  
  public static final int[] j = new int[] { 16842804, 2130903361, 2130903362 };
}
