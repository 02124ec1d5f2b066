/*
 * Names the two launcher mipmap resources, ic_launcher and ic_launcher_round, by identifier.
 */
package ru.melronia.tiktok.downloader;

public final class R$mipmap {
  public static int ic_launcher = 2131755014;

  public static int ic_launcher_round = 2131755015;
}
