package com.dalnoro.apps.page;

/**
 * Declares the injection entry point for the logged-in detail activity; the component supplies the
 * implementation.
 */
public interface ConcertDetailPageActivityByLogged_GeneratedInjector {
  void injectConcertDetailPageActivityByLogged(
      ConcertDetailPageActivityByLogged concertDetailPageActivityByLogged);
}
