package com.eldemex.babybubblesGP;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
