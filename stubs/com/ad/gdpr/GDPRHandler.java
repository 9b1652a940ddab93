// Stand-in for the ad SDK's consent (GDPR) module: the wrapper creates it and nothing calls it.
package com.ad.gdpr;

public class GDPRHandler {
}
