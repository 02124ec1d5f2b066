package ru.melronia.tiktok.downloader;

/**
 * XML resource IDs. getXml returns an XmlResourceParser for each one. For example,
 * backup_descriptor 2132148225 is 0x7F160001.
 */
public final class R$xml {
  public static int backup_descriptor = 2132148225;

  public static int network_security_config = 2132148230;

  public static int provider_paths = 2132148232;

  public static int selector_button_scale_fast = 2132148233;

  public static int selector_button_scale_slow = 2132148234;
}
