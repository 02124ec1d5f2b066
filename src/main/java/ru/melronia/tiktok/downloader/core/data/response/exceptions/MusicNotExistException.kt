/*
 * Exception without message or cause; its class is its only information.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class MusicNotExistException : Exception()
