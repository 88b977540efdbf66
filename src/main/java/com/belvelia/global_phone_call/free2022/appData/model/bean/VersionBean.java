/*
 * Wraps a single hasNewVersion flag, false by default, read through isHasNewVersion and shown by
 * toString as hasNewVersion=true or false.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

public class VersionBean {
    private boolean hasNewVersion;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    @Override
    public String toString() {
        return "VersionBean{" +
                "hasNewVersion=" + hasNewVersion +
                '}';
    }
}
