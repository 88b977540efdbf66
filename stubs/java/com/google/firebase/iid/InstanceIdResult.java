// Stand-in for Firebase's InstanceIdResult, which no reachable registry serves.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
