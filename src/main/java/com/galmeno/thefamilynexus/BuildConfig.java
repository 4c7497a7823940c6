package com.galmeno.thefamilynexus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galmeno.thefamilynexus";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.52";
  public static final String BASE_URL_FS = "https://api.familysearch.org/platform/";
  public static final String BASE_URL_FNEX = "https://backend.example/api/";
  public static final String AUTH_URL_FS = "https://ident.familysearch.org/cis-web/oauth2/v3/token";
  public static final String SENDER_ID = "YOUR_SENDER_ID";
  public static final String HUB_NAME = "YOUR_HUB_NAME";
  public static final String HUB_LISTEN_CONNECTION = "Endpoint=sb://pushhub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
}
