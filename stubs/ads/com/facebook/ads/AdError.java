// Stand-in for the Audience Network SDK's AdError, which no registry here serves.
package com.facebook.ads;

public class AdError {
}
