package app.obrilix.android;

/**
 * The build's generated config (Gradle buildConfigField values); this build has no Gradle, so the
 * fields EditProfileFragment reads are written here. The base URL is the local machine.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "app.obrilix.android";
  public static final String API_KEY = "";
  public static final String API_HEADER_KEY = "";
  public static final String BASE_URL = "http://127.0.0.1/";
}
