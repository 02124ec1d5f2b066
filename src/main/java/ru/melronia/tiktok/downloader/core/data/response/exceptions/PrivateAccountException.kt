/*
 * Message-less exception subclass that callers recognise solely by its type.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class PrivateAccountException() : Exception()
