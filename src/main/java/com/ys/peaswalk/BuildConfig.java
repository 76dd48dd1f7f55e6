package com.ys.peaswalk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qn.dcp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dcpKing";
  public static final String FLAVOR_app = "dcp";
  public static final String FLAVOR_resource = "king";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String OPPO_APP_ID = "";
  public static final String OPPO_APP_KEY = "";
  public static final String OPPO_APP_SECRET = "";
  public static final String VIVO_APP_ID = "";
  public static final String VIVO_APP_KEY = "";
  public static final String VIVO_APP_SECRET = "";
  public static final String XM_APP_ID = "";
  public static final String XM_APP_KEY = "";
}
