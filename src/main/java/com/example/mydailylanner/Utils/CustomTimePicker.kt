/*
 * A title-less Dialog with three wheels for a 12-hour time, preset to now. Callers set a listener
 * and then call show. Apply sends hour 1–12, minute 0–59 and AM or PM to the listener and closes
 * the dialog; Cancel only closes it.
 */
package com.example.mydailylanner.Utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.example.mydailylanner.databinding.LayoutCustomTimePickerBinding
import java.util.Calendar

// Hour, minute and AM/PM wheels in a dialog; Apply hands the time to the listener
class CustomTimePicker(context: Context) {
    private val dialog = Dialog(context)
    private val binding = LayoutCustomTimePickerBinding.inflate(LayoutInflater.from(context))
    private val amPm = arrayOf("AM", "PM")
    private var onTimeSelected: ((Int, Int, String) -> Unit)? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        val now = Calendar.getInstance()
        binding.hrsPicker.minValue = 1
        binding.hrsPicker.maxValue = 12
        // Calendar.HOUR runs 0 to 11, so 0 (12 o'clock) becomes 12 to fit the 1–12 wheel.
        binding.hrsPicker.value = now.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        binding.minPicker.minValue = 0
        binding.minPicker.maxValue = 59
        binding.minPicker.setFormatter { String.format("%02d", it) }
        binding.minPicker.value = now.get(Calendar.MINUTE)
        binding.amPmPicker.minValue = 0
        binding.amPmPicker.maxValue = 1
        binding.amPmPicker.displayedValues = amPm
        // AM_PM is 0 for AM and 1 for PM, the same order as amPm, so the wheel index maps straight
        // to its label.
        binding.amPmPicker.value = now.get(Calendar.AM_PM)

        binding.btnApply.setOnClickListener {
            // If no listener was set, Apply just closes the dialog.
            onTimeSelected?.invoke(binding.hrsPicker.value, binding.minPicker.value, amPm[binding.amPmPicker.value])
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    fun setOnTimeSelectedListener(listener: (Int, Int, String) -> Unit) {
        onTimeSelected = listener
    }

    fun show() {
        dialog.show()
    }
}
