/*
 * Shared string constants referenced by name across the app.
 */
package com.dz.commons

class Keys {
	companion object {
		const val ARGS = "args"

		const val AUTHORIZATION	= "Authorization"
		const val EMAIL			= "Email"
	}
}
