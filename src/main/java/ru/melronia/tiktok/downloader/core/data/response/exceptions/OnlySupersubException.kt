/*
 * Exception with no message or cause; its type is its meaning.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class OnlySupersubException  : Exception()
