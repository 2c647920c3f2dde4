/*
 * Holds the web service's base URL, the endpoint path segments meant to be joined to it, and
 * request timeout and retry settings as compile-time constants in a companion object, so callers
 * read them without creating an instance.
 */
package com.dz.utilities

class ServiceConfig {
    companion object {
        /**
         * Ends with a slash, so each endpoint name below can be appended directly as a relative
         * path.
         */
        const val BASE_URL  = "https://api.example/apex/apps/scaner/v3/"

        const val LOGIN = "login"
        const val LOGOUT = "logout"
        const val SERVICES = "services"
        const val CHECK_PRODUCT = "scanner"
        const val CREATE_PRODUCT = "addAssets"
        const val UPDATE_ASSET = "updateUnits"
        const val LIST_PRODUCTS = "assets"
        const val DETAIL_ORGANIZATION = "location"
        const val ORGANIZATION = "organization"
        const val FA_CATEGORY = "category"
        const val FA_CATEGORY_N2 = "categotyN2"
        const val FA_CATEGORY_N3 = "categoryN3"
        const val CHECK_UPDATE = "checkupdate"
        const val SEASON = "season"

        /**
         * Three timeout tiers; which one a request uses is up to the caller.
         */
        const val REQUEST_TIMEOUT = 30
        const val REQUEST_TIMEOUT_LONG = 60
        const val REQUEST_FILE_TIMEOUT = 100
        const val RETRY_POLICY = true
    }
}
