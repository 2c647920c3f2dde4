package com.dz.libraries.models

import java.io.Serializable

/**
 * Every model is Serializable, so it can travel in a Bundle.
 */
interface IModel : Serializable
