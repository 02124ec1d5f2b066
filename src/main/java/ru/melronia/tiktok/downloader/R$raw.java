/*
 * Identifies six raw resources, all prefixed lottie_; lottie_notification and lottie_notifications
 * are two separate entries.
 */
package ru.melronia.tiktok.downloader;

public final class R$raw {
  public static int lottie_diamond = 2131886089;

  public static int lottie_download = 2131886090;

  public static int lottie_menu_back = 2131886091;

  public static int lottie_notification = 2131886092;

  public static int lottie_notifications = 2131886093;

  public static int lottie_trash = 2131886094;
}
