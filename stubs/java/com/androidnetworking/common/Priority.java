// Stand-in for Fast Android Networking's Priority, which no reachable registry serves.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
