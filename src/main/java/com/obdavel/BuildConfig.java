package com.obdavel;

public final class BuildConfig {
  public static final  boolean DEBUG = true;
}
