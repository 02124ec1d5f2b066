/*
 * Identifies four integer resources; each field holds a resource identifier, not the integer
 * itself.
 */
package ru.melronia.tiktok.downloader;

public final class R$integer {
  public static int alpha_blur_overlay = 2131427330;

  public static int max_lines_downloaded_media_message = 2131427380;

  public static int radius_blur_media_viewer = 2131427419;

  public static int width_shadow_vector = 2131427422;
}
