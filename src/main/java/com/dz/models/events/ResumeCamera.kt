/*
 * Empty IEvent class; instances hold no state, only their type matters.
 */
package com.dz.models.events

import com.dz.libraries.rxbus.IEvent

class ResumeCamera : IEvent
