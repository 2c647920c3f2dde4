package com.dz.interactors.services

/**
 * Requests that may run long; none is declared yet.
 */
interface ILongApiService
