/*
 * Empty exception type; no message or cause, only its class.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class RegionalRestrictionsException : Exception()
