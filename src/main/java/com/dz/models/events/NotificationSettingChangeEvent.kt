/*
 * Empty IEvent type with no fields, so only its class identifies it.
 */
package com.dz.models.events

import com.dz.libraries.rxbus.IEvent

class NotificationSettingChangeEvent : IEvent
