/*
 * Shared constants: date-format patterns, page sizes, delays, key names and language codes.
 */
package com.dz.utilities

class Constant {
    companion object {
        const val FORMAT_DATE_TIME_DISPLAY = "HH:mm dd/MM/yyyy"
        const val FORMAT_DATE_DISPLAY_SERVER_RETURN = "yyyy-MM-dd'T'HH:mm:ss"
        const val NUMBER_PER_PAGE = 20
        const val FORMAT_DATE_DISPLAY = "dd/MM/yyyy"
        /**
         * The quoted 'Z' is matched as a literal letter, not parsed as a time-zone offset.
         */
        const val FORMAT_FULL_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val FORMAT_DATE_YEAR_MONTH_DAY = "yyyy-MM-dd"
        const val LIMIT = 20
        const val TIME_DIALOG = 2500L
        const val DEVICE_TOKEN = "DeviceToken"
        const val LOGIN_RESPONSE = "LoginResponse"
        const val DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE"
        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_VIETNAMESE = "vi"
        const val TIME_DELAY_NEXT_SCREEN = 1L

    }
}
