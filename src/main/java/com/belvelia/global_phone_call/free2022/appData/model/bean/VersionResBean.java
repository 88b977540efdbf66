/*
 * Read-only wrapper around one VersionBean payload; it has no setter.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of checkNewVersion.
 */
public class VersionResBean {

    private VersionBean data;

    public VersionBean getData() {
        return data;
    }
}
