package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.app.Activity

/**
 * Stand-in, for the download branch only: the notifications of the download jobs open
 * MainActivity, which the start branch builds from src/main/java. Delete this file when the two
 * branches meet.
 */
class MainActivity : Activity()
