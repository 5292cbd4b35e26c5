package com.landetor.core.firebase.json.dataclasses;

import java.util.List;

/**
 * Java, so the list built from Gson's List<PromoNotifPeriod?> reads back with platform types.
 */
public class PromoNotifPeriodsConfiguration {
  public final List<PromoNotifPeriod> promoPeriods;

  public PromoNotifPeriodsConfiguration(List<PromoNotifPeriod> promoPeriods) {
    this.promoPeriods = promoPeriods;
  }
}
