// Stand-in for the ad service's load error, which no registry here serves; it carries nothing.
package com.google.android.gms.ads;

public class LoadAdError {
}
