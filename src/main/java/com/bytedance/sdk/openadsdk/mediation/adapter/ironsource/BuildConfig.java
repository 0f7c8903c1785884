package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.sdk.openadsdk.mediation.adapter.ironsource";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_VERSION = "8.4.0.10";
}
