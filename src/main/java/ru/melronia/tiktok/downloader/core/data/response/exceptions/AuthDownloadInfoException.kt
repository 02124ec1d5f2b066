/*
 * Bare exception with an empty constructor; callers tell failures apart by class.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class AuthDownloadInfoException()  : Exception()
