package com.dalnoro.apps.page;

/**
 * Declares the injection entry point for the logged-out detail activity; the component supplies
 * the implementation.
 */
public interface ConcertDetailPageActivityNoLogin_GeneratedInjector {
  void injectConcertDetailPageActivityNoLogin(
      ConcertDetailPageActivityNoLogin concertDetailPageActivityNoLogin);
}
