package com.dz.interactors.services

/**
 * File transfers; none is declared yet.
 */
interface IFileApiService
