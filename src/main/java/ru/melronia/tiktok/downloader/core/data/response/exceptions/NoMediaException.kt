/*
 * Exception with no data; handlers distinguish it purely by its class.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class NoMediaException() : Exception()
