/*
 * Static helpers: fresh Calendar values, regex checks on password text, month names and Glide
 * image loading.
 */
package com.dz.utilities

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.DateFormatSymbols
import java.util.Calendar

class AppUtility {
    companion object {
        /**
         * Built anew on each read: today with hour, minute and second set to 0, so callers may
         * change it freely.
         */
        val calendarNoTime: Calendar
            get() {
                val calendarTime = Calendar.getInstance()
                calendarTime.set(Calendar.HOUR_OF_DAY, 0)
                calendarTime.set(Calendar.MINUTE, 0)
                calendarTime.set(Calendar.SECOND, 0)
                return calendarTime
            }

        /**
         * Now minus 120 years; maxCalendar mirrors it with plus 120.
         */
        val minCalendar: Calendar
            get() {
                val minCalendar = Calendar.getInstance()
                minCalendar.add(Calendar.YEAR, -120)
                return minCalendar
            }

        val maxCalendar: Calendar
            get() {
                val maxCalendar = Calendar.getInstance()
                maxCalendar.add(Calendar.YEAR, 120)
                return maxCalendar
            }

        /**
         * Needs 8 to 25 chars taken only from letters, digits and the listed symbols, with at
         * least one lowercase, uppercase, digit and symbol: "Abcdef1!" passes, "abcdef1!" fails
         * for lack of an uppercase letter.
         */
        fun isValidPass(pass: String): Boolean {
            val regex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&#%^*])[A-Za-z\\d@\$!%*?&#%^*]{8,25}\$")
            return regex.matches(pass)
        }

        fun isSpecialChar(value: String): Boolean {
            // matches() must span the whole string, so the .* wrappers make this a contains-check,
            // as in the two methods below.
            val regex = Regex(".*[@#!\$%^&+=].*")
            return regex.matches(value)
        }

        fun isUpperCase(value: String): Boolean {
            val regex = Regex(".*[A-Z].*")
            return regex.matches(value)
        }

        fun isNumber(value: String): Boolean {
            val regex = Regex(".*[0-9].*")
            return regex.matches(value)
        }

        fun getMonthName(month: Int): String {
            // month is 1-based: 1 maps to index 0, the default locale's first month name; 0 or
            // less throws.
            return DateFormatSymbols().months[month - 1]
        }

        fun loadGlide(context: Context, url: String, defaultImg: Int, view: ImageView) {
            // Shows defaultImg in view if loading url fails.
            Glide.with(context)
                    .load(url).error(defaultImg)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)
        }
    }
}
