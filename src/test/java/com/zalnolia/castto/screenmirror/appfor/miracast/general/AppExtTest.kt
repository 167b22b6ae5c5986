/*
 * Checks the app's extension helpers on strings, numbers, views and fragments, each assertion
 * pairing one input with the exact output expected. They cover 24-to-12-hour conversion, time
 * strings to and from milliseconds and minutes, spans between two times, rounding and percentages,
 * lenient number parsing, text cleanup, field validation with error messages and the GPS provider
 * check.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.general

import android.app.Activity
import android.location.LocationManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppExtTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An EditText in the application context, for helpers that read or mark an input field.
     */
    private fun field(text: String) = EditText(context).apply { setText(text) }

    @Test
    fun datesAndTimes() {
        assertEquals("02:05 PM", convert24HourTo12("14:05:00"))
        assertEquals("09:30 AM", convert24HourTo12("09:30:00"))
        assertEquals("12:30 PM", convert24HourTo12("12:30:00"))
        assertEquals("12:15 AM", convert24HourTo12("00:15:00"))
        // 1 h 2 min 3 s is 3600000 + 120000 + 3000 = 3723000 ms.
        assertEquals(3_723_000L, "01:02:03".timeIntoMillis())
        // 1 h 30 min 59 s gives 90, so the leftover seconds are dropped.
        assertEquals(90L, "01:30:59".timeIntoMinuts())
        assertEquals("01:02:05", 3_725_000L.showTime())
        // 09:15:00 to 11:45:30 is 2 h 30 min 30 s: the expected 02:30:00 drops the seconds, the
        // minute part alone is 30, the total in seconds is 9030 and the whole hours are 2.
        assertEquals("02:30:00", "09:15:00".durationBetween("11:45:30"))
        assertEquals(30L, "09:15:00".durationMinutBetween("11:45:30"))
        assertEquals(9030L, "09:15:00".timeDuration("11:45:30"))
        assertEquals(2L, "09:15:00".totalHours("11:45:30"))
        assertEquals("02:05 PM", "14:05".dateTimeFormatCurrentTimeZone("HH:mm", "hh:mm a"))
    }

    @Test
    fun numbers() {
        // 1235 m gives 1.24 km, kept to two decimals.
        assertEquals(1.24, convertMeterToKilometer(1235)!!, 0.0)
        // round on a TextView writes its result into the view rather than returning it.
        assertEquals("-2.01", TextView(context).apply { round("-2.001") }.text.toString())
        assertEquals("0.10", 0.1.round())
        // 15 of 200 is 15 percent of 200, which is 30.
        assertEquals(30.0, 15.0 of 200.0, 0.0)
        assertEquals(2.5, "2.5".getDouble(), 0.0)
        // Unparsable text gives 0.0 instead of throwing, and an empty field likewise gives 0.
        assertEquals(0.0, "x".getDouble(), 0.0)
        assertEquals(0, field("").getInt())
        assertEquals(42, TextView(context).apply { text = "42" }.getInt())
    }

    @Test
    fun text() {
        assertEquals("a%20b", "a b".replaceSpace())
        assertEquals("a  b", "a    b".replaceExtraSpace())
        assertEquals("a b", "a\nb".replaceNextLine())
        // The parts before and after the space.
        assertEquals("12:30", "12:30 PM".splitFirst())
        assertEquals("PM", "12:30 PM".splitSecond())
    }

    @Test
    fun fieldChecks() {
        // Spaces and a leading plus are accepted, while two digits or letters are rejected.
        assertTrue(field("+1 555 0100").isValidPhone())
        assertFalse(field("12").isValidPhone())
        assertFalse(field("call me").isValidPhone())
        assertTrue(field("me@example.com").isEmailValid())
        assertFalse(field("me@").isEmailValid())
        assertFalse(field("").isEmailValid())
        val empty = field("")
        // With no argument Error sets the field_require string as the field's error; with one it
        // sets that text.
        empty.Error()
        assertEquals(context.getString(R.string.field_require), empty.error)
        empty.Error("Too short")
        assertEquals("Too short", empty.error)
    }

    @Test
    fun gpsCheck() {
        // The Fragment is never attached and the activity is passed as context, so the result
        // depends only on the GPS provider state set through the LocationManager's shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(Fragment().isGPSEnable(activity))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(Fragment().isGPSEnable(activity))
    }
}
