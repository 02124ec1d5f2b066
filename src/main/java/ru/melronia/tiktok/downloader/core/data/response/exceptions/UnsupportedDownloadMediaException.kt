/*
 * Bare exception subclass with no data, identified only by its type.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class UnsupportedDownloadMediaException() : Exception()
