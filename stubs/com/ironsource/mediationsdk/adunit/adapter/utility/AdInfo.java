// Stand-in for IronSource's AdInfo: the ad an event is about (nothing is read from it).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}
