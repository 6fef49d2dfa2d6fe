// Stand-in for AdColony: a zone.
package com.adcolony.sdk;

public class AdColonyZone {
}
