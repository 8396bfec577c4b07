package com.zalderio.snowbeer.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name string built from this application ID; it must match the manifest.
   */
  public static final class permission {
    public static final String app = "getui.permission.GetuiService.com.zalderio.snowbeer.app";
  }
}
