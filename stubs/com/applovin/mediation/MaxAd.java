package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad. */
public interface MaxAd {
}
