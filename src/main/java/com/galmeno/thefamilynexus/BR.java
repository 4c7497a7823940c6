/*
 * Assigns each binding property name a distinct int constant, so code can refer to a property by a
 * compile-time integer instead of by its string name. The class holds only these constants, with
 * no state or behavior.
 */
package com.galmeno.thefamilynexus;

public class BR {
  /**
   * _all is the only entry with value 0. The others count up by one, from lifeEventJoin at 1 to
   * mainModel at 39, so no two names share an id.
   */
  public static final int _all = 0;

  public static final int lifeEventJoin = 1;

  public static final int historicSiteDetailCardViewModel = 2;

  public static final int color = 3;

  public static final int receiveUpdates = 4;

  public static final int distance = 5;

  public static final int searchView = 6;

  public static final int placeAutoComplete = 7;

  public static final int lifeEventTableModel = 8;

  public static final int acceptTerms = 9;

  public static final int listener = 10;

  public static final int description = 11;

  public static final int colorTitle = 12;

  public static final int title = 13;

  public static final int layer = 14;

  public static final int shimmerFrameLayout = 15;

  public static final int notification = 16;

  public static final int onItemSearchPlaceListener = 17;

  public static final int model = 18;

  public static final int personDetailCardViewModel = 19;

  public static final int historicSiteId = 20;

  public static final int cardOption = 21;

  public static final int email = 22;

  public static final int historicSitesTableModel = 23;

  public static final int viewmodel = 24;

  public static final int currentPosition = 25;

  public static final int downloadModel = 26;

  public static final int photoId = 27;

  public static final int lifeEventWrapper = 28;

  public static final int historicDetailCardViewModel = 29;

  public static final int onStreetViewPanoramaReadyCallback = 30;

  public static final int mainViewModel = 31;

  public static final int historicSite = 32;

  public static final int url = 33;

  public static final int schedule = 34;

  public static final int person = 35;

  public static final int subtitle = 36;

  public static final int name = 37;

  public static final int callback = 38;

  public static final int mainModel = 39;
}
