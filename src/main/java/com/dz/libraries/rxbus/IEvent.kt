/*
 * Marker type for events sent over RxBus; it declares no members.
 */
package com.dz.libraries.rxbus

interface IEvent
