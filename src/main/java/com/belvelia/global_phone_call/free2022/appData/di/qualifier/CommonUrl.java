package com.belvelia.global_phone_call.free2022.appData.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit built for the app's backend URL.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonUrl {
}
