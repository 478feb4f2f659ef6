package com.dalnoro.apps;

/**
 * Ids of the layouts' binding variables (the data binding processor does not run in this build).
 */
public class BR {
  /**
   * _all = 0 is the id data binding reserves for "every variable". The other ids must match what
   * the binding classes use.
   */
  public static final int _all = 0;

  public static final int isMajor = 1;

  public static final int isExpired = 2;

  public static final int isUnOpen = 3;

  public static final int model = 11;

  public static final int title = 12;

  public static final int viewModel = 13;
}
