// Stand-in for Firebase Remote Config. There is no Remote Config server here: a fetch completes
// with nothing new to activate, so the registered defaults stay the active values. Getters read
// the active value of a key as text, as the real library does, and give the library's static
// defaults (0, false, "") for a key without one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
  private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /**
   * Replaces the defaults; each value is kept as its text.
   */
  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    for (Map.Entry<String, Object> e : defaults.entrySet()) {
      this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }
    return Tasks.forResult(null);
  }

  /**
   * Completes successfully with false: no fetched values were activated.
   */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  private synchronized String value(String key) {
    return defaults.get(key);
  }

  public String getString(String key) {
    String v = value(key);
    return v == null ? "" : v;
  }

  public long getLong(String key) {
    String v = value(key);
    if (v == null) return 0L;
    try {
      return Long.parseLong(v.trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public boolean getBoolean(String key) {
    String v = value(key);
    return v != null && TRUE.matcher(v.trim()).matches();
  }
}
