/*
 * Field-less IEvent marker; it carries no data beyond its type.
 */
package com.dz.models.events

import com.dz.libraries.rxbus.IEvent

class ReceiveEvent : IEvent
