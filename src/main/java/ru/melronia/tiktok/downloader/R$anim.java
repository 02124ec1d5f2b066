/*
 * Names Android animation resources by identifier, one public static int per animation.
 */
package ru.melronia.tiktok.downloader;

public final class R$anim {
  public static int auto_scroll = 2130771982;

  public static int fade_enter = 2130772001;

  public static int fade_exit = 2130772002;

  public static int slide_down = 2130772028;

  public static int slide_up = 2130772029;
}
