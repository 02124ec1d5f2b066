/*
 * Bare exception type carrying no message; only the class matters.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class NoTikIdException() : Exception()
