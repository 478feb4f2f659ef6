package com.dalnoro.apps;

/**
 * Ids of the layouts' binding variables (the data binding processor does not run in this build;
 * the *BindingImpl files hard-code some of these numbers, so they keep them).
 */
public class BR {
  public static final int _all = 0;

  public static final int isMajor = 1;

  public static final int model = 11;

  public static final int title = 12;

  public static final int viewModel = 13;
}
