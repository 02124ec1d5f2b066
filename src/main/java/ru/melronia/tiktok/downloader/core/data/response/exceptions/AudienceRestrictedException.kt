/*
 * Exception carrying no message or cause; its type alone signals the failure.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class AudienceRestrictedException : Exception()
