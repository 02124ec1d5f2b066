/*
 * Holds the single font resource identifier this package declares, as a public static int.
 */
package ru.melronia.tiktok.downloader;

public final class R$font {
  public static int nunito_regular = 2131296265;
}
