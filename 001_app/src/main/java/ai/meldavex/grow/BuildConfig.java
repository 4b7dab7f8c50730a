package ai.meldavex.grow;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String GROW_SDK_VERSION = "1.3.0";
  public static final String LIBRARY_PACKAGE_NAME = "ai.meldavex.grow";
  public static final String BUILD_TYPE = "release";
}
