/*
 * Top-level Android extension and helper functions for views, activities, fragments, strings and
 * numbers, with no state shared between calls. Reading helpers turn EditText or TextView contents
 * into strings or numbers, and most of them fall back to an empty string, 0 or 0.0. Listener
 * helpers wrap a platform callback interface and pass one value (text, tab position, selection,
 * progress or end-of-list) to a Kotlin lambda. The time helpers work on "HH:mm:ss" strings, and
 * several build on spliteHour, spliteMin and spliteSec, so their input needs enough
 * colon-separated fields. Helpers that use requireContext need the fragment to be attached.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.general

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.ClipboardManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Uses this view's window token, so the keyboard is hidden for the window the view is attached to.
 */
fun View.hideKeyboard() {
    val inputManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Context.searchWeb(query: String?) {
    val intent = Intent(Intent.ACTION_WEB_SEARCH)
    intent.putExtra("query", query)
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    startActivity(intent)
}

fun Context.setClipboard(text: String) {
    // Below Honeycomb only the text-based ClipboardManager exists. From Honeycomb on, the content
    // ClipboardManager takes a ClipData labelled "Copied Text".
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = text
    } else {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }
}

fun EditText.isValidPhone(): Boolean {

    var phonePattern = Patterns.PHONE
    // The text is trimmed of every character at or below the space before checking. It must be
    // non-empty after trimming, match Patterns.PHONE as a whole, and have at least three
    // characters before trimming.
    return if (!TextUtils.isEmpty(this.text.toString().trim { it <= ' ' })
        && phonePattern.matcher(this.text.toString().trim { it <= ' ' }).matches()
        && this.text.toString().length >= 3
    ) {
        true
    } else {
        false
    }
}

fun EditText.isEmailValid(): Boolean {
    // Returns false for empty text or text that does not wholly match Patterns.EMAIL_ADDRESS. No
    // trimming is done, so surrounding spaces make the check fail.
    return if (this.text.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
            this.text.toString()
        ).matches()
    ) {
        false
    } else {
        true
    }
}

fun Context.shareText(text: String) {
}

fun View.preventTwoClick() {
    // Disables the view at once and re-enables it 500 ms later through the view's message queue,
    // so a second tap inside that window is ignored.
    this.isEnabled = false
    this.postDelayed({
        this.isEnabled = true
    }, 500)

}

fun View.disabled() {
    this.isEnabled = false
}

/**
 * Sets three card, icon and label triples to one default look: white card backgrounds, and a
 * single shared colour for both the icon tints and the label text.
 */
fun selectionOfEmployeeSideDefault(
    cvTimeline: MaterialCardView, cvSkills: MaterialCardView,
    cvRating: MaterialCardView, ivTimeLine: ImageView, ivSkills: ImageView,
    ivRating: ImageView, tvTimeLine: TextView, tvSkills: TextView, tvRating: TextView
) {

    cvTimeline.setCardBackgroundColor(Color.parseColor("#ffffff"))
    cvSkills.setCardBackgroundColor(Color.parseColor("#ffffff"))
    cvRating.setCardBackgroundColor(Color.parseColor("#ffffff"))

    ivTimeLine.setColorFilter(Color.parseColor("#AEB8C4"))
    ivSkills.setColorFilter(Color.parseColor("#AEB8C4"))
    ivRating.setColorFilter(Color.parseColor("#AEB8C4"))

    tvTimeLine.setTextColor(Color.parseColor("#AEB8C4"))
    tvSkills.setTextColor(Color.parseColor("#AEB8C4"))
    tvRating.setTextColor(Color.parseColor("#AEB8C4"))

}

/**
 * Parses the input as "yyyy-MM-dd" and reformats it as "EEE MMM dd, yyyy" in the default locale.
 * Input that does not start with that pattern makes parse throw ParseException.
 */
fun Fragment.changeDateFormate(date: String): String {
    val originalFormat = SimpleDateFormat("yyyy-MM-dd")
    val targetFormat = SimpleDateFormat("EEE MMM dd, yyyy")
    val parsedDate: Date = originalFormat.parse(date)
    return targetFormat.format(parsedDate)
}

/**
 * Divides by 1000.0 and rounds to two decimals, half-up. For example, 1234 m gives 1.234 and then
 * 1.23, and 1235 m gives 1.235 and then 1.24. Every path returns a number despite the nullable
 * type.
 */
fun convertMeterToKilometer(totalDistance: Int): Double? {
    var distance = totalDistance / 1000.0
    val decimal = BigDecimal.valueOf(distance)
    distance = decimal.setScale(2, RoundingMode.HALF_UP).toDouble()
    return distance
}

fun <T> List<T>.third(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    // Reads index 2, the third element.
    return get(2)
}

/**
 * BigDecimal(value) throws NumberFormatException for non-numeric text. RoundingMode.UP rounds away
 * from zero, so "1.231" shows "1.24" and "-1.231" shows "-1.24".
 */
fun TextView.round(value: String) {
    val decimal = BigDecimal(value)
    val rounded: BigDecimal = decimal.setScale(2, RoundingMode.UP)
    this.text = rounded.toString()
}

fun Double.round(): String {
    // toBigDecimal goes through the double's decimal string, so 2.001 becomes "2.01". The result
    // always has two decimals, so 3.0 becomes "3.00".
    val decimal = this.toBigDecimal()
    val rounded: BigDecimal = decimal.setScale(2, RoundingMode.UP)
    return rounded.toString()
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun EditText.string(): String {
    return this.text.toString().trim()
}


fun EditText.Error(errorMessage: String? = null) {
    // The generic field_require message is set first and is replaced only when errorMessage is
    // given. The field then takes focus so the error is visible.
    this.error = this.context.getString(R.string.field_require)
    if (errorMessage != null)
        this.error = errorMessage
    this.requestFocus()
}

fun String.replaceSpace(): String {
    // Percent-encodes only spaces; every other character is left as it is.
    return this.replace(" ", "%20")
}

fun String.replaceExtraSpace(): String {
    // Replaces each non-overlapping pair of spaces with one space in a single pass, so three
    // spaces become two and four spaces become two.
    return this.replace("  ", " ")
}

fun String.replaceNextLine(): String {
    return this.replace("\n", " ")
}

fun Activity.openActivityWithExist(clazz: Class<out Activity>) {
    // Finishing after the start removes this activity from the back stack.
    startActivity(Intent(this, clazz))
    finish()
}

fun Activity.openActivityWithExist(clazz: Class<out Activity>, hasExtra: Boolean) {
    startActivity(Intent(this, clazz))
    finish()
}

fun Activity.openActivityForResult(clazz: Class<out Activity>, requestCode: Int) {
    // The result returns to this activity's onActivityResult under the same requestCode.
    startActivityForResult(Intent(this, clazz), requestCode)
}

fun View.setAnimation(animation: Int) {
    // animation is an anim resource id, loaded with this view's context.
    val anim: Animation = AnimationUtils.loadAnimation(this.context, animation)
    this.startAnimation(anim)
}

fun View.showSnackBar(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackBar.show()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Fragment.showToast(message: String) {
    // requireContext throws IllegalStateException when the fragment is not attached. This variant
    // shows a short toast, while the Activity variant shows a long one.
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.getSimpleName(): String {
    return this::class.java.simpleName
}

fun Fragment.getColorCustom(color: Int): Int {
    return ContextCompat.getColor(requireContext(), color)
}

fun getCurrentDate(): String {
    // Today's date in the default time zone.
    return SimpleDateFormat("yyyy-MM-dd").format(Date())
}

fun String.splitFirst(): String {
    // The part before the first space; splitSecond below needs at least one space in the string.
    return this.split(" ")[0]
}

fun String.splitSecond(): String {
    return this.split(" ")[1]
}

fun String.spliteHour(): String {
    // spliteHour, spliteMin and spliteSec take colon-separated fields 0, 1 and 2, so "13:45:30"
    // gives "13", "45" and "30". Input with fewer fields throws IndexOutOfBoundsException.
    return this.split(":")[0]
}

fun String.spliteMin(): String {
    return this.split(":")[1]
}

fun String.spliteSec(): String {
    return this.split(":")[2]
}

fun getPastDay(): Calendar {
    // Keeps the current time of day and moves back one calendar day.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -1)
    return calendar
}

/**
 * Maps hour 12 and above to PM after subtracting 12, turns hour 0 into 12, and pads single digits.
 * For example, "13:05:00" gives "01:05 PM" and "00:30:00" gives "12:30 AM". Seconds are read but
 * not used in the result.
 */
fun convert24HourTo12(time: String): String {
    var hours = time.spliteHour()
    var minutes = time.spliteMin()
    var seconds = time.spliteSec()

    var suffix = "AM";
    var newHours = hours.toInt()
    if (newHours >= 12) {
        newHours -= 12;
        suffix = ":$minutes PM"
    } else {
        suffix = ":$minutes AM"
    }
    if (newHours == 0) newHours = 12
    return when {
        newHours > 9 -> "$newHours$suffix"
        else -> "0$newHours$suffix"
    }

}

fun currentDate(): Calendar {
    val calendar = Calendar.getInstance()
    // Adding zero days leaves the calendar at the current moment.
    calendar.add(Calendar.DATE, 0)
    return calendar
}

fun EditText.getString(): String {

    // Returns the raw text without trimming, while TextView.getString trims. For a value whose
    // static type is EditText, this more specific extension is the one chosen.
    return if (this.text.isNullOrEmpty()) {
        ""
    } else {
        this.text.toString()
    }
}

fun TextView.getString(): String {

    return if (this.text.isNullOrEmpty()) {
        ""
    } else {
        this.text.toString().trim()
    }
}

fun EditText.getInt(): Int {
    return try {
        // Any text that is not a whole number, such as "" or "1.5", yields 0.
        this.text.toString().toInt()
    } catch (e: Exception) {
        0
    }
}


fun String.getDouble(): Double {

    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun TextView.getDouble(): Double {
    return try {
        this.text.toString().toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun EditText.getDouble(): Double {
    // Only empty text gives 0.0. Unlike the TextView version, this has no try/catch, so
    // non-numeric text throws NumberFormatException.
    return if (this.text.isNullOrEmpty()) {
        0.0
    } else {
        this.text.toString().toDouble()
    }
}

fun TextView.getInt(): Int {
    return try {
        this.text.toString().toInt()
    } catch (e: Exception) {
        0
    }
}

fun Fragment.isGPSEnable(context: Context): Boolean {
    var locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager;
    var gpsEnabled: Boolean = false;
    // If GPS is on, the function returns true at once. Otherwise it shows a dialog that cannot be
    // cancelled, whose only button opens location settings, and returns false without waiting for
    // the user.
    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    if (gpsEnabled) {
        return true;
    } else {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("GPS is disabled in your device. Please  enable it?" + "\n" + "Goto Settings Page To Enable GPS")
            .setCancelable(false)
            .setPositiveButton("Setting",
                DialogInterface.OnClickListener { dialog, id ->
                    context.startActivity(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                })
        val alert = builder.create()
        alert.show()
        return false;
    }
}


fun isLocationEnable(context: Context): Boolean {

    var locationMode = 0;
    var locationProviders = "";

    // From KitKat on, any LOCATION_MODE other than OFF counts as enabled, and a missing setting
    // gives false. Before KitKat, a non-empty allowed-providers string means enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

        try {
            locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            );
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    } else {
        locationProviders =
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            );
        return !TextUtils.isEmpty(locationProviders);
    }
}


fun EditText.observe(afterTextChanged: (String) -> Unit): Unit {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }


        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Only the after-change text is forwarded; a null Editable is passed as the string
            // "null".
            afterTextChanged.invoke(s.toString())
        }
    })
}


/**
 * Fires only when a different tab becomes selected; reselecting the current tab does not call
 * tabPosition.
 */
fun TabLayout.observe(tabPosition: (Int) -> Unit): Unit {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabPosition.invoke(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}


fun ImageView.setImageTint(color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}


fun View.width(score: Float?): LinearLayout.LayoutParams? {
    score?.let {
        // Width 0 with score as the weight makes the view's width its share of the parent's spare
        // space. Height is a fixed 40 pixels, and a null score yields null.
        return LinearLayout.LayoutParams(
            0,
            40,
            score
        )
    }
    return null
}

fun RecyclerView.observer(endHasReached: (Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Fires when scrolling settles and the list cannot scroll further down. It fires again
            // each time the user stops at the bottom.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                endHasReached.invoke(true)

            }
        }
    })
}


/**
 * Both formats use the default locale and default time zone, so the clock time is not shifted
 * unless oldFormat carries a zone field. parse throws ParseException on a mismatch.
 */
fun String.dateTimeFormatCurrentTimeZone(oldFormat: String, newFormat: String): String {
    val originalFormat: DateFormat =
        SimpleDateFormat(oldFormat, Locale.getDefault())
    val targetFormat: DateFormat = SimpleDateFormat(newFormat, Locale.getDefault())

    targetFormat.timeZone = TimeZone.getDefault()
    val date = originalFormat.parse(this)
    return targetFormat.format(date)
}

fun View.enabled() {
    this.isEnabled = true
}

fun Spinner.observer(itemSelected: (Int) -> Unit): Unit {
    // Replaces any earlier listener on this spinner. A spinner usually reports its initial
    // selection once after layout.
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parentView: AdapterView<*>?,
            selectedItemView: View?,
            position: Int,
            id: Long
        ) {

            itemSelected.invoke(position)
        }

        override fun onNothingSelected(parentView: AdapterView<*>?) {
        }
    }

}

fun <T> Spinner.setAdapter(list: List<T>, resourceID: Int): Unit {
    // resourceID is the layout for the closed spinner, the dropdown uses the platform item layout,
    // and items are shown through toString.
    var arrayAdapter = ArrayAdapter(context, resourceID, list)
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    adapter = arrayAdapter

}

fun Fragment.getUDID(): String {
    // Reads ANDROID_ID from Settings.Secure.
    return Settings.Secure.getString(
        context?.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

fun getUDID(context: Context): String {
    return Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

fun SeekBar.observer(progress: (Int) -> Unit): Unit {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
            seekBar?.let {
                // Forwards the bar's current progress on every change, whether made by the user or
                // by code.
                progress.invoke(it.progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    })
}


fun TextView.multiplyDayText() {
    this.text = "Multiple Day Booking"
}


/**
 * Both times are parsed on the same day, so the difference is a plain clock difference. For
 * example, "09:00:00" to "10:30:00" gives 5,400,000 ms, which is 1 hour and 30 minutes, returned
 * as "01:30:00". Seconds are always shown as 00.
 */
fun String.durationBetween(endTime: String): String {
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    val startDate: Date = simpleDateFormat.parse(this)
    val endDate: Date = simpleDateFormat.parse(endTime)

    val differenceInTime: Long = endDate.time - startDate.time

    // Calculating the difference in Hours
    // and minutes.
    val hours: Long = differenceInTime / (1000 * 60 * 60) % 24
    val minutes: Long = differenceInTime / (1000 * 60) % 60

    Log.i("======= Hours", " :: $hours" + " seconds :: $minutes")
    return String.format("%02d:%02d:%02d", hours, minutes, 0)
}

fun String.durationMinutBetween(endTime: String): Long {
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    val startDate: Date = simpleDateFormat.parse(this)
    val endDate: Date = simpleDateFormat.parse(endTime)

    val differenceInTime: Long = endDate.time - startDate.time

    // Calculating the difference in Hours
    // and minutes.
    val hours: Long = differenceInTime / (1000 * 60 * 60) % 24
    val minutes: Long = differenceInTime / (1000 * 60) % 60

    Log.i("======= Hours", " :: $hours" + " seconds :: $minutes")
    // Returns only the minutes field, 0 to 59, not total minutes, so times 90 minutes apart give
    // 30.
    return minutes
}

fun String.timeDuration(endTime: String):Long {
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
    val startDate = simpleDateFormat.parse(this)
    val endDate = simpleDateFormat.parse(endTime)
    // Whole seconds between the two times, truncated toward zero; "10:00:00" to "10:01:30" gives
    // 90.
    return (endDate.time - startDate.time)/1000
}

fun String.totalHours(endTime: String):Long {
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    val startDate: Date = simpleDateFormat.parse(this)
    val endDate: Date = simpleDateFormat.parse(endTime)

    val differenceInTime: Long = endDate.time - startDate.time

    // Calculating the difference in Hours
    val hours: Long = differenceInTime / (1000 * 60 * 60) % 24

    return hours
}

/**
 * Converts milliseconds to "HH:mm:ss", with the hours wrapping at 24. For example, 3,725,000 gives
 * seconds = 3725, minutes = 62 % 60 = 2 and hours = 1, so the result is "01:02:05".
 */
fun Long.showTime(): String {
    var seconds = this / 1000
    val minutes = seconds / 60 % 60
    val hours = seconds / (60 * 60) % 24
    seconds %= 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun View.setBackGroundColor(color: Int) {
    // color is a resource id, resolved through ContextCompat for this view's context.
    setBackgroundColor(ContextCompat.getColor(context, color))
}

fun String.timeIntoMillis(): Long {
    val hours = spliteHour().toLong()
    val minutes = spliteMin().toLong()
    val seconds = spliteSec().toLong()
    // Fields need not be in range. For example, "01:02:03" gives 3,600,000 + 120,000 + 3,000 =
    // 3,723,000 ms.
    return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(
        seconds
    )

}

fun String.timeIntoMinuts(): Long {
    val hours = spliteHour().toLong()
    val minutes = spliteMin().toLong()
    // Seconds are ignored, so "02:15:59" gives 135 minutes.
    return TimeUnit.HOURS.toMinutes(hours) + minutes

}

infix fun Double.of(amount: Double): Double {
    // Takes this value as a percentage of amount; 15.0 of 200.0 is 15 / 100 × 200 = 30.0.
    return this / 100 * amount
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun View.toGONE() {
    visibility = View.GONE
}

fun ImageView.loadImage(path: Any?) {
    // Glide loads any model it accepts, such as a URL, Uri, file or resource id, into this view.
    Glide.with(context).load(path).into(this)
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.askPermissions(permissions: Array<String>, requestCode: Int) {
    // Results arrive in the activity's onRequestPermissionsResult with the same requestCode.
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}
