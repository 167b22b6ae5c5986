/*
 * Starts the messaging service directly with a MESSAGING_EVENT intent carrying a title extra, then
 * checks through its shadow that handling that one start command ended with the service stopping
 * itself.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.notif

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun deliveredMessageIsHandledAndTheServiceStops() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hello")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, push)
            .create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
