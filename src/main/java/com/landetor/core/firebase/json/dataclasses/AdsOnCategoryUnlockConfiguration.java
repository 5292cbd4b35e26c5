package com.landetor.core.firebase.json.dataclasses;

/**
 * Gson target of a remote-config ad placement. Java, so isEnabled() reads both as a method and
 * as a property from Kotlin. capping is impressions per day, frequency seconds between two.
 */
public class AdsOnCategoryUnlockConfiguration {
  public int capping;
  public AdsOnCategoryUnlockIDS adIDS;
}
