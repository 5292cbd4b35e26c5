package com.landetor.core.firebase.json.dataclasses;

/**
 * Gson target of a remote-config ad placement. Java, so isEnabled() reads both as a method and
 * as a property from Kotlin. capping is impressions per day, frequency seconds between two.
 */
public class AdsOnStartConfiguration {
  private boolean isEnabled;
  public boolean nativeFirst;
  public AdsOnStartIDS adIDS;

  public boolean isEnabled() {
    return isEnabled;
  }
}
