/*
 * Exception without message or cause, told apart from others by class alone.
 */
package ru.melronia.tiktok.downloader.core.data.response.exceptions

class UnavailableVideoException() :  Exception()
