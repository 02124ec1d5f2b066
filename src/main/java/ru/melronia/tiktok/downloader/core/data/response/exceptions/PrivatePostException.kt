/*
 * Exception carrying nothing but its class, matched by type where caught.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class PrivatePostException() : Exception()
