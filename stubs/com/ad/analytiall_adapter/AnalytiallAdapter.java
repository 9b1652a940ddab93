// Stand-in for the ad SDK's analytics adapter: the wrapper creates it and nothing calls it.
package com.ad.analytiall_adapter;

public class AnalytiallAdapter {
}
