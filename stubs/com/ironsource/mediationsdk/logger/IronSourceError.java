// Stand-in for IronSource's IronSourceError: the type of a load/show failure; the stand-in never fails.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
}
