package com.landetor.ringtones;

/**
 * Ids of the data-binding variables. The ids the base modules use (com.landetor.classes.BR,
 * com.landetor.common.BR) keep their values here, so a base layout bound from this feature reads
 * the same id; this feature's own variables follow them.
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int imageUrl = 2;

  public static final int language = 3;

  public static final int nativeItemTag = 4;

  public static final int viewModel = 5;

  public static final int activity = 6;

  public static final int isFavorite = 7;

  public static final int ringtone = 8;
}
