/*
 * Gives each bindable variable name a fixed integer id from 0 to 9, and DataBinderMapperImpl's
 * InnerBrLookup maps these same ids back to their names.
 */
package org.solvofen.rowmate;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int dataList = 2;

  public static final int label = 3;

  public static final int lifecycleOwner = 4;

  public static final int rowerViewClickHandler = 5;

  public static final int session = 6;

  public static final int summary = 7;

  public static final int value = 8;

  public static final int viewModel = 9;
}
