/*
 * Exception whose only data is the message given to its constructor, unlike its siblings.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class NotAuthDownloadInfoException(message: String) :
    Exception(message)
