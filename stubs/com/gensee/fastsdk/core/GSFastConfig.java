// Stand-in for the Gensee live SDK's GSFastConfig (live webcast can't be had; plain stand-in, not the SDK's code).
package com.gensee.fastsdk.core;

public class GSFastConfig {
}
