/*
 * Empty exception subclass whose type alone separates it from its siblings.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class NoDataException : Exception()
