/*
 * Stamps every outgoing request with an authorization token and four context headers, all read
 * from AppContext at request time, so later changes to that shared state apply to the next call.
 */
package com.dz.di

import com.dz.applications.AppContext
import com.dz.commons.Keys

import okhttp3.Interceptor
import okhttp3.Response

class AccessInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(Keys.AUTHORIZATION, AppContext.getAccessToken().toString())
        requestBuilder.addHeader("type", AppContext.serviceResponse.type)
        requestBuilder.addHeader("idDot", AppContext.idDot)
        requestBuilder.addHeader("ounId", AppContext.ounId)
        requestBuilder.addHeader("locId", AppContext.locId)
        // The headers are added to a copy of the request, and only that rebuilt copy is passed
        // down the chain.
        return chain.proceed(requestBuilder.build())
    }
}
