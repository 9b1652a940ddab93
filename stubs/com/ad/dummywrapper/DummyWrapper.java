// Stand-in for the ad SDK's ad network module: the wrapper creates it and nothing calls it.
package com.ad.dummywrapper;

public class DummyWrapper {
}
