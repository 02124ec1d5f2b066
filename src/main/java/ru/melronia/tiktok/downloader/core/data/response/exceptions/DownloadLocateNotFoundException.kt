/*
 * Message-less exception type; catching code matches on its class, nothing else.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class DownloadLocateNotFoundException : Exception()
