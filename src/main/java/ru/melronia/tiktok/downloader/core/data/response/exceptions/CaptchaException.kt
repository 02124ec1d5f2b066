/*
 * Exception with no message or cause, known to handlers only by type.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class CaptchaException() : Exception()
