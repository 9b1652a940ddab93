// Stand-in for the ad SDK's connection check: the wrapper creates it and nothing calls it.
package com.ad.internet;

public class InternetChecking {
}
