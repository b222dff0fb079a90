/*
 * Full-screen popup where the user picks a day within the next week and a time of day, and the
 * result goes to the listener. show copies the given calendar into an internal one, sets the time
 * picker and headers, opens the date spinner and centres the window over parent. The day picker
 * and time picker each write their part into that shared calendar and refresh their header button.
 * Tapping a header switches between the two spinners. On every dismissal, the listener gets the
 * calendar's millis and the two header texts joined by a space.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.annotation.SuppressLint
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker

import com.mobile.a407.selfserviceandroid.R

import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimePopup(
        inflater: LayoutInflater,
        private val parent: View,
        private val listener: (timeMillis: Long, prettyTime: String) -> Unit
) {

    private val popupWindow: PopupWindow
    private val dateLayout: FrameLayout
    private val timeLayout: FrameLayout
    private val dateHeader: Button
    private val timeHeader: Button
    private val timePicker: TimePicker
    private val numberPicker: NumberPicker
    /**
     * The selection being edited: show overwrites it, the pickers change its fields, and the
     * dismiss handler reads it.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private var oldDayIndex: Int = 0
    private var selectedDayIndex: Int = 0


    /**
     * Picker labels for day offsets 0 to 6 from today; the first two are fixed and buildDays adds
     * five weekday names.
     */
    private val days = mutableListOf("Today", "Tomorrow")

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that constant counts Sunday as 1.
     */
    private val daysString = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    init {
        val root = inflater.inflate(R.layout.fragment_date_time, null)
        dateLayout = root.findViewById(R.id.date_layout)
        timeLayout = root.findViewById(R.id.time_layout)
        dateHeader = root.findViewById(R.id.date_header)
        timeHeader = root.findViewById(R.id.time_header)
        timePicker = root.findViewById(R.id.time_picker)
        numberPicker = root.findViewById(R.id.numberPicker)
        root.findViewById<TextView>(R.id.rate_chart).movementMethod = LinkMovementMethod.getInstance()

        // MATCH_PARENT in both directions makes the popup cover the parent window.
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.elevation = 5.0f
        registerEventListener(root)

        numberPicker.minValue = 0
        // Seven values, offsets 0 to 6, one for each label in days.
        numberPicker.maxValue = 6
        numberPicker.value = 0
        // Keeps scrolling from wrapping from the last day back to Today.
        numberPicker.wrapSelectorWheel = false
        buildDays()

        // Hide the picker's editable text field via reflection
        val inputTextField: Field = NumberPicker::class.java.getDeclaredField("mInputText")
        inputTextField.isAccessible = true
        val inputText: EditText = inputTextField.get(numberPicker) as EditText
        inputText.visibility = View.INVISIBLE
    }

    private fun buildDays() {
        val dow = calendar.get(Calendar.DAY_OF_WEEK)
        // Offsets 2 to 6 map onto weekday names; on a Wednesday dow is 4, so i=2 gives (3+2)%7=5,
        // which is Friday.
        for (i in 2..6) {
            days.add(daysString[(dow -1 + i) % 7])
        }
        numberPicker.displayedValues = days.toTypedArray()
    }

    private fun initDateAndTime(calendar: Calendar) {

        this.calendar.time = calendar.time
        // Compares only the day of month. When it matches today's, the picker and date header go
        // to Today; otherwise both keep their earlier values.
        if (this.calendar.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE)) {
            numberPicker.value = 0
            dateHeader.text = days[0]
        }
        setTime(this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE))
        updateTimeHeader(this.calendar.time)
    }

    @SuppressLint("SimpleDateFormat")
    private fun registerEventListener(view: View) {
        view.findViewById<Button>(R.id.leave_now).setOnClickListener {
            // Zero millis then reaches the listener through the dismiss handler, together with the
            // current header texts.
            calendar.timeInMillis = 0L
            popupWindow.dismiss()
        }

        view.findViewById<Button>(R.id.done).setOnClickListener { popupWindow.dismiss() }

        dateHeader.setOnClickListener { showDateSpinner() }

        timeHeader.setOnClickListener { showTimeSpinner() }

        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val newCal = Calendar.getInstance()
            // Builds the date as today plus the picked offset so that Calendar handles month and
            // year rollover. Offset 3 on the 30th of a 31-day month gives the 2nd of the next
            // month. The hour and minute already in calendar stay unchanged.
            newCal.add(Calendar.DAY_OF_MONTH, newVal)
            calendar.set(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH), newCal.get(Calendar.DAY_OF_MONTH))
            dateHeader.text = days[newVal]
        }

        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            updateTimeHeader(calendar.time)
        }

        // Runs for Done, Leave now and any other dismissal alike.
        popupWindow.setOnDismissListener { listener(calendar.timeInMillis, "${dateHeader.text} ${timeHeader.text}") }
    }

    private fun setTime(hour: Int, minute: Int) {
        // The hour and minute properties exist from API 23; older versions use currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hour
            timePicker.minute = minute
        } else {
            timePicker.currentHour = hour
            timePicker.currentMinute = minute
        }
    }

    private fun showDateSpinner() {
        timeLayout.visibility = View.GONE
        dateLayout.visibility = View.VISIBLE

    }

    private fun showTimeSpinner() {
        timeLayout.visibility = View.VISIBLE
        dateLayout.visibility = View.GONE
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateTimeHeader(time: Date) {
        // The fixed US locale keeps the AM/PM marker in English, so 14:05 shows as 2:05 PM.
        val format = SimpleDateFormat("h:mm a", Locale.US).format(time)
        timeHeader.text = format
    }

    fun show(calendar: Calendar) {
        oldDayIndex = selectedDayIndex
        initDateAndTime(calendar)
        showDateSpinner()
        // Opens on the day spinner every time, whichever spinner was showing at the last
        // dismissal.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }
}
