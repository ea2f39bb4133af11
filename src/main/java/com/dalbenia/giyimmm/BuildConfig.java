package com.dalbenia.giyimmm;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
