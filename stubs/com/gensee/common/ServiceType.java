// Stand-in for the Gensee live SDK's ServiceType (live webcast can't be had; plain stand-in, not the SDK's code).
package com.gensee.common;

public enum ServiceType {
    TRAINING
}
