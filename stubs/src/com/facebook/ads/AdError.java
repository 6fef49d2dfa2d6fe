// Stand-in for Facebook Audience Network: an ad error.
package com.facebook.ads;

public class AdError {
}
