package com.landetor.classes;

/**
 * Ids of the data-binding variables, one table for all modules of the app.
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int imageUrl = 2;

  public static final int language = 3;

  public static final int nativeItemTag = 4;

  public static final int viewModel = 5;
}
