package com.dz.interactors.databases

/**
 * The local store; the app keeps nothing in it yet.
 */
interface IDbModule
