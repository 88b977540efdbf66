package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * The house ad; it is only stored as JSON.
 */
public class InternalAd {
}
